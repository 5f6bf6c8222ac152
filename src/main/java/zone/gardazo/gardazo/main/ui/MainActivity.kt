/*
 * MainActivity is the home screen: it hosts the scrolling HomeLayout scene and connects the pet
 * bag, the figure posture and interaction menus, the interaction snapshot view and the
 * SyviNexStoreLayout dress-up store to PetPresenter. Data flows in two directions. UserSession and
 * unread LiveData drive refreshViews and HomeLayout redraws, and HomeLayout pulls its content
 * through the Listener getters. User actions go from view callbacks to the presenter, which
 * answers through the PetView methods. Server pushes arrive in onPusherMessage and EventBus events
 * in onEvent. onCreate registers the pusher and EventBus listeners, and onDestroy removes them.
 */
package zone.gardazo.gardazo.main.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.get

import java.util.Date
import java.util.Locale

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.libpag.PAGView
import org.litepal.LitePal

import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.base.BaseActivity
import zone.gardazo.gardazo.chat.ui.ChatActivity
import zone.gardazo.gardazo.common.ui.GuestLoginDialog
import zone.gardazo.gardazo.common.ui.QwyWebActivity
import zone.gardazo.gardazo.common.ui.SimpleMsgDialog
import zone.gardazo.gardazo.databinding.ActivityMain2Binding
import zone.gardazo.gardazo.desktopImage.ui.DesktopImageActivity
import zone.gardazo.gardazo.desktopImage.ui.DesktopImageBigWidget
import zone.gardazo.gardazo.desktopImage.ui.DesktopImageSmaliWidget
import zone.gardazo.gardazo.diary.ui.DiaryActivity
import zone.gardazo.gardazo.entity.BuySyviNexBody
import zone.gardazo.gardazo.entity.DeviceInfosBody
import zone.gardazo.gardazo.entity.SyviNexDetailEntity
import zone.gardazo.gardazo.entity.SyviNexStoreEntity
import zone.gardazo.gardazo.entity.HomeBacklogData
import zone.gardazo.gardazo.entity.HomeConfig
import zone.gardazo.gardazo.entity.HomeFigureData
import zone.gardazo.gardazo.entity.HomeLoveDaysData
import zone.gardazo.gardazo.entity.HomePetData
import zone.gardazo.gardazo.entity.HomeWishData
import zone.gardazo.gardazo.entity.InteractionsPushBean
import zone.gardazo.gardazo.entity.MarkConfig
import zone.gardazo.gardazo.entity.MarkPushBean
import zone.gardazo.gardazo.entity.MessagePushBean
import zone.gardazo.gardazo.entity.NewVersionEvent
import zone.gardazo.gardazo.entity.PetBean
import zone.gardazo.gardazo.entity.PetInfoEntity
import zone.gardazo.gardazo.entity.PetPropBean
import zone.gardazo.gardazo.entity.PusherMessage
import zone.gardazo.gardazo.entity.RankingGuideConfig
import zone.gardazo.gardazo.entity.SimpleEvent
import zone.gardazo.gardazo.entity.SpaceUpdatedPushBean
import zone.gardazo.gardazo.ranking.ui.RankingListActivity
import zone.gardazo.gardazo.setting.ui.SettingsActivity
import zone.gardazo.gardazo.setting.ui.UserInfoActivity
import zone.gardazo.gardazo.utils.HomeConfigManager
import zone.gardazo.gardazo.widget.FigureInteractionView
import zone.gardazo.gardazo.widget.FigurePostureView
import zone.gardazo.gardazo.widget.HomeFigureView
import zone.gardazo.gardazo.widget.HomeLayout
import zone.gardazo.gardazo.widget.HomePetShitView
import zone.gardazo.gardazo.widget.HomePetView
import zone.gardazo.gardazo.widget.InteractionsView
import zone.gardazo.gardazo.widget.PetBagView
import zone.gardazo.gardazo.widget.dressupstore.SyviNexStoreLayout
import zone.gardazo.gardazo.wish.ui.WishActivity

import cache.CacheStore
import app.ui.listener.ClickListener as ClickListenerProxy
import app.syvinex.view.PetView
import app.core.ActivityStack
import app.core.AvatarLoader
import app.core.DateUtils
import app.core.DensityUtils
import app.core.EventTracker
import app.core.Logger
import zone.gardazo.gardazo.login.ui.LoginActivity
import app.core.PrefKeys
import app.core.Prefs
import app.core.ServerTime
import app.core.SoundPlayer
import app.core.UnreadCountManager
import app.core.UpdateManager
import app.core.UserSession
import dialogs.BoxDialog
import dialogs.GuideDialog
import app.syvinex.ui.SyviNexType
import app.syvinex.PetPresenter
import app.im.IMManager
import app.ui.view.AdConfig
import pet.PetManager
import app.pusher.PusherListener
import app.pusher.PusherManager

/**
 * Implements PetView to receive presenter results, View.OnClickListener for the header and toolbar
 * buttons, and PusherListener for server push events.
 */
class MainActivity : BaseActivity<PetPresenter>(), PetView, View.OnClickListener, PusherListener {

    /**
     * Inflated on first access. setContentView in onCreate is the first use, so every later
     * binding access finds the views already attached.
     */
    private val binding by lazy { ActivityMain2Binding.inflate(layoutInflater) }
    /**
     * elapsedRealtime of the last back press that showed the exit toast. It starts at 0, so the
     * first press finds a gap over 2000 ms unless the device booted less than two seconds ago.
     */
    private var lastBackPressTime: Long = 0L
    /**
     * Set by reloadSpaceData rather than by onResume. onResume compares against it to reload at
     * most about once an hour.
     */
    private var lastResumeTime: Long = 0L
    /**
     * Built once on the first 40102 failure and reused. onActivityResult dismisses it after a
     * successful request 1000.
     */
    private var rechargeDialog: SimpleMsgDialog? = null
    /**
     * Latches checkComplexEvents so the guide decision is made once per activity instance, after
     * user info exists.
     */
    private var eventHandled: Boolean = false
    /**
     * Created lazily by showGuideDialog. checkComplexEvents may dismiss it.
     */
    private var guideDialog: GuideDialog? = null

