/*
 * Hosts the chat screen: a title bar, an optional background image and a chat fragment that holds
 * the message list. onCreate adds the fragment under a fixed tag, and findChatFragment looks it up
 * by that tag, so every later call reaches the same instance. Back presses go to the fragment
 * first, and the title bar switches between a normal mode and a selection-count mode. EventBus
 * events trigger clearing, removing, updating or reloading of messages, background and title.
 * Registration with ThemeProvider and EventBus in onCreate is undone in onDestroy.
 */
package zone.gardazo.gardazo.chat.ui

import zone.lovebook.lovebook.chat.ui.BaseChatFragment
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import app.callback.ResultCallback as ActionCallback
import com.bumptech.glide.Glide
import chat.view.ChatOnlineView
import chat.view.SecretBackgroundView
import app.core.ConstantKey
import app.core.LayoutHelper
import app.core.NotificationHelper
import app.core.PrefKeys
import app.core.Prefs
import app.core.ToastUtil
import app.core.UserSession
import app.ui.dialog.VipTipDialog
import app.im.IMManager
import app.ui.listener.ClickListener
import app.dialog.NotificationTipDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import chat.presenter.ChatOnlinePresenter
import app.chat.ChatBackgroundRepository
import app.chat.ChatSettings
import app.chat.ResultCallback
import theme.ThemeCallback
import theme.ThemeProvider
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.base.BaseActivity
import zone.gardazo.gardazo.chat.model.ChatLocalBackgroundBean
import zone.gardazo.gardazo.chat.model.ChatMessageBean
import zone.gardazo.gardazo.databinding.ActivityChatBinding
import zone.gardazo.gardazo.entity.ChatInfoEntity
import zone.gardazo.gardazo.entity.ChatOnlineEntity
import zone.gardazo.gardazo.entity.SimpleEvent
import zone.gardazo.gardazo.setting.ui.VipActivity

