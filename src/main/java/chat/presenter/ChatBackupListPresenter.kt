/*
 * Fetches one page of secret chat backups and hands it to the view, with the refresh state decided
 * by the cursor. A null or blank cursor counts as a refresh, and that flag goes to the view on
 * success and on failure. On success the next-page cursor is copied onto the last item of the
 * page. An unsuccessful response or an error reports a failed load.
 */
package chat.presenter

import app.core.RxTransformers
import app.net.ApiCallback
import chat.view.ChatBackupListView
import zone.gardazo.gardazo.base.BasePresenter
import zone.gardazo.gardazo.entity.BaseEntity
import zone.gardazo.gardazo.entity.ChatBackupEntity

class ChatBackupListPresenter : BasePresenter<ChatBackupListView>() {
    fun loadBackups(cursor: String? = null) {
        // A null or blank cursor asks for the first page, and this flag both drives the refresh
        // loading transform and is passed back to the view.
        val isRefresh = cursor == null || cursor.isBlank()
        dataSource.getService().getSecretChatBackups(cursor).compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withRefreshLoading(view, isRefresh))
                .subscribe(object : ApiCallback<BaseEntity<ChatBackupEntity>>(disposables, false) {
                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        view.onBackupsLoadFailed(isRefresh)
                    }

                    override fun onSuccess(t: BaseEntity<ChatBackupEntity>) {
                        if (t.isSuccess) {
                            // The page's next cursor is stored on its last item, so the final row
                            // carries the value for the following request; an empty page stores no
                            // cursor anywhere.
                            val data = t.data.secret_chat_backups.data.lastOrNull()
                            if (data != null) {
                                data.cursor = t.data.secret_chat_backups.next_cursor
                            }
                            view.onBackupsLoaded(isRefresh, t.data.secret_chat_backups.data)
                        } else {
                            view.onBackupsLoadFailed(isRefresh)
                        }
                    }
                })
    }
}
