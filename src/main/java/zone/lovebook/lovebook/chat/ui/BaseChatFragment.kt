/*
 * A chat screen that shows the message list in a RecyclerView, turns taps, long presses and
 * buttons into presenter calls, and takes the presenter's ChatView callbacks to change the local
 * `messages` list and the adapter built on it. Data flows one way: user actions go to the
 * presenter, whose results come back through the on... overrides and then reach
 * `updateMessagesList`, `updateMessages`, `removeMessages` or the adapter's addAll. The list, the
 * adapter, the lazy `binding` and the counter `newMessageCount` are shared by nearly every method.
 * `onViewCreated` must run `setupChatList` before any callback touches `chatAdapter`, and
 * `onStart` builds the panel helper once. `onResume` and `onPause` flip `resumed`, which decides
 * whether newly shown messages send a read receipt.
 */
package zone.lovebook.lovebook.chat.ui

import org.greenrobot.eventbus.EventBus
import zone.gardazo.gardazo.chat.ui.*
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.chat.holder.AudioPlayController
import com.effective.android.panel.PanelSwitchHelper
import com.luck.picture.lib.config.PictureMimeType
import app.ui.dialog.MenuDialog
import app.chat.EmojiRepository
import app.chat.ResultCallback
import app.im.IMManager as AppIM
import java.util.ArrayList
import app.ui.listener.ClickListener as ClickListenerWrapper
import chat.presenter.BaseSingleChatPresenter
import chat.presenter.ChatPresenter
import chat.presenter.ChatMediaPresenter
import app.core.DensityUtils
import app.core.ResourceUtils
import app.core.UserSession
import zone.lovebook.lovebook.R
import zone.gardazo.gardazo.backlog.ui.BacklogActivity
import zone.gardazo.gardazo.base.BaseFragment
import zone.gardazo.gardazo.chat.adapter.ChatAdapter
import zone.gardazo.gardazo.chat.model.BacklogRemindData
import zone.gardazo.gardazo.chat.model.ChatLocalBackgroundBean
import zone.gardazo.gardazo.chat.model.ChatMessageBean
import zone.gardazo.gardazo.chat.model.ChatMessageStatusEnum
import zone.gardazo.gardazo.chat.model.EmojiData
import zone.gardazo.gardazo.chat.model.ImageData
import zone.gardazo.gardazo.chat.model.TalroLinRemindData
import zone.gardazo.gardazo.chat.model.TargetRemindData
import chat.view.ChatView
import chat.view.SecretBackgroundView
import zone.gardazo.gardazo.common.ui.CameraActivity
import zone.gardazo.gardazo.common.ui.MediaBrowserActivity
import zone.gardazo.gardazo.common.ui.MediaSelectorActivity
import zone.gardazo.gardazo.common.ui.GuestLoginDialog
import zone.gardazo.gardazo.common.ui.PermissionRequest
import zone.gardazo.gardazo.common.ui.SimpleMsgDialog
import zone.gardazo.gardazo.databinding.FragmentBaseChatBinding
import zone.gardazo.gardazo.entity.ChatInfoEntity
import zone.gardazo.gardazo.entity.MediaInfoBean
import zone.gardazo.gardazo.entity.MediaSelectorConfig
import zone.gardazo.gardazo.entity.ResourcesBean
import zone.gardazo.gardazo.entity.SimpleEvent
import zone.gardazo.gardazo.talrolin.ui.TalroLinDetailsActivity
import zone.gardazo.gardazo.target.ui.TargetDetailsActivity
import zone.gardazo.gardazo.widget.EmojiPanelView2
import zone.lovebook.lovebook.widget.MessageMenuView
import zone.gardazo.gardazo.widget.VoicePanelView

/**
 * The fragment is its presenter's ChatView, and it is also the single click handler for the input
 * bar and the selection bar; each of those buttons is wrapped in ClickListenerWrapper in
 * `setupChatList`.
 */
class BaseChatFragment : BaseFragment<ChatMediaPresenter<*>>(), ChatView, View.OnClickListener {

    /**
     * If the fragment is currently resumed
     */
    private var resumed = false
    /**
     * Built once in `onStart` and null before that, so every use goes through a safe call.
     */
    private var panelSwitchHelper: PanelSwitchHelper? = null

    /**
     * Pixel gap between the bottom of the last visible row and the list's content bottom, updated
     * by the scroll listener added in `onStart`. Example: a height of 1000 with padding 0 and a
     * last row bottom of 700 gives 300; a default panel scroll of 800 then becomes 500.
     */
    private var scrollOffset = 0
    /**
     * Assigned in `setupChatList`; any callback reaching it before `onViewCreated` throws
     * UninitializedPropertyAccessException.
     */
    lateinit var chatAdapter: ChatAdapter
    /**
     * Created on first use by `getMessageMenu` and reused for every long press after that.
     */
    private var messageMenuView: MessageMenuView<ChatMessageBean>? = null
    /**
     * Number of incoming messages that arrived while the list was not at the bottom.
     * `onMessagesAppended` raises it and `updateNewMessageHint` only lowers it.
     */
    private var newMessageCount = 0
    /**
     * `binding` lives as long as the fragment, so its views survive a view rebuild; this flag
     * stops the scroll listener and the text watcher from being attached a second time when
     * `setupChatList` runs again.
     */
    private var listListenersAdded = false

