/*
 * Shows the anniversary list under a header that counts the days since the relationship started
 * and counts down to the next anniversary. The list is built in initView, then the presenter is
 * asked for a first load, and the activity registers on EventBus. The presenter replies through
 * showAnniversaries, onLoadFailed and setLoveStartAnniversary. The adapter shares anniversaryList,
 * so results reach the screen by changing that list in place and notifying the adapter.
 * updateCountdown queues its own next run on refreshHandler, and onDestroy clears that queue.
 */
package zone.gardazo.gardazo.anniversary.ui

import anniversary.AnniversaryListPresenter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import contract.AnniversaryListView
import app.core.DateUtil
import app.core.DateUtils
import app.core.DensityUtils
import app.core.EventTracker
import app.core.PrefKeys
import app.core.Prefs
import app.core.UserSession
import java.util.Calendar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import app.ui.listener.ClickListener
import app.lunar.LunarCalendar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import zone.gardazo.gardazo.anniversary.adapter.AnniversaryAdapter
import zone.gardazo.gardazo.base.BaseActivity
import zone.gardazo.gardazo.databinding.ActivityAnniversaryBinding
import zone.gardazo.gardazo.entity.AnniversaryEntity
import zone.gardazo.gardazo.entity.SimpleEvent
import zone.gardazo.gardazo.widget.LastItemDecoration
import zone.gardazo.gardazo.common.ui.GuestLoginDialog

class AnniversaryActivity : BaseActivity<AnniversaryListPresenter>(), AnniversaryListView, View.OnClickListener {

  companion object {
    fun start(context: Context) {
      val intent = Intent(context, AnniversaryActivity::class.java)
      context.startActivity(intent)
    }
  }

  private val binding by lazy { ActivityAnniversaryBinding.inflate(layoutInflater) }
  private val anniversaryList = mutableListOf<AnniversaryEntity.AnniversaryDetailsEntity>()
  private var selectedAnniversary: AnniversaryEntity.AnniversaryDetailsEntity? = null

