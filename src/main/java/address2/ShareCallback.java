package address2;

import zone.gardazo.gardazo.base.BaseView;
import zone.gardazo.gardazo.entity.EBookShareEntity;
import zone.gardazo.gardazo.entity.InviteInfoEntity;
import zone.gardazo.gardazo.entity.ScanErrorEnum;

/**
 * Outcome of a scan: a diary share, an invite, or a failure that carries the scene (1 camera, 2 image
 * file) and a ScanErrorEnum.
 */
public interface ShareCallback extends BaseView {
    void onShareSuccess(EBookShareEntity entity);
    void onScanError(int scene, ScanErrorEnum error);
    void onInviteReceived(InviteInfoEntity inviteInfo);
}
