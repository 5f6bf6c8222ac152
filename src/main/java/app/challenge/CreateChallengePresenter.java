/*
 * Creates or edits a challenge case on the server and keeps a local per-user draft of its title
 * and content in LitePal. Drafts are keyed by the signed-in user's id. saveDraft writes a draft,
 * restoreDraft hands the latest one to the view, and clearDraft removes every draft of that user.
 * Server calls show a progress dialog, then report success to the view or show the server message
 * as a toast.
 */
package app.challenge;

import app.core.RxTransformers;
import app.core.UserSession;

import app.net.ApiCallback;
import app.view.CreateChallengeView;

import org.litepal.LitePal;

import zone.gardazo.gardazo.base.BasePresenter;
import zone.gardazo.gardazo.entity.BaseEntity;
import zone.gardazo.gardazo.entity.ChallengeCreateDraft;
import zone.gardazo.gardazo.entity.CreateChallengeBody;

public class CreateChallengePresenter extends BasePresenter<CreateChallengeView> {
  public void createChallenge(String title, String content) {
    CreateChallengeBody body = new CreateChallengeBody(title, content);
    dataSource.getApi()
        .createChallengeCase(body)
        .compose(RxTransformers.<BaseEntity>asyncTransform())
        .compose(RxTransformers.<BaseEntity>withProgressDialog(view))
        .subscribe(new ApiCallback<BaseEntity>(disposables) {
          @Override
          public void onSuccess(BaseEntity entity) {
            if (entity.isSuccess()) {
              view.onCreateSuccess();
            } else {
              view.showToast(entity.getMessage());
            }
          }
        });
  }

  public void clearDraft() {
    int uid = UserSession.getUserId();
    // This deletes every row for the user, not just the latest, so any number of stored drafts are
    // removed.
    LitePal.deleteAll(ChallengeCreateDraft.class, "uid = ?", String.valueOf(uid));
  }

  public void restoreDraft() {
    int uid = UserSession.getUserId();
    ChallengeCreateDraft draft = LitePal.where("uid = ?", String.valueOf(uid))
        .findLast(ChallengeCreateDraft.class);
    // With no stored draft the view is not called, and the form stays as it is.
    if (draft != null) {
      view.onDraftLoaded(draft);
    }
  }

  public void saveDraft(String title, String content) {
    int uid = UserSession.getUserId();
    ChallengeCreateDraft draft = new ChallengeCreateDraft(uid, title, content);
    ChallengeCreateDraft last = LitePal.where("uid = ?", String.valueOf(uid))
        .findLast(ChallengeCreateDraft.class);
    // Overwrite the user's existing draft instead of adding a new row
    if (last != null) {
      // If several rows exist, only the last one found is overwritten.
      draft.assignBaseObjId(last.getId());
    }
    draft.save();
  }

  public void updateChallenge(int id, String title, String content) {
    // The body is the same as for a create; the case id in the path selects which case is changed.
    CreateChallengeBody body = new CreateChallengeBody(title, content);
    dataSource.getApi()
        .updateChallengeCase(id, body)
        .compose(RxTransformers.<BaseEntity>asyncTransform())
        .compose(RxTransformers.<BaseEntity>withProgressDialog(view))
        .subscribe(new ApiCallback<BaseEntity>(disposables) {
          @Override
          public void onSuccess(BaseEntity entity) {
            if (entity.isSuccess()) {
              view.onUpdateSuccess();
            } else {
              view.showToast(entity.getMessage());
            }
          }
        });
  }
}
