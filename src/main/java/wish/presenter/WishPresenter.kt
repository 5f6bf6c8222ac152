/*
 * Drives a wish-bottle screen for one wish type, loading pages of wishes from the API and sending
 * create, edit, complete, reopen and delete requests. Each method builds an API call, runs it
 * through the async transformer plus a loading or progress-dialog transformer, and subscribes an
 * ApiCallback tied to the presenter's disposables. Results reach the user only through WishView:
 * the response's success flag picks between a view callback and a toast with the server message.
 * Creating a wish triggers a fresh first-page load, so the list is rebuilt after the view hears of
 * the new wish.
 */
package wish.presenter

import android.text.TextUtils
import app.core.PrefKeys
import app.core.Prefs
import app.core.RxTransformers
import app.core.UnreadCountManager
import app.core.UserSession
import app.net.ApiCallback
import wish.view.WishView
import zone.gardazo.gardazo.base.BasePresenter
import zone.gardazo.gardazo.entity.BaseEntity
import zone.gardazo.gardazo.entity.CreateWishBody
import zone.gardazo.gardazo.entity.WishListEntity
import zone.gardazo.gardazo.wish.ui.WishActivity

/**
 * The type is fixed at construction, so one presenter only ever loads one list: NotCompleted is
 * sent to the API as 0 and any other type as 1.
 */
class WishPresenter(private val type: WishActivity.WishType) : BasePresenter<WishView>() {
    fun loadWishes(cacheMode: Int, cursor: String?) {
        // A null or empty cursor marks a first-page load. The flag is captured once, and the
        // unread clear, showWishes and onLoadFailed all use that same value.
        val isFirstPage = TextUtils.isEmpty(cursor)
        val call = dataSource.api().getWishList(cacheMode, if (type == WishActivity.WishType.NotCompleted) 0 else 1, cursor)
        call.observable()
                .compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withRefreshLoading(view, call.shouldShowLoading()))
                .doOnNext {
                    // Only a first-page success that did not come from cache clears the
                    // wish-bottle unread count. A cached response or a later page leaves the count
                    // as it is.
                    if (it.isSuccess && isFirstPage && !it.isCache) {
                        UnreadCountManager.clearWishBottles()
                    }
                }
                .doOnNext {
                    if (it.isSuccess) {
                        // Every item in the page is stamped with the page's next_cursor, so each
                        // item carries the cursor for the page after it.
                        val nextCursor = it.data.list.next_cursor
                        for (wish in it.data.list.data) {
                            wish.cursor = nextCursor
                        }
                    }
                }
                .subscribe(object : ApiCallback<BaseEntity<WishListEntity>>(disposables, false) {
                    override fun onSuccess(wishListEntity: BaseEntity<WishListEntity>) {
                        if (wishListEntity.isSuccess) {
                            val total = wishListEntity.data.total
                            val wishItemEntities = wishListEntity.data.list.data
                            // The completed and not-completed counts from the response's total
                            // block go to the view with the items, whichever type this presenter
                            // loads.
                            view.showWishes(isFirstPage, wishItemEntities, total.is_complete, total.not_complete)
                        } else {
                            // A response that arrives but is not successful still counts as a
                            // failed load, so the view is told this as well as showing the
                            // message.
                            view.showToast(wishListEntity.message)
                            view.onLoadFailed(isFirstPage)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // The shared error handling runs first, then the view gets the same
                        // first-page flag it would get for a failed response.
                        view.onLoadFailed(isFirstPage)
                    }
                })
    }

    fun createWish(content: String) {
        dataSource.api().createWishBottle(CreateWishBody(content))
                .compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withProgressDialog(view))
                .subscribe(object : ApiCallback<BaseEntity<*>>(disposables) {
                    override fun onSuccess(baseEntity: BaseEntity<*>) {
                        if (baseEntity.isSuccess) {
                            if (UserSession.isGuest()) {
                                // The count is kept in Prefs across launches and grows by one only
                                // for a guest.
                                val createTimes = Prefs.getInt(PrefKeys.GUEST_CREATE_WISH_TIMES, 0)
                                // For example, a stored count of 2 becomes 3; a missing key reads
                                // as 0 and is stored as 1.
                                Prefs.putInt(PrefKeys.GUEST_CREATE_WISH_TIMES, createTimes + 1)
                            }
                            view.onWishCreated()
                            // A null cursor makes this a first-page load, so the list is replaced
                            // and the unread count may be cleared.
                            loadWishes(3, null)
                        } else {
                            view.showToast(baseEntity.message)
                        }
                    }
                })
    }

    fun updateWish(id: Int, content: String) {
        dataSource.api().createWishForBottle(id, CreateWishBody(content))
                .compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withProgressDialog(view))
                .subscribe(object : ApiCallback<BaseEntity<*>>(disposables) {
                    override fun onSuccess(baseEntity: BaseEntity<*>) {
                        if (baseEntity.isSuccess) {
                            // The response body is not read; the view gets back the id and content
                            // it sent, and no reload follows.
                            view.onWishUpdated(id, content)
                        } else {
                            view.showToast(baseEntity.message)
                        }
                    }
                })
    }

    fun completeWish(id: Int) {
        dataSource.api().finishWishBottle(id)
                .compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withProgressDialog(view))
                .subscribe(object : ApiCallback<BaseEntity<*>>(disposables) {
                    override fun onSuccess(baseEntity: BaseEntity<*>) {
                        if (baseEntity.isSuccess) {
                            // Unlike createWish, no reload follows; the view is only given the id
                            // of the completed wish.
                            view.onWishCompleted(id)
                        } else {
                            view.showToast(baseEntity.message)
                        }
                    }
                })
    }

    fun reopenWish(id: Int) {
        dataSource.api().unfinishWishBottle(id)
                .compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withProgressDialog(view))
                .subscribe(object : ApiCallback<BaseEntity<*>>(disposables) {
                    override fun onSuccess(baseEntity: BaseEntity<*>) {
                        if (baseEntity.isSuccess) {
                            view.onWishReopened(id)
                        } else {
                            view.showToast(baseEntity.message)
                        }
                    }
                })
    }

    fun deleteWish(id: Int) {
        dataSource.api().deleteWishBottle(id)
                .compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withProgressDialog(view))
                .subscribe(object : ApiCallback<BaseEntity<*>>(disposables) {
                    override fun onSuccess(baseEntity: BaseEntity<*>) {
                        if (baseEntity.isSuccess) {
                            // The view is only given the id of the deleted wish; the list is not
                            // fetched again.
                            view.onWishDeleted(id)
                        } else {
                            view.showToast(baseEntity.message)
                        }
                    }
                })
    }
}
