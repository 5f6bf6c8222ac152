/*
 * Shows one couple's sweetness ranking record, with week/month and current/previous toggles,
 * likes, a pet panel and, on the viewer's own ranking, gift claiming and unread dots. start packs
 * the intent extras; onCreate reads them and asks the presenter for the record, and
 * showRankingData caches four rank entries and calls refreshRankingView. recordType and rangeType
 * are the shared state: the two switch methods set them, and every refresh, badge update and gift
 * tap uses the pair to pick one cached rank. Gift claiming runs from onReceiveGiftClicked to
 * presenter.loadGiftDetail, then onGiftDetailLoaded, showGiftDialog and presenter.receiveGift. The
 * EventBus registration in onCreate is paired with the unregister in onDestroy.
 */
package zone.gardazo.gardazo.ranking.ui

import app.core.AuthRequest
import app.core.DateUtil
import app.core.DensityUtils
import app.core.LayoutHelper
import app.core.ResourceUtils
import app.core.ServerTime
import app.core.UnreadCountManager

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import app.ui.listener.ClickListener

import contract.RankingDetailView

import ranking.RankingDetailPresenter

import dialog.ReceiveGiftDialog

import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.base.BaseActivity
import zone.gardazo.gardazo.databinding.ActivityRankingRecordBinding
import zone.gardazo.gardazo.entity.RankingEntity
import zone.gardazo.gardazo.entity.RankingGiftDetailEntity
import zone.gardazo.gardazo.entity.RankingRecordEntity
import zone.gardazo.gardazo.entity.SimpleEvent
import zone.gardazo.gardazo.entity.SweetnessGiftEntity

class RankingRecordActivity : BaseActivity<RankingDetailPresenter>(), View.OnClickListener, RankingDetailView {

    companion object {

        /**
         * Opens the record screen. A selecetType of 1 maps to "WEEK_RECORD", and any other value,
         * such as 2, maps to "MONTH_RECORD", which initView reads back to pick the starting tab.
         * These extra keys must match the ones read by isOurs, loadRankingInfo and initView.
         */
        fun start(activity: Activity, sweetnessRankEntity: RankingEntity.SweetnessesEntity, isOurs: Boolean, selecetType: Int) {
            val recordType = if (selecetType == 1) "WEEK_RECORD" else "MONTH_RECORD"

            val intent = Intent(activity, RankingRecordActivity::class.java).apply {
                putExtra("RANKING_INFO", sweetnessRankEntity)
                putExtra("IS_OURS", isOurs)
                putExtra("SELECET_RECORD_TYPE", recordType)
            }
            activity.startActivity(intent)
        }
    }

    /**
     * Inflated on first access. onCreate passes its root to setContentView before initView touches
     * any view, so every later access uses the same attached tree.
     */
    private val binding by lazy { ActivityRankingRecordBinding.inflate(layoutInflater) }

    /**
     * Read once from the intent and false when the extra is missing. It gates the more button, the
     * unread dots, unread clearing and the gift footer.
     */
    private val isOurs by lazy { intent.getBooleanExtra("IS_OURS", false) }

    /**
     * The current tab. Together with rangeType it selects one of the four cached ranks below, and
     * only "WEEK_RECORD" and "MONTH_RECORD" are ever assigned.
     */
    private var recordType: String = "WEEK_RECORD"
    /**
     * Either "NOW" or "LAST", and only switchTimeRange changes it.
     */
    private var rangeType: String = "NOW"

    /**
     * Filled by showRankingData from the loaded record. All four stay null until the first load,
     * so refreshes that run earlier show the no-data layout.
     */
    private var weeklyRank: RankingRecordEntity.SweetnessEntity.RankEntity? = null
    private var prevWeeklyRank: RankingRecordEntity.SweetnessEntity.RankEntity? = null
    private var monthlyRank: RankingRecordEntity.SweetnessEntity.RankEntity? = null
    private var prevMonthlyRank: RankingRecordEntity.SweetnessEntity.RankEntity? = null

    private var rankingInfo: RankingEntity.SweetnessesEntity? = null

