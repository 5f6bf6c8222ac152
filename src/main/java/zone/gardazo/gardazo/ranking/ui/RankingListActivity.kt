/*
 * Displays a weekly and a monthly ranking that the presenter delivers through showRanking, keeping
 * each list and the user's own entry in fields and rendering whichever tab listType selects.
 * updateListTab is the single render path: it restyles the tabs, chooses between the list, empty
 * and error layouts, splits the list between the top-three adapter and the rest adapter via
 * setRankingData, and fills the own-rank panel via bindOursRank. A prize preview panel slides open
 * and closed with a ValueAnimator built in onResume and reused by animateGiftTrailer, which only
 * runs after bindPrizes has received prize data. Clicks route through onClick to tab switching,
 * the strategy dialog, record screens and scrolling to the user's own rank.
 */
package zone.gardazo.gardazo.ranking.ui

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import app.ui.view.AdConfig
import contract.RankingView
import app.core.DensityUtils
import app.core.LayoutHelper
import app.core.ResourceUtils
import app.core.SoundPlayer
import app.core.UnreadCountManager
import app.core.AuthRequest
import app.core.UserSession
import dialog.RankingStrategyDialog
import java.text.DecimalFormat
import kotlin.math.max
import app.ui.listener.ClickListener
import ranking.RankingPresenter
import zone.gardazo.gardazo.base.BaseActivity
import zone.gardazo.gardazo.base.OnItemClickListener
import zone.gardazo.gardazo.common.ui.SimpleWebActivity
import zone.gardazo.gardazo.databinding.ActivityRankingListBinding
import zone.gardazo.gardazo.entity.RankingEntity
import zone.gardazo.gardazo.entity.RankingEntity.SweetnessPrizesEntity
import zone.gardazo.gardazo.entity.RankingEntity.SweetnessesEntity
import zone.gardazo.gardazo.entity.RankingStrategyEntity
import zone.gardazo.gardazo.login.ui.VerifyLoginActivity
import zone.gardazo.gardazo.main.ui.BindActivity
import zone.gardazo.gardazo.ranking.adapter.RankingListAdapter
import zone.gardazo.gardazo.ranking.adapter.RankingTopThreeAdapter
import zone.gardazo.gardazo.utils.ScreenHelper

/**
 * 甜度排行榜页面
 */
class RankingListActivity : BaseActivity<RankingPresenter>(), RankingView, View.OnClickListener {
    companion object {
        /**
         * Launches the screen with no extras; everything shown is fetched after onCreate.
         */
        fun start(context: Context) {
            val intent = Intent(context, RankingListActivity::class.java)
            context.startActivity(intent)
        }
    }
    private val binding by lazy { ActivityRankingListBinding.inflate(layoutInflater) }
    /**
     * Null means no response has been stored for that tab yet, which updateListTab renders as the
     * error layout; a non-null empty list renders as the empty layout instead.
     */
    private var weekSweetnesses: MutableList<SweetnessesEntity>? = null
    private var monthSweetnesses: MutableList<SweetnessesEntity>? = null
    /**
     * The user's own entry for each tab; its id is compared against list items to flag
     * self-ranking clicks and to find the scroll target in scrollToOwnRank.
     */
    private var weekSweetness: SweetnessesEntity? = null
    private var monthSweetness: SweetnessesEntity? = null
    /**
     * Starts with three null slots so the podium has three positions before any data arrives;
     * setRankingData later replaces them with entries or blank placeholders.
     */
    private val topThreeAdapter by lazy { RankingTopThreeAdapter(mutableListOf(null, null, null)) }
    private val listAdapter by lazy { RankingListAdapter(mutableListOf()) }

    // 甜度礼物预告开启状态
    private var giftTrailerOpen = false
    // 甜度礼物预告动画
    private lateinit var giftBoxTrailerAnimator: ValueAnimator
    /**
     * Set only once bindPrizes has received at least two prize entries; it gates both re-binding
     * in showRanking and every run of animateGiftTrailer.
     */
    private var prizesLoaded = false
    /**
     * Created lazily on the first strategy click and then reused, so showStrategy only reaches a
     * dialog that has been opened at least once.
     */
    private var strategyDialog: RankingStrategyDialog?=null

