package app.view;

import zone.gardazo.gardazo.base.BaseView;
import zone.gardazo.gardazo.entity.ChallengeCompleteListEntity;

/**
 * Completing a challenge (or editing its completion): the completed challenge.
 */
public interface CompleteChallengeView extends BaseView {
    void onCompleteSuccess(ChallengeCompleteListEntity.Challenge challenge);
}