    /**
     * likesCount is raised in place by onLikeSuccess instead of reloading, and hasBeenLiked stops
     * the like button from sending a second request.
     */
    private var likesCount = 0
    private var hasBeenLiked = false
    /**
     * Pushed into the more dialog each time it opens, so the switch reflects the latest value from
     * showRankingData or onAnonymousChanged.
     */
    private var isAnonymous = false
    /**
     * Set by the unread observer in loadRankingInfo and read by updateUnreadBadges and
     * markGiftRead.
     */
    private var hasWeeklyGift = false
    private var hasMonthlyGift = false;

    override fun createPresenter(): RankingDetailPresenter {
        return RankingDetailPresenter();
    }

    /**
     * Created on the first tap of the more button and reused afterwards, so its listener is
     * attached only once.
     */
    private var rankingDialog: RankingRecordMoreDialog? = null

    /**
     * The order matters. The views are attached before initView runs, and initView's tab switches
     * refresh with null ranks before loadRankingInfo requests the data.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersive()
        setContentView(binding.root)
        // Registered here and unregistered in onDestroy, so onEvent is delivered only while the
        // activity is alive.
        EventBus.getDefault()
            .register(this)
        initView()
        loadRankingInfo()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault()
            .unregister(this)
    }

    /**
     * Delivered on the main thread, so the presenter call and the view updates that follow run
     * there. Only code 29 has an effect: it reloads the record, and it does nothing if rankingInfo
     * was never set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(simpleEvent: SimpleEvent<Any?>) {
        if (simpleEvent.code == 29) {
            rankingInfo?.let { presenter.loadRankingRecord(it.id) }
        }
    }

    /**
     * Handles user click events for the view bindings: back, more, week/month toggle,
     * now/last toggle, like and gift buttons.
     */
    override fun onClick(v: View) {
        when (v) {
            binding.backBtn -> {//返回
                finish()
            }

            binding.moreBtn -> {//更多
                showRankingDialog()
            }

            binding.monthRecordBtn -> {//月排行榜
                switchRecordType(false)
            }

            binding.weekRecordBtn -> {//周排行榜
                switchRecordType(true)
            }

            binding.lastRecordBtn -> {//上周/月
                switchTimeRange(false)
            }

            binding.nowRecordBtn -> {//本周/月
                switchTimeRange(true)
            }

            binding.likesBtn -> {//点赞
                // hasBeenLiked comes from the loaded record and is also set by onLikeSuccess, so a
                // repeat tap only shows a toast.
                if (hasBeenLiked) {
                    showToast(getString(R.string.tips_liked))
                } else {
                    presenter.likeRanking(rankingInfo!!.id)
                }
            }

            binding.receiveGiftBtn -> {//领取
                onReceiveGiftClicked()
            }

            binding.receiveGiftRuleText -> {//游戏规则
            }
        }
    }

