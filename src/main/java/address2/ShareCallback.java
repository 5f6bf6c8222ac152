package address2;

import zone.gardazo.gardazo.base.BaseView;
import zone.gardazo.gardazo.entity.EBookShareEntity;
import zone.gardazo.gardazo.entity.InviteInfoEntity;
import zone.gardazo.gardazo.entity.ScanErrorEnum;

/**
 * Share outcome callbacks; a failure carries both a numeric code and a ScanErrorEnum.
 */
public interface ShareCallback extends BaseView {
    void onShareSuccess(EBookShareEntity entity);
    void onShareError(int errorCode, ScanErrorEnum error);
    void onInviteReceived(InviteInfoEntity inviteInfo);
}
