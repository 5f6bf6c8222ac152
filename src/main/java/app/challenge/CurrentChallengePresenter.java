package app.challenge;

import app.core.RxTransformers;
import app.core.UnreadCountManager;

import app.net.ApiCallback;
import app.view.CurrentChallengeView;

import g3.c_2;

import zone.gardazo.gardazo.base.BasePresenter;
import zone.gardazo.gardazo.entity.BaseEntity;
import zone.gardazo.gardazo.entity.CurrentChallengeEntity;

public class CurrentChallengePresenter extends BasePresenter<CurrentChallengeView> {
  /**
   * Deletes the current challenge; a 404 code shows a fixed deleted-challenge message instead of
   * the server message.
   */
  public void deleteChallenge(int id) {
    dataSource.getApi()
        .deleteChallenge(id)
        .h(RxTransformers.<BaseEntity>asyncTransform())
        .h(RxTransformers.<BaseEntity>withProgressDialog(view))
        .b(new ApiCallback<BaseEntity>(disposables) {
          @Override
          public void onSuccess(BaseEntity entity) {
            if (entity.isSuccess()) {
              view.onDeleted();
            } else if (entity.getCode() == 404) {
              view.showToast("当前情侣挑战已被删除");
            } else {
              view.showToast(entity.getMessage());
            }
          }
        });
  }

  public void loadCurrentChallenge() {
    dataSource.getApi()
        .getCurrentChallenge()
        .toObservable()
        .h(RxTransformers.<BaseEntity<CurrentChallengeEntity>>asyncTransform())
        .h(RxTransformers.<BaseEntity<CurrentChallengeEntity>>withProgressDialog(view))
        .s(new c_2<BaseEntity<CurrentChallengeEntity>>() {
          @Override
          public void accept(BaseEntity<CurrentChallengeEntity> entity) throws Exception {
            // Unread challenge counts are cleared only on a fresh successful response, never on a
            // cached one, so an old response cannot clear new unread items.
            if (entity.isSuccess() && !entity.isCache()) {
              UnreadCountManager.instance.clearMessageChallenges();
            }
          }
        })
        .b(new ApiCallback<BaseEntity<CurrentChallengeEntity>>(disposables, false) {
          @Override
          public void onError(Throwable e) {
            super.onError(e);
            // Any network failure falls back to the empty state.
            view.showEmpty();
          }

          @Override
          public void onSuccess(BaseEntity<CurrentChallengeEntity> entity) {
            if (entity.isSuccess()) {
              view.showCurrentChallenge(entity.getData());
            } else {
              view.showToast(entity.getMessage());
              view.showEmpty();
            }
          }
        });
  }
}
