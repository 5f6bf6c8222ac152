package app.contract;

import zone.gardazo.gardazo.base.BaseView;
import zone.gardazo.gardazo.entity.TargetRecordBean;

/**
 * Posting a check-in photo moment: the check-in it now carries.
 */
public interface TargetDynamicPublishView extends BaseView {
    void viewPublishSuccess(TargetRecordBean targetRecord);
}
