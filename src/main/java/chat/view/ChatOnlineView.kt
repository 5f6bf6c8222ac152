/*
 * Single callback delivering the loaded online status entity for a chat.
 */
package chat.view

import zone.gardazo.gardazo.base.BaseView
import zone.gardazo.gardazo.entity.ChatOnlineEntity

interface ChatOnlineView : BaseView {
    fun onOnlineStatusLoaded(onlineEntity: ChatOnlineEntity)
}