    override fun createPresenter(): PetPresenter = PetPresenter()

    /**
     * super is never called, so back never finishes the activity. Open overlays are closed first,
     * each check returning true when it closed something, and only then does the double-press exit
     * apply.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        when {
            PetManager.closeBagIfOpen() -> return
            binding.figurePostureView.hideIfShown() -> return
            binding.figureInteractionView.collapseIfVisible() -> return
            binding.syviNexStoreLayout.tryClose() -> return
            // Example: a press at 10000 ms shows the toast and stores 10000. A press at 11500
            // gives a gap of 1500, which is not over 2000, so the task moves to the back and the
            // activity stays alive. A press at 13000 instead gives a gap of 3000 and shows the
            // toast again.
            SystemClock.elapsedRealtime() - lastBackPressTime > 2000 -> {
                lastBackPressTime = SystemClock.elapsedRealtime()
                showToast("再按一次即可退出哦～")
            }
            else -> moveTaskToBack(true)
        }
    }

    /**
     * The order matters. The content view must be set before initView touches binding views and
     * attaches LiveData observers. EventBus registration comes last, because sticky events are
     * delivered during register and their handlers use the views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersive()
        setContentView(binding.root)
        initView()
        // Starts the settings and outfit fetches and stamps lastResumeTime for the hourly check in
        // onResume.
        reloadSpaceData()
        // The target a notification or deep link asked for, handed on by LaunchActivity.
        intent.getParcelableExtra<Intent>("jumpIntent")?.let { startActivity(it) }
        // IM login is also requested on every user-info emission and on each new intent.
        IMManager.messageManager.login2()
        // The listener is added before the service starts, so pushes from the first connection
        // reach onPusherMessage.
        PusherManager.addListener(this)
        PusherManager.startService()
        EventBus.getDefault().register(this)
    }

    /**
     * Pending guide posts are removed so the dialog cannot appear for a destroyed activity. The
     * PetManager listener is an anonymous object that captures this activity and its presenter, so
     * it is cleared here.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.root.removeCallbacks(showGuideRunnable)
        PusherManager.removeListener(this)
        PetManager.setListener(null)
        EventBus.getDefault().unregister(this)
    }

    /**
     * EventBus keeps only the latest sticky event per class, and every code shares SimpleEvent, so
     * registration replays only the most recent SimpleEvent. It runs on the main thread. Codes
     * other than 4, 23 and 28 are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: SimpleEvent<*>) {
        when (event.code) {
            4 -> {
                // checkComplexEvents is latched by eventHandled, so repeated code-4 events
                // schedule the guide at most once. The connection and widget refreshes run each
                // time.
                checkComplexEvents()
                PusherManager.connectAndSubscribe()
                LoveWidget.refreshWidget(context)
                DesktopImageSmaliWidget.updateAll(context)
                DesktopImageBigWidget.refreshWidget(context)
            }
            23 -> {
                // Each entry is hidden when its AdConfig URL is null or empty. refreshViews also
                // sets petMallImg from whether a pet exists, so whichever runs last decides its
                // visibility.
                binding.petMallImg.visibility =
                    if (AdConfig.PET_MALL.isNullOrEmpty()) View.GONE else View.VISIBLE
                binding.loveSignPagView.visibility =
                    if (AdConfig.LOVE_SIGN.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
            28 -> {
                // From API 24 the first entry of the locale list is the primary locale. Older
                // versions only have the single deprecated locale field.
                val locale: Locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    resources.configuration.locales.get(0)
                } else {
                    resources.configuration.locale
                }
                // Example: a zh_CN locale gives area "CN" and language "zh".
                val body = DeviceInfosBody().apply {
                    area = locale.country
                    language = locale.language
                }
                Logger.log("设备信息 area = ${body.area}  language = ${body.language}")
                presenter.uploadDeviceInfo(body)
            }
            else -> {}
        }
    }

    /**
     * Runs when an existing instance is brought forward with a new intent. It repeats the reload,
     * IM login and jump steps of onCreate but not the listener registration. The jump target is
     * read from the new intent parameter, not from getIntent().
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        reloadSpaceData()
        IMManager.messageManager.login2()
        intent.getParcelableExtra<Intent>("jumpIntent")?.let { startActivity(it) }
    }

    /**
     * Sticky, so an update event posted before this activity registered still shows the dialog
     * once registration happens.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onNewVersionEvent(event: NewVersionEvent) {
        UpdateManager.instance.showUpdateDialog(event.updateEntity)
    }

    override fun onResume() {
        super.onResume()
        // 3600000 ms is one hour. Example: a reload at 1,000,000 followed by a resume at 4,000,000
        // gives a gap of 3,000,000 and skips the reload. A resume at 4,700,000 reloads.
        if (SystemClock.elapsedRealtime() - lastResumeTime > 3600000) {
            reloadSpaceData()
        }
        // Unread state is reposted on every resume, whether or not space data was reloaded.
        UnreadCountManager.postUnread()
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        // Any touch or key event hides a visible ranking guide and records today as dismissed.
        dismissRankingGuide()
    }

    /**
     * Dispatches on the event name, and names not listed are ignored. Each branch that parses a
     * payload skips its work when parseData returns null.
     */
    override fun onPusherMessage(event: PusherMessage) {
        when (event.eventName) {
            "space.updated" -> {
                // Copies three counters from the pushed space into the cached user info and writes
                // it back. Nothing changes when there is no cached user info or space_info.
                val bean = event.parseData(SpaceUpdatedPushBean::class.java)
                if (bean != null) {
                    val space = bean.space
                    if (space != null) {
                        val userInfoEntity = UserSession.getUserInfo()
                        if (userInfoEntity?.space_info != null) {
                            userInfoEntity.lbs_count = space.lbs_count
                            // space_info is a mutable property of another object, so Kotlin cannot
                            // smart-cast it after the null check above; hence the repeated !!.
                            userInfoEntity.space_info!!.vip_expired_at = space.vip_expired_at
                            userInfoEntity.space_info!!.sweetnesses_count = space.sweetnesses_count
                            UserSession.setUserInfo(userInfoEntity)
                        }
                    }
                }
            }
            "auth.unauthenticated" -> {
                val bean = event.parseData(MessagePushBean::class.java)
                if (bean != null) {
                    // Login ends the local session (token, user info, IM) as a logout does, then shows why.
                    LoginActivity.startWithKick(context, bean.message)
                }
            }
            "space.interacted" -> {
                val bean = event.parseData(InteractionsPushBean::class.java)
                if (bean != null) {
                    // Stored in the companion field, which getFigureData reads when updateFigure
                    // rebuilds the figures.
                    interactType = bean.interact_type
                    binding.homeLayout.updateFigure()
                }
            }
            "app.grading" -> {
                val bean = event.parseData(MarkPushBean::class.java)
                if (bean != null) {
                    // One MarkConfig row per user. saveOrUpdate updates the rows whose uid matches
                    // and inserts a new row when none exist.
                    val config = MarkConfig().apply {
                        uid = UserSession.getUserId().toString()
                        touchType = bean.touch_type
                        message = bean.message
                    }
                    config.saveOrUpdate("uid=?", UserSession.getUserId().toString())
                }
                // Posted even when the payload failed to parse.
                EventBus.getDefault().post(SimpleEvent<Any>(20))
            }
            "fashion.updated" -> {
                binding.homeLayout.refreshAll()
            }
            "love_sign.task_updated" -> {
                val bean = event.parseData(MessagePushBean::class.java)
                if (bean != null) {
                    // Shown on whatever activity is on top, since this one may sit behind others.
                    // That activity also serves as the dialog context. Nothing is shown when the
                    // stack is empty.
                    ActivityStack.instance.topActivity?.let {
                        SimpleMsgDialog(it)
                            .setTitleText(bean.message)
                            .setMessage(bean.sub_message)
                            .setOkButton("知道了") { dialog, _ ->
                                dialog.dismiss()
                            }.show()
                    }
                }
            }
            "user_sex.updated" -> {
                // Settings are refetched first. The user can then restart, or cancel with back but
                // not by touching outside the dialog.
                UserSession.fetchSettingConfig()
                val restartDialog = SimpleMsgDialog(context)
                restartDialog.setMessage(getString(R.string.gender_change_tip))
                restartDialog.setOkButton("立即重启") { dialog, _ ->
                    val launchIntent =
                        context.packageManager.getLaunchIntentForPackage(context.packageName)!!
                    // makeRestartActivityTask clears the task and starts the launcher component.
                    // The process then exits, so the new task starts in a fresh process.
                    this@MainActivity.startActivity(
                        Intent.makeRestartActivityTask(
                            launchIntent.component
                        )
                    )
                    dialog.dismiss()
                    Runtime.getRuntime().exit(0)
                }
                restartDialog.setCancelable(true)
                restartDialog.setCanceledOnTouchOutside(false)
                restartDialog.show()
            }
            "space.bound" -> {
                // After the space is bound the data is reloaded and MainActivity is started again
                // without a jump target.
                reloadSpaceData()
                MainActivity.startActivity(context)
            }
            "pet.updated" -> {
                val bean = event.parseData(PetInfoEntity::class.java)
                if (bean != null) {
                    UserSession.setPet(bean.pet)
                }
            }
            "space.recovered" -> {
                UserSession.fetchSettingConfig()
            }
            "desktop.updated" -> {
                DesktopImageSmaliWidget.updateAll(this)
                DesktopImageBigWidget.refreshWidget(this)
            }
            "space.unbound" -> {
                // The local cache is cleared before the reload. The client event acknowledges the
                // unbind over the pusher connection.
                CacheStore.clear()
                PusherManager.sendEvent("client-gardazo:receive.space.unbound", "")
                reloadSpaceData()
                MainActivity.startActivity(context)
            }
        }
    }

