/*
 * Result callbacks for backup listing, where isRefresh marks refresh results on both success and
 * failure.
 */
package chat.view

import zone.gardazo.gardazo.base.BaseView
import zone.gardazo.gardazo.entity.ChatBackupEntity

interface ChatBackupListView : BaseView {

    fun onBackupsLoaded(isRefresh: Boolean, data: List<ChatBackupEntity.Data>)

    fun onBackupsLoadFailed(isRefresh: Boolean)
}
