package app.chat.listener

import android.view.View
import zone.gardazo.gardazo.base.BaseAdapter.BindingViewHolder
import zone.gardazo.gardazo.chat.model.ChatMessageBean

/**
 * What a chat row (app/chat/holder) asks of its adapter (ChatAdapter implements it): the select
 * mode and time/status display, and the row's clicks.
 */
interface ChatItemListener {
    fun isMultiSelect(): Boolean

    fun isChecked(item: ChatMessageBean): Boolean

    fun isShowStatus(): Boolean

    fun isShowTime(): Boolean

    fun onItemClick(holder: BindingViewHolder<*>)

    fun onMessageClick(view: View, holder: BindingViewHolder<*>)

    fun onMessageLongClick(view: View, holder: BindingViewHolder<*>)

    fun onResendClick(holder: BindingViewHolder<*>)
}
