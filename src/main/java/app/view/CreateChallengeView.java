package app.view;

import zone.gardazo.gardazo.base.BaseView;
import zone.gardazo.gardazo.entity.ChallengeCreateDraft;

/**
 * Writing a custom challenge: created (the draft goes), updated, or a draft to fill in.
 */
public interface CreateChallengeView extends BaseView {
    void onCreateSuccess();

    void onUpdateSuccess();

    void onDraftLoaded(ChallengeCreateDraft draft);
}
