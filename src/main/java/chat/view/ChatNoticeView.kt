/*
 * Single callback carrying the new enabled state of chat notices.
 */
package chat.view

import zone.gardazo.gardazo.base.BaseView

interface ChatNoticeView  : BaseView {

    fun onNoticeEnabledChanged(enable: Boolean)
}
