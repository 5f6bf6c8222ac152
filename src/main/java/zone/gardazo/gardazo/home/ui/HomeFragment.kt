/*
 * Drives the home screen: a scrollable HomeLayout of configurable items, a header with avatars,
 * balance and ranking, two timed promotion buttons, a dress-up store overlay and an app-rating
 * prompt. Data comes in from UserSession and UnreadCountManager LiveData, from sticky EventBus
 * events and from presenter callbacks through SyviNexView, and each source re-binds only the views
 * it affects. HomeLayout pulls its data through the Listener set in initObservers. Every outfit
 * change from the store is first written into the layout's HomeConfig by
 * HomeConfigManager.applySyviNex, and only then is the layout asked to redraw. onViewCreated
 * registers the EventBus subscription and the date receiver, and onDestroyView undoes both;
 * onResume and onPause do the same for the network listener.
 */
package zone.gardazo.gardazo.home.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import java.util.Calendar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.libpag.PAGFile
import org.litepal.LitePal
import app.core.AvatarLoader
import app.core.DateUtils
import app.core.EventTracker
import core.IntentUtils
import app.core.LayoutHelper
import app.core.NotificationHelper
import app.core.PrefKeys
import app.core.Prefs
import app.core.ResourceUtils
import app.core.ServerTime
import app.core.SoundPlayer
import app.core.UnreadCountManager
import app.core.UserSession
import app.syvinex.view.SyviNexView
import ui.dialogs.MarkDialog
import ui.dialogs.OpinionDialog
import app.syvinex.ui.SyviNexType
import app.ui.listener.ClickListener
import pet.PetManager
import app.syvinex.SyviNexPresenter
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.backlog.ui.BacklogActivity
import zone.gardazo.gardazo.base.BaseFragment
import zone.gardazo.gardazo.common.ui.PermissionRequest
import zone.gardazo.gardazo.common.ui.SimpleMsgDialog
import zone.gardazo.gardazo.databinding.FragmentHomeBinding
import zone.gardazo.gardazo.desktopImage.ui.DesktopImageActivity
import zone.gardazo.gardazo.entity.BuySyviNexBody
import zone.gardazo.gardazo.entity.SyviNexDetailEntity
import zone.gardazo.gardazo.entity.SyviNexStoreEntity
import zone.gardazo.gardazo.entity.HomeBacklogData
import zone.gardazo.gardazo.entity.HomeConfig
import zone.gardazo.gardazo.entity.HomeFigureData
import zone.gardazo.gardazo.entity.HomeLoveDaysData
import zone.gardazo.gardazo.entity.HomePetData
import zone.gardazo.gardazo.entity.HomeWishData
import zone.gardazo.gardazo.entity.MarkConfig
import zone.gardazo.gardazo.entity.RankingGuideConfig
import zone.gardazo.gardazo.entity.SimpleEvent
import zone.gardazo.gardazo.main.ui.LoveTalkDialogFragment
import zone.gardazo.gardazo.ranking.ui.RankingListActivity
import zone.gardazo.gardazo.utils.HomeConfigManager
import zone.gardazo.gardazo.utils.NetworkUtil
import zone.gardazo.gardazo.utils.ScreenHelper
import zone.gardazo.gardazo.widget.FigureInteractionView
import zone.gardazo.gardazo.widget.HomeLayout
import zone.gardazo.gardazo.widget.HomePetShitView
import zone.gardazo.gardazo.widget.HomePetView
import zone.gardazo.gardazo.widget.dressupstore.SyviNexStoreLayout

/**
 * Presenter results arrive through the SyviNexView methods below, and every header button routes
 * its taps into onClick.
 */
