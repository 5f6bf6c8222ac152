/*
 * Drives the chat message list. getItemType maps each message to one of the view types registered
 * in the constructor. The registered holders receive this adapter as their ChatItemListener and
 * call back into it for taps, long presses, resends and display flags. Outside select mode, taps
 * and long presses are routed by msg_type to the matching OnMessageClickListener method. In select
 * mode, root taps and long presses add or remove the message in selectedMessages instead, and each
 * change redraws every row and notifies the mode or selection listener.
 */
package zone.gardazo.gardazo.chat.adapter

import android.view.View
import app.callback.ResultCallback
import app.chat.holder.AudioPlayController
import app.chat.holder.AudioReceiveItem
import app.chat.holder.AudioSendItem
import app.chat.holder.BackupTipItem
import app.chat.holder.BlacklistHolder
import app.chat.holder.PeerRevokeItem
import app.chat.holder.ReceiveEmojiHolder
import app.chat.holder.ReceiveImageHolder
import app.chat.holder.ReceiveLocationHolder
import app.chat.holder.ReceiveNotSupportHolder
import app.chat.holder.ReceiveRemindHolder
import app.chat.holder.ReceiveTextItem
import app.chat.holder.ReceiveVideoItem
import app.chat.holder.RiskWarningItem
import app.chat.holder.SelfRevokeItem
import app.chat.holder.SendEmojiHolder
import app.chat.holder.SendImageHolder
import app.chat.holder.SendLocationHolder
import app.chat.holder.SendNotSupportHolder
import app.chat.holder.SendRemindHolder
import app.chat.holder.SendTextItem
import app.chat.holder.SendVideoItem
import app.chat.holder.VoiceCallItems
import app.chat.holder.WelcomeItem
import app.chat.listener.ChatItemListener
import zone.gardazo.gardazo.base.BaseAdapter
import zone.gardazo.gardazo.chat.model.ChatMessageBean

/**
 * 消息记录
 */
class ChatAdapter : BaseAdapter<ChatMessageBean>, ChatItemListener {
    /**
     * 音频播放控制器
     */
    private val audioController: AudioPlayController?

    /**
     * 消息点击监听
     */
    private val messageClickListener: OnMessageClickListener?

    private var selectMode: Boolean = false
    /**
     * Membership is tested with contains and remove, so ChatMessageBean equality decides which
     * rows show as checked. The list is emptied by both startSelection and clearSelection.
     */
    val selectedMessages: MutableList<ChatMessageBean> = mutableListOf()
    /**
     * Receives true from startSelection and false from clearSelection.
     */
    private var selectModeListener: ResultCallback<Boolean>? = null
    /**
     * Receives the selectedMessages list object itself after every toggle, not a copy, so later
     * toggles change the list an earlier callback was given.
     */
    private var selectionListener: ResultCallback<List<ChatMessageBean>>? = null

    fun setSelectionListener(listener: ResultCallback<List<ChatMessageBean>>?) {
        this.selectionListener = listener
    }

    fun setSelectModeListener(listener: ResultCallback<Boolean>?) {
        this.selectModeListener = listener
    }

    /**
     * Enters select mode with exactly this message selected and drops any earlier selection. Every
     * row is redrawn so holders can read isMultiSelect and isChecked, then the mode listener gets
     * true. The selection listener is not told here.
     */
    fun startSelection(message: ChatMessageBean) {
        selectMode = true
        selectedMessages.clear()
        selectedMessages.add(message)
        notifyDataSetChanged()
        selectModeListener?.onResult(selectMode)
    }

    /**
     * 消息显示时间（是否显示）
     */
    private var showTime = true

    /**
     * 消息状态（是否显示）
     */
    private var showStatus = true

    /**
     * 设置消息显示时间
     * @param showTime 是否显示时间
     */
    fun setShowTime(showTime: Boolean) {
        // No notify is issued here, so rows already bound keep the old value until they are
        // rebound and read isShowTime again.
        this.showTime = showTime
    }

    /**
     * 设置消息状态
     */
    fun setShowStatus(showStatus: Boolean) {
        // Like setShowTime, this does not redraw; the value reaches holders only through
        // isShowStatus on their next bind.
        this.showStatus = showStatus
    }