    /**
     * Inflated once per fragment instance, and the same root is returned from every
     * `onCreateView`.
     */
    private val binding by lazy {
        FragmentBaseChatBinding.inflate(layoutInflater)
    }

    /**
     * Handed to the adapter and read by paging, the media browser, scrolling and the new-message
     * hint.
     */
    private val messages = mutableListOf<ChatMessageBean>()
    /**
     * Created lazily from the fragment context. Audio taps toggle it, `onPause` stops the current
     * clip and `onDestroy` releases it.
     */
    private val chatHelper: AudioPlayController by lazy {
        AudioPlayController(context)
    }

    /**
     * A failure to load chat info changes nothing on this screen.
     */
    override fun onChatInfoLoadFailed() {

    }

    /**
     * Builds the adapter and its click handlers, then wires the list, the input box, paging, the
     * voice recorder and the buttons. Each long press rebuilds the shared popup in a fixed order:
     * Copy for text, then Revoke when the message allows it or Delete otherwise, then SaveEmoji
     * where it applies, and MultipleCheck last.
     */
    private fun setupChatList() {
        chatAdapter = ChatAdapter(messages, chatHelper, object : ChatAdapter.OnMessageClickListener {
            override fun onBlankClick() {
                // A tap on empty space closes an open panel or keyboard through the same call that
                // `handleBackPress` uses for the back key.
                panelSwitchHelper?.hookSystemBackByPanelSwitcher()
            }

            override fun onAudioClick(view: View, chatMessageBean: ChatMessageBean) {
                chatHelper.toggle(chatMessageBean)
            }

            override fun onResendClick(msg: ChatMessageBean) {
                confirmResendMessage(msg)
            }

            override fun onEmojiLongClick(view: View, msg: ChatMessageBean) {
                // The popup is shared, so `clearMenus` drops the items left from the previous
                // message before the new ones are added.
                val messageMenu = getMessageMenu()
                messageMenu.clearMenus()
                // Revoke and Delete never appear together; `isCanRevoke` picks one of them.
                if (msg.isCanRevoke) {
                    messageMenu.addMenu(MessageMenuView.MenuAction.Revoke)
                } else {
                    messageMenu.addMenu(MessageMenuView.MenuAction.Delete)
                }
                val data = msg.data
                if (data is EmojiData) {
                    val emojiData = data
                    // SaveEmoji is offered only for a non-null url that the repository does not
                    // already know as a custom emoji, a hot emoji or a hot sticker.
                    if (emojiData.url != null && !(EmojiRepository.containsCustomEmojiUrl(emojiData.url) || EmojiRepository.containsHotEmojiUrl(emojiData.url) || EmojiRepository.containsHotStickerUrl(emojiData.url))) {
                        messageMenu.addMenu(MessageMenuView.MenuAction.SaveEmoji)
                    }
                }
                messageMenu.addMenu(MessageMenuView.MenuAction.MultipleCheck)
                messageMenu.show(view, msg)
            }

            override fun onAudioLongClick(view: View, msg: ChatMessageBean) {
                val messageMenu = getMessageMenu()
                messageMenu.clearMenus()
                if (msg.isCanRevoke) {
                    messageMenu.addMenu(MessageMenuView.MenuAction.Revoke)
                } else {
                    messageMenu.addMenu(MessageMenuView.MenuAction.Delete)
                }
                messageMenu.addMenu(MessageMenuView.MenuAction.MultipleCheck)
                messageMenu.show(view, msg)
            }

            override fun onVideoLongClick(view: View, msg: ChatMessageBean) {
                val messageMenu = getMessageMenu()
                messageMenu.clearMenus()
                if (msg.isCanRevoke) {
                    messageMenu.addMenu(MessageMenuView.MenuAction.Revoke)
                } else {
                    messageMenu.addMenu(MessageMenuView.MenuAction.Delete)
                }
                messageMenu.addMenu(MessageMenuView.MenuAction.MultipleCheck)
                messageMenu.show(view, msg)
            }

            fun onAvatarClick(chatMessageBean: ChatMessageBean) {

            }

            // Reminder messages get only Delete and MultipleCheck, whatever `isCanRevoke` says.
            override fun onRemindLongClick(view: View, chatMessageBean: ChatMessageBean) {
                val messageMenu = getMessageMenu()
                messageMenu.clearMenus()
                messageMenu.addMenu(MessageMenuView.MenuAction.Delete)
                messageMenu.addMenu(MessageMenuView.MenuAction.MultipleCheck)
                messageMenu.show(view, chatMessageBean)
            }

            override fun onRemindClick(view: View, msg: ChatMessageBean) {
                // Routes on the message type code. Each branch checks the payload class before
                // reading it, and any type or payload that does not match opens nothing.
                when (msg.msg_type) {
                    100, 101, 105 -> {
                        val data = msg.data
                        if (data is TargetRemindData) {
                            TargetDetailsActivity.start(context, data.target_id)
                        }
                    }
                    102 -> {
                        val data = msg.data
                        if (data is BacklogRemindData) {
                            // `calendar_time` is scaled by 1000 before it is passed, so 1700000000
                            // becomes 1700000000000.
                            BacklogActivity.startWithDate(context, data.calendar_time * 1000)
                        }
                    }
                    107 -> {
                        val data = msg.data
                        if (data is TalroLinRemindData) {
                            TalroLinDetailsActivity.launch(
                                context,
                                data.tweet_id
                            )
                        }
                    }
                }
            }

            override fun onImageClick(view: View, msg: ChatMessageBean) {
                // Image, video and emoji taps all go to `openMediaBrowser`, which pages through
                // every media message.
                openMediaBrowser(msg)
            }

            override fun onVideoClick(view: View, msg: ChatMessageBean) {
                openMediaBrowser(msg)
            }

            // Voice call records get only Delete and MultipleCheck, with no revoke.
            override fun onVoiceCallLongClick(view: View, msg: ChatMessageBean) {
                val messageMenu = getMessageMenu()
                messageMenu.clearMenus()
                messageMenu.addMenu(MessageMenuView.MenuAction.Delete)
                messageMenu.addMenu(MessageMenuView.MenuAction.MultipleCheck)
                messageMenu.show(view, msg)
            }

            // Text is the only kind that gets Copy, and Copy is placed first.
            override fun onTextLongClick(view: View, msg: ChatMessageBean) {
                val messageMenu = getMessageMenu()
                messageMenu.clearMenus()
                messageMenu.addMenu(MessageMenuView.MenuAction.Copy)
                if (msg.isCanRevoke) {
                    messageMenu.addMenu(MessageMenuView.MenuAction.Revoke)
                } else {
                    messageMenu.addMenu(MessageMenuView.MenuAction.Delete)
                }
                messageMenu.addMenu(MessageMenuView.MenuAction.MultipleCheck)
                messageMenu.show(view, msg)
            }

            override fun onImageLongClick(view: View, msg: ChatMessageBean) {
                val messageMenu = getMessageMenu()
                messageMenu.clearMenus()
                if (msg.isCanRevoke) {
                    messageMenu.addMenu(MessageMenuView.MenuAction.Revoke)
                } else {
                    messageMenu.addMenu(MessageMenuView.MenuAction.Delete)
                }
                val data = msg.data
                // Images go through the same SaveEmoji check as emoji messages, and `saveEmoji`
                // reads the url from ImageData as well.
                if (data is ImageData) {
                    val imageData = data
                    if (imageData.url != null && !(EmojiRepository.containsCustomEmojiUrl(imageData.url) || EmojiRepository.containsHotEmojiUrl(imageData.url) || EmojiRepository.containsHotStickerUrl(imageData.url))) {
                        messageMenu.addMenu(MessageMenuView.MenuAction.SaveEmoji)
                    }
                }
                messageMenu.addMenu(MessageMenuView.MenuAction.MultipleCheck)
                messageMenu.show(view, msg)
            }

            override fun onEmojiClick(view: View, msg: ChatMessageBean) {
                openMediaBrowser(msg)
            }

            fun onFileLongClick(view: View, msg: ChatMessageBean) {
                val messageMenu = getMessageMenu()
                messageMenu.clearMenus()
                if (msg.isCanRevoke) {
                    messageMenu.addMenu(MessageMenuView.MenuAction.Revoke)
                } else {
                    messageMenu.addMenu(MessageMenuView.MenuAction.Delete)
                }
                messageMenu.addMenu(MessageMenuView.MenuAction.MultipleCheck)
                messageMenu.show(view, msg)
            }

            override fun onLocationLongClick(view: View, msg: ChatMessageBean) {
                val messageMenu = getMessageMenu()
                messageMenu.clearMenus()
                if (msg.isCanRevoke) {
                    messageMenu.addMenu(MessageMenuView.MenuAction.Revoke)
                } else {
                    messageMenu.addMenu(MessageMenuView.MenuAction.Delete)
                }
                messageMenu.addMenu(MessageMenuView.MenuAction.MultipleCheck)
                messageMenu.show(view, msg)
            }

            fun onAvatarLongClick(chatMessageBean: ChatMessageBean) {

            }
        }).apply {
            // Entering multi-select shows the bottom action bar and a selection count in
            // ChatActivity; leaving it hides the bar and restores the normal title. The `!!`
            // throws if the adapter passes null.
            setSelectModeListener { isMultipleMode ->
                if (isMultipleMode!!) {
                    binding.multipleCheckMenuLayout.visibility = View.VISIBLE
                    when (val activity = lifecycleActivity) {
                        is ChatActivity -> {
                            activity.showSelectionCount(chatAdapter.selectedMessages.size)
                        }
                    }
                } else {
                    binding.multipleCheckMenuLayout.visibility = View.GONE
                    when (val activity = lifecycleActivity) {
                        is ChatActivity -> {
                            activity.showNormalTitleBar()
                        }
                    }
                }
            }
        }

        // Share and delete, both buttons and icons, are enabled only while at least one message is
        // selected. The title count is refreshed only while multi-select is on.
        chatAdapter.setSelectionListener {
            binding.multipleShareBtn.isEnabled = it!!.isNotEmpty()
            binding.multipleDeleteBtn.isEnabled = it.isNotEmpty()

            binding.multipleShareIcon.isEnabled = it.isNotEmpty()
            binding.multipleDeleteIcon.isEnabled = it.isNotEmpty()

            if (chatAdapter.isMultiSelect()) {
                when (val activity = lifecycleActivity) {
                    is ChatActivity -> {
                        activity.showSelectionCount(chatAdapter.selectedMessages.size)
                    }
                }
            }
        }

        // `updateNewMessageHint` casts to LinearLayoutManager, and the scroll-offset listener
        // checks for it, so the layout manager must stay linear.
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
        binding.recyclerView.adapter = chatAdapter
        // Every scroll recomputes the new-message hint, so the count falls as the user scrolls
        // down over the new rows.
        if (!listListenersAdded) binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                updateNewMessageHint()
            }
        })

        (binding.recyclerView.itemAnimator as? SimpleItemAnimator)?.let {
            it.supportsChangeAnimations = false
        }

        if (!listListenersAdded) binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(snapshot: CharSequence, start: Int, before: Int, count: Int) {}
            override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                // Send is enabled for any non-empty text, including whitespace only.
                binding.sendBtn.isEnabled = binding.editText.text.isNotEmpty()
            }
        })
        listListenersAdded = true

        // Pull-down asks for messages older than the first row, which may be the loading
        // placeholder. When the list is empty nothing is requested.
        binding.refreshLayout.setOnRefreshListener {
            if (messages.isNotEmpty()) {
                presenter.loadMessagesBefore(messages[0])
            }
        }
        // Load-more asks for messages newer than the last row.
        binding.refreshLayout.setOnLoadMoreListener {
            if (messages.isNotEmpty()) {
                presenter.loadMessagesAfter(messages[messages.size - 1])
            }
        }
        binding.panelRecorder.callback = object : VoicePanelView.RecordListener {
            // When recording is refused for lack of permission, the fragment asks for the
            // record-audio permission.
            override fun onPermissionDenied() {
                PermissionRequest(
                    this@BaseChatFragment,
                    PermissionRequest.PermissionType.RecordAudio
                ).request()
            }

            override fun onRecordFinished(mediaInfoBean: MediaInfoBean) {
                // A recording is sent as a voice message (handleMediaInfo takes pictures and videos only).
                presenter.sendAudioMessage(mediaInfoBean)
            }
        }
        // All seven controls go to `onClick`, which tells them apart by view identity.
        binding.newMessageBtn.setOnClickListener(ClickListenerWrapper(this))
        binding.sendBtn.setOnClickListener(ClickListenerWrapper(this))
        binding.voiceLayout.setOnClickListener(ClickListenerWrapper(this))
        binding.multipleDeleteBtn.setOnClickListener(ClickListenerWrapper(this))
        binding.multipleShareBtn.setOnClickListener(ClickListenerWrapper(this))
        binding.shotLayout.setOnClickListener(ClickListenerWrapper(this))
        binding.albumLayout.setOnClickListener(ClickListenerWrapper(this))
    }

    /**
     * Replaces each given message at the last index where an equal message is found and notifies
     * that row with `payload`; a null payload asks for a full rebind. Messages not already in the
     * list are skipped, not inserted. If a replaced message is now revoked and is the one the open
     * popup is showing, the popup is closed.
     */
    fun updateMessages(messageList: List<ChatMessageBean>, payload: Int? = null) {
        for (chatMessageBean in messageList) {
            val lastIndexOf = messages.lastIndexOf(chatMessageBean)
            if (lastIndexOf != -1) {
                messages[lastIndexOf] = chatMessageBean
                chatAdapter.notifyItemChanged(lastIndexOf, payload)
                if (chatMessageBean.is_revoke && messageMenuView?.isShowing == true && chatMessageBean == messageMenuView?.currentData) {
                    messageMenuView?.dismiss()
                }
            }
        }
    }

    /**
     * Called when a guest reaches the message limit; it shows the guest login dialog.
     */
    override fun onGuestMessageLimitReached() {
        GuestLoginDialog(context).show()
    }

    /**
     * Returns true when the first message is already the placeholder or at least 30 messages arrived;
     * otherwise inserts a placeholder at the head of [msgList] and returns false.
     */
    private fun addLoadingItemIfNeeded(msgList: MutableList<ChatMessageBean>): Boolean {
        // `&&` binds tighter than `||`, so this is (list not empty and its head is the
        // placeholder) or (the batch has 30 or more). Example: a batch of 12 with no placeholder
        // at the head gets one inserted at index 0 and returns false, and callers then turn
        // pull-down refresh off.
        if (messages.isNotEmpty() && messages.first().msg_type == -1 || msgList.size >= 30) {
            return true
        }
        // The placeholder is a blank bean marked only by msg_type -1.
        val messageBean = ChatMessageBean()
        messageBean.msg_type = -1
        msgList.add(0, messageBean)
        return false
    }

    /**
     * Collects the non-revoked messages of type 3, 4 or 6 in list order and finds the tapped one's
     * position among them. Example: media at list rows 2, 5 and 9, tapping row 9 opens index 2. If
     * the tapped message is not in that set, the index stays 0.
     */
    private fun openMediaBrowser(msg: ChatMessageBean) {
        val list = ArrayList<ChatMessageBean>()
        var openingImgIndex = 0
        var mediaIndex = 0
        for (item in messages.filter { !it.is_revoke && (it.msg_type == 4 || it.msg_type == 6 || it.msg_type == 3) }) {
            if (item == msg) {
                openingImgIndex = mediaIndex
            }
            list.add(item)
            mediaIndex++
        }
        // Nothing opens while the fragment is not attached to an activity.
        lifecycleActivity?.let { MediaBrowserActivity.openMessages(it, list, openingImgIndex) }
    }

    /**
     * Passes the background to the activity only when it implements SecretBackgroundView.
     */
    override fun onBackgroundLoaded(
        localBackground: ChatLocalBackgroundBean?,
        backgroundImage: ChatInfoEntity.SecretChatBackground?
    ) {
        if (lifecycleActivity is SecretBackgroundView) {
            (lifecycleActivity as SecretBackgroundView).onSecretBackgroundLoaded(localBackground, backgroundImage)
        }
    }

    /**
     * Removes the messages locally, then posts a SimpleEvent with code 16 that carries the same
     * list, for EventBus subscribers.
     */
    override fun onMessagesRemoved(messageList: List<ChatMessageBean>) {
        removeMessages(messageList)
        val event = SimpleEvent<Any>(16)
        event.data = messageList
        EventBus.getDefault().post(event)
    }

    /**
     * False while the pull-down refresh is running.
     */
    private fun isRefreshIdle(): Boolean {
        return !binding.refreshLayout.isRefreshing()
    }

    /**
     * Only a ChatActivity host has its title refreshed.
     */
    override fun onChatInfoLoaded() {
        if (lifecycleActivity is ChatActivity) {
            (lifecycleActivity as ChatActivity).refreshTitle()
        }
    }

    /**
     * Empties the list and notifies the adapter before asking for recent messages, so no row keeps
     * a stale position while the reload runs.
     */
    fun clearMessages() {
        messages.clear()
        chatAdapter.notifyDataSetChanged()
        presenter.loadRecentMessages()
    }

    /**
     * While a refresh runs, appended messages are not added, but the read receipt below is still
     * sent if the fragment is resumed.
     */
    override fun onMessagesAppended(messageList: List<ChatMessageBean>) {
        if (isRefreshIdle()) {
            // Read before the messages are added, because new rows would make the list scrollable
            // downward even when the user was at the bottom.
            val willScrollToBottom = !binding.recyclerView.canScrollVertically(1)
            updateMessagesList(messageList)
            // If the popup is open or the user was not at the bottom, the list does not move; only
            // messages whose `isSend` is false raise the hint. Example: 3 arrive while scrolled up
            // and 1 has isSend true, so the count grows by 2.
            if (messageMenuView?.isShowing == true || !willScrollToBottom) {
                val newMessages = messageList.filter { !it.isSend }
                val messageCount = newMessages.size
                if (messageCount > 0) {
                    newMessageCount += messageCount
                    // The hint text is the running count formatted into the message string.
                    binding.newMessageText.text = String.format("%s条新消息", newMessageCount)
                    binding.newMessageBtn.visibility = View.VISIBLE
                }
            } else {
                scrollToBottom(true)
            }
        }
        if (resumed) {
            presenter.sendReadReceipt()
        }
    }

    /**
     * Messages not present in the list are ignored by remove.
     */
    fun removeMessages(messageList: List<ChatMessageBean>) {
        // A single message goes through the adapter's remove. Several are removed from the list
        // one by one, followed by a full refresh.
        if (messageList.size == 1) {
            chatAdapter.remove(messageList.first())
        } else {
            for (msg in messageList) {
                messages.remove(msg)
            }
            chatAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Re-notifies every message that is read, sent successfully and has `order_time` at or below
     * the receipt time, with payload 1000. Example: with a receipt time of 500, messages at 480
     * and 500 are refreshed and one at 501 is not.
     */
    override fun onReceiptTimeUpdated(receiptTime: Long) {
        val messageBeans = messages.filter { it.isRead && it.status == ChatMessageStatusEnum.success && it.order_time <= receiptTime }
        updateMessages(messageBeans, 1000)
    }

    fun getEditText(): EditText {
        return binding.editText
    }

    /**
     * Creates the popup once and attaches a callback that handles the chosen action. The popup is
     * closed after every action, including ones that have no case here.
     */
    private fun getMessageMenu(): MessageMenuView<ChatMessageBean> {
        if (messageMenuView == null) {
            messageMenuView = MessageMenuView<ChatMessageBean>(context).apply {
                setCallback { popupWindow, menuAction, chatMessageBean ->
                    when (menuAction) {
                        MessageMenuView.MenuAction.Delete -> confirmDeleteMessage(chatMessageBean)
                        MessageMenuView.MenuAction.Revoke -> confirmRevokeMessage(chatMessageBean)
                        MessageMenuView.MenuAction.Copy -> {
                            // The message content goes on the clipboard as plain text, with the
                            // package name as its label.
                            val clipboard = this@BaseChatFragment.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            val clipData = ClipData.newPlainText(this@BaseChatFragment.context.packageName, chatMessageBean.content)
                            clipboard.setPrimaryClip(clipData)
                            showToast("已复制")
                        }
                        MessageMenuView.MenuAction.MultipleCheck -> {
                            // Starts multi-select with the pressed message already selected, and
                            // resets the panel helper so the keyboard or panel closes.
                            chatAdapter.startSelection(chatMessageBean)
                            panelSwitchHelper?.resetState()
                        }
                        MessageMenuView.MenuAction.SaveEmoji -> saveEmoji(chatMessageBean)
                        else -> {}
                    }
                    popupWindow?.dismiss()
                }
            }
        }
        return messageMenuView!!
    }

    /**
     * Applies the replacements, then posts a SimpleEvent with code 17 that carries the list.
     */
    override fun onMessagesReplaced(messageList: List<ChatMessageBean>, payload: Int?) {
        updateMessages(messageList, payload)
        val event = SimpleEvent<Any>(17)
        event.data = messageList
        EventBus.getDefault().post(event)
    }

    override fun getPresenter(): ChatMediaPresenter<*> {
        // ChatPresenter (the IM chat) is used for a signed-in, paired user (hasToken is true while a
        // session token is held; affection 0 is paired). Any other case gets BaseSingleChatPresenter.
        return if (UserSession.hasToken() && UserSession.isAffectionZero()) {
            ChatPresenter()
        } else BaseSingleChatPresenter()
    }

    /**
     * Runs only while the count is above zero. The count is capped by the number of rows below the
     * last visible one, so it can only shrink here. Example: with 50 rows and the last visible row
     * at 46, there are 3 rows below, so a count of 5 becomes 3; at row 49 it becomes 0 and the
     * button is hidden.
     */
    fun updateNewMessageHint() {
        if (newMessageCount > 0) {
            // Before the layout manager is set, the hint is left as it is.
            val layoutManager = binding.recyclerView.layoutManager ?: return
            val lastVisibleItemPosition =
                (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            newMessageCount = (messages.size - lastVisibleItemPosition - 1).coerceAtMost(newMessageCount)
            binding.newMessageText.text = String.format("%s条新消息", newMessageCount)
            if (newMessageCount > 0) {
                binding.newMessageBtn.visibility = View.VISIBLE
            } else {
                binding.newMessageBtn.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Appends the newer batch, ends the load-more animation with no delay and keeps load-more on
     * only if 30 or more messages came back.
     */
    override fun onNewerMessagesLoaded(messageList: MutableList<ChatMessageBean>) {
        chatAdapter.addAll(messageList)
        binding.refreshLayout.finishLoadMore(0)
        binding.refreshLayout.setEnableLoadMore(messageList.size >= 30)
    }

    /**
     * -1 means load the latest page instead of a page around a time. Chat info is requested in
     * both cases.
     */
    fun loadMessagesFrom(msgTime: Long) {
        if (msgTime == -1L) {
            presenter.loadRecentMessages()
        } else {
            presenter.loadMessagesFrom(msgTime)
        }
        presenter.loadChatInfo()
    }

    override fun onEmojiListLoaded(emojiList: List<ChatInfoEntity.SecretChatStickers>) {

    }

    /**
     * A batch under 30 turns load-more off; a full batch leaves the current setting as it is.
     */
    override fun onMessagesFromTimeLoaded(messageList: MutableList<ChatMessageBean>) {
        chatAdapter.addAll(messageList)
        if (messageList.size < 30) {
            binding.refreshLayout.setEnableLoadMore(false)
        }
    }

    private fun updateMessagesList(msgList: List<ChatMessageBean>) {
        msgList.filter { !messages.containsAll(msgList) }
        // Only messages not already in the list (by equals) are appended; duplicates inside
        // `msgList` are not checked against each other.
        val filterMessages = msgList.filter { !messages.contains(it) }
        if (filterMessages.isNotEmpty()) {
            chatAdapter.addAll(filterMessages)
        }
    }

    /**
     * Goes through the same duplicate filter as a batch of one.
     */
    fun addNewMessage(msg: ChatMessageBean) {
        updateMessagesList(listOf(msg))
    }

    /**
     * Returns true when the back press was consumed by the panel or the multiple selection.
     */
    fun handleBackPress(): Boolean {
        // An open panel or keyboard is closed first; only when there is none does back leave
        // multi-select.
        if (panelSwitchHelper?.hookSystemBackByPanelSwitcher() == true) {
            return true
        }
        if (chatAdapter.isMultiSelect()) {
            chatAdapter.clearSelection()
            return true
        }
        return false
    }

    override fun onMessageAdded(message: ChatMessageBean) {
        // While a refresh is in progress, the message is not added or scrolled to here.
        if (isRefreshIdle()) {
            addNewMessage(message)
            scrollToBottom(true)
        }
    }

    /**
     * Puts the older batch, with a placeholder inserted when it is short, at the head of the list.
     * Refresh stays enabled only when `addLoadingItemIfNeeded` returned true.
     */
    override fun onOlderMessagesLoaded(messageList: MutableList<ChatMessageBean>) {
        val loadAll = addLoadingItemIfNeeded(messageList)
        chatAdapter.addAll(0, messageList)
        binding.refreshLayout.finishRefresh(0)
        binding.refreshLayout.setEnableRefresh(loadAll)
    }

    /**
     * The latest page is the newest data, so load-more is turned off. The optional scroll jumps
     * without animation.
     */
    override fun onRecentMessagesLoaded(messageList: MutableList<ChatMessageBean>, scrollToBottom: Boolean) {
        val loadAll = addLoadingItemIfNeeded(messageList)
        chatAdapter.addAll(messageList)
        if (scrollToBottom) {
            scrollToBottom(false)
        }
        binding.refreshLayout.setEnableRefresh(loadAll)
        binding.refreshLayout.setEnableLoadMore(false)
        if (resumed) {
            presenter.sendReadReceipt()
        }
    }

    /**
     * Takes the url from emoji or image data; any other payload or a null url does nothing. On
     * failure, code 40801 opens a dialog with a manage button, 471 opens a plain dialog, other
     * ApiException codes show a toast and other errors show nothing.
     */
    private fun saveEmoji(chatMessageBean: ChatMessageBean) {
        val data = chatMessageBean.data
        var url: String? = null
        when (data) {
            is EmojiData -> {
                url = data.url
            }
            is ImageData -> {
                url = data.url
            }
        }
        if (url != null) {
            EmojiRepository.saveCustomEmoji(url, object : ResultCallback<Void?> {
                override fun onSuccess(data: Void?) {
                    showToast("表情添加成功啦～")
                }

                override fun onError(e: Throwable) {
                    if (e is EmojiRepository.ApiException) {
                        if (e.code == 40801) {
                            showEmojiErrorOkWithManage(e.message)
                        } else if (e.code == 471) {
                            showEmojiErrorOk(e.message)
                        } else {
                            showToast(e.message)
                        }
                    }
                }
            })
        }
    }

    /**
     * Posted so the scroll runs after pending layout, once the rows just added are in place.
     */
    fun scrollToBottom(smoothScroll: Boolean) {
        binding.recyclerView.post {
            if (smoothScroll) {
                binding.recyclerView.smoothScrollToPosition(messages.size - 1)
            } else {
                binding.recyclerView.scrollToPosition(messages.size - 1)
            }
        }
    }

    /**
     * Sends a chosen resource emoji as a message.
     */
    fun sendResourceEmoji(emoji: ResourcesBean) {
        presenter.sendEmojiMessage(emoji)
    }

    /**
     * Once storage permission is granted, opens the selector for all media types, with up to 9
     * items, a video duration limit of 60 and GIFs shown. Request code 100 is matched in
     * `onActivityResult`.
     */
    private fun pickAlbumMedia() {
        PermissionRequest(this, PermissionRequest.PermissionType.ExternalStorage).request({
            val config = MediaSelectorConfig()
            config.type = PictureMimeType.ofAll()
            config.maxSelect = 9
            config.videoMaxDuration = 60
            config.formType = 1
            config.isShowGif = true
            MediaSelectorActivity.startFromFragment(this@BaseChatFragment, config, 100)
        })
    }

    /**
     * Asks for camera, storage and record-audio permissions together, then opens the camera with
     * request code 200.
     */
    private fun takePhoto() {
        PermissionRequest(
            this, PermissionRequest.PermissionType.Camera, PermissionRequest.PermissionType.ExternalStorage,
            PermissionRequest.PermissionType.RecordAudio
        ).request({
            CameraActivity.startFromFragment(this@BaseChatFragment, 2, false, 200)
        })
    }

    /**
     * The message is resent only after the user confirms; cancelling just closes the dialog.
     */
    private fun confirmResendMessage(msg: ChatMessageBean) {
        SimpleMsgDialog(context)
            .setMessage("是否重发此消息？")
            .setCancelButton("取消") { dialog: SimpleMsgDialog?, view: View? ->
                dialog?.dismiss()
            }
            .setOkButton("重发") { dialog: SimpleMsgDialog?, view: View? ->
                presenter.resendMessage(msg)
                dialog?.dismiss()
            }
            .show()
    }

    /**
     * An error dialog with one dismiss button.
     */
    private fun showEmojiErrorOk(msg: String?) {
        SimpleMsgDialog(context)
            .setTitleText("表情添加失败")
            .setMessage(msg)
            .setOkButton("知道了") { dialog, view ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Like `showEmojiErrorOk`, but the OK button opens the custom emoji manager before closing.
     */
    private fun showEmojiErrorOkWithManage(msg: String?) {
        SimpleMsgDialog(context)
            .setTitleText("表情添加失败")
            .setMessage(msg)
            .setCancelButton("取消") { dialog, view ->
                dialog.dismiss()
            }
            .setOkButton("整理表情") { dialog, view ->
                EmojiCustomManagerActivity.start(context)
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Only RESULT_OK is handled. Code 100 passes the "result" list to `handleMediaList`, and code
     * 200 sends the "cameraResult" bean as an image message; other codes and missing data are
     * ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            Activity.RESULT_OK -> {
                //媒体选择器
                if (requestCode == 100 && data != null) {
                    val result = data.getSerializableExtra("result")
                    if (result is ArrayList<*>) {
                        presenter.handleMediaList(result as List<MediaInfoBean>)
                    }
                }
                //拍摄
                else if (requestCode == 200 && data != null) {
                    val cameraResult = data.getSerializableExtra("cameraResult")
                    if (cameraResult is MediaInfoBean) {
                        presenter.sendImageMessage(cameraResult)
                    }
                }
            }
        }
    }

    /**
     * Buttons are matched by identity against the binding's views. Clearing the text after a send
     * makes the watcher turn the send button off again.
     */
    override fun onClick(v: View) {
        if (v === binding.sendBtn) {
            presenter.sendTextMessage(binding.editText.text.toString())
            binding.editText.setText("")
        } else if (v === binding.newMessageBtn) { // Scroll to the bottom of the chat messages view
            scrollToBottom(true)
        } else if (v === binding.multipleDeleteBtn) {
            // The selection is copied before `clearSelection`, so the delete request keeps the
            // chosen messages.
            MenuDialog(context)
                .setTitleText("确认删除选中的消息吗？")
                .addMenuItem("删除", ResourceUtils.getColor(R.color.color_orange2)) { dialog, view ->
                    presenter.deleteMessages(ArrayList(chatAdapter.selectedMessages))
                    chatAdapter.clearSelection()
                }
                .show()
        } else if (v === binding.multipleShareBtn) {
            // Selected messages are sorted by their position in `messages`, so the share follows
            // chat order. A message not in the list has index -1 and sorts first.
            val list = ArrayList<ChatMessageBean>(chatAdapter.selectedMessages)
            list.sortWith { obj: ChatMessageBean?, another: ChatMessageBean? ->
                messages.indexOf(obj) - messages.indexOf(another)
            }
            ChatShareDialogFragment.newInstance(list).apply {
                // Selection ends once the share dialog reports back.
                setCallback { chatAdapter.clearSelection() }
            }.showNowAllowingStateLoss(childFragmentManager, "ChatShare")
        } else if (v === binding.shotLayout) {
            takePhoto()
        } else if (v === binding.albumLayout) {
            pickAlbumMedia()
        }
    }

    /**
     * After a configuration change the list jumps to the newest message.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        scrollToBottom(false)
    }

    /**
     * The same root view is returned every time, because `binding` is created once per fragment.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The audio controller is released together with the fragment. Pausing only stops the current
        // clip.
        chatHelper.release()
    }

    /**
     * With `resumed` false, appended and recent messages no longer send read receipts.
     * Notifications are cleared and the playing clip is stopped.
     */
    override fun onPause() {
        super.onPause()
        resumed = false
        AppIM.instance.getMessageManager().clearMessageNotifications()
        chatHelper.stopCurrent()
    }

    /**
     * Lets `onResume` tell the first resume apart from later ones.
     */
    private var firstResume = true

    /**
     * With `resumed` true, `onMessagesAppended` and `onRecentMessagesLoaded` send read receipts.
     */
    override fun onResume() {
        super.onResume()
        resumed = true
        AppIM.instance.getMessageManager().clearMessageNotifications()
        // The first resume is skipped. Later resumes, after returning to the screen, send the
        // read receipt.
        if (!firstResume) {
            presenter.sendReadReceipt()
        }
        firstResume = false
    }

    /**
     * The null check keeps the helper and its scroll listener from being built again on each
     * restart. The keyboard showing jumps the list to the bottom, panel changes move the highlight
     * between the voice and emoji tool backgrounds, content scroll is reduced by `scrollOffset`,
     * and each panel gets a default height in dp. The recorder panel does not follow the
     * keyboard's height.
     */
    override fun onStart() {
        super.onStart()
        if (panelSwitchHelper == null) {
            panelSwitchHelper = PanelSwitchHelper.Builder(this)
                .addKeyboardStateListener {
                    onKeyboardChange { visible, _ ->
                        if (visible) {
                            scrollToBottom(false)
                        }
                    }
                }
                .addPanelChangeListener {
                    onKeyboard {
                        binding.panelEmoji.visibility = View.INVISIBLE
                        binding.panelRecorder.visibility = View.INVISIBLE
                        binding.voiceBgLayout.background = null
                        binding.emojiBgLayout.background = null
                    }
                    onNone {
                        binding.voiceBgLayout.background = null
                        binding.emojiBgLayout.background = null
                    }
                    onPanel { basePanel ->
                        if (basePanel is VoicePanelView) {
                            binding.voiceBgLayout.setBackgroundResource(R.drawable.bg_chat_tool_select)
                            binding.emojiBgLayout.background = null
                        } else if (basePanel is EmojiPanelView2) {
                            binding.voiceBgLayout.background = null
                            binding.emojiBgLayout.setBackgroundResource(R.drawable.bg_chat_tool_select)
                        }
                    }
                }
                .addContentScrollMeasurer {
                    getScrollDistance { defaultDistance -> defaultDistance - scrollOffset }
                    getScrollViewId { R.id.recycler_view }
                }
                .addPanelHeightMeasurer {
                    getTargetPanelDefaultHeight { DensityUtils.dp(680.0f) }
                    getPanelTriggerId { R.id.panel_recorder }
                    synchronizeKeyboardHeight { false }
                }
                .addPanelHeightMeasurer {
                    getTargetPanelDefaultHeight { DensityUtils.dp(890.0f) }
                    getPanelTriggerId { R.id.panel_emoji }
                }
                .contentScrollOutsideEnable(true)
                .logTrack(false)
                .build(false)

            // Keeps `scrollOffset` up to date from the last attached child; an empty list leaves
            // the old value.
            binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (recyclerView.layoutManager !is LinearLayoutManager) {
                        return
                    }
                    val count = recyclerView.childCount
                    if (count > 0) {
                        val child = recyclerView.getChildAt(count - 1)
                        val childBottom = child.bottom
                        val recyclerHeight = binding.recyclerView.height - binding.recyclerView.paddingBottom
                        scrollOffset = recyclerHeight - childBottom
                    }
                }
            })
            // The list gets the same helper so it can work with the panel switching.
            binding.recyclerView.panelSwitchHelper = panelSwitchHelper
        }
    }

    /**
     * Runs after the binding's views are attached, so the list and listeners are wired against
     * live views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupChatList()
    }

    /**
     * Opens the emoji panel through the panel helper.
     */
    fun switchPanel() {
        panelSwitchHelper?.toPanelState(R.id.panel_emoji)
    }

    /**
     * The message is deleted only when the user confirms.
     */
    private fun confirmDeleteMessage(msg: ChatMessageBean) {
        ChatMessageDialog(context).also {
            it.setDialogTitle("确认删除此消息？")
            it.setConfirmText("删除")
            it.setListener {
                presenter.deleteMessage(msg)
            }
            it.show()
        }
    }

    /**
     * The message is revoked only when the user confirms.
     */
    private fun confirmRevokeMessage(msg: ChatMessageBean) {
        ChatMessageDialog(context).also {
            it.setDialogTitle("确认撤回此消息？")
            it.setConfirmText("确定")
            it.setListener {
                presenter.revokeMessage(msg)
            }
            it.show()
        }
    }
}