class ChatActivity : BaseActivity<ChatOnlinePresenter>(), ChatOnlineView, SecretBackgroundView,
    View.OnClickListener {
    private val binding by lazy { ActivityChatBinding.inflate(layoutInflater) }

    /**
     * True only when the launching intent carries a msgTime extra other than -1, so passing -1 to
     * startAtTime counts as having no time.
     */
    var hasMsgTime = false

    private fun initView() {
        immersive()
        // post runs after the first layout pass, so the measured height is available; that height
        // is then written back as a fixed height.
        binding.chatBackgroundImg.post {
            val height = binding.chatBackgroundImg.height
            LayoutHelper.setHeight(binding.chatBackgroundImg, height)
        }
        if (UserSession.isGuest()) {
            binding.moreBtn.visibility = View.INVISIBLE
        }
        refreshTitle()

        binding.moreBtn.setOnClickListener(ClickListener(this))
        binding.backBtn.setOnClickListener(ClickListener(this))
        binding.cancelBtn.setOnClickListener(ClickListener(this))
        binding.onlineLayout.setOnClickListener(ClickListener(this))
    }

    override fun onOnlineStatusLoaded(onlineEntity: ChatOnlineEntity) {
        binding.onlineText.text = onlineEntity.online_tip
        binding.onlineLayout.visibility = View.VISIBLE
        binding.subtitleIntoIcon.visibility = View.VISIBLE
    }

    override fun createPresenter(): ChatOnlinePresenter {
        return ChatOnlinePresenter()
    }

    fun showNormalTitleBar() {
        binding.cancelBtn.visibility = View.INVISIBLE
        binding.backBtn.visibility = View.VISIBLE
        binding.moreBtn.visibility = View.VISIBLE
        binding.subtitleLayout.visibility = View.VISIBLE
        refreshTitle()
    }

    fun showSelectionCount(count: Int) {
        binding.cancelBtn.visibility = View.VISIBLE
        binding.backBtn.visibility = View.INVISIBLE
        binding.moreBtn.visibility = View.INVISIBLE
        binding.subtitleLayout.visibility = View.GONE
        binding.titleText.text = "已选中${count}条消息"
    }

    fun showEmojiTipOnce() {
        // Acts only while notifications are disabled, and at most once: the counter is set to 1
        // before the dialog opens, so later calls skip it.
        if (!NotificationHelper.areNotificationsEnabled(context)) {//没有通知权限
            if (Prefs.getInt(PrefKeys.NOTIFICATION_TIP, 0) < 1) {
                Prefs.putInt(PrefKeys.NOTIFICATION_TIP, 1)
                NotificationTipDialog(context).show()
            }
        }
    }

    /**
     * A non-empty nickname from ChatSettings wins over the session's couple nickname. The subtitle
     * icon is only ever shown here, never hidden.
     */
    fun refreshTitle() {
        if (ChatSettings.coupleNickname.isNullOrEmpty()) {
            binding.titleText.text = UserSession.getCoupleNickname()
        } else {
            binding.titleText.text = ChatSettings.coupleNickname
        }
        if (ChatSettings.isCouplePeriod) {
            binding.subtitleIntoIcon.visibility = View.VISIBLE
        }
    }

    override fun onBackPressed() {
        val baseChatFragment = findChatFragment()
        // The fragment gets the first chance; the default back behaviour runs only if there is no
        // fragment or it returns false.
        if (baseChatFragment == null || !baseChatFragment.handleBackPress()) {
            super.onBackPressed()
        }
    }


    override fun onClick(v: View?) {
        if (v == binding.moreBtn) {
            ChatDetailsActivity.start(this)
        } else if (v == binding.backBtn || v == binding.cancelBtn) {
            onBackPressed()
        } else if (v == binding.onlineLayout) {
            // Non-VIP users get a tip dialog whose callback opens VipActivity instead of the
            // record screen.
            if (UserSession.isVip()) {
                TaLoginRecordActivity.start(context)
            } else {
                VipTipDialog(context, ActionCallback<Void?> {
                    VipActivity.start(context)
                })
                    .also { it.setContent(getString(R.string.tatisiliaojilu)) }
                    .show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hasMsgTime = intent.getLongExtra("msgTime", -1) != -1L
        ThemeProvider.register(this, ThemeCallback())
        setContentView(binding.root)
        // After a recreation the fragment manager already restores the tagged fragment, so adding
        // it again would create a duplicate.
        if (findChatFragment() == null) {
            // commitNow makes the fragment findable at once, which the findChatFragment calls just
            // below depend on.
            supportFragmentManager.beginTransaction().add(R.id.chatFragmentLayout, BaseChatFragment(), "baseChatFragment").commitNow()
        }
        initView()
        showEmojiTipOnce()
        // With no msgTime extra this passes -1.
        findChatFragment()?.loadMessagesFrom(intent.getLongExtra("msgTime", -1))
        EventBus.getDefault().register(this)
        val queue = Looper.myQueue()
        // Returning false removes the handler after one run, so the panel switch happens once,
        // when the main queue first goes idle after creation.
        queue.addIdleHandler {
            if (intent.getBooleanExtra("showEmojiMenses", false)) {
                findChatFragment()?.switchPanel()
            }
            false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ThemeProvider.unregister(this)
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SimpleEvent<*>) {
        val data = event.data
        val code = event.code
        if (code == 15) {
            findChatFragment()?.clearMessages()
        } else if (code == 16) {
            // The type is checked through the first element only, so an empty list, or one whose
            // first element is null, is ignored.
            if (data is List<*> && data.firstOrNull() is ChatMessageBean) {
                findChatFragment()?.removeMessages(data as List<ChatMessageBean>)
            }
        } else if (code == 17) {
            if (data is List<*> && data.firstOrNull() is ChatMessageBean) {
                findChatFragment()?.updateMessages(data as List<ChatMessageBean>)
            }
        } else if (code == 22) {
            // With backgroundId -1 the local background for the current user id is queried; a null
            // result or an error leaves the image as it is.
            if (ChatSettings.backgroundId == -1) {
                ChatBackgroundRepository
                    .queryBackground(UserSession.getUserId().toString(), object :
                        ResultCallback<ChatLocalBackgroundBean?> {
                        override fun onSuccess(data: ChatLocalBackgroundBean?) {
                            if (data != null) {
                                binding.chatBackgroundImg.visibility = View.VISIBLE
                                Glide.with(context).load(data.chatPath)
                                    .into(binding.chatBackgroundImg)
                            }
                        }

                        override fun onError(e: Throwable) {}
                    })
            } else {
                // Any other backgroundId makes the fragment's presenter reload the chat info.
                findChatFragment()?.presenter?.loadChatInfo()
            }
        } else if (code == 25) {
            refreshTitle()
        } else if (code == 26) {
            // Skipped when the screen was opened at a specific message time.
            if (intent.getLongExtra("msgTime", -1) == -1L) {
                findChatFragment()?.clearMessages()
            }
        }
    }

    fun findChatFragment(): BaseChatFragment? {
        // The safe cast returns null both when no fragment has the tag and when it has another
        // type.
        return supportFragmentManager.findFragmentByTag("baseChatFragment") as? BaseChatFragment
    }

    override fun onSecretBackgroundLoaded(
        localBackground: ChatLocalBackgroundBean?,
        background: ChatInfoEntity.SecretChatBackground?
    ) {
        // Skips the image load when the activity is already finishing.
        if (isFinishing) {
            return
        }
        // A local background takes priority over the remote one; if both are null the image is
        // left untouched.
        if (localBackground != null) {
            binding.chatBackgroundImg.visibility = View.VISIBLE
            Glide.with(context).load(localBackground.chatPath)
                .apply(ConstantKey.obtain()).into(binding.chatBackgroundImg)
        } else if (background != null) {
            binding.chatBackgroundImg.visibility = View.VISIBLE
            Glide.with(context).load(background.show_image.url)
                .apply(ConstantKey.obtain()).into(binding.chatBackgroundImg)
        }
    }

    companion object {
        /**
         * 启动聊天页面
         */
        fun start(context: Context) {
            // Returns with a toast instead of opening the screen while the message manager reports
            // it is not logged in.
            if (!IMManager.messageManager.isLoggedIn){
                ToastUtil.showOnMainThread(context,"正在初始化")
                return
            }
            val intent = Intent(context, ChatActivity::class.java)
            // SINGLE_TOP with CLEAR_TOP reuses an existing chat instance and removes the
            // activities above it instead of stacking another copy.
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
            context.startActivity(intent)
        }

        /**
         * 启动聊天页面,并跳转到指定的消息时间
         */
        fun startAtTime(context: Context, msgTime: Long) {
            val intent = Intent(context, ChatActivity::class.java)
            // Read in onCreate to set hasMsgTime and the point from which messages load; this path
            // has no login check and sets no flags.
            intent.putExtra("msgTime", msgTime)
            context.startActivity(intent)
        }
    }
}
