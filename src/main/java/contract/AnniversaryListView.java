package contract;

import java.util.List;

import zone.gardazo.gardazo.base.BaseView;
import zone.gardazo.gardazo.entity.AnniversaryEntity;

/**
 * The anniversary list: the loaded list, the featured (love start) anniversary, or a failed load.
 */
public interface AnniversaryListView extends BaseView {
    void showAnniversaries(List<AnniversaryEntity.AnniversaryDetailsEntity> anniversaryList);

    void setLoveStartAnniversary(AnniversaryEntity.AnniversaryDetailsEntity anniversary);

    void onLoadFailed();
}
