package chat.view

import zone.gardazo.gardazo.base.BaseView

interface ChatSettingsView : BaseView {


    fun onSettingsLoaded()

    fun onSettingsSubmitted()

    /**
     * Only the blacklist change carries a value; the other callbacks take none.
     */
    fun onBlacklistChanged(blacklist:Boolean)

    fun onSettingsSaved()

    fun onChatReported()

    fun onSettingsError()

}