    /**
     * Presenter result: the new pet state is handed to PetManager for display.
     */
    override fun onPetChanged(pet: PetBean) {
        PetManager.showPet(pet)
    }

    override fun onPetPropChanged(prop: PetPropBean) {
        PetManager.playPropAnimation(prop)
    }

    /**
     * Matches by identity against the binding views. Every listener is a ClickListenerProxy around
     * this activity, so clicks from views not listed here do nothing.
     */
    override fun onClick(v: View) {
        when {
            v == binding.boxImg -> BoxDialog(context).show()
            v == binding.settingsImg -> SettingsActivity.start(context)
            v == binding.dressImg -> enterSyviNexMode()
            v == binding.coinLayout -> {
                QwyWebActivity.startWithAnimation(context, AdConfig.RECHARGE)
            }
            v == binding.petMallImg -> {
                QwyWebActivity.startWithAnimation(context, AdConfig.PET_MALL)
            }
            v == binding.loveSignPagView -> {
                QwyWebActivity.startWithAnimation(context, AdConfig.LOVE_SIGN)
            }
            v == binding.selfAvatarImg -> UserInfoActivity.start(context)
            // The couple avatar opens the profile when isAffectionZero holds, otherwise
            // BindActivity.
            v == binding.coupleAvatarImg -> {
                if (UserSession.isAffectionZero()) {
                    UserInfoActivity.start(context)
                } else {
                    BindActivity.start(context)
                }
            }
            v == binding.chatImg -> {
                ChatActivity.start(context)
            }
            v == binding.dailyImg -> {
                DiaryActivity.start(context)
            }
            v == binding.rankingLayout -> {
                RankingListActivity.start(context)
            }
        }
    }