class HomeFragment : BaseFragment<SyviNexPresenter>(),
    SyviNexView,
    View.OnClickListener {

    /**
     * Inflated once per fragment instance, on first access. onCreateView returns this root, so
     * every later access, including from listeners and handlers, works on this same view tree.
     */
    val binding by lazy { FragmentHomeBinding.inflate(layoutInflater) }
    private var isOpen = true
    /**
     * Wall-clock milliseconds at which openMarket launched the store page. Zero means no return is
     * pending; checkMarkDialog reads the value and then resets it to zero.
     */
    private var lastMarketVisitTime = 0L
    /**
     * Built on the first pending rating prompt and reused afterwards, so its rating and dismiss
     * listeners are attached only once.
     */
    private var ratingDialog: MarkDialog? = null
    /**
     * Built on the first pay error with code 40102 and reused for later ones; onActivityResult
     * closes it when request 1000 comes back with RESULT_OK.
     */
    private var confirmDialog: SimpleMsgDialog? = null
    /**
     * Non-null only while the looping wobble of the VIP tip exists. The cancel method sets it back
     * to null so that the next play call builds a fresh set.
     */
    private var vipTipAnimator: AnimatorSet? = null
    /**
     * Same lifecycle as vipTipAnimator, but for the coin promotion tip text.
     */
    private var lbTipAnimator: AnimatorSet? = null

    /**
     * Returns a new presenter instance every time it is called.
     */
    override fun getPresenter(): SyviNexPresenter {
        return SyviNexPresenter()
    }

    /**
     * The presenter calls this after saveSyviNex succeeds; all it does is close the store overlay.
     */
    override fun onSyviNexSaveSucceeded() {
        binding.syviNexStoreLayout.closeSyviNex()
    }

    override fun onOpenChanged(isOpen: Boolean) {
        this.isOpen = isOpen
        refreshData()
    }

    /**
     * 清空装扮数据
     * **/
    override fun clearSyviNexItems() {
        // Only the store layout's payment dialog is dismissed here; no item data is changed.
        binding.syviNexStoreLayout.dismissPaymentDialog()
    }

    /**
     * 显示装扮商品列表
     * **/
    override fun showSyviNexItems(
        type: SyviNexType,
        syviNexStoreEntity: SyviNexStoreEntity
    ) {
        //显示装扮商品列表
        binding.syviNexStoreLayout.setSyviNexData(type, syviNexStoreEntity)
    }

    /**
     * Picks one of three outcomes. Code 40102 shows the reusable confirm dialog. Code 40901 with a
     * non-null body shows a one-off notice. Every other case, including 40901 with a null body,
     * shows msg as a toast.
     */
    override fun onPayError(code: Int, msg: String, body: BuySyviNexBody?) {
        if (code == 40102) {
            if (confirmDialog == null) {
                confirmDialog = SimpleMsgDialog(context)
                    .setMessage(getString(R.string.t_home_dialog_bind_phone))
                    .setCancelButton(getString(R.string.s_cancel)) { dialog, _ ->
                        dialog?.dismiss()
                    }
                    .setOkButton(getString(R.string.s_go_bind)) { _, _ ->
                    }
            }
            // Runs for both a newly built dialog and a reused one.
            confirmDialog?.show()
        } else if (code == 40901 && body != null) {
            val dialog = SimpleMsgDialog(context)
                .setMessage(getString(R.string.t_home_dialog_pay_fail))
                .setOkButton(getString(R.string.s_i_known)) { dialog, _ ->
                    dialog?.dismiss()
                }.setDismissCallback {
                    // Runs on any dismissal, including the OK button, so the store's payment goods
                    // are replaced with body once the user closes the notice.
                    binding.syviNexStoreLayout.updatePaymentGoods(body)
                }
            dialog.show()
        } else {
            showToast(msg)
        }
    }

    /**
     * Lets the host activity reach the layout directly, for example to drive scrolling or posture.
     */
    fun getHomeLayout(): HomeLayout {
        return binding.homeLayout
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }


    /**
     * The order matters. initObservers installs the HomeLayout and store listeners before anything
     * else can call back into them. The EventBus registration comes next, then the header binding,
     * and the presenter loads run last.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        initObservers()
        // The subscription is sticky, so EventBus delivers the latest SimpleEvent inside this
        // call. onEvent can therefore run before bindHomeViews has filled the header.
        EventBus.getDefault().register(this)
        bindHomeViews()
        // Must stay paired with the unregisterReceiver call in onDestroyView, because Android
        // throws when an unregistered receiver is removed.
        context.registerReceiver(dateChangeReceiver, IntentFilter(Intent.ACTION_DATE_CHANGED))
        presenter.loadClockInStatus()
        // Requests the store items for the layout's current target type; the result comes back
        // through showSyviNexItems.
        presenter.loadSyviNexStore(binding.syviNexStoreLayout.syviNexTo)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1000 combined with RESULT_OK closes the confirm dialog; any other
        // result leaves it open.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            confirmDialog?.dismiss()
        }
    }

    /**
     * Runs once per view creation. Each LiveData observer is tied to viewLifecycleOwner, so it
     * stops when the view is destroyed. The method then installs the HomeLayout and store
     * listeners and routes the header buttons to onClick.
     */
    private fun initObservers() {
        refreshData()
        updateEventPromotions()
        val syviNexLayout = binding.syviNexStoreLayout
        // Moves the store overlay down by the status bar height, so its top edge lines up below
        // the status bar.
        LayoutHelper.applyTopOffset(
            syviNexLayout,
            ScreenHelper.getInstance().statusBarHeight
        )
        // Every change to the user info rebinds the header, refreshes the promotions and redraws
        // the figure and the love-days item.
        UserSession.getUserInfoLiveData().observe(viewLifecycleOwner, Observer {
            bindHomeViews()
            refreshData()
            updateEventPromotions()
            binding.homeLayout.updateFigure()
            binding.homeLayout.updateLoveDays()
        })
        // Other layout states are skipped. A store preview that the store listener has applied is
        // therefore not overwritten by the cached saved outfit while the layout is not in state 0.
        UserSession.getSyviNexDetailLiveData().observe(viewLifecycleOwner, Observer {
            // 仅在普通状态下按当前装扮刷新
            if (binding.homeLayout.state == 0) {
                val homeConfig = binding.homeLayout.homeConfig
                if (homeConfig != null) {
                    HomeConfigManager.applySyviNex(
                        homeConfig,
                        UserSession.getSyviNexDetailCached()?.fashion_equipment
                    )
                    //动态根据配置生成当前布局
                    binding.homeLayout.refreshAll()
                }
            }
        })
        // The ranking red dot shows only when isAffectionZeroBoxed is true and a monthly or weekly
        // gift is waiting; in every other case it is INVISIBLE. The wish item is refreshed because
        // getWishData reads its count from this same LiveData.
        UnreadCountManager.unreadLiveData.observe(viewLifecycleOwner, Observer {
            if (UserSession.isAffectionZeroBoxed()) {
                if (it.has_monthly_sweetness_gift || it.has_weekly_sweetness_gift) {//排行榜有未领取
                    binding.redRandkingView.visibility = View.VISIBLE
                } else {
                    binding.redRandkingView.visibility = View.INVISIBLE
                }
            } else {
                binding.redRandkingView.visibility = View.INVISIBLE
            }
            binding.homeLayout.updateWishes()
        })
        // HomeLayout uses this object in two ways: it reports item clicks and menu requests, and
        // it pulls the data for each item through the get methods.
        binding.homeLayout.setListener(object : HomeLayout.Listener {
            override fun onItemClick(
                item: HomeConfig.Item,
                view: View
            ) {
                // Branches on the item type code. Unlisted types do nothing.
                when (item.type) {
                    4 -> {//点击了粑粑
                        val pet = UserSession.getPet()
                        // The clear notification is skipped only when a pet exists and its count
                        // is zero. When there is no pet at all, the clear still fires.
                        if (pet == null || pet.shits_count != 0) {
                            SoundPlayer.playPressSound()
                            PetManager.notifyPetCleared()
                        }
                    }
                    5 -> {
                        val userDetail = UserSession.getUserDetail() ?: return
                        val startDate = UserSession.getAloneStartedAt()
                        val isLoving =
                            userDetail.isShow_love_started_at && userDetail.love_started_at != null
                        // The first matching check wins. Example: not boxed,
                        // isShow_love_started_at true but love_started_at null, and an alone start
                        // date present. isLoving is then false, so state becomes "04".
                        var state = "02"
                        if (UserSession.isAffectionZeroBoxed()) {
                            state = "01"
                        } else if (isLoving) {
                            state = "03"
                        } else if (startDate != null) {
                            state = "04"
                        }
                        EventTracker.event("loveday_home_loveday")
                            .param("state", state)
                            .report()
                        // The dialog opens only when isAffectionZeroBoxed is true and the context
                        // is an AppCompatActivity. showNowAllowingStateLoss avoids the state-loss
                        // exception that a show after onSaveInstanceState would throw.
                        if (UserSession.isAffectionZeroBoxed()) {
                            val fragment = LoveTalkDialogFragment.create()
                            if (context is AppCompatActivity) {
                                SoundPlayer.playPressSound()
                                fragment.showNowAllowingStateLoss((context as AppCompatActivity).supportFragmentManager)
                            }
                        }
                    }
                    6 -> {
                        EventTracker.event("wish_home_wish").withCommonParams()
                            .report()
                        SoundPlayer.playPressSound()
                        UserSession.isAffectionOne()
                    }
                    7 -> {
                        SoundPlayer.playPressSound()
                        EventTracker.event("todo_home_todo").withCommonParams()
                            .report()
                        // The backlog screen opens only when isAffectionOne is false; the sound
                        // and the event fire in both cases.
                        if (!UserSession.isAffectionOne()) {
                            BacklogActivity.start2(context)
                        }
                    }
                    8 -> {
                        SoundPlayer.playPressSound()
                        EventTracker.event("transpic_home_transpic").withCommonParams()
                            .report()
                        if (UserSession.isAffectionZeroBoxed()) {
                            // Runs only when isAffectionZeroBoxed is true. The callback ignores
                            // both of its arguments and starts DesktopImageActivity every time it
                            // is invoked.
                            PermissionRequest(this@HomeFragment, PermissionRequest.PermissionType.Camera).request { _, _ ->
                                DesktopImageActivity.start(requireActivity())
                            }
                        }
                    }
                    10 -> {//分享主页
                        EventTracker.event("sharehome_home_sharehome")
                            .report()
                        SoundPlayer.playPressSound()
                        // The progress dialog covers the asynchronous capture. It is dismissed on
                        // both the null-bitmap path and the success path.
                        showProgressDialog()
                        binding.homeLayout.captureBitmap { bitmap ->
                            if (bitmap == null) {
                                dismissProgressDialog()
                                return@captureBitmap
                            }
                            val dialog = HomeShareDialog.newInstance()
                            // showNowAllowingStateLoss commits the transaction at once, so the
                            // dialog has been added before the bitmap is handed to it.
                            dialog.showNowAllowingStateLoss(childFragmentManager)
                            dialog.showShareBitmap(bitmap)
                            dismissProgressDialog()
                        }
                    }
                }
            }

            // Scrolls the home layout horizontally so that the figure sits at a fixed fraction of
            // the content width. It then opens the activity's FigureInteractionView menu, with the
            // anchor moved into the new scroll position.
            override fun onMenuRequested(
                anchorPoint: IntArray,
                isShowPosture: Boolean,
                isShowInteraction: Boolean,
                menuDirection: Int
            ) {
                // With neither option to show there is no menu, so nothing scrolls.
                if(!isShowPosture && !isShowInteraction) return
                val activity = lifecycleActivity
                if (activity != null && activity.findViewById<FigureInteractionView>(R.id.figureInteractionView) != null) {
                    val view =
                        activity.findViewById<FigureInteractionView>(R.id.figureInteractionView)
                    //内容布局宽度
                    val contentWidth = binding.homeLayout.getContentLayout().width
                    //内容布局y平移
                    val contentTransY = binding.homeLayout.getContentLayout().translationY
                    //求出滚动过去的x
                    val scrollToX =
                        (if (menuDirection == 1) {
                            0.6188 * contentWidth - binding.homeLayout.width
                        } else {
                            0.4115 * contentWidth
                        }).toInt()
                    // The vertical scroll stays where it is, so only the horizontal position
                    // changes.
                    val scrollToY = binding.homeLayout.scrollY
                    // smoothScrollTo animates, so the menu below is placed for the target
                    // scrollToX rather than the current scroll position. Example: anchor x 900
                    // with scrollToX 157 puts the menu at x 743.
                    binding.homeLayout.smoothScrollTo(scrollToX, scrollToY)
                    //显示菜单
                    view?.showMenu(
                        anchorPoint[0] - scrollToX,
                        (anchorPoint[1] + contentTransY).toInt(),
                        isShowPosture,
                        isShowInteraction,
                        menuDirection
                    )
                }
            }

            override fun getFigureData(): HomeFigureData {
                val spaceInfoBean = UserSession.getSpaceInfo()
                val data = HomeFigureData()
                data.figureType = spaceInfoBean?.figure_type // 形象
                data.selfSex = UserSession.getSex() // 当前用户性别
                data.coupleSex = UserSession.getCoupleSex() // 对方性别
                data.selfUid = UserSession.getUserId() // 当前用户Id
                data.coupleUid = UserSession.getCoupleUserId() // 对方Id
                // Copied from the companion itemPosition, which onDestroyView resets to -1.
                data.interactType = itemPosition
                return data
            }

            override fun getLoveDaysData(): HomeLoveDaysData {
                val spaceInfoBean = UserSession.getSpaceInfo()
                val data = HomeLoveDaysData()
                data.loveDate = spaceInfoBean?.start_date
                return data
            }

            override fun getBacklogData(): HomeBacklogData {
                val data = HomeBacklogData()
                data.isShowAnim = true // 是否执行计数动画
                return data
            }

            override fun getWishData(): HomeWishData {
                val data = HomeWishData()
                // Falls back to 0 until the first unread counts have arrived.
                data.wishCount = (UnreadCountManager.unreadLiveData.value?.wish_bottles_count ?: 0)
                return data
            }

            override fun getPetData(): HomePetData {
                val data = HomePetData()
                data.pet = UserSession.getPet() // 当前宠物信息
                return data
            }

            // Loads the base config from context and then overlays the cached equipped outfit. A
            // null outfit list is passed on to applySyviNex unchanged.
            override fun getHomeConfig(): HomeConfig {
                val config = HomeConfigManager.loadHomeConfig(context)
                HomeConfigManager.applySyviNex(
                    config,
                    UserSession.getSyviNexDetailCached()?.fashion_equipment
                )
                return config
            }

            // Hands the pet and pet-mess views to PetManager as HomeLayout creates them. Other
            // view types are ignored.
            override fun onItemAdded(view: View) {
                if (view is HomePetView) {
                    PetManager.setHomePetView(view)
                } else if (view is HomePetShitView) {
                    PetManager.setPetShitView(view)
                }
            }

            // Forwarded only when the host is MainActivity; otherwise the call is dropped.
            override fun onInteractionFinished(type: Int) {
                val lifecycleActivity = lifecycleActivity
                if (lifecycleActivity is MainActivity) lifecycleActivity.updateInteractions(type)
            }
        })

        // Every callback that changes the outfit follows the same pattern. It writes the list into
        // homeLayout.homeConfig, then calls one HomeLayout method to show the change. It does
        // nothing when the layout has no config yet.
        binding.syviNexStoreLayout.setSyviNexStoreListener(object :
            SyviNexStoreLayout.SyviNexStoreListener {
            override fun onStoreClosed(syviNexList: List<SyviNexDetailEntity.FashionEquipment>) {
                // Restores the hidden content, the diary tip and normal scrolling before the
                // layout leaves store mode.
                hideContentAndShowMain()
                val homeConfig = binding.homeLayout.homeConfig
                if (homeConfig != null) {
                    HomeConfigManager.applySyviNex(
                        homeConfig,
                        syviNexList
                    )
                    binding.homeLayout.enterStateZero()
                }
            }

            override fun onSyviNexSelected(
                preSyviNex: SyviNexDetailEntity.FashionEquipment,
                syviNexList: List<SyviNexDetailEntity.FashionEquipment>
            ) {
                val homeConfig = binding.homeLayout.homeConfig
                if (homeConfig != null) {
                    HomeConfigManager.applySyviNex(
                        homeConfig,
                        syviNexList
                    )
                    binding.homeLayout.showSyviNex(preSyviNex)
                }
            }

            override fun onSyviNexTypeChanged(syviNexType: SyviNexType) {
                // Reloads the goods for the new type; the result comes back through
                // showSyviNexItems.
                presenter.loadSyviNexStore(syviNexType)
            }

            override fun onSyviNexPreviewed(
                syviNex: SyviNexDetailEntity.FashionEquipment,
                syviNexList: List<SyviNexDetailEntity.FashionEquipment>
            ) {
                val homeConfig = binding.homeLayout.homeConfig
                if (homeConfig != null) {
                    HomeConfigManager.applySyviNex(
                        homeConfig,
                        syviNexList
                    )
                    binding.homeLayout.focusSyviNex(syviNex)
                }
            }

            override fun onPayRequested(payList: List<SyviNexStoreEntity.FashionGoodsGroupEntity.FashionGoodsEntity>) {
                // Purchase failures come back through onPayError.
                presenter.buyFashionGoods(payList)
            }

            override fun onStoreOpened(syviNexList: List<SyviNexDetailEntity.FashionEquipment>) {
                val homeConfig = binding.homeLayout.homeConfig
                if (homeConfig != null) {
                    HomeConfigManager.applySyviNex(
                        homeConfig,
                        syviNexList
                    )
                    binding.homeLayout.refreshDressUps()
                }
            }

            override fun onSyviNexReset(syviNexList: List<SyviNexDetailEntity.FashionEquipment>) {
                val homeConfig = binding.homeLayout.homeConfig
                if (homeConfig != null) {
                    HomeConfigManager.applySyviNex(
                        homeConfig,
                        syviNexList
                    )
                    binding.homeLayout.enterStateOne()
                }
            }

            override fun onSyviNexSaved(syviNexList: List<SyviNexDetailEntity.FashionEquipment>) {
                // Success comes back through onSyviNexSaveSucceeded, which closes the store.
                presenter.saveSyviNex(syviNexList)
            }
        })

        // Each ClickListener wraps this fragment, so every header button ends up in onClick.
        binding.noNetworkLayout.setOnClickListener(ClickListener(this))
        binding.lbCountLayout.setOnClickListener(ClickListener(this))
        binding.selfAvatarImg.setOnClickListener(ClickListener(this))
        binding.coupleAvatarImg.setOnClickListener(ClickListener(this))
        binding.clockInBtn.setOnClickListener(ClickListener(this))
        binding.rankingCountLayout.setOnClickListener(ClickListener(this))
        binding.vipSalesPromotionBtn.setOnClickListener(ClickListener(this))
        binding.lbSalesPromotionBtn.setOnClickListener(ClickListener(this))
        binding.dressBtn.setOnClickListener(ClickListener(this))
        binding.petStoreBtn.setOnClickListener(ClickListener(this))
        binding.petAdoptBtn.setOnClickListener(ClickListener(this))
    }

    /**
     * The press sound plays for every tap, including noNetworkLayout, which has no other effect
     * here. Most branches only report an analytics event; the ranking button and the dress button
     * also navigate.
     */
    override fun onClick(v: View?) {
        SoundPlayer.playPressSound()
        if (v != binding.noNetworkLayout) {
            if (v == binding.lbCountLayout) {
                EventTracker.event("lcoin_home_lcoin").report()
            } else if (v == binding.selfAvatarImg || v == binding.coupleAvatarImg) {//用户头像
                EventTracker.event("personinfo_home_pic").report()
            } else if (v == binding.clockInBtn) {
                EventTracker.event("activity_home_entrance").report()
            } else if (v == binding.rankingCountLayout) {
                EventTracker.event("rank_home_rank").report()
                RankingListActivity.start(context)
            } else if (v == binding.vipSalesPromotionBtn) {
                EventTracker.event("vipact_home_vipact").report()
            } else if (v == binding.lbSalesPromotionBtn) {
                EventTracker.event("lact_home_lact").report()
            } else if (v == binding.dressBtn) {
                EventTracker.event("dress_home_dressmall").withCommonParams().report()
                // Switches the screen into store mode; hideContentAndShowMain reverses this when
                // the store reports that it has closed.
                openSyviNexStore()
            } else if (v == binding.petStoreBtn) {
            } else if (v == binding.petAdoptBtn) {
            }
        }
    }

    /**
     * Undoes the setup from onViewCreated. It stops both wobble loops, drops the EventBus and date
     * subscriptions, removes any pending promotion tick so the handler stops calling
     * updateEventPromotions, and resets the shared itemPosition.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        cancelLbTipAnimation()
        cancelVipTipAnimation()
        EventBus.getDefault().unregister(this)
        context.unregisterReceiver(dateChangeReceiver)
        refreshHandler.removeMessages(REFRESH_TIP_WHAT)
        itemPosition = -1
    }

    /**
     * Delivered on the main thread. Because the subscription is sticky, the last event posted is
     * delivered again each time the view is recreated and registers. Code 20 re-checks the rating
     * prompt, code 23 refreshes the promotions, and other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(event: SimpleEvent<*>) {
        when (event.code) {
            20 -> checkMarkDialog()
            23 -> {
                refreshData()
                updateEventPromotions() }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Runs on both hide and show; checkMarkDialog itself does nothing while the fragment is
        // hidden.
        checkMarkDialog()
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume, so network callbacks only arrive between resume and pause.
        NetworkUtil.removeNetworkListener(networkListener)
    }

    override fun onResume() {
        super.onResume()
        NetworkUtil.addNetworkListener(networkListener)
        // Re-checks the banner one second after resuming, in addition to listener callbacks.
        binding.root.postDelayed({ updateNetworkState() }, 1000)
        checkMarkDialog()
        // Once notifications are enabled, the stored NOTIFICATION_TIP counter is reset to 0. The
        // write is skipped when the counter is already 0.
        if (NotificationHelper.areEnabled(context)) {
            //开启通知后，清空通知提示
            val count = Prefs.getInt(PrefKeys.NOTIFICATION_TIP, 0)
            if (count != 0) {
                Prefs.putInt(PrefKeys.NOTIFICATION_TIP, 0)
            }
        }
    }

    /**
     * Both network callbacks simply re-evaluate the no-network banner.
     */
    private val networkListener = object : NetworkUtil.NetworkListener {
        override fun onNetworkChanged(networkType: NetworkUtil.NetworkType) {
            updateNetworkState()
        }

        override fun onNetworkLost() {
            updateNetworkState()
        }
    }

    fun refreshData() {
    }

    /**
     * Acts only when hosted in MainActivity with a non-null petBagView; otherwise the banner keeps
     * its current visibility. The banner shows when no network is connected and the pet bag is not
     * visible, and is GONE otherwise.
     */
    fun updateNetworkState() {
        val lifecycleActivity = lifecycleActivity
        if (lifecycleActivity is MainActivity) {
            val petBagView = lifecycleActivity.petBagView ?: return
            if (!NetworkUtil.hasConnectedNetwork() && !petBagView.isVisible) {
                binding.noNetworkLayout.visibility = View.VISIBLE
            } else {
                binding.noNetworkLayout.visibility = View.GONE
            }
        }
    }

    /**
     * 显示活动提示文字
     */
    fun updateEventPromotions() {
        // Keeps only the events that have not expired and looks for two by name. For each event
        // found, it loads the PAG animation once, shows a countdown with a wobble when the event
        // has an expiry, and reveals and plays the button. Buttons for missing events are hidden
        // and stopped. While either event is active, the method re-posts itself every second.
        val userInfo = UserSession.getUserInfo() ?: return
        val complexEvents = userInfo.complex_events ?: return
        val list = complexEvents.filter {
            val expiredAt = it.expired_at
            // expired_at is in seconds and ServerTime is compared in milliseconds. Example:
            // expired_at 5000 is kept while the server time is below 5,000,000. A null expiry
            // never expires.
            expiredAt == null || expiredAt * 1000 > ServerTime.currentTime()
        }
        val vipEvent = list.firstOrNull { it.name == "event_1669624351" }
        val lbEvent = list.firstOrNull { it.name == "event_1669624352" }
        if (vipEvent != null) {
            // The composition is loaded only once; later ticks reuse it.
            if (binding.vipSalesPromotionBtn.composition == null) {
                //设置pag动画
                val pagFile = PAGFile.Load(context.assets, "pet_vip_activity.pag")
                // In libpag a repeat count of 0 means the animation loops without end.
                binding.vipSalesPromotionBtn.setRepeatCount(0)
                binding.vipSalesPromotionBtn.setComposition(pagFile)
            }
            if (vipEvent.expired_at != null) {
                binding.vipSalesPromotionTipText.visibility = View.VISIBLE
                binding.vipSalesPromotionTipText.text =
                    formatCountdown(vipEvent.expired_at!!.toLong())
                playVipTipAnimationSet()
            } else {
                binding.vipSalesPromotionTipText.visibility = View.GONE
                cancelVipTipAnimation()
            }
            // play is called only when the layout changes to visible, so the one-second ticks do
            // not restart the animation.
            if (binding.vipSalesPromotionLayout.visibility != View.VISIBLE) {
                binding.vipSalesPromotionLayout.visibility = View.VISIBLE
                binding.vipSalesPromotionBtn.play()
            }
        } else {
            binding.vipSalesPromotionLayout.visibility = View.GONE
            binding.vipSalesPromotionBtn.stop()
            cancelVipTipAnimation()
        }
        if (lbEvent != null) {
            if (binding.lbSalesPromotionBtn.composition == null) {
                //设置pag动画
                val pagFile = PAGFile.Load(context.assets, "pet_locin_activity.pag")
                binding.lbSalesPromotionBtn.setRepeatCount(0)
                binding.lbSalesPromotionBtn.setComposition(pagFile)
            }
            if (lbEvent.expired_at != null) {
                binding.lbSalesPromotionTipText.visibility = View.VISIBLE
                binding.lbSalesPromotionTipText.text =
                    formatCountdown(lbEvent.expired_at!!.toLong())
                playLbTipAnimationSet()
            } else {
                binding.lbSalesPromotionTipText.visibility = View.GONE
                cancelLbTipAnimation()
            }
            if (binding.lbSalesPromotionLayout.visibility != View.VISIBLE) {
                binding.lbSalesPromotionLayout.visibility = View.VISIBLE
                binding.lbSalesPromotionBtn.play()
            }
        } else {
            binding.lbSalesPromotionLayout.visibility = View.GONE
            binding.lbSalesPromotionBtn.stop()
            cancelLbTipAnimation()
        }
        // Once neither event is active, no new tick is scheduled and the loop ends.
        if (vipEvent == null && lbEvent == null) {//都已结束，无需再刷新
            return
        }
        //每秒检测一次更新时间
        refreshHandler.removeMessages(REFRESH_TIP_WHAT)
        refreshHandler.sendEmptyMessageDelayed(REFRESH_TIP_WHAT, 1000)
    }

    /**
     * time is an expiry in seconds. Example: 90,000,000 ms remaining gives the day form with
     * 90000000/24/60/60/1000 = 1 day. Example: 3,725,000 ms remaining is 3725 s, which formats as
     * "01:02:05".
     */
    fun formatCountdown(time: Long): String {
        var time = time
        time *= 1000
        val leftTime = time - ServerTime.currentTime()
        if (leftTime >= 86400000L) {//一天以上
            return "倒计时" + leftTime / 24 / 60 / 60 / 1000 + "天"
        }
        time = leftTime / 1000
        val hour = time / 60 / 60
        val minute = time / 60 % 60
        val second = time % 60
        // Values of 10 or more stay as Long, so hourString has type Any; the explicit toString
        // keeps the first concatenation a String.
        val hourString = if (hour < 10) "0$hour" else hour
        val minuteString = if (minute < 10) "0$minute" else minute
        val secondString = if (second < 10) "0$second" else second
        return hourString.toString() + ":" + minuteString + ":" + secondString
    }

    /**
     * Bound to the main looper, so updateEventPromotions runs on the UI thread. Overriding
     * dispatchMessage lets the normal dispatch run first and then acts on REFRESH_TIP_WHAT.
     */
    private val refreshHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun dispatchMessage(msg: Message) {
            super.dispatchMessage(msg)
            when (msg.what) {
                REFRESH_TIP_WHAT -> updateEventPromotions()
            }
        }
    }

    /**
     * Registered in onViewCreated for ACTION_DATE_CHANGED only. When the date changes, it asks
     * UserSession to fetch the user info again.
     */
    private val dateChangeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(
            context: Context,
            intent: Intent
        ) {
            if (Intent.ACTION_DATE_CHANGED == intent.action) {
                UserSession.fetchUserInfo()
            }
        }
    }

    /**
     * 绑定用户数据
     */
    private fun bindHomeViews() {
        // The same balance string is shown both in the store overlay and in the header coin label.
        binding.syviNexStoreLayout.setLbiBalance(UserSession.getLbsCount())
        binding.lbCountText.text = UserSession.getLbsCount()
        binding.rankingCountText.text = UserSession.getSweetnessesCount()

        AvatarLoader.loadSelfAvatar(binding.selfAvatarImg)
        // The couple avatar is shown only when isAffectionZero is true; otherwise it is GONE and
        // no image is loaded.
        if (UserSession.isAffectionZero()) {
            binding.coupleAvatarImg.visibility = View.VISIBLE
            AvatarLoader.loadCoupleAvatar(binding.coupleAvatarImg)
        } else {
            binding.coupleAvatarImg.visibility = View.GONE
        }
        // Both VIP badges and both avatar backgrounds switch together, whichever avatar is
        // visible.
        if (UserSession.isVip()) {
            binding.selfAvatarVipImg.visibility = View.VISIBLE
            binding.coupleAvatarVipImg.visibility = View.VISIBLE
            binding.selfAvatarImg.background =
                ResourceUtils.getDrawable(R.drawable.circle_avatar_vip_bg)
            binding.coupleAvatarImg.background =
                ResourceUtils.getDrawable(R.drawable.circle_avatar_vip_bg)
        } else {
            binding.selfAvatarVipImg.visibility = View.INVISIBLE
            binding.coupleAvatarVipImg.visibility = View.INVISIBLE
            binding.selfAvatarImg.background =
                ResourceUtils.getDrawable(R.drawable.circle_avatar_bg)
            binding.coupleAvatarImg.background =
                ResourceUtils.getDrawable(R.drawable.circle_avatar_bg)
        }

        // When isAffectionOne is true, the whole ranking header is hidden, including the red dot
        // and the guide. In the other branch the red dot is left to the unread-count observer, and
        // the guide is shown when shouldShowRankingGuide allows it.
        if (UserSession.isAffectionOne()) {
            binding.rankingCountLayout.visibility = View.INVISIBLE
            binding.rankingCountText.visibility = View.INVISIBLE
            binding.rankingAddIconView.visibility = View.INVISIBLE
            binding.rankingIconView.visibility = View.INVISIBLE
            binding.redRandkingView.visibility = View.INVISIBLE
            binding.rankingGuideLayout.visibility = View.INVISIBLE
        } else {
            binding.rankingCountLayout.visibility = View.VISIBLE
            binding.rankingCountText.visibility = View.VISIBLE
            binding.rankingAddIconView.visibility = View.VISIBLE
            binding.rankingIconView.visibility = View.VISIBLE
            binding.rankingGuideLayout.visibility =
                if (shouldShowRankingGuide()) View.VISIBLE else View.INVISIBLE
        }
        // Exactly one of the two pet buttons is visible: the store button when a pet exists, the
        // adopt button otherwise.
        if (UserSession.getPet() != null) {
            binding.petStoreBtn.visibility = View.VISIBLE
            binding.petAdoptBtn.visibility = View.GONE
        } else {
            binding.petStoreBtn.visibility = View.GONE
            binding.petAdoptBtn.visibility = View.VISIBLE
        }
    }

    /**
     * 获取当前渠道
     *
     * @return String
     */
    fun getChannel(): String {
        // The brand is lowercased and matched by substring in a fixed order, so the first match
        // wins and returns a code from "02" to "05". A null or unmatched brand returns "06". The
        // result is sent as the channel parameter of the rating event.
        val brand = Build.BRAND
        if (brand != null) {
            val brand1 = brand.lowercase()
            if (brand1.contains("huawei")) {
                return "02"
            } else if (brand1.contains("xiaomi")) {
                return "03"
            } else if (brand1.contains("oppo")) {
                return "04"
            } else if (brand1.contains("samsung")) {
                return "05"
            }
        }
        return "06"
    }

    fun setFigurePosture(figurePostureType: Int) {
        binding.homeLayout.setFigurePosture(figurePostureType)
    }

    fun setOnlyScrollMode(onlyScroll: Boolean) {
        // Set to true when the store opens and to false when it closes.
        binding.homeLayout.onlyScrollMode = onlyScroll
    }

    /**
     * Builds the set once: a five-step rotation sequence of 250, 750, 250, 250 and 250 ms, 1750 ms
     * in all. Each ObjectAnimator starts from the current rotation, so the last step goes from 0
     * to 0 and acts as a pause. The end listener calls this method again, which finds the set
     * stopped and starts it, so the wobble loops. A set that is already running is not restarted,
     * so the one-second calls from updateEventPromotions leave an ongoing wobble alone.
     */
    fun playLbTipAnimationSet() {
        if (lbTipAnimator == null) {
            lbTipAnimator = AnimatorSet()
            val animator1 = ObjectAnimator.ofFloat(
                binding.lbSalesPromotionTipText,
                "rotation",
                -4f
            )
            animator1.duration = 250
            val animator2 = ObjectAnimator.ofFloat(
                binding.lbSalesPromotionTipText,
                "rotation",
                10f
            )
            animator2.duration = 750
            val animator3 = ObjectAnimator.ofFloat(
                binding.lbSalesPromotionTipText,
                "rotation",
                -2f
            )
            animator3.duration = 250
            val animator4 = ObjectAnimator.ofFloat(
                binding.lbSalesPromotionTipText,
                "rotation",
                0f
            )
            animator4.duration = 250
            val animator5 = ObjectAnimator.ofFloat(
                binding.lbSalesPromotionTipText,
                "rotation",
                0f
            )
            animator5.duration = 250
            lbTipAnimator!!.playSequentially(
                animator1,
                animator2,
                animator3,
                animator4,
                animator5
            )
            lbTipAnimator!!.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {
                }

                override fun onAnimationEnd(p0: Animator) {
                    playLbTipAnimationSet()
                }

                override fun onAnimationCancel(p0: Animator) {
                }

                override fun onAnimationRepeat(p0: Animator) {
                }
            })
        }
        if (lbTipAnimator != null && !lbTipAnimator!!.isRunning) {
            lbTipAnimator!!.start()
        }
    }

    /**
     * The same five-step looping wobble as playLbTipAnimationSet, applied to the VIP tip text.
     * Keep the two in step if the timings change.
     */
    fun playVipTipAnimationSet() {
        if (vipTipAnimator == null) {
            vipTipAnimator = AnimatorSet()
            val animator1 = ObjectAnimator.ofFloat(
                binding.vipSalesPromotionTipText,
                "rotation",
                -4f
            )
            animator1.duration = 250
            val animator2 = ObjectAnimator.ofFloat(
                binding.vipSalesPromotionTipText,
                "rotation",
                10f
            )
            animator2.duration = 750
            val animator3 = ObjectAnimator.ofFloat(
                binding.vipSalesPromotionTipText,
                "rotation",
                -2f
            )
            animator3.duration = 250
            val animator4 = ObjectAnimator.ofFloat(
                binding.vipSalesPromotionTipText,
                "rotation",
                0f
            )
            animator4.duration = 250
            val animator5 = ObjectAnimator.ofFloat(
                binding.vipSalesPromotionTipText,
                "rotation",
                0f
            )
            animator5.duration = 250
            vipTipAnimator!!.playSequentially(
                animator1,
                animator2,
                animator3,
                animator4,
                animator5
            )
            vipTipAnimator!!.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {
                }

                override fun onAnimationEnd(p0: Animator) {
                    playVipTipAnimationSet()
                }

                override fun onAnimationCancel(p0: Animator) {
                }

                override fun onAnimationRepeat(p0: Animator) {
                }
            })
        }
        if (vipTipAnimator != null && !vipTipAnimator!!.isRunning) {
            vipTipAnimator!!.start()
        }
    }

    fun cancelLbTipAnimation() {
        if (lbTipAnimator != null) {
            // Listeners are removed first because AnimatorSet.cancel also dispatches
            // onAnimationEnd, and that listener would start the loop again.
            lbTipAnimator!!.removeAllListeners()
            lbTipAnimator!!.cancel()
            lbTipAnimator = null
        }
    }

    fun cancelVipTipAnimation() {
        if (vipTipAnimator != null) {
            // Same order as in cancelLbTipAnimation; nulling the field lets the next play call
            // rebuild the set from scratch.
            vipTipAnimator!!.removeAllListeners()
            vipTipAnimator!!.cancel()
            vipTipAnimator = null
        }
    }

    /**
     * 检测评分弹窗
     */
    fun checkMarkDialog() {
        // Does nothing while the fragment is hidden. A stored MarkConfig row for the current uid
        // means a rating prompt is pending.
        if (!isHidden) {
            val markConfig = LitePal.where("uid=?", UserSession.getUserId().toString())
                .findLast(MarkConfig::class.java)
            if (markConfig != null) {
                if (ratingDialog == null) {
                    val dialog = MarkDialog(context, markConfig.message)
                    ratingDialog = dialog
                    // The type parameter is "0" followed by the mark, so 3 gives "03" and a null
                    // mark gives "0null". A mark of exactly 5 opens the market page. Any other
                    // mark, or null, thanks the user and opens a feedback dialog whose text goes
                    // to submitFeedback. In both cases the grade is posted and the pending config
                    // is deleted.
                    dialog.setRatingListener { mark ->
                        EventTracker.event("mark_mark_mark")
                            .param("type", "0$mark")
                            .param("channel", getChannel())
                            .report()
                        presenter.postAppGrade()
                        clearMarkConfig()
                        if (mark == null || mark != 5) {
                            showToast("评分成功，感谢您的支持哦～")
                            ratingDialog?.dismiss()
                            val opinionDialog = OpinionDialog(context)
                            opinionDialog.setSubmitListener { opinion ->
                                presenter.submitFeedback(opinion)
                                opinionDialog.dismiss()
                            }
                            opinionDialog.show()
                        } else {
                            openMarket()
                            ratingDialog?.dismiss()
                        }
                    }
                    // Any way of closing the dialog also deletes the pending config, so the prompt
                    // is not shown again.
                    ratingDialog?.setOnDismissListener { clearMarkConfig() }
                }
                ratingDialog?.show()
            }
            // Runs when the user comes back from the market page. Within 3 s of openMarket it
            // reports "02", otherwise "01". Within 180 s it also shows the thanks toast. Examples:
            // back after 2 s gives "02" and the toast, after 60 s gives "01" and the toast, after
            // 200 s gives "01" only. Resetting to zero reports each visit only once.
            val visitTime = lastMarketVisitTime
            if (visitTime != 0L) {
                // 从应用商店返回的时间间隔
                if (visitTime + 3000 > System.currentTimeMillis()) {
                    EventTracker.event("mark_mark_return").param("type", "02").report()
                } else {
                    EventTracker.event("mark_mark_return").param("type", "01").report()
                }
                if (lastMarketVisitTime + 180000 > System.currentTimeMillis()) {
                    showToast("评分成功，感谢您的支持哦～")
                }
                lastMarketVisitTime = 0L
            }
        }
    }

    /**
     * Starts the market page only when something can resolve the intent. It records the launch
     * time for checkMarkDialog. When nothing resolves, or an exception is thrown, it shows the
     * same not-installed toast.
     */
    fun openMarket() {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("market://details?id=zone.gardazo.gardazo")
            if (IntentUtils.canResolve(context, intent)) {
                context.startActivity(intent)
                lastMarketVisitTime = System.currentTimeMillis()
            } else {
                showToast("未安装应用商店")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            showToast("未安装应用商店")
        }
    }

    fun clearMarkConfig() {
        // LitePal treats the first array element as the where clause and the rest as its
        // arguments, so every MarkConfig row for this uid is deleted.
        val conditions = arrayOf("uid=?", UserSession.getUserId().toString())
        LitePal.deleteAll(MarkConfig::class.java, *conditions)
    }

    /**
     * Hides the home content and the activity's diary tip, limits the layout to scrolling, and
     * then opens the store overlay.
     */
    private fun openSyviNexStore() {
        hideContent()
        (lifecycleActivity as MainActivity).hideDiaryTip()
        setOnlyScrollMode(true)
        binding.syviNexStoreLayout.openStore()
    }

    fun closeSyviNexStore() {
        binding.syviNexStoreLayout.closeSyviNex()
    }

    fun clearSyviNexSelection() = binding.syviNexStoreLayout.resetSelections()

    fun isSyviNexStoreShowing(): Boolean {
        // The store counts as showing while the fragment is visible and storeState has any value
        // other than 2.
        return !isHidden && (binding.syviNexStoreLayout.storeState != 2)
    }

    fun refreshFigure() {
        binding.homeLayout.updateFigure()
    }

    /**
     * Reverses openSyviNexStore: shows content, restores the diary tip and ends scroll-only mode.
     */
    private fun hideContentAndShowMain() {
        showContent()
        (lifecycleActivity as MainActivity).showDiaryTip()
        setOnlyScrollMode(false)
    }

    fun hideContent() {
        binding.contentLayout.visibility = View.INVISIBLE
    }

    fun showContent() {
        binding.contentLayout.visibility = View.VISIBLE
    }

    /**
     * Acts only while the guide is visible. It hides the guide, then updates the latest
     * RankingGuideConfig for this uid with the current time, or creates one.
     * shouldShowRankingGuide reads that time and keeps the guide hidden for the rest of the day.
     * enterTime is not set here.
     */
    fun saveRankingGuideShown() {
        if (binding.rankingGuideLayout.visibility == View.VISIBLE) {
            binding.rankingGuideLayout.visibility = View.INVISIBLE
            var rankingGuideConfig = LitePal.where("uid = ?", UserSession.getUserId().toString()).
            findLast(RankingGuideConfig::class.java)
            if (rankingGuideConfig == null) {
                rankingGuideConfig = RankingGuideConfig()
                rankingGuideConfig.uid = UserSession.getUserId().toString()
            }
            rankingGuideConfig.time = System.currentTimeMillis()
            rankingGuideConfig.save()
        }
    }

    fun resetHomeLayout() {
        binding.homeLayout.scrollToCenter()
    }

    /**
     * Returns false on the day recorded in FIRST_LAUNCHER_DATE, which defaults to 0. Otherwise it
     * returns true when no config exists for the uid. With a config present, the stored time must
     * not be today and the daysBetween result for now and enterTime must exceed 3.
     */
    private fun shouldShowRankingGuide(): Boolean {
        val firstLaunchDate: Long = Prefs.getLong(
            PrefKeys.FIRST_LAUNCHER_DATE,
            0L
        )
        val firstLaunchDate1 = DateUtils.toCalendar(firstLaunchDate)
        if (DateUtils.isToday(firstLaunchDate1)) {//今天
            return false
        }
        val rankingGuideConfig = LitePal.where("uid = ?", UserSession.getUserId().toString()).
        findLast(RankingGuideConfig::class.java)
        return rankingGuideConfig == null
            || (!DateUtils.isToday(DateUtils.toCalendar(rankingGuideConfig.time)) &&
                    DateUtils.daysBetween(Calendar.getInstance(), DateUtils.toCalendar(rankingGuideConfig.enterTime)) > 3)
    }

    companion object {

        /**
         * Message code for the one-second promotion tick; onDestroyView removes pending messages
         * with this code.
         */
        private const val REFRESH_TIP_WHAT = 1002
        /**
         * Held in the companion, so it is shared by every HomeFragment instance. getFigureData
         * reads it as the interaction type, and onDestroyView resets it to -1.
         */
        var itemPosition = -1
    }

}
