/*
 * Search result callbacks; a success carries the search text with its messages, and isRefresh
 * appears on both.
 */
package chat.view

import zone.gardazo.gardazo.base.BaseView
import zone.gardazo.gardazo.chat.model.ChatMessageBean

interface ChatSearchView : BaseView {

    fun onSearchResultLoaded(isRefresh:Boolean,searchText:String,list: List<ChatMessageBean>)

    fun onSearchFailed(isRefresh:Boolean)

}
