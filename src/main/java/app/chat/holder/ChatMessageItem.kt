/*
 * Binds one chat message row from a shared list of ChatMessageBean objects into a
 * MessageItemLayout root, leaving only the message body to subclasses through bindContent. A full
 * bind runs time, avatar, send status, selection checkbox and then content, while a payload of
 * 1000 reruns only the status step. Clicks, long clicks, resend taps and row taps are wired once
 * per view holder in initViewHolder and passed to the ChatItemListener with the holder. The
 * listener also decides multi-select mode, checked state, and whether status and time are shown.
 */
package app.chat.holder

import android.view.View
import androidx.annotation.CallSuper
import androidx.viewbinding.ViewBinding
import app.chat.listener.ChatItemListener
import app.core.AvatarLoader
import app.core.DateUtil
import app.core.ResourceUtils
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.base.BaseAdapter
import zone.gardazo.gardazo.base.BaseAdapter.BindingViewHolder
import zone.gardazo.gardazo.chat.model.ChatMessageBean
import zone.gardazo.gardazo.chat.model.ChatMessageStatusEnum
import zone.lovebook.lovebook.widget.MessageItemLayout
import zone.gardazo.gardazo.widget.MessageStatusView

/**
 * type is returned as the view type, and messages must be the same list the adapter positions
 * index into, since every bind step reads messages[position].
 */
abstract class ChatMessageItem<T : ViewBinding> constructor(
    val type: Int,
    val messages: List<ChatMessageBean>,
    val listener: ChatItemListener
) : BaseAdapter.BindingItem<T>() {
    companion object {}
    override fun getViewType() = type


    override fun bindItem(holder: BindingViewHolder<T>, position: Int) {
        val item = messages[position]
        bindTime(holder,position)
        bindAvatar(holder,item)
        bindStatus(holder,item)
        bindCheckIcon(holder,item)
        bindContent(holder,messages[position])
    }

    /**
     * Only the first payload is inspected; any other value, or an empty payload list, goes to the
     * base class handling.
     */
    override fun bindItemWithPayloads(holder: BindingViewHolder<T>, position: Int, payloads: MutableList<Any?>) {
        // payload 1000 only refreshes the send status
        if(payloads.firstOrNull()== 1000){
            bindStatus(holder,messages[position])
        }else{
            super.bindItemWithPayloads(holder, position, payloads)
        }

    }

    /**
     * Subclasses that override this must call super, otherwise none of the click, long-click,
     * resend or row listeners get attached.
     */
    @CallSuper
    override fun initViewHolder(holder: BindingViewHolder<T>) {
        super.initViewHolder(holder)
        // The listeners capture the holder itself rather than a position or a message, so they
        // stay valid across rebinds of the same holder.
        getMessageLayout(holder).getMsgLayout()?.setOnClickListener {
            listener.onMessageClick(it, holder)
        }
        getMessageLayout(holder).getMsgLayout()?.setOnLongClickListener {
            listener.onMessageLongClick(it, holder)
            // Returning true consumes the long press, so the click listener does not also fire
            // after it.
            true
        }
        getMessageLayout(holder).getStatusView()?.let {
            it.setResendCallback { listener.onResendClick(holder) }
        }
        holder.binding.root.setOnClickListener {
            listener.onItemClick(holder)
        }
    }

    abstract fun bindContent(holder: BindingViewHolder<T>, item: ChatMessageBean);

    /**
     * Precondition: every subclass layout must have a MessageItemLayout as its root view, or this
     * cast throws.
     */
    fun getMessageLayout(holder: BindingViewHolder<T>): MessageItemLayout {
         return holder.binding.root as MessageItemLayout;
    }

    fun bindCheckIcon(holder: BindingViewHolder<T>,item:ChatMessageBean) {
        // Layouts without a checkbox skip this step; outside multi-select mode GONE removes the
        // box from the layout entirely.
        val checkImageView = getMessageLayout(holder).getCheckImageView() ?: return
        if (listener.isMultiSelect()) {
            checkImageView.visibility = View.VISIBLE
            if (listener.isChecked(item)) {
                checkImageView.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_chechbox_check))
            } else {
                checkImageView.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_chechbox))
            }
        } else {
            checkImageView.visibility = View.GONE
        }

    }

    fun bindStatus(holder: BindingViewHolder<T>,item:ChatMessageBean) {
        val statusView = getMessageLayout(holder).getStatusView() ?: return
        // Received messages return before the visibility step, so their status view is left as it
        // was.
        if (!item.isSend) {
            return
        }
        // Statuses not listed below fall to the empty else branch and leave the status view
        // showing whatever it last showed.
        when (item.status) {
            ChatMessageStatusEnum.idle, ChatMessageStatusEnum.uploading, ChatMessageStatusEnum.sending -> statusView.setStatus(
                MessageStatusView.Status.SENDING
            )

            ChatMessageStatusEnum.success -> {
                if (!item.isRead) {
                    statusView.setStatus(MessageStatusView.Status.SUCCESS)
                } else {
                    statusView.setStatus(MessageStatusView.Status.READ)
                }
            }

            ChatMessageStatusEnum.uploadFail, ChatMessageStatusEnum.fail -> statusView.setStatus(
                MessageStatusView.Status.FAIL
            )

            else -> {

            }
        }

        // INVISIBLE rather than GONE keeps the space the status view takes even when it is hidden.
        if (listener.isShowStatus()) {
            statusView.visibility = View.VISIBLE
        } else {
            statusView.visibility = View.INVISIBLE;
        }
    }

    /**
     * The time text is always set, but shown only if the listener allows times and the row is
     * first, already marked, or more than 300000 after the previous message. Example: previous at
     * 1000000 and this one at 1300001 gives a gap of 300001, so the time shows.
     */
    fun bindTime(holder: BindingViewHolder<T>,position: Int) {
        val timeTextView = getMessageLayout(holder).getTimeTextView() ?: return
        timeTextView.text = DateUtil.formatTimeOfDay(messages[position].time)
        // position == 0 is tested first, so messages[position - 1] is never read for the first
        // row.
        if (listener.isShowTime() && (position == 0 || messages[position].isAlwaysShowTime || (messages[position].time - messages[position - 1].time > 5 * 60 * 1000))) {
            timeTextView.visibility = View.VISIBLE
            // Marking the message keeps its time visible on later rebinds, even if the list later
            // changes so that the gap to the previous message shrinks.
            messages[position].isAlwaysShowTime = true
        } else {
            timeTextView.visibility = View.GONE
        }
    }

    fun bindAvatar(holder: BindingViewHolder<T>,item:ChatMessageBean) {
        val avatarImageView = getMessageLayout(holder).getAvatarImageView() ?: return
        // isSend picks the side: own messages load the self avatar, all others load the other
        // avatar.
        if (item.isSend) {
            AvatarLoader.loadSelfAvatar(avatarImageView)
        } else {
            AvatarLoader.loadOtherAvatar(avatarImageView)
        }
    }

}
