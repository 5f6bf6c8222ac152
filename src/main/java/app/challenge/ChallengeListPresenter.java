/*
 * Sends challenge requests for a list screen and routes each reply to the view: joining a
 * challenge by id, and searching challenges by title one page at a time. Both calls pass through
 * the async transform and a loading wrapper before an ApiCallback bound to the shared disposables
 * reports back. A reply whose success flag is false ends in a toast with the server message.
 */
package app.challenge;

import app.core.RxTransformers;

import android.text.TextUtils;

import app.net.ApiCallback;
import app.view.ChallengeListView;

import zone.gardazo.gardazo.base.BasePresenter;
import zone.gardazo.gardazo.entity.BaseEntity;
import zone.gardazo.gardazo.entity.ChallengeListEntity;
import zone.gardazo.gardazo.entity.GetChallengeBody;

public class ChallengeListPresenter extends BasePresenter<ChallengeListView> {
  public void joinChallenge(int id) {
    GetChallengeBody body = new GetChallengeBody(id);
    dataSource.getApi()
        .joinChallenge(body)
        .compose(RxTransformers.<BaseEntity>asyncTransform())
        .compose(RxTransformers.<BaseEntity>withProgressDialog(view))
        .subscribe(new ApiCallback<BaseEntity>(disposables) {
          @Override
          public void onSuccess(BaseEntity entity) {
            if (entity.isSuccess()) {
              // Only a successful join closes the screen with a result; a failed one leaves the
              // screen open behind the toast.
              view.returnWithResult();
            } else {
              view.showToast(entity.getMessage());
            }
          }
        });
  }

  public void loadChallengeList(final String title, String cursor) {
    // A null or empty cursor marks the first page, and that flag reaches the loading indicator and
    // every callback.
    final boolean isFirst = TextUtils.isEmpty(cursor);
    dataSource.getApi()
        .searchChallenges(title, 20, cursor)
        .compose(RxTransformers.<BaseEntity<ChallengeListEntity>>asyncTransform())
        .compose(RxTransformers.<BaseEntity<ChallengeListEntity>>withRefreshLoading(view, isFirst))
        .subscribe(new ApiCallback<BaseEntity<ChallengeListEntity>>(disposables, false) {
          @Override
          public void onError(Throwable e) {
            super.onError(e);
            view.onLoadFailed(isFirst);
          }

          @Override
          public void onSuccess(BaseEntity<ChallengeListEntity> entity) {
            if (entity.isSuccess()) {
              // The search title goes back to the view together with the returned cases.
              view.onDataLoaded(isFirst, title, entity.getData().getChallenge_cases());
            } else {
              view.showToast(entity.getMessage());
              view.onLoadFailed(isFirst);
            }
          }
        });
  }
}
