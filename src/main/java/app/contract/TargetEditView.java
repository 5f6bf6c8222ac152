package app.contract;

import zone.gardazo.gardazo.base.BaseView;
import zone.gardazo.gardazo.entity.TargetDraft;

/**
 * Creating or editing a goal: created (the draft goes), updated, or a draft to fill in.
 */
public interface TargetEditView extends BaseView {
    void onTargetCreated();

    void onTargetUpdated();

    void onDraftLoaded(TargetDraft targetDraft);
}