    /**
     * All observers use this activity as LifecycleOwner, so they stop on destroy and receive the
     * current value when the activity starts.
     */
    private fun initView() {
        UserSession.userInfoLiveData.observe(this) {
            // The IM login needs the user's info, which a fresh sign-in fetches while Home opens.
            IMManager.messageManager.login2()
            refreshViews()
            binding.homeLayout.updateFigure()
            binding.homeLayout.updateLoveDays()
        }
        // The fetched outfit is applied only while homeLayout.state is 0. While the store is open,
        // its preview list stays in control, and onStoreClosed reapplies the store's list and
        // calls enterStateZero.
        UserSession.syviNexDetailLiveData.observe(this) {
            if (binding.homeLayout.state == 0) {
                binding.homeLayout.homeConfig?.let { config ->
                    val entity = UserSession.getSyviNexDetailCached()
                    HomeConfigManager.applySyviNex(config, entity?.fashion_equipment)
                    binding.homeLayout.refreshAll()
                }
            }
        }
        UnreadCountManager.unreadLiveData.observe(this) {
            // INVISIBLE rather than GONE, so the badges keep their layout space and nothing shifts
            // when they toggle.
            binding.rankingUnreadView.visibility =
                if (it.has_monthly_sweetness_gift || it.has_weekly_sweetness_gift) View.VISIBLE else View.INVISIBLE
            binding.dailyUnreadView.visibility = if (it.diaryUnreadCount > 0) View.VISIBLE else View.INVISIBLE
            binding.boxUnreadView.visibility = if (it.mainBoxHasUnread) View.VISIBLE else View.INVISIBLE
            binding.settingsUnreadView.visibility = if (it.settingsUnreadCount > 0) View.VISIBLE else View.INVISIBLE
        }
        IMManager.groupManager.unreadCountLiveData.observe(this) {
            // Assumes the group unread count LiveData never emits null.
            binding.chatUnreadView.setNumber(it!!)
        }
        binding.homeLayout.setListener(object : HomeLayout.Listener {
            override fun onItemClick(item: HomeConfig.Item, view: View) {
                // HomeConfig item types 4, 5, 6 and 8 react to clicks. Other types do nothing
                // here.
                when (item.type) {
                    4 -> {
                        val pet = UserSession.getPet()
                        // Clearing is triggered when there is no pet or when it has a nonzero
                        // shits_count. A pet with zero droppings ignores the click.
                        if (pet == null || pet.shits_count != 0) {
                            SoundPlayer.playPressSound()
                            PetManager.notifyPetCleared()
                        }
                    }
                    5 -> {
                        // The love-talk dialog opens only for a guest or when isAffectionZero
                        // holds. Otherwise the click is silent.
                        if (UserSession.isGuest() || UserSession.isAffectionZero()) {
                            val fragment = LoveTalkDialogFragment.create()
                            SoundPlayer.playPressSound()
                            fragment.showNowAllowingStateLoss(supportFragmentManager)
                        }
                    }
                    6 -> {
                        EventTracker.event("wish_home_wish")
                            .build()
                            .report()
                        SoundPlayer.playPressSound()
                        WishActivity.start(context)
                    }
                    8 -> {
                        SoundPlayer.playPressSound()
                        EventTracker.event("transpic_home_transpic")
                            .build()
                            .report()
                        DesktopImageActivity.start(context)
                    }
                }
            }

            // HomeLayout pulls its item data through these getters each time it builds or
            // refreshes an item, so they read UserSession at that moment.
            override fun getPetData(): HomePetData {
                val data = HomePetData()
                data.pet = UserSession.getPet()
                return data
            }

            override fun getFigureData(): HomeFigureData {
                val data = HomeFigureData()
                data.figureType = UserSession.getSpaceInfo()?.figure_type
                data.selfSex = UserSession.getSex()
                data.coupleSex = UserSession.getCoupleSex()
                data.selfUid = UserSession.getUserId()
                data.coupleUid = UserSession.getCoupleUserId()
                // -1 until a space.interacted push has set the companion field.
                data.interactType = interactType
                return data
            }

            override fun getLoveDaysData(): HomeLoveDaysData {
                val data = HomeLoveDaysData()
                // Outside the guest or isAffectionZero case no love date is given, and HomeLayout
                // receives null.
                data.loveDate = if (UserSession.isGuest() || UserSession.isAffectionZero()) {
                    UserSession.getSpaceInfo()?.start_date
                } else {
                    null
                }
                return data
            }

            override fun getWishData(): HomeWishData {
                val data = HomeWishData()
                // Falls back to 0 while the unread LiveData has not yet received a value.
                data.wishCount = UnreadCountManager.unreadLiveData.value?.wish_bottles_count ?: 0
                return data
            }

            override fun getBacklogData(): HomeBacklogData {
                val data = HomeBacklogData()
                data.isShowAnim = true
                return data
            }

            override fun getHomeConfig(): HomeConfig {
                // The saved layout is loaded and then overlaid with the cached outfit, the same
                // merge the syviNexDetail observer performs.
                val config: HomeConfig = HomeConfigManager.loadHomeConfig(this@MainActivity)
                val entity = UserSession.getSyviNexDetailCached()
                HomeConfigManager.applySyviNex(config, entity?.fashion_equipment)
                return config
            }

            // Hands the pet and droppings views to PetManager as HomeLayout creates them, so pet
            // updates and animations have a target.
            override fun onItemAdded(view: View) {
                when (view) {
                    is HomePetView -> {
                        PetManager.setHomePetView(view)
                    }
                    is HomePetShitView -> {
                        PetManager.setPetShitView(view)
                    }
                }
            }

            override fun onMenuRequested(
                anchorPoint: IntArray,
                isShowPosture: Boolean,
                isShowInteraction: Boolean,
                menuDirection: Int
            ) {
                // Nothing happens when neither menu part is requested.
                if (!isShowPosture && !isShowInteraction) {
                    return
                }
                val interactionView = binding.figureInteractionView
                val top = binding.homeLayout.getContentLayout().translationY
                // Scrolls so the anchor ends up 775 dp from the layout's left edge, then places
                // the menu there. Example at density 2: 775 dp is 1550 px, an anchor at 2000
                // scrolls to 450, and the menu x is 2000 − 450 = 1550. Vertical scroll is kept,
                // and y adds the content layout's translationY.
                val x = anchorPoint[0] - DensityUtils.dp2px(context, 775F)
                val y = binding.homeLayout.scrollY
                binding.homeLayout.smoothScrollTo(x, y)
                interactionView.showMenu(
                    anchorPoint[0] - x,
                    (anchorPoint[1] + top).toInt(),
                    isShowPosture,
                    isShowInteraction,
                    menuDirection
                )
            }

            // Plays the chosen interaction over the scene and then asks the presenter for fresh
            // pet state.
            override fun onInteractionFinished(interactType: Int) {
                binding.interactionsView.playInteraction(interactType)
                presenter.refreshPetState()
            }
        })
        // Routes PetManager events to the presenter. onDestroy clears this listener.
        PetManager.setListener(object : PetManager.PetListener {
            override fun onPetCleared() {
                presenter.cleanPet()
            }

            override fun onPropUsed(petProp: PetPropBean?) {
                presenter.usePetProp(petProp)
            }

            override fun onPetRefresh() {
                // get(0) throws when there are no children, hence the guard. The scroll target x
                // is the first child's width.
                if (binding.homeLayout.childCount != 0) {
                    binding.homeLayout.smoothScrollTo(binding.homeLayout[0].width, binding.homeLayout.scrollY)
                }
            }

            override fun onBagTab(type: Int) {
                presenter.loadPetProps(type)
            }

            override fun onPetTick() {
                presenter.loadPetInfo()
            }
        })
        val petBagView = binding.petBagView
        // PetManager opens and closes the bag through this view. onBackPressed asks it to close
        // the bag before anything else.
        PetManager.setBagView(petBagView)
        binding.petBagView.callback = object : PetBagView.Callback {
            override fun onShown() {
                // Lifts the scene 317 dp over 300 ms while the bag is open. onDismissed returns it
                // to 0.
                binding.homeLayout.animate()
                    .translationY(DensityUtils.dp2px(this@MainActivity, -317F).toFloat())
                    .setDuration(300L)
                    .start()
            }

            override fun onDismissed() {
                binding.homeLayout.animate()
                    .translationY(DensityUtils.dp2px(this@MainActivity, 0F).toFloat())
                    .setDuration(300L)
                    .start()
            }

            override fun onFreeClockInClosed() {
                // Fixed feedback arguments are sent when the free clock-in panel is closed.
                presenter.submitPromotionFeedback(7, 2)
            }
        }
        binding.figurePostureView.callback = object : FigurePostureView.PostureCallback {
            // Selecting a posture only previews it on the scene. onPostureSaved sends it to the
            // presenter.
            override fun onPostureSelected(figurePostureType: Int) {
                binding.homeLayout.setFigurePosture(figurePostureType)
            }

            override fun onPostureSaved(figurePostureType: Int) {
                presenter.setFigurePosture(figurePostureType)
            }

            // Undoes onShow: the scene returns to translationY 0, free interaction is allowed
            // again and the header content reappears.
            override fun onHidden() {
                binding.homeLayout.animate()
                    .translationY(DensityUtils.dp2px(context, 0F).toFloat())
                    .setDuration(300L)
                    .start()
                binding.homeLayout.onlyScrollMode = false
                binding.contentLayout.visibility = View.VISIBLE
            }

            override fun onReset() {
                // Redraws the figures from UserSession data, discarding any previewed posture.
                binding.homeLayout.updateFigure()
            }

            override fun onShow() {
                binding.homeLayout.animate()
                    .translationY(DensityUtils.dp2px(context, -317F).toFloat())
                    .setDuration(300L)
                    .start()
                binding.homeLayout.onlyScrollMode = true
                binding.contentLayout.visibility = View.INVISIBLE
            }
        }
        binding.figureInteractionView.setCallback(object : FigureInteractionView.Callback {
            // The stored count caps guest interactions. Past the cap the guest login dialog
            // appears instead.
            override fun onInteractionSelected(figureActionType: Int) {
                // When isGuest is true and the stored count has reached 3, the login dialog
                // replaces the interaction and nothing is reported or sent.
                if (UserSession.isGuest() && Prefs.getInt(PrefKeys.GUEST_SEND_FIGURE_INTERACTION_TIMES, 0) >= 3) {
                    GuestLoginDialog(context).show()
                    return
                }
                // Each interaction sent is reported with its action type before the presenter
                // call.
                EventTracker.event("play_home_play")
                    .param("type", figureActionType)
                    .build()
                    .report()
                presenter.interactWithPet(figureActionType)
            }

            override fun onPostureClicked() {
                binding.figurePostureView.show()
            }

            // Hiding the menu recenters the scene and shows the header content that onMenuShowing
            // hid.
            override fun onMenuHidden() {
                binding.homeLayout.scrollToCenter()
                binding.contentLayout.visibility = View.VISIBLE
            }

            override fun onMenuShowing() {
                binding.contentLayout.visibility = View.INVISIBLE
            }
        })
        // Supplies a snapshot of the screen for interaction playback. Pet and figure views are
        // hidden, the rest of the tree is drawn normally, and the hidden views are then drawn on
        // top with their own draw methods at their window positions.
        binding.interactionsView.callback = object : InteractionsView.ImageProvider {
            // Holds the views hidden by hideTree during one getBitmap call, so they can be redrawn
            // and made visible again.
            private val hiddenViews = mutableListOf<View>()

            // Walks only visible subtrees. Each visible HomePetView or HomeFigureView is recorded
            // and set INVISIBLE, so root.draw leaves it out.
            private fun hideTree(view: View) {
                if (view.visibility != View.VISIBLE) return
                when (view) {
                    is HomePetView -> {
                        hiddenViews.add(view)
                        view.visibility = View.INVISIBLE
                    }
                    is HomeFigureView -> {
                        hiddenViews.add(view)
                        view.visibility = View.INVISIBLE
                    }
                    is ViewGroup -> {
                        view.children.forEach {
                            hideTree(it)
                        }
                    }
                    else -> {}
                }
            }

            // Draws only pet and figure views that hideTree recorded, plus the current frame
            // bitmap of every visible PAGView. It skips subtrees that are not visible.
            private fun drawTree(canvas: Canvas, view: View) {
                when (view) {
                    is HomePetView -> {
                        if (!hiddenViews.contains(view)) return
                        val location = IntArray(2)
                        view.getLocationInWindow(location)
                        view.drawPet(location[0].toFloat(), location[1].toFloat(), canvas)
                    }
                    is HomeFigureView -> {
                        if (!hiddenViews.contains(view)) return
                        val location = IntArray(2)
                        view.getLocationInWindow(location)
                        view.drawLayers(location[0].toFloat(), location[1].toFloat(), canvas)
                    }
                    is PAGView -> {
                        if (view.visibility != View.VISIBLE) return
                        val bitmap = view.bitmap
                        if (bitmap != null) {
                            val location = IntArray(2)
                            view.getLocationInWindow(location)
                            canvas.drawBitmap(bitmap, location[0].toFloat(), location[1].toFloat(), null)
                        }
                    }
                    is ViewGroup -> {
                        if (view.visibility != View.VISIBLE) return
                        view.children.forEach {
                            drawTree(canvas, it)
                        }
                    }
                    else -> {}
                }
            }

            override fun getBitmap(): Bitmap? {
                try {
                    // The bitmap has interactionsView's size, and views are drawn at window
                    // coordinates. A zero width or height makes createBitmap throw, and the catch
                    // then returns null.
                    val canvas = Canvas()
                    val bitmap = Bitmap.createBitmap(
                        binding.interactionsView.width,
                        binding.interactionsView.height,
                        Bitmap.Config.ARGB_8888
                    )
                    canvas.setBitmap(bitmap)

                    hideTree(binding.root)
                    binding.root.draw(canvas)
                    drawTree(canvas, binding.root)
                    // Restores every view that hideTree hid and empties the list for the next
                    // snapshot.
                    hiddenViews.forEach {
                        it.visibility = View.VISIBLE
                    }
                    hiddenViews.clear()
                    return bitmap
                } catch (e: Exception) {
                    e.printStackTrace()
                    return null
                }
            }
        }
        // Every preview, open, reset, close and select callback first merges the store's list into
        // the current homeConfig. When homeConfig is null, the layout change is skipped too.
        binding.syviNexStoreLayout.setSyviNexStoreListener(object : SyviNexStoreLayout.SyviNexStoreListener {
            override fun onSyviNexTypeChanged(syviNexType: SyviNexType) {
                presenter.loadSyviNexStore(syviNexType)
            }

            override fun onPayRequested(payList: List<SyviNexStoreEntity.FashionGoodsGroupEntity.FashionGoodsEntity>) {
                presenter.buyFashionGoods(payList)
            }

            // Applies the previewed outfit and moves the scene's focus to the previewed item.
            override fun onSyviNexPreviewed(preSyviNex: SyviNexDetailEntity.FashionEquipment, syviNexList: List<SyviNexDetailEntity.FashionEquipment>) {
                binding.homeLayout.homeConfig?.let {
                    HomeConfigManager.applySyviNex(it, syviNexList)
                    binding.homeLayout.focusSyviNex(preSyviNex)
                }
            }

            // Opening the store applies its working list and switches the layout with
            // enterStateOne, which pauses the syviNexDetail observer.
            override fun onStoreOpened(syviNexList: List<SyviNexDetailEntity.FashionEquipment>) {
                binding.homeLayout.homeConfig?.let {
                    HomeConfigManager.applySyviNex(it, syviNexList)
                    binding.homeLayout.enterStateOne()
                }
            }

            override fun onSyviNexReset(syviNexList: List<SyviNexDetailEntity.FashionEquipment>) {
                binding.homeLayout.homeConfig?.let {
                    HomeConfigManager.applySyviNex(it, syviNexList)
                    binding.homeLayout.refresh()
                }
            }

            override fun onSyviNexSaved(syviNexList: List<SyviNexDetailEntity.FashionEquipment>) {
                presenter.saveSyviNex(syviNexList)
            }

            // Counterpart of enterSyviNexMode: the header content and free interaction return
            // before the layout goes back to state zero.
            override fun onStoreClosed(syviNexList: List<SyviNexDetailEntity.FashionEquipment>) {
                showContent()
                binding.homeLayout.homeConfig?.let {
                    HomeConfigManager.applySyviNex(it, syviNexList)
                    binding.homeLayout.enterStateZero()
                }
            }

            override fun onSyviNexSelected(syviNex: SyviNexDetailEntity.FashionEquipment, syviNexList: List<SyviNexDetailEntity.FashionEquipment>) {
                binding.homeLayout.homeConfig?.let {
                    HomeConfigManager.applySyviNex(it, syviNexList)
                    binding.homeLayout.showSyviNex(syviNex)
                }
            }
        })

        // Every button routes through ClickListenerProxy to onClick.
        binding.boxImg.setOnClickListener(ClickListenerProxy(this))
        binding.settingsImg.setOnClickListener(ClickListenerProxy(this))
        binding.dailyImg.setOnClickListener(ClickListenerProxy(this))
        binding.coinLayout.setOnClickListener(ClickListenerProxy(this))
        binding.petMallImg.setOnClickListener(ClickListenerProxy(this))
        binding.loveSignPagView.setOnClickListener(ClickListenerProxy(this))
        binding.selfAvatarImg.setOnClickListener(ClickListenerProxy(this))
        binding.coupleAvatarImg.setOnClickListener(ClickListenerProxy(this))
        binding.chatImg.setOnClickListener(ClickListenerProxy(this))
        binding.dressImg.setOnClickListener(ClickListenerProxy(this))
        binding.rankingLayout.setOnClickListener(ClickListenerProxy(this))
    }

