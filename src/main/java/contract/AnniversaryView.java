package contract;

import zone.gardazo.gardazo.base.BaseView;
import zone.gardazo.gardazo.entity.AnniversaryEntity;

/**
 * An anniversary's page: its details, the live countdown, and its missing, deleted or unloaded states.
 */
public interface AnniversaryView extends BaseView {
    void showDetails(AnniversaryEntity.AnniversaryDetailsEntity anniversaryDetailsEntity);

    void showTimes(String nextTime, String distanceTime);

    void showNetworkError();

    void showDeletedState();

    void onDeleted();
}
