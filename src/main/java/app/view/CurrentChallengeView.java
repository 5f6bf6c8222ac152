package app.view;

import zone.gardazo.gardazo.base.BaseView;
import zone.gardazo.gardazo.entity.CurrentChallengeEntity;

/**
 * The challenges in progress: shown, not loaded, or to be loaded again (after one is abandoned).
 */
public interface CurrentChallengeView extends BaseView {
    void showNetworkError();

    void onDeleted();

    void showChallenges(CurrentChallengeEntity data);
}