    /**
     * Loads the ranking info passed in via intent; finishes the activity if none
     * is provided, otherwise requests the record and populates the header (avatar
     * borders, crowns, avatars, nicknames). For own rankings, also observes
     * unread-gift counts to drive the unread dots.
     */
    private fun loadRankingInfo() {
        // A missing or null extra closes the screen before any request is sent or any view is
        // filled.
        rankingInfo = intent.getSerializableExtra("RANKING_INFO") as RankingEntity.SweetnessesEntity?
        if (rankingInfo == null) {
            finish()
            return
        }
        presenter.loadRankingRecord(rankingInfo!!.id)

        val sweetnessEntity = rankingInfo!!
        // The VIP flag of the passed-in entry sets both avatar borders and both crowns together.
        // The pet panel in showRankingData reads the same flag.
        if (sweetnessEntity.rank.is_vip) {
            binding.avatar1Img.strokeColor = ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.color_FFCCB7))
            binding.avatar2Img.strokeColor = ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.color_FFCCB7))
            binding.avatar1CrownImg.visibility = View.VISIBLE
            binding.avatar2CrownImg.visibility = View.VISIBLE
        } else {
            binding.avatar1Img.strokeColor = ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.color_FFFFFF))
            binding.avatar2Img.strokeColor = ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.color_FFFFFF))
            binding.avatar1CrownImg.visibility = View.INVISIBLE
            binding.avatar2CrownImg.visibility = View.INVISIBLE
        }

        val userList = sweetnessEntity.rank.user_infos
        // Avatars and nicknames are filled only when at least two users are present; with fewer,
        // the views keep their layout defaults.
        if (userList.size >= 2) {
            Glide.with(this).load(AuthRequest.fromUrl(userList[0].avatar_url)).placeholder(R.drawable.icon_mb_avatar).error(R.drawable.icon_mb_avatar).into(binding.avatar1Img)
            Glide.with(this).load(AuthRequest.fromUrl(userList[1].avatar_url)).placeholder(R.drawable.icon_mb_avatar).error(R.drawable.icon_mb_avatar).into(binding.avatar2Img)

            binding.nicknameText1.text = userList[0].nickname
            binding.nicknameText2.text = userList[1].nickname
        }

        // Only the owner's screen observes unread state, and the observer is bound to this
        // activity's lifecycle. A null value hides all three dots and leaves the cached flags
        // unchanged.
        if (isOurs) {
            UnreadCountManager.unreadLiveData.observe(this) { unreadEntity ->
                if (unreadEntity != null) {
                    hasMonthlyGift = unreadEntity.has_monthly_sweetness_gift
                    hasWeeklyGift = unreadEntity.has_weekly_sweetness_gift

                    updateUnreadBadges()
                } else {
                    binding.lastUnreadView.setVisibility(View.INVISIBLE)
                    binding.monthUnreadView.setVisibility(View.INVISIBLE)
                    binding.weekUnreadView.setVisibility(View.INVISIBLE)
                }
            }
        }
    }

    /**
     * This undoes the first two steps of showRankingData. While the error layout is shown,
     * refreshRankingView keeps the no-data layout hidden.
     */
    override fun showNetworkError() {
        binding.contentLayout.setVisibility(View.INVISIBLE)
        binding.networkErrorLayout.setVisibility(View.VISIBLE)
    }

    private fun initView() {
        // Runs on every layout pass and splits the width left beside the connector text evenly.
        // For example, a 300px row with a 40px connector caps each nickname at 130px.
        binding.nicknameLayout.addOnLayoutChangeListener { v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int ->
            val maxWidth = (binding.nicknameLayout.getMeasuredWidth() - binding.nicknameConnectionText.getMeasuredWidth()) / 2
            binding.nicknameText1.setMaxWidth(maxWidth)
            binding.nicknameText2.setMaxWidth(maxWidth)
        }

        binding.radarActive.itemImg.setImageResource(R.drawable.icon_radar_activitiy_degree)
        binding.radarActive.itemText.text = getString(R.string.tips_radar_activity)

        binding.radarNotes.itemImg.setImageResource(R.drawable.icon_radar_note_degree)
        binding.radarNotes.itemText.text = getString(R.string.tips_radar_recode)

        binding.radarLove.itemImg.setImageResource(R.drawable.icon_radar_love_degree)
        binding.radarLove.itemText.text = getString(R.string.tips_radar_love)

        binding.radarPet.itemImg.setImageResource(R.drawable.icon_radar_pet_degree)
        binding.radarPet.itemText.text = getString(R.string.tips_radar_pet)

        binding.radarUse.itemImg.setImageResource(R.drawable.icon_radar_use_degree)
        binding.radarUse.itemText.text = getString(R.string.tips_radar_use)

        // Retrying reloads the same record. A successful load runs showRankingData, which hides
        // the error layout again.
        binding.networkErrorLayout.setOnReloadClickListener{
            rankingInfo?.let { presenter.loadRankingRecord(it.id) }
        }

        // A missing extra falls back to week, and any value other than "WEEK_RECORD" opens the
        // month tab.
        recordType = intent.getStringExtra("SELECET_RECORD_TYPE") ?: "WEEK_RECORD"

        // Both switches call refreshRankingView. All ranks are still null at this point, so the
        // not-ranked message shows until the record arrives.
        switchRecordType(recordType == "WEEK_RECORD")
        switchTimeRange(true)

        binding.moreBtn.visibility = if (isOurs) View.VISIBLE else View.INVISIBLE

        // Each view gets its own ClickListener wrapping this activity, and onClick tells the views
        // apart by comparing them with the binding fields.
        binding.backBtn.setOnClickListener(ClickListener(this))
        binding.moreBtn.setOnClickListener(ClickListener(this))
        binding.monthRecordBtn.setOnClickListener(ClickListener(this))
        binding.weekRecordBtn.setOnClickListener(ClickListener(this))
        binding.lastRecordBtn.setOnClickListener(ClickListener(this))
        binding.nowRecordBtn.setOnClickListener(ClickListener(this))
        binding.likesBtn.setOnClickListener(ClickListener(this))
        binding.receiveGiftBtn.setOnClickListener(ClickListener(this))
        binding.receiveGiftRuleText.setOnClickListener(ClickListener(this))
    }

    private fun showRankingDialog() {
        if (rankingDialog == null) {
            rankingDialog = RankingRecordMoreDialog(activity).apply {
                setListener(object : RankingRecordMoreDialog.RecordMoreListener {
                    // Opens the list of gifts already received.
                    override fun onReceiveRecord() {
                        RankingReceivedGiftRecordActivity.start(activity)
                    }

                    // Only forwards the choice. The stored flag changes when the presenter reports
                    // back through onAnonymousChanged.
                    override fun onAnonymousChanged(isAnonymous: Boolean) {
                        presenter.setAnonymous(isAnonymous)
                    }
                })
            }
        }
        rankingDialog?.setAnonymous(isAnonymous)
        rankingDialog?.show()
    }

    /**
     * Keeps the field and the dialog, if it was created, in step with the value the presenter
     * reports.
     */
    override fun onAnonymousChanged(isAnonymous: Boolean) {
        this.isAnonymous = isAnonymous
        rankingDialog?.setAnonymous(isAnonymous)
    }

    /**
     * Updates the count locally, so 12 becomes 13, and marks the ranking as liked without another
     * load.
     */
    override fun onLikeSuccess() {
        binding.likesAnim.playAnimation()
        likesCount++
        hasBeenLiked = true
        binding.likesCountText.text = likesCount.toString()
    }

    /**
     * Passes the reception entity of the loaded detail on to the dialog.
     */
    override fun onGiftDetailLoaded(rankingGiftDetailEntity: RankingGiftDetailEntity) {
        showGiftDialog(rankingGiftDetailEntity.sweetness_gift_reception)
    }

    /**
     * Reloads the record after opening the received-gift screen, so the next refresh shows the
     * gift in its current state.
     */
    override fun openReceivedGift(giftId: Int) {
        RankingReceivedGiftActivity.start(activity, giftId)
        presenter.loadRankingRecord(rankingInfo!!.id)
    }

    /**
     * Sets rangeType and swaps the highlight colour and text style between the two buttons. It
     * then refreshes, which also redraws the unread dots and may clear unread state through
     * markGiftRead.
     */
    fun switchTimeRange(isNow: Boolean) {
        if (isNow) {
            rangeType = "NOW"
            binding.nowAndLastRecordImg.setImageResource(R.drawable.icon_now_record)
            binding.nowRecordBtn.setTextColor(ResourceUtils.getColor(R.color.color_FF9FB5))
            binding.lastRecordBtn.setTextColor(ResourceUtils.getColor(R.color.color_777777))
            binding.nowRecordBtn.setTextAppearance(activity, R.style.Text_9)
            binding.lastRecordBtn.setTextAppearance(activity, R.style.Text_1)
        } else {
            rangeType = "LAST"
            binding.nowAndLastRecordImg.setImageResource(R.drawable.icon_last_record)
            binding.nowRecordBtn.setTextColor(ResourceUtils.getColor(R.color.color_777777))
            binding.lastRecordBtn.setTextColor(ResourceUtils.getColor(R.color.color_FF9FB5))
            binding.nowRecordBtn.setTextAppearance(activity, R.style.Text_1)
            binding.lastRecordBtn.setTextAppearance(activity, R.style.Text_9)
        }
        refreshRankingView()
    }

    /**
     * Sets recordType and swaps the title image, the label styles and the check marks. The
     * selected label gets a 112dp side margin and the other an 89dp one, with a 52dp top margin on
     * both. The range button texts switch between the week and month strings, and the method ends
     * with the same refresh as switchTimeRange.
     */
    fun switchRecordType(isWeek: Boolean) {
        if (isWeek) {
            recordType = "WEEK_RECORD"
            binding.recordTitleImg.setImageResource(R.drawable.icon_week_record_title)
            binding.weekRecordText.setTextAppearance(activity, R.style.Text_22)
            binding.checkWeekView.setVisibility(View.VISIBLE)
            LayoutHelper
                .setMargins(
                    binding.weekRecordText,
                    DensityUtils.dpToPx(this, 112f),
                    DensityUtils.dpToPx(this, 52f),
                    0,
                    0
                )
            binding.monthRecordText.setTextAppearance(activity, R.style.Text_1)
            binding.checkMonthView.setVisibility(View.INVISIBLE)
            LayoutHelper
                .setMargins(
                    binding.monthRecordText,
                    0,
                    DensityUtils.dpToPx(this, 52f),
                    DensityUtils.dpToPx(this, 89f),
                    0
                )

            binding.nowRecordBtn.setText(R.string.btn_text_now_week_record)
            binding.lastRecordBtn.setText(R.string.btn_text_last_week_record)
        } else {
            recordType = "MONTH_RECORD"
            binding.recordTitleImg.setImageResource(R.drawable.icon_month_record_title)
            binding.weekRecordText.setTextAppearance(activity, R.style.Text_1)
            binding.checkWeekView.setVisibility(View.INVISIBLE)
            LayoutHelper
                .setMargins(
                    binding.weekRecordText,
                    DensityUtils.dpToPx(this, 89f),
                    DensityUtils.dpToPx(this, 52f),
                    0,
                    0
                )
            binding.monthRecordText.setTextAppearance(activity, R.style.Text_22)
            binding.checkMonthView.setVisibility(View.VISIBLE)
            LayoutHelper
                .setMargins(
                    binding.monthRecordText,
                    0,
                    DensityUtils.dpToPx(this, 52f),
                    DensityUtils.dpToPx(this, 112f),
                    0
                )

            binding.nowRecordBtn.setText(R.string.btn_text_now_month_record)
            binding.lastRecordBtn.setText(R.string.btn_text_last_month_record)
        }
        refreshRankingView()
    }

    /**
     * Owner only. On the week tab, the month dot mirrors hasMonthlyGift, and the week dot shows
     * only while the range is NOW; the month tab works the same way with the roles swapped. For
     * example, the week tab on NOW with hasWeeklyGift true shows the week dot and lastUnreadView,
     * and switching to LAST hides both.
     */
    private fun updateUnreadBadges() {
        if (!isOurs) return

        if (recordType == "WEEK_RECORD") {
            binding.monthUnreadView.setVisibility(if (hasMonthlyGift) View.VISIBLE else View.INVISIBLE)
            binding.weekUnreadView.setVisibility(if (rangeType == "NOW" && hasWeeklyGift) View.VISIBLE else View.INVISIBLE)
        } else {
            binding.weekUnreadView.setVisibility(if (hasWeeklyGift) View.VISIBLE else View.INVISIBLE)
            binding.monthUnreadView.setVisibility(if (rangeType == "NOW" && hasMonthlyGift) View.VISIBLE else View.INVISIBLE)
        }

        val hasCurrent = (recordType == "WEEK_RECORD" && hasWeeklyGift) || (recordType == "MONTH_RECORD" && hasMonthlyGift)
        val should = (rangeType == "NOW" && hasCurrent)
        binding.lastUnreadView.setVisibility(if (should) View.VISIBLE else View.INVISIBLE)
    }

    /**
     * Owner only. After the dots are redrawn, viewing the LAST range of a tab that has a pending
     * gift asks the presenter to clear unread state. It passes 2 on the week tab and 3 on the
     * month tab.
     */
    private fun markGiftRead() {
        if (!isOurs) return
        updateUnreadBadges()
        if (rangeType == "LAST") {
            if (recordType == "WEEK_RECORD" && hasWeeklyGift) presenter.clearUnread(2)
            if (recordType == "MONTH_RECORD" && hasMonthlyGift) presenter.clearUnread(3)
        }
    }

    /**
     * Refreshes the footer panel based on the currently selected range/type:
     * hides the panel and shows a not-ranked message when no rank, otherwise
     * populates sweet count, ranking position and the radar chart from
     * percentages, and (for the previous week/month of one's own ranking) sets up
     * the receive-gift button state (not reached/expired/received/claim) with its
     * label, date and background.
     */
    fun refreshRankingView() {
        // The same lookup as in onReceiveGiftClicked. The else branch yields null, which is
        // handled as not ranked.
        val rank = when {
            recordType == "WEEK_RECORD" && rangeType == "NOW" -> weeklyRank
            recordType == "WEEK_RECORD" && rangeType == "LAST" -> prevWeeklyRank
            recordType == "MONTH_RECORD" && rangeType == "NOW" -> monthlyRank
            recordType == "MONTH_RECORD" && rangeType == "LAST" -> prevMonthlyRank
            else -> null
        }

        // Runs before the null check, so the dots and unread clearing follow every tab or range
        // change, even when there is no rank.
        markGiftRead()
        if (rank == null) {
            // Stops the no-data layout from appearing on top of the network error layout.
            if (!binding.networkErrorLayout.isShown()) {
                binding.notDataLayout.visibility = View.VISIBLE

                binding.footerRankingLayout.visibility = View.INVISIBLE
                binding.footerReceiveGiftLayout.visibility = View.INVISIBLE
                binding.radarLayout.visibility = View.INVISIBLE
                binding.footerView.visibility = View.INVISIBLE

                binding.notDataText.text = getString(if (recordType == "MONTH_RECORD") R.string.tip_not_ranking_month else R.string.tip_not_ranking_week)
            }
        } else {
            binding.notDataLayout.visibility = View.INVISIBLE

            binding.footerRankingLayout.visibility = View.VISIBLE
            binding.radarLayout.visibility = View.VISIBLE
            binding.footerView.visibility = View.VISIBLE

            val count = rank.count
            // Counts above 99999 are capped: 100000 shows "99999+", while 99999 shows as is.
            val countText = if (count > 99999) ("99999+") else (count.toString())
            binding.sweetCountText.text = getString(R.string.tips_sweet_points_count) + "\uff1a" + countText

            val rankPos = rank.position
            // A position of 0 shows "200+"; any other position shows its number, such as 37.
            binding.rankingListText.text = getString(R.string.tips_ranking_list) + "\uff1a" + (if (rankPos == 0) "200+" else rankPos)

            // Percentages are scaled to fractions in the order activity, record, interaction, pet,
            // consumption, which matches the radar items set up in initView. For example, 75
            // becomes 0.75.
            val rankingDatas = listOf(
                rank.percent_activity / 100f,
                rank.percent_record / 100f,
                rank.percent_interaction / 100f,
                rank.percent_pet / 100f,
                rank.percent_consumption / 100f
            )
            binding.radarCharView.setData(rankingDatas)

            // The tall 334dp gift footer appears only on the owner's previous range. Every other
            // case uses the 124dp footer and removes the gift row with GONE.
            if (rangeType != "NOW" && isOurs) {
                LayoutHelper.setHeight(binding.footerView, DensityUtils.dpToPx(this, 334f))
                binding.footerView.setImageResource(R.drawable.icon_bottom_gift_panel)

                binding.footerReceiveGiftLayout.visibility = View.VISIBLE
                val gift = rank.gift
                if (gift == null) {
                    binding.receiveGiftDateText.visibility = View.INVISIBLE
                    binding.receiveGiftRuleText.visibility = View.VISIBLE

                    binding.receiveGiftBtn.setBackgroundResource(R.drawable.icon_btn_gift_gray)
                    binding.receiveGiftBtn.text = "\u672a\u8fbe\u5230\u9886\u5956\u6761\u4ef6"
                } else {
                    // expired_at is multiplied by 1000 to compare with ServerTime.currentTime() in
                    // milliseconds. Expiry is checked before received_at, so an expired gift shows
                    // the expired label even when received_at is set.
                    if (ServerTime.currentTime() > gift.expired_at * 1000L) {
                        binding.receiveGiftDateText.visibility = View.INVISIBLE
                        binding.receiveGiftRuleText.visibility = View.VISIBLE

                        binding.receiveGiftBtn.setBackgroundResource(R.drawable.icon_btn_gift_gray)
                        binding.receiveGiftBtn.text = ("\u5df2\u8fc7\u671f")
                    } else if (gift.received_at != null) {
                        binding.receiveGiftDateText.visibility = View.VISIBLE
                        binding.receiveGiftRuleText.visibility = View.INVISIBLE

                        binding.receiveGiftBtn.setBackgroundResource(R.drawable.icon_btn_gift_blue)
                        binding.receiveGiftBtn.text = ("\u5df2\u9886\u53d6")
                    } else {
                        binding.receiveGiftDateText.visibility = View.VISIBLE
                        binding.receiveGiftRuleText.visibility = View.INVISIBLE

                        binding.receiveGiftBtn.setBackgroundResource(R.drawable.icon_btn_gift_pink)
                        binding.receiveGiftBtn.text = ("\u53bb\u9886\u53d6")
                    }
                    // The expiry text is set for every non-null gift, but it is visible only in
                    // the received and claimable states.
                    val giftExpireAt = DateUtil.format2("MM\u6708dd\u65e5", gift.expired_at * 1000L)
                    val giftExpireAtText = String.format(getString(R.string.tip_gift_expire_at), giftExpireAt)
                    binding.receiveGiftDateText.text = giftExpireAtText
                }
                // The same 35dp side padding is applied again after each background change,
                // whichever state was chosen.
                binding.receiveGiftBtn.setPadding(DensityUtils.dpToPx(35f), 0, DensityUtils.dpToPx(35f), 0)
            } else {
                LayoutHelper.setHeight(binding.footerView, DensityUtils.dpToPx(this, 124f))
                binding.footerView.setImageResource(R.drawable.icon_footer)
                binding.footerReceiveGiftLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Fills the summary area of the activity from the loaded sweetness data
     * (week/month ranking times and top positions, likes count, love-duration
     * text, anonymity flag and pet status) and then triggers the footer panel refresh.
     */
    override fun showRankingData(pet: RankingRecordEntity.Pet?, sweetnessEntity: RankingRecordEntity.SweetnessEntity) {
        // Undoes the state set by showNetworkError.
        binding.networkErrorLayout.visibility = View.INVISIBLE
        binding.contentLayout.visibility = View.VISIBLE

        binding.weekRankingTimesText.text = sweetnessEntity.week_t100_count.toString() + getString(R.string.tips_times)
        // A best position of 0 shows "200+" with no suffix; otherwise the number gets the suffix,
        // so 5 becomes "5" plus the string. The month line follows the same rule.
        binding.weekRankingTopText.text = if (sweetnessEntity.week_rank_max == 0) "200+" else sweetnessEntity.week_rank_max.toString() + getString(R.string.tips_week_ranking_top)
        binding.monthRankingTimesText.text = sweetnessEntity.month_t100_count.toString() + getString(R.string.tips_times)
        binding.monthRankingTopText.text = if (sweetnessEntity.month_rank_max == 0) "200+" else sweetnessEntity.month_rank_max.toString() + getString(R.string.tips_week_ranking_top)

        // Every load overwrites the local like and anonymity state, replacing any earlier
        // increment from onLikeSuccess.
        likesCount = sweetnessEntity.likes_count
        hasBeenLiked = sweetnessEntity.has_been_like
        isAnonymous = sweetnessEntity.is_anonymous
        binding.likesCountText.text = likesCount.toString()

        val loveDurationText = sweetnessEntity.love_duration.toString()
        val fallInLoveDateText = String.format(getString(R.string.tips_fall_in_love_date), loveDurationText)
        val spannableString = SpannableString(fallInLoveDateText)
        val highlightColor = ResourceUtils.getColor(this, R.color.color_FFD415)
        // The highlight starts at character index 4 and spans the duration digits. For example, a
        // duration of 120 colours indices 4 to 7 of the formatted text.
        spannableString.setSpan(ForegroundColorSpan(highlightColor), 4, 4 + loveDurationText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.fallInLoveDateText.text = spannableString

        if (pet != null) {
            // A non-null pet fills the level and the experience bar; for example, a score of 40
            // with a max of 100 shows "40/100" on a bar with max 100.
            binding.petLevelText.text = "Lv." + pet.score_level
            binding.petExpProgress.max = pet.score_max
            binding.petExpProgress.progress = pet.score
            binding.petExpText.text = pet.score.toString() + "/" + pet.score_max

            binding.petDeadText.visibility = View.INVISIBLE
            binding.petLevelText.visibility = View.VISIBLE
            binding.petExpText.visibility = View.VISIBLE
            binding.petExpProgress.visibility = View.VISIBLE
            binding.petExpBgImg.visibility = View.VISIBLE

            // The accelerated-growth marker shows only when the passed-in ranking is VIP. It stays
            // hidden when rankingInfo is null.
            val visible = rankingInfo?.rank?.is_vip == true

            binding.petAcceleratedGrowthImg.visibility = if (visible) View.VISIBLE else View.INVISIBLE
            binding.petAcceleratedGrowthText.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        } else {
            binding.petDeadText.visibility = View.VISIBLE
            binding.petLevelText.visibility = View.INVISIBLE
            binding.petExpText.visibility = View.INVISIBLE
            binding.petExpProgress.visibility = View.INVISIBLE
            binding.petExpBgImg.visibility = View.INVISIBLE
            binding.petAcceleratedGrowthImg.visibility = View.INVISIBLE
            binding.petAcceleratedGrowthText.visibility = View.INVISIBLE
        }

        // Jumps the animation to its last frame, so an already-liked ranking shows as liked
        // without playing the animation.
        if (hasBeenLiked) {
            binding.likesAnim.setProgress(1f)
        }

        // The ranks are cached last, and the refresh below reads them using the current tab and
        // range.
        weeklyRank = sweetnessEntity.weekly_rank
        prevWeeklyRank = sweetnessEntity.prev_weekly_rank
        monthlyRank = sweetnessEntity.monthly_rank
        prevMonthlyRank = sweetnessEntity.prev_monthly_rank

        refreshRankingView()
    }

    /**
     * Resolves the selected rank entry for the current week/month and time range,
     * shows a toast if not reached, expired or already received, and otherwise
     * requests the gift detail from the presenter.
     */
    fun onReceiveGiftClicked() {
        val rank = when {
            recordType == "WEEK_RECORD" && rangeType == "NOW" -> weeklyRank
            recordType == "WEEK_RECORD" && rangeType == "LAST" -> prevWeeklyRank
            recordType == "MONTH_RECORD" && rangeType == "NOW" -> monthlyRank
            recordType == "MONTH_RECORD" && rangeType == "LAST" -> prevMonthlyRank
            else -> null
        }

        val gift = rank?.gift
        if (gift == null) {
            showToast(if (recordType == "WEEK_RECORD") "\u4e0a\u5468\u6392\u540d\u672a\u8fbe\u6807\uff0c\u65e0\u6cd5\u9886\u53d6\u5956\u54c1" else "\u4e0a\u6708\u6392\u540d\u672a\u8fbe\u6807\uff0c\u65e0\u6cd5\u9886\u53d6\u5956\u54c1")
        } else {
            // Uses the same expiry-then-received order as the footer, so each toast matches the
            // label on the button.
            if (ServerTime.currentTime() > gift.expired_at * 1000L) {
                showToast("\u5956\u54c1\u5df2\u8fc7\u9886\u53d6\u65f6\u95f4")
            } else {
                if (gift.received_at != null) {
                    showToast(getString(R.string.tip_get_gift))
                } else {
                    // Requests the detail only for a gift that has not expired and has not been
                    // received.
                    presenter.loadGiftDetail(gift.id)
                }
            }
        }
    }

    /**
     * Shows the received-gift dialog for the given gift with a callback that
     * asks the presenter to receive the gift.
     */
    fun showGiftDialog(sweetnessGiftEntity: SweetnessGiftEntity) {
        // Dismissing through the dialog's callback asks the presenter to receive the gift, with its
        // id and current phase.
        val dialog = ReceiveGiftDialog(this, sweetnessGiftEntity) {
            presenter.receiveGift(sweetnessGiftEntity.id, sweetnessGiftEntity.phase)
        }
        dialog.show()
    }
}
