/*
 * Loads pages of system messages, 20 at a time, and hands each page to the view with a flag saying
 * whether it replaces the list or extends it.
 */
package presenters

import app.core.RxTransformers.asyncTransform
import app.core.RxTransformers.withRefreshLoading
import app.net.ApiCallback
import views.MessageView
import zone.gardazo.gardazo.base.BasePresenter
import zone.gardazo.gardazo.entity.BaseEntity
import zone.gardazo.gardazo.entity.MessageBean
import zone.gardazo.gardazo.entity.PaginateBean

class MessagePresenter : BasePresenter<MessageView>() {

    fun loadMessages(cursor: String? = null) {
        // A null cursor means the first page, so refresh is true and the view replaces its list;
        // passing the cursor kept on the last shown message asks for the following page with
        // refresh false.
        val refresh = cursor == null

        dataSource
                .userApi()
                .getSystemMessages(20, cursor)
                .compose(asyncTransform())
                .compose(withRefreshLoading(view, refresh))
                .subscribe(object : ApiCallback<BaseEntity<PaginateBean<MessageBean>>>(disposables) {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // Both a failed request and an unsuccessful response end in onLoadFailed
                        // with the same refresh flag, so the view can stop whichever loading state
                        // it started.
                        view.onLoadFailed(refresh)
                    }

                    override fun onNext(systemMessageEntity: BaseEntity<PaginateBean<MessageBean>>) {
                        if (systemMessageEntity.isSuccess) {
                            // The next-page cursor is stored on the last message of the page; an
                            // empty page has none to store it on.
                            systemMessageEntity.data.data.lastOrNull()?.cursor = systemMessageEntity.data.next_cursor
                            view.showMessages(systemMessageEntity.data.data, refresh)
                        } else {
                            view.showToast(systemMessageEntity.message)
                            view.onLoadFailed(refresh)
                        }
                    }
                })
    }

}