    override fun onShowPosture(type: Int) {
        // Presenter result: switches PetManager's bag to the given tab type.
        PetManager.updateBagTab(type)
    }

    override fun hidePosture() {
        binding.figurePostureView.hide(false)
    }

    /**
     * After a successful send, the expanded interaction menus collapse before the confirmation
     * toast.
     */
    override fun onInteractionSent() {
        binding.figureInteractionView.collapseMenus()
        showToast("互动已发送哦^o^")
    }

    /**
     * Presenter failure callback. 40102 and 40901 get dialogs, and every other code only shows msg
     * as a toast.
     */
    override fun onRequestFailed(code: Int, msg: String, body: BuySyviNexBody?) {
        when (code) {
            40102 -> {
                // The dialog is built once. Recharge opens the web recharge page and leaves the
                // dialog showing; only cancel or onActivityResult dismisses it.
                if (rechargeDialog == null) {
                    rechargeDialog = SimpleMsgDialog(context)
                        .setMessage(getString(R.string.balance_lack_tip))
                        .setCancelButton(getString(R.string.cancel)) { dialog, _ ->
                            dialog?.dismiss()
                        }
                        .setOkButton(getString(R.string.recharge)) { _, _ ->
                            QwyWebActivity.startWithAnimation(context, AdConfig.RECHARGE)
                        }
                }
                rechargeDialog?.show()
            }
            40901 -> {
                // With the updated price body, a notice is shown first, and the store's payment
                // goods are replaced only when that dialog is dismissed. Without a body, only the
                // message is shown.
                if (body != null) {
                    SimpleMsgDialog(context)
                        .setMessage(getString(R.string.dress_up_price_changed))
                        .setOkButton(getString(R.string.i_see)) { dialog, _ -> dialog?.dismiss() }
                        .setDismissCallback {
                            binding.syviNexStoreLayout.updatePaymentGoods(body)
                        }
                        .show()
                } else {
                    showToast(msg)
                }
            }
            else -> {
                showToast(msg)
            }
        }
    }

