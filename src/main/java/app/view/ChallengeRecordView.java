package app.view;

import java.util.List;

import zone.gardazo.gardazo.base.BaseView;
import zone.gardazo.gardazo.entity.ChallengeCompleteListEntity;

/**
 * The completed challenges of a year: a page loaded, a load ended without one, a record deleted.
 */
public interface ChallengeRecordView extends BaseView {
    void onChallengesLoaded(boolean refresh, List<ChallengeCompleteListEntity.Challenge> challenges, Long timestamp, int total);

    void onChallengeRemoved(int challengeId);

    void onLoadFailed(boolean refresh);
}
