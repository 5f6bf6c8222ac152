/*
 * Drives the challenge screen: it joins, selects and deletes challenges and pages through both the
 * general challenge list and one user's challenges, passing results to ChallengeView. Join, select
 * and delete show a progress dialog, report success with the challenge id that was sent, and turn
 * server failures into toasts. Both list loads fetch 20 items per page and treat a null or empty
 * cursor as a refresh. They call their failure callback both on network errors and on unsuccessful
 * responses.
 */
package app.challenge

import android.text.TextUtils
import app.challenge.view.ChallengeView
import app.core.RxTransformers
import app.net.ApiCallback
import zone.gardazo.gardazo.base.BasePresenter
import zone.gardazo.gardazo.entity.BaseEntity
import zone.gardazo.gardazo.entity.ChallengeListEntity
import zone.gardazo.gardazo.entity.GetChallengeBody

/**
 * 挑战页面的Presenter
 */
class ChallengePresenter : BasePresenter<ChallengeView>() {

    /**
     * 参加挑战
     */
    fun joinChallenge(challengeId: Int) {
        // Success passes back the id that was sent, not anything from the response body.
        dataSource.api().joinChallenge(GetChallengeBody(challengeId))
                .compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withProgressDialog(view))
                .subscribe(object : ApiCallback<BaseEntity<*>>(disposables) {
                    override fun onSuccess(baseEntity: BaseEntity<*>) {
                        if (baseEntity.isSuccess) {
                            view.onChallengeJoined(challengeId)
                        } else {
                            view.showToast(baseEntity.getMessage())
                        }
                    }
                })
    }

    /**
     * 选择当前挑战
     */
    fun chooseChallenge(challengeId: Int) {
        // Sends the same joinChallenge request with the same body as joinChallenge and reports
        // through the same onChallengeJoined callback.
        dataSource.api().joinChallenge(GetChallengeBody(challengeId))
                .compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withProgressDialog(view))
                .subscribe(object : ApiCallback<BaseEntity<*>>(disposables) {
                    override fun onSuccess(currentChallengeEntity: BaseEntity<*>) {
                        if (currentChallengeEntity.isSuccess) {
                            view.onChallengeJoined(challengeId)
                        } else {
                            view.showToast(currentChallengeEntity.getMessage())
                        }
                    }
                })
    }

    fun refresh() {
        // Reloads the first page with cache mode 3. The null cursor makes isRefresh true, so the
        // view replaces its list.
        loadChallengeList(3, null)
    }

    //加载挑战列表
    fun loadChallengeList(cacheMode: Int, cursor: String?) {
        val isRefresh = TextUtils.isEmpty(cursor)
        // Unlike the other requests here, no progress or refresh loading transformer is applied,
        // so no loading indicator is shown for this load.
        dataSource.api().getChallengeList(cacheMode, 20, cursor)
                .toObservable()
                .compose(RxTransformers.asyncTransform())
                .subscribe(object : ApiCallback<BaseEntity<ChallengeListEntity>>(disposables, false) {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view.onLoadError(isRefresh)
                    }

                    override fun onSuccess(challengeListEntity: BaseEntity<ChallengeListEntity>) {
                        // A response the server marks unsuccessful shows its message and also ends
                        // in onLoadError, the same callback a network error reaches.
                        if (challengeListEntity.isSuccess) {
                            view.onChallengesLoaded(isRefresh, challengeListEntity.getData().getChallenge_cases())
                        } else {
                            view.showToast(challengeListEntity.getMessage())
                            view.onLoadError(isRefresh)
                        }
                    }
                })
    }

    //加载用户的挑战列表
    fun loadChallengesByUser(userId: String?, cursor: String?, isShowLoading: Boolean = true) {
        val isRefresh = TextUtils.isEmpty(cursor)
        // searchChallenges is subscribed without toObservable. The refresh loading indicator shows
        // unless the caller passes false for isShowLoading, and this applies to later pages too.
        dataSource.api().searchChallenges(userId, 20, cursor)
                .compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withRefreshLoading(view, isShowLoading))
                .subscribe(object : ApiCallback<BaseEntity<ChallengeListEntity>>(disposables, false) {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view.onSearchLoadFailed(isRefresh)
                    }

                    override fun onSuccess(challengeListEntity: BaseEntity<ChallengeListEntity>) {
                        if (challengeListEntity.isSuccess) {
                            val challenges = challengeListEntity.data.challenge_cases
                            // userId and isRefresh are passed back together with the results.
                            view.onSearchResultsLoaded(isRefresh, userId, challenges)

                        } else {
                            view.showToast(challengeListEntity.message)
                            view.onSearchLoadFailed(isRefresh)
                        }
                    }
                })
    }


    /**
     * 删除自己创建的挑战
     */
    fun deleteChallenge(challengeId: Int) {
        // Success reports the deleted id to the view. A failed response only shows a toast and
        // leaves the view's list unchanged.
        dataSource.api().deleteChallengeCase(challengeId)
                .compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withProgressDialog(view))
                .subscribe(object : ApiCallback<BaseEntity<*>>(disposables) {
                    override fun onSuccess(baseEntity: BaseEntity<*>) {
                        if (baseEntity.isSuccess) {
                            view.onChallengeDeleted(challengeId)
                        } else {
                            view.showToast(baseEntity.getMessage())
                        }
                    }
                })
    }
}
