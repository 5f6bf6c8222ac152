/*
 * Shows a stream of icons that float out from a point set by the intimacy value, one new icon per
 * tick, each shrinking as it slides toward an edge of the view and being removed when its slide
 * ends. setIntimacy stores the value, clears icons in flight and restarts a main-looper handler,
 * whose every message runs animateIcon and schedules the next one. The loop runs until the view is
 * detached, which drops the pending message and forgets the last value so the same value can start
 * it again.
 */
package zone.gardazo.gardazo.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import app.core.DensityUtils
import app.core.ResourceUtils
import zone.gardazo.gardazo.R

class PetInfoIntimacyAnimationView : FrameLayout {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    private val iconWidth = DensityUtils.dpToPx(55f)
    private val iconHeight = DensityUtils.dpToPx(50f)

    private var intimacy: Float = 0f

    private fun animateIcon() {
        // Values of 50 and above send an icon leftward; at exactly 50 both branches run, so two
        // icons start per tick.
        if (intimacy > 50 || intimacy == 50f){
            // The start sits at intimacy percent of the width, shifted by the two dp offsets; e.g.
            // width 1000 px and intimacy 75 give 750 px plus those offsets.
            val translationXL = width * (intimacy / 100f) - DensityUtils.dpToPx(29f) + DensityUtils.dpToPx(context, 20f)
            val icon = createIcon()
            val xAnimation = ObjectAnimator.ofFloat(icon, "translationX", translationXL, -iconWidth / 2f)
            val xScaleAnimation = ObjectAnimator.ofFloat(icon, "scaleX", 0f, 1f, 0.3f)
            val yScaleAnimation = ObjectAnimator.ofFloat(icon, "scaleY", 0f, 1f, 0.3f)

            val animatorSet = AnimatorSet().apply {
                playTogether(xAnimation, xScaleAnimation, yScaleAnimation)
                // Duration grows with distance from 50: intimacy 75 gives 2500 + 25 / 50 × 2500 =
                // 3750 ms, and 100 gives 5000 ms.
                duration = (2500f + (intimacy - 50) / 50f * 2500f).toLong()
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {

                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // Removes the icon once its slide ends, so icons added on every tick do
                        // not pile up in the layout.
                        removeView(icon)
                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }
                })
            }
            addView(icon)
            animatorSet.start()
        }
        if (intimacy < 50 || intimacy == 50f){
            // Values of 50 and below send an icon rightward from just past the intimacy point to
            // the right edge, where half the icon stays inside.
            val translationXR = width * (intimacy / 100f) + DensityUtils.dpToPx(29f)
            val icon = createIcon()
            val xAnimation = ObjectAnimator.ofFloat(icon, "translationX", translationXR - iconWidth, width - iconWidth / 2f)
            val xScaleAnimation = ObjectAnimator.ofFloat(icon, "scaleX", 0f, 0.8f, 0.3f)
            val yScaleAnimation = ObjectAnimator.ofFloat(icon, "scaleY", 0f, 0.8f, 0.3f)

            val animatorSet = AnimatorSet().apply {
                playTogether(xAnimation, xScaleAnimation, yScaleAnimation)
                // Mirrors the left branch: intimacy 20 gives 2500 + 30 / 50 × 2500 = 4000 ms, and
                // 50 gives 2500 ms.
                duration = (2500f + (50 - intimacy) / 50f * 2500f).toLong()
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {

                    }

                    override fun onAnimationEnd(animation: Animator) {
                        removeView(icon)
                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }
                })
            }
            addView(icon)
            animatorSet.start()
        }
    }

    /**
     * Builds a fresh, vertically centred icon each time; its horizontal place comes only from the
     * translationX animation.
     */
    private fun createIcon(): ImageView {
        val icon = ImageView(context)
        icon.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_pet_info_intimacy_line))
        val layoutParams = generateDefaultLayoutParams()
        layoutParams.width = iconWidth
        layoutParams.height = iconHeight
        layoutParams.gravity = Gravity.CENTER_VERTICAL
        icon.layoutParams = layoutParams
        return icon
    }

    fun setIntimacy(intimacy: Float) {
        // Repeating the current value is ignored, so the running loop and its icons are kept; the
        // first call always passes because lastIntimacy starts null.
        if (lastIntimacy == intimacy){
            return
        }
        this.intimacy = intimacy
        lastIntimacy = intimacy
        removeAllViews()
        // Removing before sending leaves a single pending tick, so repeated calls do not start a
        // second loop.
        handler.removeMessages(1000)
        handler.sendEmptyMessage(1000)
    }

    var lastIntimacy : Float? = null

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        handler.removeCallbacksAndMessages(null)
        // Reset so that setting the same value after reattaching starts the loop again.
        lastIntimacy = null
    }

    private val handler: Handler = MessageHandler(Looper.getMainLooper())

    // Spawns a new floating icon every 800 ms until the messages are removed.
    @SuppressLint("HandlerLeak")
    inner class MessageHandler(looper: Looper) : Handler(looper) {
        // Works in dispatchMessage, after the default dispatch; removing tick 1000 before
        // re-sending it keeps only one tick queued.
        override fun dispatchMessage(msg: Message) {
            super.dispatchMessage(msg)
            if (msg.what == 1000) {
                animateIcon()
                removeMessages(1000)
                sendEmptyMessageDelayed(1000, 800)
            }
        }
    }
}
