/*
 * Searches chat messages for a text through ChatRepository and hands the results or the failure to
 * ChatSearchView. lastMessage pages the search, and a null one marks the first page, which the
 * view gets as a flag; the search text is passed back with the results.
 */
package chat.presenter

import app.chat.ChatRepository
import app.chat.ResultCallback
import chat.view.ChatSearchView
import zone.gardazo.gardazo.base.BasePresenter
import zone.gardazo.gardazo.chat.model.ChatMessageBean

class ChatSearchPresenter : BasePresenter<ChatSearchView>() {

    fun searchMessages(searchText: String, lastMessage: ChatMessageBean?) {

        ChatRepository.instance.searchMessages(searchText, lastMessage,
                object : ResultCallback<List<ChatMessageBean>> {

            override fun onError(e: Throwable) {
                e.printStackTrace()
                view.onSearchFailed(lastMessage == null)
            }

            override fun onSuccess(data: List<ChatMessageBean>) {

                view.onSearchResultLoaded(lastMessage == null, searchText, data)

            }
        })
    }
}