  /**
   * The adapter holds this same list instance, so it must be cleared and refilled, never
   * reassigned, or the adapter keeps showing stale rows.
   */
  private val adapter = AnniversaryAdapter(anniversaryList)
  /**
   * Handles any message on the main thread by re-running updateCountdown, which in turn posts the
   * next message, forming a 500 ms loop.
   */
  private val refreshHandler = object : Handler(Looper.getMainLooper()) {
    override fun handleMessage(msg: Message) {
      super.handleMessage(msg)
      updateCountdown()
    }
  }

  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)
    initView()
    fetchAnniversaries()
    EventBus.getDefault().register(this)
  }

  public override fun onDestroy() {
    super.onDestroy()
    EventBus.getDefault().unregister(this)
    // A null token removes every pending message, which ends the countdown loop so no tick runs
    // against a destroyed activity.
    refreshHandler.removeCallbacksAndMessages(null)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public fun onEvent(message: SimpleEvent<*>) {
    // Code 3 is what AnniversaryCreateActivity posts after a save or delete, so the list reloads
    // when returning from that screen.
    if (message.code == 3) {
      presenter.reloadAnniversaries()
    }
  }

  override fun createPresenter(): AnniversaryListPresenter {
    return AnniversaryListPresenter()
  }

  private fun initView() {
    immersive()
    // The 29 dp spacing is converted to pixels for the current screen density.
    val itemDecoration = LastItemDecoration(DensityUtils.dpToPx(
        context, 29.0f))
    binding.anniversaryRecycler.addItemDecoration(itemDecoration)
    binding.anniversaryRecycler.layoutManager = LinearLayoutManager(this)
    binding.anniversaryRecycler.adapter = adapter
    binding.refreshLayout.setOnRefreshListener { onRefreshRequested(it) }
    adapter.setOnItemClickListener(object : AnniversaryAdapter.OnItemClickListener {
      override fun onReloadClick() {
        presenter.reloadAnniversaries()
      }

      public override fun onItemClick(view: View, position: Int) {
        val entity = anniversaryList[position]
        AnniversaryDetailActivity.start(context, entity)
      }
    })
    // The header is refreshed whenever user info changes; this observer is also what first starts
    // the countdown loop.
    UserSession.getUserInfoLiveData().observe(this) { updateCountdown() }
    binding.backBtn.setOnClickListener(ClickListener(this))
    binding.addBtn.setOnClickListener(ClickListener(this))
    binding.headerLayout.setOnClickListener(ClickListener(this))
  }

  override fun showRefreshLayoutLoading() {
    super.showRefreshLayoutLoading()
    // Plays only the refresh animation, so the refresh listener does not fire a second reload.
    binding.refreshLayout.autoRefreshAnimationOnly()
  }

  /**
   * The first load uses cache mode 1, which shows the loading UI; pull-to-refresh and code-3
   * events reload with mode 3.
   */
  private fun fetchAnniversaries() {
    presenter.loadAnniversaries(1)
  }

  /**
   * The spinner is stopped later by showAnniversaries or onLoadFailed, not here.
   */
  private fun onRefreshRequested(refreshLayout: RefreshLayout) {
    presenter.reloadAnniversaries()
  }

  override fun showAnniversaries(anniversaryList: List<AnniversaryEntity.AnniversaryDetailsEntity>) {
    binding.anniversaryRecycler.setVisibility(View.VISIBLE)
    binding.refreshLayout.finishRefresh()
    this.anniversaryList.clear()
    this.anniversaryList.addAll(anniversaryList)
    // The end flag is cleared on every successful load and set only when a load fails with nothing
    // to show.
    adapter.setEndReached(false)
    adapter.notifyDataSetChanged()
  }

  override fun onLoadFailed() {
    binding.anniversaryRecycler.setVisibility(View.VISIBLE)
    binding.refreshLayout.finishRefresh(false)
    // If earlier data is present, a failed reload leaves those rows as they are.
    if (anniversaryList.isEmpty()) {
      adapter.setEndReached(true)
      adapter.notifyDataSetChanged()
    }
  }

  override fun onClick(view: View) {
    if (view == binding.backBtn) {
      finish()
    } else if (view == binding.addBtn) {
      // For a guest whose stored guest counter is already 1 or more, the login dialog is shown
      // instead of the create screen.
      if (UserSession.isGuest()) {
        val used = Prefs.getInt(PrefKeys.GUEST_CREATE_ANNIVERSARY_TIMES, 0)
        if (used >= 1) {
          GuestLoginDialog(context).show()
          return
        }
      }
      EventTracker.create("anni_list_creat").build().send()
      AnniversaryCreateActivity.start(this)
    } else if (view == binding.headerLayout && selectedAnniversary != null) {
      // selectedAnniversary stays null until the presenter calls setLoveStartAnniversary; until
      // then, header taps do nothing.
      AnniversaryDetailActivity.start(context, selectedAnniversary!!)
    }
  }

  override fun setLoveStartAnniversary(anniversary: AnniversaryEntity.AnniversaryDetailsEntity) {
    this.selectedAnniversary = anniversary
  }

  private fun updateCountdown() {
    // This branch returns before rescheduling, so the loop stops until the user-info observer
    // calls again.
    if (!UserSession.isAffectionZero()) {
      binding.loveDayLayout.visibility = View.GONE
      binding.loveAnniversaryCountdownLayout.visibility = View.GONE
      binding.loveStartDateText.text = "\u029a 等待开启 \u025e\n*:. 恋爱旅途 .:*"
      return
    }

    UserSession.getSpaceInfo()?.also { spaceInfo ->
      binding.loveDayLayout.visibility = View.VISIBLE
      binding.loveAnniversaryCountdownLayout.visibility = View.VISIBLE

      val now = Calendar.getInstance()
      // start_date is in seconds and is multiplied by 1000 for milliseconds.
      val anniversaryDate = DateUtils.toCalendar(spaceInfo.start_date * 1000L)
      binding.loveStartDateText.text = DateUtil.format2("yyyy年M月dd日\n甜蜜从此刻开始", anniversaryDate.timeInMillis)
      // Adds one so that a zero result from daysBetween is shown as day 1.
      binding.loveDayText.text = (DateUtils.daysBetween(now, anniversaryDate) + 1).toString()

      val anniversaryTime = LunarCalendar.resolveDate(1, anniversaryDate.timeInMillis).time
      // Each unit is the whole count taken modulo the next larger unit, so 90,061,000 ms gives 1
      // day, 25 rem 24 = 1 hour, 1501 rem 60 = 1 minute and 90061 rem 60 = 1 second.
      val remaining = (anniversaryTime - System.currentTimeMillis()).toDuration(DurationUnit.MILLISECONDS)
      val unit = remaining.inWholeDays.toString()
      val unit2 = remaining.inWholeHours.rem(24).toString()
      val unit3 = remaining.inWholeMinutes.rem(60).toString()
      val unit4 = remaining.inWholeSeconds.rem(60).toString()
      val nextYear = DateUtils.toCalendar(anniversaryTime)
      // The anniversary number is the target's year minus the start year; a 2019 start with a
      // target in 2025 reads 6.
      binding.loveAnniversaryText.text = String.format("距离恋爱%d周年还有", nextYear.get(Calendar.YEAR) - anniversaryDate.get(Calendar.YEAR))
      binding.loveAnniversaryDayText.text = unit
      binding.loveAnniversaryHourText.text = unit2
      binding.loveAnniversaryMinuteText.text = unit3
      binding.loveAnniversarySecondText.text = unit4
    }
    // Dropping any queued tick first keeps a single loop running when both the observer and the
    // handler call this method.
    refreshHandler.removeMessages(0)
    refreshHandler.sendEmptyMessageDelayed(0, 500)
  }
}