    /**
     * 构造器
     *
     * @param data 消息记录列表
     * @param controller  音频播放控制器，用于控制音频的播放
     * @param listener    点击监听，用于响应消息的点击事件
     */
    constructor(
        data: MutableList<ChatMessageBean>,
        controller: AudioPlayController? = null,
        listener: OnMessageClickListener? = null
    ) : super(data) {
        audioController = controller
        messageClickListener = listener
        // Every id passed here must equal a value getItemType returns. For example, a sent text
        // gives 3, which selects SendTextItem(3). All holders except WelcomeItem get the same list
        // that was passed to super.
        addItemType(WelcomeItem(0))

        addItemType(SelfRevokeItem(1, data, this))
        addItemType(PeerRevokeItem(2, data, this))
        addItemType(SendTextItem(3, data, this))
        addItemType(ReceiveTextItem(4, data, this))
        addItemType(SendEmojiHolder(5, data, this))
        addItemType(ReceiveEmojiHolder(6, data, this))
        // Only the two audio holders get the controller, and it may be null.
        addItemType(AudioSendItem(7, data, controller, this))
        addItemType(AudioReceiveItem(8, data, controller, this))
        addItemType(SendImageHolder(9, data, this))
        addItemType(ReceiveImageHolder(10, data, this))
        addItemType(SendVideoItem(11, data, this))
        addItemType(ReceiveVideoItem(12, data, this))
        addItemType(SendLocationHolder(13, data, this))
        addItemType(ReceiveLocationHolder(14, data, this))
        // These two ids catch every msg_type that getItemType does not match explicitly.
        addItemType(SendNotSupportHolder(1000, data, this))
        addItemType(ReceiveNotSupportHolder(1001, data, this))
        addItemType(SendRemindHolder(15, data, this))
        addItemType(ReceiveRemindHolder(16, data, this))
        addItemType(VoiceCallItems.VoiceCallSendItem(17, data, this))
        addItemType(VoiceCallItems.VoiceCallReceiveItem(18, data, this))
        addItemType(RiskWarningItem(19, data, this))
        addItemType(BackupTipItem(20, data, this))
        addItemType(BlacklistHolder(21, data, this))
    }

    /**
     * Revocation is checked before msg_type, so a revoked sent image (msg_type 4) gives 1, not 9.
     * Otherwise msg_type picks a pair and isSend picks between them: msg_type 5 received gives 8,
     * which is AudioReceiveItem. The pairs do not follow msg_type order, since 4 maps to 9/10 and
     * 5 maps to 7/8. Values 106 and anything else unlisted fall through to 1000/1001.
     */
    override fun getItemType(position: Int): Int {
        val data = items[position]
        // A null entry in items throws here.
        if (data!!.is_revoke) {
            return if (data.isSend) {
                1
            } else {
                2
            }
        }

        val type = data.msg_type
        when (type) {
            -1 -> return 0

            2 -> return if (data.isSend) {
                3
            } else {
                4
            }

            3 -> return if (data.isSend) {
                5
            } else {
                6
            }

            4 -> return if (data.isSend) {
                9
            } else {
                10
            }

            5 -> return if (data.isSend) {
                7
            } else {
                8
            }

            6 -> return if (data.isSend) {
                11
            } else {
                12
            }

            7 -> return if (data.isSend) {
                13
            } else {
                14
            }

            8 -> return if (data.isSend) {
                17
            } else {
                18
            }

            100, 101, 102, 103, 104, 105, 107 -> return if (data.isSend) {
                15
            } else {
                16
            }

            // Types -1, 200, 201 and 202 ignore direction and always get one fixed view type.
            200 -> return 19

            201 -> return 20

            202 -> return 21

            else -> return if (data.isSend) {
                1000
            } else {
                1001
            }
        }
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        holder.itemViewType
        if (holder is BindingViewHolder<*>) {
            // Every BindingViewHolder is handed to removeHolder whatever its view type. With no
            // controller, the call is skipped.
            audioController?.removeHolder(holder)
        }
    }

    /**
     * 消息点击监听
     */
    interface OnMessageClickListener {
        /**
         * 点击空白
         */
        fun onBlankClick()

        /**
         * 点击文本
         */
        fun onTextClick(view: View, message: ChatMessageBean) {}

        /**
         * 点击表情
         */
        fun onEmojiClick(view: View, message: ChatMessageBean)

        /**
         * 点击图片
         */
        fun onImageClick(view: View, message: ChatMessageBean)

        /**
         * 点击音频
         */
        fun onAudioClick(view: View, message: ChatMessageBean)

        /**
         * 点击定位
         */
        fun onLocationClick(view: View, message: ChatMessageBean) {}

        /**
         * 点击视频
         */
        fun onVideoClick(view: View, message: ChatMessageBean)

        /**
         * 点击提醒消息
         */
        fun onRemindClick(view: View, message: ChatMessageBean)

        /**
         * 点击通话消息
         */
        fun onVoiceCallClick(view: View, message: ChatMessageBean) {}

        /**
         * 点击其他消息
         */
        fun onOtherClick(view: View, message: ChatMessageBean) {}

        /**
         * 点击重发
         */
        fun onResendClick(message: ChatMessageBean)

        /**
         * 长按文本
         */
        fun onTextLongClick(view: View, message: ChatMessageBean)

        /**
         * 长按音频
         */
        fun onAudioLongClick(view: View, message: ChatMessageBean)

        /**
         * 长按表情
         */
        fun onEmojiLongClick(view: View, message: ChatMessageBean)

        /**
         * 长按图片
         */
        fun onImageLongClick(view: View, message: ChatMessageBean)

        /**
         * 长按视频
         */
        fun onVideoLongClick(view: View, message: ChatMessageBean)

        /**
         * 长按定位
         */
        fun onLocationLongClick(view: View, message: ChatMessageBean)

        /**
         * 长按提醒
         */
        fun onRemindLongClick(view: View, message: ChatMessageBean)

