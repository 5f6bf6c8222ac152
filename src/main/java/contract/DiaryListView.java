package contract;

import java.util.List;

import zone.gardazo.gardazo.base.BaseView;
import zone.gardazo.gardazo.entity.LoveDiaryEntity;

/**
 * The diary search: a page of results with their total, or a failed load to reset paging.
 */
public interface DiaryListView extends BaseView {
    void showResults(boolean isRefresh, String keyword, Integer total, List<LoveDiaryEntity> diaries);

    void onLoadFailed(boolean isRefresh);
}