    /**
     * Presenter results for the store: close it, fill a category's items, and dismiss the payment
     * dialog.
     */
    override fun resetSyviNexStore() {
        binding.syviNexStoreLayout.closeSyviNex()
    }

    override fun showSyviNexStoreItem(syviNexType: SyviNexType, syviNexStoreEntity: SyviNexStoreEntity) {
        binding.syviNexStoreLayout.setSyviNexData(syviNexType, syviNexStoreEntity)
    }

    override fun refreshSyviNexStore() {
        binding.syviNexStoreLayout.dismissPaymentDialog()
    }

    /**
     * A single GuideDialog is reused across calls. Its result callback sends fixed feedback
     * arguments to the presenter.
     */
    private fun showGuideDialog() {
        if (guideDialog == null) {
            guideDialog = GuideDialog(context).apply {
                setOnResult {
                    presenter.submitPromotionFeedback(6, 2)
                }
            }
        }
        guideDialog?.show()
    }

    /**
     * Redraws the header from UserSession on each userInfoLiveData emission: ranking guide, coin
     * and sweetness counts, the avatar state, the pet mall entry and the VIP styling.
     */
    private fun refreshViews() {
        binding.rankingGuideLayout.visibility = if (shouldShowRankingGuide()) View.VISIBLE else View.INVISIBLE
        // The same balance goes to the store and to the coin counter, so both always show equal
        // values after a refresh.
        binding.syviNexStoreLayout.setLbiBalance(UserSession.getLbsCount())
        binding.coinCountText.setText(UserSession.getLbsCount())
        binding.sweetCountText.setText(UserSession.getSweetnessesCount())
        AvatarLoader.loadSelfAvatar(binding.selfAvatarImg)
        // Three avatar states. With isGuest the guest image replaces the couple avatar.
        // Without isAffectionZero a heart placeholder is shown. Otherwise the partner's avatar is
        // loaded.
        if (UserSession.isGuest()) {
            binding.avatarGuestImg.visibility = View.VISIBLE
            binding.coupleAvatarImg.visibility = View.GONE
            binding.avatarConnectionImg.visibility = View.GONE
        } else if (!UserSession.isAffectionZero()) {
            binding.avatarGuestImg.visibility = View.GONE
            binding.coupleAvatarImg.visibility = View.VISIBLE
            binding.coupleAvatarImg.setImageResource(R.drawable.ic_avatar_heart)
            binding.avatarConnectionImg.visibility = View.VISIBLE
        } else {
            binding.avatarGuestImg.visibility = View.GONE
            binding.coupleAvatarImg.visibility = View.VISIBLE
            binding.avatarConnectionImg.visibility = View.VISIBLE
            AvatarLoader.loadCoupleAvatar(binding.coupleAvatarImg)
        }
        // Without a pet the pet mall entry is hidden, regardless of AdConfig.
        if (UserSession.getPet() != null) {
            binding.petMallImg.visibility = View.VISIBLE
        } else {
            binding.petMallImg.visibility = View.GONE
        }
        // VIP status switches both avatar outlines to gold and shows both crowns. Otherwise the
        // outlines are grey and the crowns are INVISIBLE.
        if (UserSession.isVip()) {
            binding.selfAvatarImg.strokeColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.gold_ffeb4a))
            binding.coupleAvatarImg.strokeColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.gold_ffeb4a))
            binding.selfAvatarCrownImg.visibility = View.VISIBLE
            binding.coupleAvatarCrownImg.visibility = View.VISIBLE
        } else {
            binding.selfAvatarImg.strokeColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey_999999))
            binding.coupleAvatarImg.strokeColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey_999999))
            binding.selfAvatarCrownImg.visibility = View.INVISIBLE
            binding.coupleAvatarCrownImg.visibility = View.INVISIBLE
        }
    }

    /**
     * Leaves dress-up mode: the header returns and HomeLayout again allows more than scrolling.
     */
    private fun showContent() {
        binding.contentLayout.visibility = View.VISIBLE
        binding.homeLayout.onlyScrollMode = false
    }

    /**
     * Hides the header and limits HomeLayout to scrolling before the store opens. onStoreClosed
     * calls showContent to reverse this.
     */
    private fun enterSyviNexMode() {
        binding.contentLayout.visibility = View.INVISIBLE
        binding.homeLayout.onlyScrollMode = true
        binding.syviNexStoreLayout.openStore()
    }

    /**
     * Stamping the time here makes onResume's hourly check relative to the last reload from any
     * path: onCreate, onNewIntent or a push. The store's pending selections are reset with each
     * reload.
     */
    private fun reloadSpaceData() {
        lastResumeTime = SystemClock.elapsedRealtime()
        UserSession.fetchSettingConfig()
        UserSession.fetchSyviNexDetail()
        binding.syviNexStoreLayout.resetSelections()
    }

    /**
     * Decides once whether the promotion guide should appear. Without user info nothing is
     * latched, so a later code-4 event can retry.
     */
    private fun checkComplexEvents() {
        val entity = UserSession.getUserInfo()
        if (entity != null && !eventHandled) {
            eventHandled = true
            var isGuideEvent = false
            // Scans every complex event, and one matching, unexpired entry is enough. A null
            // expired_at counts as unexpired.
            for (event in entity.complex_events) {
                if ("event_1690190091" == event.name) {
                    val expiredAt = event.expired_at
                    // expired_at is in seconds
                    if (expiredAt == null || expiredAt * 1000 > ServerTime.currentTime()) {
                        isGuideEvent = true
                    }
                }
            }
            if (isGuideEvent) {
                // The guide appears 2000 ms later through the shared runnable. The else branch
                // cancels that post and dismisses the dialog if one is showing.
                binding.root.postDelayed(showGuideRunnable, 2000)
            } else {
                binding.root.removeCallbacks(showGuideRunnable)
                guideDialog?.dismiss()
            }
        }
    }

    /**
     * A single Runnable instance, so removeCallbacks in checkComplexEvents and onDestroy matches
     * the one that was posted. It is created during construction, before any method uses it.
     */
    private val showGuideRunnable = Runnable {
        showGuideDialog()
    }

    /**
     * Acts only while the guide is visible. It updates the latest RankingGuideConfig row for the
     * user, or creates one, with the current time; shouldShowRankingGuide reads that row.
     */
    private fun dismissRankingGuide() {
        if (binding.rankingGuideLayout.visibility == View.VISIBLE) {
            binding.rankingGuideLayout.visibility = View.INVISIBLE
            var guideConfig = LitePal.where("uid = ?", UserSession.getUserId().toString())
                .findLast(RankingGuideConfig::class.java)
            if (guideConfig == null) {
                guideConfig = RankingGuideConfig().apply {
                    uid = UserSession.getUserId().toString()
                }
            }
            guideConfig.time = System.currentTimeMillis()
            guideConfig.save()
        }
    }

    private fun shouldShowRankingGuide(): Boolean {
        // The guide shows only without isGuest, with isAffectionZero, when the space was
        // not created today, and when it has not been dismissed today.
        if (!UserSession.isGuest() && UserSession.isAffectionZero()) {
            // A missing created_at defaults to now, which counts as today, so the guide stays
            // hidden.
            val bindDate = UserSession.getSpaceInfo()?.created_at ?: Date()
            Logger.log("bindDate:${bindDate.time}")
            if (DateUtils.isToday(DateUtils.toDate(bindDate.time))) {
                return false
            }
            val guideConfig = LitePal.where("uid = ?", UserSession.getUserId().toString())
                .findLast(RankingGuideConfig::class.java)
            // No stored dismissal, or one from an earlier day, allows the guide.
            return guideConfig == null || !DateUtils.isToday(DateUtils.toDate(guideConfig.time))
        } else {
            return false
        }
    }

    /**
     * A successful result for request 1000 closes the recharge prompt opened by a 40102 failure.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            rechargeDialog?.dismiss()
        }
    }

    companion object {
        /**
         * Shared with getFigureData. Only the space.interacted push sets it, through the private
         * setter, and it stays -1 until then.
         */
        var interactType = -1
            private set

        @JvmStatic
        fun startActivity(context: Context, jumpIntent: Intent? = null) {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("jumpIntent", jumpIntent)
            context.startActivity(intent)
        }
    }
}
