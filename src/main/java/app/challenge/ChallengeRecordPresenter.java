/*
 * Loads the user's challenge completion records for a given year in pages of 20, and deletes
 * single records, reporting each outcome to the view. Paging is cursor-based: the first page
 * starts from a null cursor and later pages pass a cursor. The isFirst flag reaches every success
 * and failure callback. A load that throws and a load the server marks as failed both end in
 * onLoadFailed.
 */
package app.challenge;

import app.core.RxTransformers;
import app.core.DateUtils;

import android.text.TextUtils;

import app.net.ApiCall;
import app.net.ApiCallback;
import app.view.ChallengeRecordView;

import java.util.List;

import zone.gardazo.gardazo.base.BasePresenter;
import zone.gardazo.gardazo.entity.BaseEntity;
import zone.gardazo.gardazo.entity.ChallengeCompleteListEntity;

/**
 * 完成记录 P
 */
public class ChallengeRecordPresenter extends BasePresenter<ChallengeRecordView> {
  public void deleteChallenge(final int id) {
    dataSource.getApi().removeChallenge(id)
        .compose(RxTransformers.<BaseEntity>asyncTransform())
        .compose(RxTransformers.<BaseEntity>withProgressDialog(view))
        .subscribe(new ApiCallback<BaseEntity>(disposables) {
          @Override
          public void onSuccess(BaseEntity entity) {
            if (entity.isSuccess()) {
              // The id captured from the call goes back to the view so it can drop that record,
              // and a 404 code gets a fixed deleted-challenge message instead of the server text.
              view.onChallengeRemoved(id);
            } else if (entity.getCode() == 404) {
              view.showToast("当前情侣挑战已被删除");
            } else {
              view.showToast(entity.getMessage());
            }
          }
        });
  }

  /**
   * Uses cache mode 3 and no cursor, so the load is treated as a first page.
   */
  public void loadFirstPage(int year) {
    loadChallenges(3, year, null);
  }

  /**
   * An empty or null cursor marks a first load; the view uses that flag to replace rather than
   * append. Pages hold up to 20 records.
   */
  public void loadChallenges(int cacheMode, final int year, String cursor) {
    final boolean isFirst = TextUtils.isEmpty(cursor);
    ApiCall<BaseEntity<ChallengeCompleteListEntity>> call = dataSource.getApi()
        .getChallengeCompletions(cacheMode, year, 20, cursor);
    // The call object is kept so that its cache flag, not isFirst, drives the refresh indicator.
    call.toObservable()
        .compose(RxTransformers.<BaseEntity<ChallengeCompleteListEntity>>asyncTransform())
        .compose(RxTransformers.<BaseEntity<ChallengeCompleteListEntity>>withRefreshLoading(view,
            call.isCache()))
        .subscribe(
            new ApiCallback<BaseEntity<ChallengeCompleteListEntity>>(disposables) {

              @Override
              public void onError(Throwable e) {
                super.onError(e);
                view.onLoadFailed(isFirst);
              }

              @Override
              public void onSuccess(BaseEntity<ChallengeCompleteListEntity> entity) {
                if (entity.isSuccess()) {
                  List<ChallengeCompleteListEntity.Challenge> challenges = entity.getData()
                      .getChallenges();
                  // The page size is the number of records actually returned, not the requested
                  // 20.
                  int pageSize = challenges.size();
                  Long first_completed_at = entity.getData().getFirst_completed_at();
                  Long firstCompletedMillis;
                  // With no first completion time the current time is used; otherwise the server's
                  // seconds are scaled to milliseconds, so 1700000000 becomes 1700000000000.
                  if (first_completed_at == null) {
                    firstCompletedMillis = DateUtils.now().getTimeInMillis();
                  } else {
                    firstCompletedMillis = first_completed_at * 1000;
                  }
                  view.onChallengesLoaded(isFirst, challenges, firstCompletedMillis, pageSize);
                } else {
                  view.showToast(entity.getMessage());
                  view.onLoadFailed(isFirst);
                }
              }
            });
  }
}