    /**
     * 1 is the weekly list and 2 the monthly list, the same values showRanking receives as
     * type.
     */
    private var listType = 1

    override fun createPresenter(): RankingPresenter {
        return RankingPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setContentView must come before initView, which reads and wires the views of the
        // inflated binding.
        immersive()
        setContentView(binding.root)
        initView()
        // Runs after initView has rendered the weekly tab with no data, so the error layout shows
        // until showRanking fills the list.
        presenter.loadRankings()
    }

    override fun onPause() {
        super.onPause()
        // The announcement view scrolls only while the screen is in the foreground; onResume
        // restarts it.
        binding.remindText.pauseScroll()
    }

    override fun onRestart() {
        super.onRestart()
        // 攻略弹窗仍在显示时，重新加载榜单和攻略数据
        if(strategyDialog?.isShowing == true){
            // The lists are cleared rather than set to null, so until showRanking replaces them
            // any re-render of a tab shows the empty layout, not the error layout.
            weekSweetnesses?.clear()
            monthSweetnesses?.clear()
            weekSweetness = null
            monthSweetness = null
            presenter.loadRankings()
            presenter.loadStrategy()
        }
    }

    override fun onResume() {
        super.onResume()
        binding.remindText.startScroll()
        // Builds a fresh animator on every resume, so giftBoxTrailerAnimator is initialised before
        // any click or touch can reach animateGiftTrailer.
        setupGiftTrailerAnimator()
    }

