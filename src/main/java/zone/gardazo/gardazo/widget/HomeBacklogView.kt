/*
 * Home-screen card that shows a date as year/month and day text, and flips from yesterday to today
 * when the day has changed since the last stored visit. refresh reads the user's last visit time
 * from the LitePal BacklogConfig table, picks which dates to show, and writes the current time
 * back. playFlipAnimation turns, swings and fades out backlogContentLayout while fading in
 * backlogContent2Layout, then resets both layouts. As a HomeLayout.ScaleTarget it reports its size
 * and scales from its top-left corner.
 */
package zone.gardazo.gardazo.widget

import app.core.DateUtil
import app.core.DateUtils
import app.core.DensityUtils
import app.core.UserSession

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import java.util.Calendar

import kotlin.math.cos
import kotlin.math.sin

import org.litepal.LitePal

import zone.gardazo.gardazo.databinding.ViewHomeBacklogBinding
import zone.gardazo.gardazo.entity.BacklogConfig
import zone.gardazo.gardazo.entity.HomeBacklogData

class HomeBacklogView : FrameLayout, HomeLayout.ScaleTarget {
    private var binding: ViewHomeBacklogBinding
    private var todayMillis: Long = 0
    private var lastVisitMillis: Long = 0


    constructor(context: Context) : this(context, null as AttributeSet?)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        this.setClipChildren(false)
        binding = ViewHomeBacklogBinding.inflate(LayoutInflater.from(context), this, true)
    }

    // 上次访问时间戳
    private fun getPreTimeMillis(): Long {
        // Takes the user's last record; if there is none, it returns 0, which is never the same
        // day as now, so a first refresh with animation enabled plays the flip.
        val record: BacklogConfig? = LitePal.where("uid=?", UserSession.getUserId().toString())
            .findLast(BacklogConfig::class.java)
        val preTimeMillis = record?.preTimeMillis ?: 0L
        this.lastVisitMillis = preTimeMillis
        return preTimeMillis
    }

    /**
     * Reuses the user's last record if one exists, otherwise creates one with the uid, then saves
     * the new time.
     */
    private fun setPreTimeMiss(time: Long) {
        lastVisitMillis = time
        var record =
            LitePal.where("uid=?", UserSession.getUserId().toString())
                .findLast(BacklogConfig::class.java)
        if (record == null) {
            record = BacklogConfig()
            record.uid = UserSession.getUserId()
        }
        record.preTimeMillis = lastVisitMillis
        record.save()
    }

    // 初始化今天显示数据
    private fun setTodayData(time: Long) {
        todayMillis = time
        binding.todayDateText.text = DateUtil.format2("yyyy/MM", time)
        binding.todayDayText.text = DateUtil.format2("d", time)
    }

    // 准备明天数据（翻页时才显示）
    private fun setTomorrowData(time: Long) {
        binding.tomorrowDateText.text = DateUtil.format2("yyyy/MM", time)
        binding.tomorrowDayText.text = DateUtil.format2("d", time)
    }

    /**
     * Example: last visit at 23:50 yesterday and refresh(true) at 08:00 today. The front text
     * shows yesterday, the tomorrow text shows today, the flip is queued, and today's time is
     * stored at once, well before the 3 s delay ends. On the same day, or without animation, only
     * the front text is set to now.
     */
    fun refresh(isShowAnim: Boolean) {
        val todayMillis = System.currentTimeMillis()
        if (!DateUtils.isSameDay(
                DateUtils.toCalendar(getPreTimeMillis()),
                DateUtils.toCalendar(todayMillis)
            ) && isShowAnim
        ) {
            val c = DateUtils.toCalendar(todayMillis)
            c.add(Calendar.DATE, -1)
            setTodayData(c.timeInMillis)
            setTomorrowData(todayMillis)
            playFlipAnimation()
        } else {
            setTodayData(todayMillis)
        }
        setPreTimeMiss(todayMillis)
    }

    fun playFlipAnimation() {
        val rotation = ObjectAnimator.ofFloat(binding.backlogContentLayout, "rotation", 0f, 45f)
        rotation.duration = 330
        val rotationArc = ValueAnimator.ofFloat(0f, 1f)
        rotationArc.duration = 170
        val translationOffset = ValueAnimator.ofFloat(0f, 45f)
        translationOffset.duration = 1330
        // 沿圆弧平移，角度来自动画值
        translationOffset.addUpdateListener { animation: ValueAnimator ->
            val angle = animation.animatedValue as Float
            val radians = Math.toRadians(angle.toDouble())
            // The radius r is 490 dp in pixels. The offset (r·cos a − r, r·sin a) keeps the layout
            // on a circle centred r to the left of its start, so at 0° it is (0, 0) and at 45°
            // about (−0.29r, 0.71r), moving left and down.
            val dp: Int = DensityUtils.dpToPx(context, 490f)
            val sinOffset = sin(radians)
            val cosOffset = (cos(radians) * dp - dp).toFloat()
            val translationX = cosOffset
            val translationY = (sinOffset * dp).toFloat()
            binding.backlogContentLayout.setTranslationX(translationX)
            binding.backlogContentLayout.setTranslationY(translationY)
        }
        val fadeOutOld = ObjectAnimator.ofFloat(binding.backlogContentLayout, "alpha", 1f, 0f)
        val fadeInNew = ObjectAnimator.ofFloat(binding.backlogContent2Layout, "alpha", 0f, 1f)
        fadeOutOld.startDelay = 600
        fadeOutOld.duration = 1330
        fadeInNew.startDelay = 600
        fadeInNew.duration = 1330
        // Counted from start(): a 3000 ms delay, then rotation from 3000 to 3330 ms, and
        // rotationArc, which has no listener, as a pause until 3500 ms. The arc swing runs from
        // 3500 to 4830 ms, and both fades run from 4100 to 5430 ms.
        val animatorSet = AnimatorSet()
        animatorSet.startDelay = 3000
        animatorSet.play(rotation)
        animatorSet.play(rotationArc).after(rotation)
        animatorSet.play(translationOffset).with(fadeOutOld).with(fadeInNew).after(rotationArc)
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // lastVisitMillis already holds the time refresh stored, so once reset,
                // backlogContentLayout shows today in place of the faded-in second layout.
                this@HomeBacklogView.setTodayData(lastVisitMillis)
                binding.backlogContentLayout.setRotation(0f)
                binding.backlogContentLayout.setAlpha(1f)
                binding.backlogContentLayout.setTranslationX(0f)
                binding.backlogContentLayout.setTranslationY(0f)
                binding.backlogContent2Layout.setAlpha(0f)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        animatorSet.start()
    }

    fun getItemHeight(): Int {
        return binding.root.height
    }

    override fun getItemWidth(): Int {
        return binding.root.width
    }

    /**
     * A pivot at (0, 0) makes the root scale toward its top-left corner; for example, a scale of
     * 0.5 halves it toward that corner.
     */
    override fun setScale(scale: Float) {
        binding.root.setPivotX(0f)
        binding.root.setPivotY(0f)
        binding.root.setScaleX(scale)
        binding.root.setScaleY(scale)
    }

    /**
     * Only isShowAnim is read from the data.
     */
    fun updateData(homeBacklogData: HomeBacklogData) {
        refresh(homeBacklogData.isShowAnim)
    }
}
