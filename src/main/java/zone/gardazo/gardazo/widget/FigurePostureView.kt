/*
 * Slide-up panel for choosing between two postures, coded as 3 and 4, which reports each choice
 * through PostureCallback. Every constructor inflates the layout, waits until the root has been
 * laid out before building the slide animations, and wires the four buttons. show and hide first
 * sync the two selection markers with figure_type from UserSession, then start the matching
 * animation. The panel becomes INVISIBLE only when the hide animation ends, in
 * PostureAnimationListener. Selecting and saving only notify the callback and store nothing
 * themselves.
 */
package zone.gardazo.gardazo.widget

import app.core.SoundPlayer
import app.core.UserSession
import app.ui.listener.ClickListener

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout

import zone.gardazo.gardazo.databinding.ViewFigurePostureBinding

class FigurePostureView : FrameLayout, View.OnClickListener {
    private val binding: ViewFigurePostureBinding
    private var showAnimation: Animation? = null
    private var hideAnimation: Animation? = null
    /**
     * Receives every panel event; each call site checks for null first, so with no callback set,
     * events are dropped.
     */
    var callback: PostureCallback? = null
    private var animating = false

    constructor(context: Context) : super(context) {
        binding = ViewFigurePostureBinding.inflate(LayoutInflater.from(context), this, true)
        // 高度确定后再创建滑入/滑出动画
        binding.root.post { initAnimations(this) }
        // Close and save are wrapped in ClickListener, while the two posture buttons call onClick
        // on this view directly.
        binding.closeBtn.setOnClickListener(ClickListener(this))
        binding.saveBtn.setOnClickListener(ClickListener(this))
        binding.posture1Btn.setOnClickListener(this)
        binding.posture2Btn.setOnClickListener(this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = ViewFigurePostureBinding.inflate(LayoutInflater.from(context), this, true)
        binding.root.post { initAnimations(this) }
        binding.closeBtn.setOnClickListener(ClickListener(this))
        binding.saveBtn.setOnClickListener(ClickListener(this))
        binding.posture1Btn.setOnClickListener(this)
        binding.posture2Btn.setOnClickListener(this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = ViewFigurePostureBinding.inflate(LayoutInflater.from(context), this, true)
        binding.root.post { initAnimations(this) }
        binding.closeBtn.setOnClickListener(ClickListener(this))
        binding.saveBtn.setOnClickListener(ClickListener(this))
        binding.posture1Btn.setOnClickListener(this)
        binding.posture2Btn.setOnClickListener(this)
    }

    /**
     * Both animations move the root by its own measured height, so they can only be built after
     * layout. Example: with a 600 px root, show slides from 600 px below up to 0, and hide slides
     * from 0 down to 600 px, each over 300 ms.
     */
    private fun initAnimations(view: FigurePostureView) {
        view.showAnimation = TranslateAnimation(
            0f,
            0f,
            view.binding.root.height.toFloat(), 0f
        )
        view.showAnimation?.duration = 300
        view.showAnimation?.setAnimationListener(PostureAnimationListener())
        view.hideAnimation = TranslateAnimation(
            0f,
            0f,
            0f, view.binding.root.height.toFloat()
        )
        view.hideAnimation?.duration = 300
        view.hideAnimation?.setAnimationListener(PostureAnimationListener())
    }

    fun isShowing(): Boolean {
        return visibility == VISIBLE
    }

    /**
     * Returns whether it closed the panel; closing this way also fires onReset.
     */
    fun hideIfShown(): Boolean {
        if (isShowing()) {
            hide(true)
            return true
        }
        return false
    }

    fun show() {
        updateSelectedLayouts()
        // Visibility is set before the animation starts so the slide-in gets drawn; onShow fires
        // at once, not after the 300 ms slide.
        this.visibility = VISIBLE
        binding.root.startAnimation(showAnimation)
        if (callback != null) {
            callback!!.onShow()
        }
    }

    /**
     * isCallResetPosture decides whether onReset runs before onHidden. Both run as the hide
     * animation starts, while the view is still VISIBLE and isShowing is still true until
     * onAnimationEnd.
     */
    fun hide(isCallResetPosture: Boolean) {
        updateSelectedLayouts()
        if (isShowing()) {
            binding.root.startAnimation(hideAnimation)
            if (isCallResetPosture && callback != null) {
                callback!!.onReset()
            }
            if (callback != null) {
                callback!!.onHidden()
            }
        }
    }

    /**
     * Clears both markers, then shows the one that matches figure_type: 3 marks posture 1 and 4
     * marks posture 2. Any other value, or no space info, leaves both hidden.
     */
    fun updateSelectedLayouts() {
        binding.posture1SelectedLayout.visibility = INVISIBLE
        binding.posture2SelectedLayout.visibility = INVISIBLE
        val spaceInfo = UserSession.getSpaceInfo()
        when (spaceInfo?.figure_type) {
            3 -> {
                binding.posture1SelectedLayout.visibility = VISIBLE
            }

            4 -> {
                binding.posture2SelectedLayout.visibility = VISIBLE
            }
        }
    }

    override fun onClick(v: View?) {
        SoundPlayer.playPressSound()
        if (v == binding.closeBtn) {
            hide(true)
        } else if (v == binding.posture1Btn) {
            binding.posture1SelectedLayout.visibility = VISIBLE
            binding.posture2SelectedLayout.visibility = INVISIBLE
            if (callback != null) {
                callback!!.onPostureSelected(3)
            }
        } else if (v == binding.posture2Btn) {
            binding.posture1SelectedLayout.visibility = INVISIBLE
            binding.posture2SelectedLayout.visibility = VISIBLE
            if (callback != null) {
                callback!!.onPostureSelected(4)
            }
        } else if (v == binding.saveBtn) {
            // Infers the choice from which marker is visible: posture 1 gives 3 and anything else
            // gives 4. So if both are hidden, for example figure_type is unset and nothing was
            // tapped, saving reports 4.
            val figurePostureType =
                if (binding.posture1SelectedLayout.visibility == VISIBLE) 3 else 4
            if (callback != null) {
                callback!!.onPostureSaved(figurePostureType)
            }
        }
    }

    interface PostureCallback {
        fun onShow()
        fun onPostureSelected(figurePostureType: Int)
        fun onPostureSaved(figurePostureType: Int)
        fun onHidden()
        fun onReset()
    }

    private inner class PostureAnimationListener : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {
            animating = true
        }

        /**
         * Only the end of hideAnimation hides the view; the end of showAnimation just clears
         * animating.
         */
        override fun onAnimationEnd(animation: Animation?) {
            animating = false
            if (animation == hideAnimation) {
                this@FigurePostureView.visibility = INVISIBLE
            }
        }

        override fun onAnimationRepeat(animation: Animation?) {}
    }

    companion object
}
