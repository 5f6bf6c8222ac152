/*
 * Loads the current challenge and deletes a challenge by id, reporting the results to the view.
 * Loading turns the API call into an observable and shows a progress dialog. On a fresh success it
 * clears the challenge unread counts, then hands the data to the view. Any failure, whether thrown
 * or reported by the server, ends in the network error view.
 */
package app.challenge;

import app.core.RxTransformers;
import app.core.UnreadCountManager;

import app.net.ApiCallback;
import app.view.CurrentChallengeView;

import io.reactivex.functions.Consumer;

import zone.gardazo.gardazo.base.BasePresenter;
import zone.gardazo.gardazo.entity.BaseEntity;
import zone.gardazo.gardazo.entity.CurrentChallengeEntity;

public class CurrentChallengePresenter extends BasePresenter<CurrentChallengeView> {
  public void deleteChallenge(int id) {
    dataSource.getApi()
        .deleteChallenge(id)
        .compose(RxTransformers.<BaseEntity>asyncTransform())
        .compose(RxTransformers.<BaseEntity>withProgressDialog(view))
        .subscribe(new ApiCallback<BaseEntity>(disposables) {
          @Override
          public void onSuccess(BaseEntity entity) {
            if (entity.isSuccess()) {
              view.onDeleted();
            } else if (entity.getCode() == 404) {
              // A 404 reply gets a fixed deleted-challenge message instead of the server text.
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
        .compose(RxTransformers.<BaseEntity<CurrentChallengeEntity>>asyncTransform())
        .compose(RxTransformers.<BaseEntity<CurrentChallengeEntity>>withProgressDialog(view))
        .doOnNext(new Consumer<BaseEntity<CurrentChallengeEntity>>() {
          @Override
          public void accept(BaseEntity<CurrentChallengeEntity> entity) throws Exception {
            // Counts are cleared only for a successful reply that came from the network; a cached
            // reply leaves them. doOnNext runs before onSuccess shows the data.
            if (entity.isSuccess() && !entity.isCache()) {
              UnreadCountManager.instance.clearMessageChallenges();
            }
          }
        })
        .subscribe(new ApiCallback<BaseEntity<CurrentChallengeEntity>>(disposables, false) {
          @Override
          public void onError(Throwable e) {
            super.onError(e);
            // Any network failure shows the network error view.
            view.showNetworkError();
          }

          @Override
          public void onSuccess(BaseEntity<CurrentChallengeEntity> entity) {
            if (entity.isSuccess()) {
              view.showChallenges(entity.getData());
            } else {
              // A server-reported failure shows both its message and the network error view.
              view.showToast(entity.getMessage());
              view.showNetworkError();
            }
          }
        });
  }
}
