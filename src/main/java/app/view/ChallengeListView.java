package app.view;

import java.util.List;

import zone.gardazo.gardazo.base.BaseView;
import zone.gardazo.gardazo.entity.ChallengeListEntity;

/**
 * Searching challenge cases: a page found, a load ended without one, a case accepted.
 */
public interface ChallengeListView extends BaseView {
    void onLoadFailed(boolean refresh);

    void returnWithResult();

    void onDataLoaded(boolean refresh, String keyword, List<ChallengeListEntity.ChallengeCase> list);
}