        /**
         * 长按通话消息
         */
        fun onVoiceCallLongClick(view: View, message: ChatMessageBean)
    }

    /**
     * Checks the list with contains, so the cost grows with the number of selected messages.
     */
    override fun isChecked(item: ChatMessageBean): Boolean {
        return selectedMessages.contains(item)
    }

    /**
     * Leaves select mode, empties the selection, redraws every row and reports false to the mode
     * listener. The selection listener is not told.
     */
    fun clearSelection() {
        selectMode = false
        selectedMessages.clear()
        notifyDataSetChanged()
        selectModeListener?.onResult(selectMode)
    }

    /**
     * Outside select mode this does nothing. Removing the last selected message does not leave
     * select mode: starting with only A selected and toggling A reports an empty list while
     * isMultiSelect stays true.
     */
    fun toggleSelection(holder: BindingViewHolder<*>) {
        val pos = holder.bindingAdapterPosition
        // bindingAdapterPosition is -1 (RecyclerView.NO_POSITION) when the holder is no longer
        // bound, so the position is checked before items is indexed.
        if (!isValidPosition(pos)) return
        val data = items[pos]
        if (!selectMode) return
        if (selectedMessages.contains(data)) {
            selectedMessages.remove(data)
        } else {
            selectedMessages.add(data!!)
        }
        notifyDataSetChanged()
        selectionListener?.onResult(selectedMessages)
    }

    /**
     * A tap on the row outside the message content toggles selection in select mode. Otherwise it
     * reports onBlankClick with no message attached.
     */
    override fun onItemClick(holder: BindingViewHolder<*>) {
        if (selectMode) {
            toggleSelection(holder)
            return
        }
        messageClickListener?.onBlankClick()
    }

    override fun isShowStatus(): Boolean {
        return showStatus
    }

    /**
     * Content taps are ignored entirely in select mode, unlike root taps and long presses, which
     * toggle. Dispatch uses msg_type, not the view type, so a revoked text (view type 1 or 2)
     * still reaches onTextClick.
     */
    override fun onMessageClick(view: View, holder: BindingViewHolder<*>) {
        if (selectMode) return
        val pos = holder.bindingAdapterPosition
        if (!isValidPosition(pos)) return
        val data = items[pos]
        when (data!!.msg_type) {
            2 -> messageClickListener?.onTextClick(
                view,
                data
            )

            3 -> messageClickListener?.onEmojiClick(
                view,
                data
            )

            4 -> messageClickListener?.onImageClick(
                view,
                data
            )

            5 -> messageClickListener?.onAudioClick(
                view,
                data
            )

            6 -> messageClickListener?.onVideoClick(
                view,
                data
            )

            7 -> messageClickListener?.onLocationClick(
                view,
                data
            )

            8 -> messageClickListener?.onVoiceCallClick(
                view,
                data
            )

            100, 101, 102, 103, 104, 105, 107 -> messageClickListener?.onRemindClick(
                view,
                data
            )

            // Types 200 and 201 are swallowed. Type 202, -1 and every unlisted type go to
            // onOtherClick.
            200, 201 -> {}
            else -> messageClickListener?.onOtherClick(view, data)
        }
    }

    /**
     * Ignored in select mode. Outside it, the listener gets the message at the holder's current
     * position.
     */
    override fun onResendClick(holder: BindingViewHolder<*>) {
        if (selectMode) return
        val pos = holder.bindingAdapterPosition
        if (isValidPosition(pos)) messageClickListener?.onResendClick(items[pos]!!)
    }

    /**
     * A long press in select mode toggles selection, the same as a root tap. Unmapped types have
     * no long-press callback.
     */
    override fun onMessageLongClick(view: View, holder: BindingViewHolder<*>) {
        if (selectMode) {
            toggleSelection(holder)
            return
        }
        val pos = holder.bindingAdapterPosition
        if (!isValidPosition(pos)) return
        val data = items[pos]
        // Like onMessageClick, this switches on msg_type, so revoked messages dispatch by their
        // original type. Types 200, 201, 202 and -1 fall into the empty branch.
        when (data!!.msg_type) {
            2 -> messageClickListener?.onTextLongClick(view, data)

            3 -> messageClickListener?.onEmojiLongClick(
                view, data
            )

            4 -> messageClickListener?.onImageLongClick(
                view, data
            )

            5 -> messageClickListener?.onAudioLongClick(
                view, data
            )

            6 -> messageClickListener?.onVideoLongClick(
                view, data
            )

            7 -> messageClickListener?.onLocationLongClick(
                view, data
            )

            8 -> messageClickListener?.onVoiceCallLongClick(
                view, data
            )

            100, 101, 102, 103, 104, 105, 107 -> messageClickListener?.onRemindLongClick(
                view, data
            )

            else -> {}
        }
    }

    override fun isShowTime(): Boolean {
        return showTime
    }

    /**
     * Mirrors selectMode, which stays true even when the selection has been emptied by toggling.
     */
    override fun isMultiSelect(): Boolean {
        return selectMode
    }

    companion object
}
