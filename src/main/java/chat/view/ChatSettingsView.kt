/*
 * Callbacks for chat settings outcomes; only the blacklist change and online remind saving have
 * separate failure callbacks.
 */
package chat.view

import zone.gardazo.gardazo.base.BaseView

interface ChatSettingsView : BaseView {


    fun onNicknameSaved()

    fun onBlacklistChangeFailed()

    fun onBlacklistChanged(blacklist:Boolean)

    fun onOnlineRemindSaved()

    fun onChatReported()

    fun onOnlineRemindSaveFailed()

}
