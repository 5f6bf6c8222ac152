package app.diary

import app.core.RxTransformers
import app.core.UnreadCountManager
import app.diary.view.LoveDiaryView
import app.net.ApiCallback
import zone.gardazo.gardazo.base.BasePresenter
import zone.gardazo.gardazo.entity.BaseEntity
import zone.gardazo.gardazo.entity.LoveDiaryEntity
import zone.gardazo.gardazo.entity.PaginateBean

    class LoveDiaryPresenter : BasePresenter<LoveDiaryView>() {
        fun loadDiaries(cursor: String? = null) {
            // A null or an empty cursor both mean refresh.
            val isRefresh = cursor == null || cursor.length == 0
            // Every diary on a page gets the next page's cursor before the callback. The unread
            // count is cleared only on a successful, non-cache refresh, never when loading later
            // pages.
            dataSource.api().getLoveDiaryTrend(cursor, 1).compose<BaseEntity<PaginateBean<LoveDiaryEntity>>>(RxTransformers.asyncTransform())
                .compose(RxTransformers.withProgressDialog(view))
                .doOnNext { entity ->
                    //把下一页的游标写入每条日记
                    if (entity.isSuccess) {
                        val nextCursor = entity.data.next_cursor
                        for (entity in entity.data.data) {
                            entity.cursor = nextCursor
                        }
                    }
                }
                .doOnNext { entity ->
                    if (entity.isSuccess && isRefresh && !entity.isCache) {
                        //刷新时拿到的不是缓存数据，将未读数据清零
                        UnreadCountManager.instance.clearLoveDiaries()
                    }
                }
                .subscribe(object :
                    ApiCallback<BaseEntity<PaginateBean<LoveDiaryEntity>>>(disposables, false) {
                    override fun onSuccess(entity: BaseEntity<PaginateBean<LoveDiaryEntity>>) {
                        if (entity.isSuccess) {
                            view.onLoveDiariesLoaded(isRefresh, entity.data.data)
                        } else {
                            // Failure reaches the view without a toast.
                            view.onLoveDiariesLoadFailed(isRefresh)
                        }
                    }

                    // A thrown error reaches the view as the same load failure.
                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        view.onLoveDiariesLoadFailed(isRefresh)
                    }
                })
        }
    }