    private fun initView() {
        // 适配状态栏
        LayoutHelper.setTopOffset(binding.titleLayout, ScreenHelper.getInstance().statusBarHeight)
        // Both background images are shifted by the status bar height minus 127dp, keeping the
        // artwork aligned however tall the status bar is.
        binding.topBgImg.setOffset(ScreenHelper.getInstance().statusBarHeight - DensityUtils.dp2px(this, 127f))
        binding.topBgDownImg.setOffset(ScreenHelper.getInstance().statusBarHeight - DensityUtils.dp2px(this, 127f))

        // The list is viewable only for a non-guest for whom isAffectionZero() is true; every
        // other case disables the bounce and covers the list with the blur mask, whose text
        // onClick uses to pick the login or pairing screen.
        if (!UserSession.isGuest() && UserSession.isAffectionZero()) {
            // 可查看榜单：开启回弹，隐藏遮罩
            binding.overScrollLayout.setEnable(true)
            binding.blurLayout.isInvisible = true
        } else {
            // 关闭回弹，显示遮罩并提示登录或配对
            binding.overScrollLayout.setEnable(false)
            binding.blurLayout.isVisible = true
            binding.blurText.text = if (UserSession.isGuest()) "登录后即可查看" else "与Ta配对后即可参与排名"
        }

        // 前三名与其余名次拼接显示
        val concatAdapter = ConcatAdapter()
        concatAdapter.addAdapter(topThreeAdapter)
        concatAdapter.addAdapter(listAdapter)
        // ConcatAdapter places the whole top-three adapter first, which scrollToOwnRank relies on
        // when it maps its block to position 0 and rest-list index i to i + 1.
        binding.rankingRv.adapter = concatAdapter
        binding.rankingRv.layoutManager = object : LinearLayoutManager(this) {
            inner class CenterSmoothScroller(context: Context) :
                LinearSmoothScroller(context) {
                /**
                 * Returns the distance between the centres of the box and the view, so the target
                 * ends centred rather than just visible; e.g. a box of 0 to 1000 and a view of
                 * 1200 to 1400 give 500 - 1300 = -800.
                 */
                override fun calculateDtToFit(
                    viewStart: Int,
                    viewEnd: Int,
                    boxStart: Int,
                    boxEnd: Int,
                    snapPreference: Int
                ): Int {
                    return (boxStart + (boxEnd - boxStart) / 2) -
                            (viewStart + (viewEnd - viewStart) / 2)
                }
            }

            // Overridden so that every smoothScrollToPosition on rankingRv, including the one in
            // scrollToOwnRank, uses the centring scroller.
            override fun smoothScrollToPosition(
                recyclerView: RecyclerView?,
                state: RecyclerView.State?,
                position: Int
            ) {
                val centerSmoothScroller = CenterSmoothScroller(this@RankingListActivity.context)
                centerSmoothScroller.targetPosition = position
                startSmoothScroll(centerSmoothScroller)
            }
        }
        topThreeAdapter.setOnTopThreeItemClickListener(object :
            RankingTopThreeAdapter.OnTopThreeItemClickListener {
            override fun onItemClick(rankingInfo: SweetnessesEntity?) {
                // Only entries with a non-null rank open the record screen; other podium slots
                // ignore the click.
                if (rankingInfo?.rank != null) {
                    val itemId = rankingInfo.id
                    val oursId = if (listType == 1) {
                        weekSweetness?.id
                    } else {
                        monthSweetness?.id
                    }
                    // The click counts as the user's own ranking only when the current tab has an
                    // own entry and its id equals the clicked item's id.
                    val isSelfRanking = oursId != null && itemId == oursId
                    // 排名点击跳转详情页
                    RankingRecordActivity.start(this@RankingListActivity, rankingInfo, isSelfRanking, listType)
                }
            }
        })
        listAdapter.setItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                // The position indexes listAdapter.data directly, so it is local to the rest
                // adapter and does not include the top-three block.
                listAdapter.data[position]?.let { rankingInfo ->
                    val itemId = rankingInfo.id
                    val oursId = if (listType == 1) {
                        weekSweetness?.id
                    } else {
                        monthSweetness?.id
                    }
                    val isSelfRanking = oursId != null && itemId == oursId
                    // 排名点击跳转详情页
                    RankingRecordActivity.start(this@RankingListActivity, rankingInfo, isSelfRanking, listType)
                }
            }
        })
        // 弹性滑动
        binding.overScrollLayout.setOverScrollListener { offsetY, _ ->
            if (offsetY < 0) {
                // Only a pull past the top (negative offset) resizes the background, to at least
                // 1px; e.g. an offset of -40 gives a height of 40.
                val absHeight = max(1, -offsetY)
                LayoutHelper.setHeight(binding.overScrollBackgroundView, absHeight)
            }
        }
        // Selects the weekly tab at start; with no data yet this shows the error layout and
        // applies the weekly tab styling.
        updateListTab(true)
        // 有甜度礼物时显示红点
        UnreadCountManager.unreadLiveData.observe(this) { unreadCountEntity ->
            binding.unreadView.isInvisible =
                !unreadCountEntity.has_monthly_sweetness_gift && !unreadCountEntity.has_weekly_sweetness_gift
        }
        // 在底部遮罩上向上滑动时收起礼物预告
        binding.giftTrailerMaskBottom.setOnTouchListener(object : View.OnTouchListener {
            var downY: Float = 0f

            // Treats a release above the press point as an upward swipe and closes the preview;
            // returning false lets the same view still receive its click, which onClick also
            // handles by closing.
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        downY = event.rawY
                    }
                    MotionEvent.ACTION_UP -> {
                        if (event.rawY < downY) {
                            animateGiftTrailer(false)
                        }
                    }
                }
                return false
            }
        })
        // 重新加载
        binding.errorLayout.setOnReloadClickListener { _ ->
            presenter.loadRankings()
        }

        binding.backBtn.setOnClickListener(ClickListener(this))
        binding.helpBtn.setOnClickListener(ClickListener(this))
        binding.openGiftTrailerBoxBtn.setOnClickListener(ClickListener(this))
        binding.giftTrailerMask.setOnClickListener(ClickListener(this))
        binding.giftTrailerMaskTop.setOnClickListener(ClickListener(this))
        binding.giftTrailerMaskBottom.setOnClickListener(ClickListener(this))
        // The tab buttons pass this activity directly, while the other buttons wrap it in
        // ClickListener.
        binding.weekListBtn.setOnClickListener(this)
        binding.monthListBtn.setOnClickListener(this)
        binding.strategyBtn.setOnClickListener(ClickListener(this))
        binding.oursRankingLayout.setOnClickListener(ClickListener(this))
        binding.locationRankingBtn.setOnClickListener(ClickListener(this))
        binding.strategyText.setOnClickListener(ClickListener(this))
        binding.blurText.setOnClickListener(ClickListener(this))
    }

    /**
     * Stores the response under the tab its type names (1 weekly, 2 monthly; any other type stores
     * no list), then re-renders the current tab, so a response for the hidden tab still updates
     * prizes and announcements.
     */
    override fun showRanking(type: Int, rankingEntity: RankingEntity) {
        when (type) {
            1 -> {
                weekSweetnesses = rankingEntity.sweetnesses
                weekSweetness = rankingEntity.sweetness
            }
            2 -> {
                monthSweetnesses = rankingEntity.sweetnesses
                monthSweetness = rankingEntity.sweetness
            }
        }
        if(!prizesLoaded){
            // Retried on each response until one carries at least two prize entries, after which
            // prize data is bound only once.
            bindPrizes(rankingEntity.sweetness_prizes)
        }
        // 公告
        if(rankingEntity.sweetness_announcements.isNotEmpty()){
            binding.remindText.isVisible = true
            // 已有数据时不再重新设置
            if(binding.remindText.data == null)
                binding.remindText.setData(rankingEntity.sweetness_announcements)
        }else {
            binding.remindText.isInvisible = true
        }

        updateListTab(listType == 1)
    }

    override fun showStrategy(rankingStrategyEntity: RankingStrategyEntity) {
        strategyDialog?.setData(rankingStrategyEntity.sweetnesse_strategies)
    }

    override fun showError(errMsg: String) {
        // An error only re-renders the current tab; a tab whose list was never stored shows the
        // error layout with its reload action.
        updateListTab(listType == 1)
    }

    /**
     * Sets listType from isWeek, so every later click handler and own-rank lookup follows the last
     * tab rendered here.
     */
    private fun updateListTab(isWeek: Boolean) {
        if (isWeek) {
            listType = 1
            // 切换选中样式
            binding.weekListBtn.setBackgroundResource(2131232295)
            binding.checkWeekListView.isVisible = true
            binding.weekListText.setTextColor(ResourceUtils.getColor(2131099734))
            binding.weekListText.setTextAppearance(context, 2132018385)

            binding.monthListBtn.setBackgroundResource(2131232294)
            binding.checkMonthListView.isInvisible = true
            binding.monthListText.setTextColor(ResourceUtils.getColor(2131099738))
            binding.monthListText.setTextAppearance(context, 2132018361)
        } else {
            listType = 2
            // 切换选中样式
            binding.weekListBtn.setBackgroundResource(2131232293)
            binding.checkWeekListView.isInvisible = true
            binding.weekListText.setTextColor(ResourceUtils.getColor(2131099738))
            binding.weekListText.setTextAppearance(context, 2132018361)

            binding.monthListBtn.setBackgroundResource(2131232296)
            binding.checkMonthListView.isVisible = true
            binding.monthListText.setTextColor(ResourceUtils.getColor(2131099734))
            binding.monthListText.setTextAppearance(context, 2132018385)
        }
        if (isWeek){
            if (weekSweetnesses != null) {
                binding.rankingRv.isVisible = true
                // The empty layout is hidden whenever the list has entries, so it only appears for
                // an empty list.
                binding.emptyLayout.isInvisible = !weekSweetnesses.isNullOrEmpty()
                binding.errorLayout.isInvisible = true
                setRankingData(weekSweetnesses!!)
                // 更新我的排名
                bindOursRank(weekSweetness)
            } else {
                binding.rankingRv.isInvisible = true
                binding.emptyLayout.isInvisible = true
                binding.errorLayout.isVisible = true
            }
        }else {
            if (monthSweetnesses != null) {
                binding.rankingRv.isVisible = true
                binding.emptyLayout.isInvisible = !monthSweetnesses.isNullOrEmpty()
                binding.errorLayout.isInvisible = true

                setRankingData(monthSweetnesses!!)
                // 更新我的排名
                bindOursRank(monthSweetness)
            } else {
                binding.rankingRv.isInvisible = true
                binding.emptyLayout.isInvisible = true
                binding.errorLayout.isVisible = true
            }
        }
    }

    /**
     * 头三名，其余名次放列表
     */
    private fun setRankingData(datas: List<SweetnessesEntity>) {
        // Slots missing from a short list stay as blank entities; e.g. two entries fill slots 0
        // and 1 and leave slot 2 blank, with nothing passed to the rest adapter.
        val topThrees = mutableListOf<SweetnessesEntity?>(SweetnessesEntity(), SweetnessesEntity(), SweetnessesEntity())
        val topRest = mutableListOf<SweetnessesEntity>()
        for ((position, value) in datas.withIndex()) {
            // Entries from index 3 onward go to the rest adapter in order, so a list of 10 gives 3
            // podium entries and 7 rows.
            if (position < 3) {
                topThrees[position] = value
            } else {
                topRest.add(value)
            }
        }
        topThreeAdapter.replaceData(topThrees)
        listAdapter.replaceData(topRest)
    }

    /**
     * 打开或收起礼物预告
     * @param isOpen 是否打开礼物预告
     */
    private fun animateGiftTrailer(isOpen: Boolean) {
        // 没有数据绑定，不执行动画
        if(!prizesLoaded) return
        // Ignores requests while a slide is running, so a second tap cannot reverse the panel
        // mid-animation.
        if (giftBoxTrailerAnimator.isRunning) return
        // 播放音效
        SoundPlayer.loadAndPlay("ranking/top_voice_gift.mp3")
        // Recorded before the animation starts; onAnimationEnd reads it to decide whether to tidy
        // up after closing.
        giftTrailerOpen = isOpen
        // Opening makes the masks and panel visible before the slide begins, while closing leaves
        // them visible until onAnimationEnd hides them.
        if (isOpen) {
            binding.weekGiftAnimation.playAnimation()
            binding.monthGiftAnimation.playAnimation()
            binding.giftTrailerMask.isVisible = true
            binding.giftTrailerMaskTop.isVisible = true
            binding.giftTrailerMaskBottom.isVisible = true
            binding.giftTrailerLayout.isVisible = true
            binding.giftTrailerDownImg.setImageResource(2131231411)
        } else {
            binding.giftTrailerDownImg.setImageResource(2131231410)
        }
        // 判断正向还是逆向
        val startValue = if (giftTrailerOpen) 0 else DensityUtils.dp2px(this, 631f)
        val endValue = if (giftTrailerOpen) DensityUtils.dp2px(this, 631f) else 0
        giftBoxTrailerAnimator.setIntValues(startValue, endValue)
        giftBoxTrailerAnimator.start()
    }

    /**
     * 配置动画参数
     */
    private fun setupGiftTrailerAnimator() {
        val strategyBtnOffset = DensityUtils.dp2px(this, 9f)
        val animator = ValueAnimator().also {
            it.duration = 200
            // Each frame moves three views by the animated offset: the lower background image by
            // the value alone, the strategy button by 9dp more and the blur mask by 539dp more, so
            // they keep their spacing while the panel slides.
            it.addUpdateListener { valueAnimator ->
                val animatedValue = valueAnimator.animatedValue as Int
                LayoutHelper.setTopOffset(binding.topBgDownImg, animatedValue)
                LayoutHelper.setTopOffset(binding.strategyBtn, strategyBtnOffset + animatedValue)
                LayoutHelper.setTopOffset(binding.blurLayout, animatedValue + DensityUtils.dp2px(context, 539f))
            }
            it.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                // After a close finishes, the gift animations stop and the panel and masks are
                // hidden, so they no longer catch touches.
                override fun onAnimationEnd(animation: Animator) {
                    if (giftTrailerOpen) {
                        binding.giftTrailerDownImg.setImageResource(2131231411)
                    } else {
                        binding.giftTrailerDownImg.setImageResource(2131231410)
                        binding.weekGiftAnimation.cancelAnimation()
                        binding.monthGiftAnimation.cancelAnimation()

                        binding.giftTrailerLayout.visibility = View.GONE
                        binding.giftTrailerMask.isInvisible = true
                        binding.giftTrailerMaskTop.isInvisible = true
                        binding.giftTrailerMaskBottom.isInvisible = true
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }
        giftBoxTrailerAnimator = animator
    }

    /**
     * 绑定礼品预览数据
     */
    private fun bindPrizes(sweetnessPrizesEntityList: List<SweetnessPrizesEntity>) {
        // 第一项为周榜礼物，第二项为月榜礼物
        if(sweetnessPrizesEntityList.size < 2) return

        val weekPrizes = sweetnessPrizesEntityList[0]
        val monthPrizes = sweetnessPrizesEntityList[1]

        Glide.with(this)
            .load(AuthRequest.fromUrl(weekPrizes.image_url))
            .into(binding.weekGiftImg)
        binding.weekGiftText.text = weekPrizes.name

        binding.weekTopText.text = weekPrizes.title
        binding.weekPhaseText.text = weekPrizes.subtitle

        Glide.with(this)
            .load(AuthRequest.fromUrl(monthPrizes.image_url))
            .into(binding.monthGiftImg)
        binding.monthGiftText.text = monthPrizes.name

        binding.monthTopText.text = monthPrizes.title
        binding.monthPhaseText.text = monthPrizes.subtitle

        prizesLoaded = true
    }

    /**
     * 绑定我的排名
     * @param sweetnessRankEntity 为空时显示默认头像和占位文字
     */
    private fun bindOursRank(sweetnessRankEntity: SweetnessesEntity?) {
        // 无排名数据
        if (sweetnessRankEntity == null) {
            binding.oursSweetNumText.text = "-"
            Glide.with(context).load(2131232809).circleCrop()
                .into(binding.avatarImg1)
            Glide.with(context).load(2131232809).circleCrop()
                .into(binding.avatarImg2)
            binding.avatarImg1.setStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(context, 2131099756)))
            binding.avatarImg2.setStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(context, 2131099756)))
            binding.avatarCrownImg1.isInvisible = true
            binding.avatarCrownImg2.isInvisible = true
            return
        }
        // 需要两位用户的信息
        if(sweetnessRankEntity.rank.user_infos.size != 2) return
        // Counts above 99999 are capped; e.g. 123456 shows "99999+" while 99999 shows as is.
        binding.oursSweetNumText.text = if (sweetnessRankEntity.rank.count > 99999) {
            "99999+"
        } else {
            sweetnessRankEntity.rank.count.toString()
        }
        // 未入榜
        if(sweetnessRankEntity.rank.rank == 0){
            binding.rankingPositionText.text = "200+"
            binding.rankingPercentageText.text = "暂未入榜"
        }else {
            binding.rankingPositionText.text = sweetnessRankEntity.rank.rank.toString()
            // position is read in hundredths of a percent: 1234 / 100 formats as "12.34", while 0
            // shows as "0"; the result gets a "%" and fills a format string resource.
            val percent: Any = if (sweetnessRankEntity.rank.position == 0) {
                0
            }else{
                DecimalFormat("0.00").format(sweetnessRankEntity.rank.position / 100f)
            }
            binding.rankingPercentageText.text = String.format(getString(2131952268), "$percent%")
        }
        // 头像
        val user1 = sweetnessRankEntity.rank.user_infos[0]
        val user2 = sweetnessRankEntity.rank.user_infos[1]

        Glide.with(context)
            .load(AuthRequest.fromUrl(user1.avatar_url))
            .placeholder(2131232809)
            .circleCrop()
            .into(binding.avatarImg1)
        Glide.with(context)
            .load(AuthRequest.fromUrl(user2.avatar_url))
            .placeholder(2131232809)
            .circleCrop()
            .into(binding.avatarImg2)
        // VIP users get crowns and a different stroke colour; otherwise the crowns are gone and
        // take no space.
        if (sweetnessRankEntity.rank.is_vip) {
            binding.avatarImg1.strokeColor = ColorStateList.valueOf(ContextCompat.getColor(context, 2131099698))
            binding.avatarImg2.strokeColor = ColorStateList.valueOf(ContextCompat.getColor(context, 2131099698))
            binding.avatarCrownImg1.isVisible = true
            binding.avatarCrownImg2.isVisible = true
        } else {
            binding.avatarImg1.strokeColor = ColorStateList.valueOf(ContextCompat.getColor(context, 2131099756))
            binding.avatarImg2.strokeColor = ColorStateList.valueOf(ContextCompat.getColor(context, 2131099756))
            binding.avatarCrownImg1.isGone = true
            binding.avatarCrownImg2.isGone = true
        }
        // Lets the rest adapter pick out the user's own row by id.
        listAdapter.setMyId(sweetnessRankEntity.id)
    }

    override fun onClick(v: View?) {
        when(v){
            binding.backBtn -> finish()
            binding.helpBtn -> {
                SimpleWebActivity.startWithRoute(this, getString(2131951645), AdConfig.HELP_URL)
            }
            binding.openGiftTrailerBoxBtn -> {
                // Toggles, so the same button both opens and closes the preview.
                animateGiftTrailer(!giftTrailerOpen)
            }
            binding.giftTrailerMaskBottom,
            binding.giftTrailerMaskTop -> {
                animateGiftTrailer(false)
            }
            binding.weekListBtn -> {
                updateListTab(true)
            }
            binding.monthListBtn -> {
                updateListTab(false)
            }
            binding.strategyText,
            binding.strategyBtn -> {
                // 攻略弹窗
                if (strategyDialog == null) {
                    strategyDialog = RankingStrategyDialog(this)
                }
                strategyDialog?.show()
                // 弹窗没数据，则请求数据
                if (strategyDialog?.isDataLoaded() == false) {
                    presenter.loadStrategy()
                }
            }
            binding.oursRankingLayout -> {
                (if (listType == 1) weekSweetness else monthSweetness)?.run {
                    RankingRecordActivity.start(this@RankingListActivity, this, true, listType)
                }
            }
            binding.locationRankingBtn -> {
                scrollToOwnRank()
            }
            binding.blurText -> {
                // 根据遮罩提示跳转登录页或配对页
                if(UserSession.isGuest()){
                    VerifyLoginActivity.start(context)
                }else if(!UserSession.isAffectionZero()){
                    BindActivity.start(context)
                }
            }
        }
    }

    /**
     * 自己在当前榜单上时滚动到对应位置，否则提示失败
     */
    private fun scrollToOwnRank() {
        // -1 marks the absence of an own entry on the current tab and skips the search.
        val myRankId = if (listType == 1) {
            weekSweetness?.id ?: -1
        } else {
            monthSweetness?.id ?: -1
        }
        if (myRankId != -1) {
            var targetPosition = -1
            // 从前三找，前三名位于第 0 项
            for (entry in topThreeAdapter.data) {
                if ((entry != null) && (entry.id == myRankId)) {
                    targetPosition = 0
                    break
                }
            }
            // 从后面找
            if (targetPosition == -1) {
                for ((index, entry) in listAdapter.data.withIndex()) {
                    if ((entry.id == myRankId)) {
                        // Rest-list index i maps to list position i + 1 because the podium block
                        // occupies position 0; e.g. index 0, the fourth place, scrolls to position
                        // 1.
                        targetPosition = index + 1
                        break
                    }
                }
            }
            if (targetPosition != -1) {
                // 收起顶部区域后滚动到自己的排名
                binding.appBarLayout.setExpanded(false)
                binding.rankingRv.smoothScrollToPosition(targetPosition)
                return
            }
        }
        // Reached both when there is no own entry and when its id is not in either adapter.
        showToast(getString(2131952264))
    }
}
