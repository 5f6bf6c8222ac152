/*
 * Shows up to eight shit views from a pet's shits_count, fading each slot in or out, bouncing a
 * tip once the count reaches three, and playing a shovel animation with sound. updateShits drives
 * the state: it shows or hides the whole view, walks shitSlots to choose which slot views are
 * visible, and starts or cancels tipAnimator. playClearAnimation only hides the slots and does not
 * touch the pet data, so a later updateShits call with the same count shows them again. setScale
 * and the size getters let the host layout shrink this view from its top-left corner.
 */
package zone.gardazo.gardazo.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import app.core.SoundPlayer
import app.ui.view.dpToPx
import org.libpag.PAGFile
import org.libpag.PAGView
import zone.gardazo.gardazo.databinding.ViewHomePetShitBinding
import zone.gardazo.gardazo.entity.HomePetData

class HomePetShitView : FrameLayout, HomeLayout.ScaleTarget {
    // 定义8个屎的槽位置
    private val shitSlots = arrayOf(2, 5, 1, 0, 4, 7, 3, 6)
    
    private var tipAnimator: ObjectAnimator? = null
    
    // 预加载动画对象
    private var fadeInAnimation: Animation? = null
    private var fadeOutAnimation: Animation? = null
    
    /**
     * Inflated in the property initializer, which runs before each constructor body, so the bodies
     * can already use binding.shitTip.
     */
    private val binding: ViewHomePetShitBinding =
        ViewHomePetShitBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * All three constructors repeat the same setup, so the view behaves the same whether it is
     * built in code or inflated from XML. With clipChildren off, children that are moved past this
     * layout's bounds are still drawn.
     */
    constructor(context: Context) : super(context) {
        // 禁用 ClipChildren
        this.clipChildren = false
        // 预加载动画对象
        fadeInAnimation = AlphaAnimation(0f, 1f).apply { duration = 700 }
        fadeOutAnimation = AlphaAnimation(1f, 0f).apply { duration = 700 }

        // 预加载并初始化 tipAnimator
        tipAnimator = ObjectAnimator.ofFloat(binding.shitTip, "translationY", 0f, dpToPx(context, 29).toFloat(), 0f).apply {
            // The three keyframes 0, 29dp and 0 are evenly spaced and linear, so the tip moves
            // down 29dp in 750ms and back up in 750ms, then repeats without end.
            interpolator = LinearInterpolator()
            duration = 1500
            repeatCount = ObjectAnimator.INFINITE
            // Calling cancel() on this animator also delivers onAnimationEnd, so cancelling hides
            // the tip, and start() makes it visible again.
            addListener(object : android.animation.Animator.AnimatorListener {
                override fun onAnimationEnd(animator: android.animation.Animator) {
                    this@HomePetShitView.binding.shitTip.visibility = View.INVISIBLE
                }

                override fun onAnimationStart(animator: android.animation.Animator) {
                    this@HomePetShitView.binding.shitTip.visibility = View.VISIBLE
                }

                override fun onAnimationCancel(animator: android.animation.Animator) {}
                override fun onAnimationRepeat(animator: android.animation.Animator) {}
            })
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // 禁用 ClipChildren
        this.clipChildren = false
        // 预加载动画对象
        fadeInAnimation = AlphaAnimation(0f, 1f).apply { duration = 700 }
        fadeOutAnimation = AlphaAnimation(1f, 0f).apply { duration = 700 }

        // 预加载并初始化 tipAnimator
        tipAnimator = ObjectAnimator.ofFloat(binding.shitTip, "translationY", 0f, dpToPx(context, 29).toFloat(), 0f).apply {
            interpolator = LinearInterpolator()
            duration = 1500
            repeatCount = ObjectAnimator.INFINITE
            addListener(object : android.animation.Animator.AnimatorListener {
                override fun onAnimationEnd(animator: android.animation.Animator) {
                    this@HomePetShitView.binding.shitTip.visibility = View.INVISIBLE
                }

                override fun onAnimationStart(animator: android.animation.Animator) {
                    this@HomePetShitView.binding.shitTip.visibility = View.VISIBLE
                }

                override fun onAnimationCancel(animator: android.animation.Animator) {}
                override fun onAnimationRepeat(animator: android.animation.Animator) {}
            })
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // 禁用 ClipChildren
        this.clipChildren = false
        // 预加载动画对象
        fadeInAnimation = AlphaAnimation(0f, 1f).apply { duration = 700 }
        fadeOutAnimation = AlphaAnimation(1f, 0f).apply { duration = 700 }

        // 预加载并初始化 tipAnimator
        tipAnimator = ObjectAnimator.ofFloat(binding.shitTip, "translationY", 0f, dpToPx(context, 29).toFloat(), 0f).apply {
            interpolator = LinearInterpolator()
            duration = 1500
            repeatCount = ObjectAnimator.INFINITE
            addListener(object : android.animation.Animator.AnimatorListener {
                override fun onAnimationEnd(animator: android.animation.Animator) {
                    this@HomePetShitView.binding.shitTip.visibility = View.INVISIBLE
                }

                override fun onAnimationStart(animator: android.animation.Animator) {
                    this@HomePetShitView.binding.shitTip.visibility = View.VISIBLE
                }

                override fun onAnimationCancel(animator: android.animation.Animator) {}
                override fun onAnimationRepeat(animator: android.animation.Animator) {}
            })
        }
    }
    
    private fun getShitView(position: Int): View? {
        // Views are looked up by name, so the layout must name them shit_0_img to shit_7_img. A slot
        // whose view is not found is skipped by the callers.
        val resId = context.resources.getIdentifier("shit_${position}_img", "id", context.packageName)
        return findViewById(resId)
    }

    /**
     * The early return stops repeated updateShits calls from replaying the fade on slots that did
     * not change. The view is set INVISIBLE before the fade starts, but a parent still draws a
     * child while its animation runs, so the 700ms fade-out is seen.
     */
    private fun hideShit(shitView: View) {
        if (shitView.visibility == View.INVISIBLE) {
            return
        }
        shitView.visibility = View.INVISIBLE
        shitView.startAnimation(fadeOutAnimation)
    }
    
    /**
     * Uses the same guard as hideShit, so a slot that is already visible is not faded in again.
     */
    private fun showShit(shitView: View) {
        if (shitView.visibility == View.VISIBLE) {
            return
        }
        shitView.visibility = View.VISIBLE
        shitView.startAnimation(fadeInAnimation)
    }

    /**
     * Shows the shovel PAG animation over the slots and plays its audio, then calls onEnd when the
     * animation ends. The listener removes itself at that point, so each call adds and drops one
     * listener. onEnd is not called on cancel.
     */
    fun playClearAnimation(onEnd: () -> Unit) {
        binding.clearShitPagView.visibility = View.VISIBLE
        // 先赋给变量，再去播放
        val file = PAGFile.Load(context.assets, "pet/cat_action_shovel_shit.pag")
        SoundPlayer.playFromBuffer("cat_action_shovel_shit.pag", file.audioBytes())
        binding.clearShitPagView.composition = file
        binding.clearShitPagView.play()
        binding.clearShitPagView.addListener(object : PAGView.PAGViewListener {
            override fun onAnimationEnd(pagView: PAGView) {
                binding.clearShitPagView.visibility = View.INVISIBLE
                binding.clearShitPagView.removeListener(this)
                onEnd()
            }

            override fun onAnimationCancel(pagView: PAGView) {}

            override fun onAnimationRepeat(pagView: PAGView) {}

            override fun onAnimationStart(pagView: PAGView) {}

            override fun onAnimationUpdate(pagView: PAGView) {}
        })
        // The slots start fading 700ms after the shovel starts, and the fade also lasts 700ms, so
        // they are gone by 1400ms. All eight slots are hidden whatever the count.
        postDelayed({
            shitSlots.forEach { slot ->
                getShitView(slot)?.let { shitView ->
                    hideShit(shitView)
                }
            }
        }, 700)
    }
    
    /**
     * Returns the unscaled width, because setting scaleX does not change a view's width.
     */
    override fun getItemWidth(): Int {
        return binding.root.width
    }
    
    fun getItemHeight(): Int {
        return binding.root.height
    }
    
    /**
     * With the pivot at the top-left, that corner stays fixed: at scale 0.5, a root 200px wide
     * covers only the first 100px from its left edge.
     */
    override fun setScale(scale: Float) {
        binding.root.pivotX = 0f
        binding.root.pivotY = 0f
        binding.root.scaleX = scale
        binding.root.scaleY = scale
    }
    
    /**
     * When petData or its pet is null, the whole view is hidden and tipAnimator is left as it is.
     * When state equals 6, the view is hidden and neither the slots nor the tip are changed.
     */
    fun updateShits(petData: HomePetData?) {
        petData?.pet?.let { pet ->
            // 状态为 6 时不显示屎
            if (pet.state == 6) {
                visibility = INVISIBLE
                return
            }
            
            visibility = VISIBLE
            // Slots whose index is below the count are shown. A count of 3 shows slots 2, 5 and 1
            // and hides the other five, 0 hides all of them, and any count of 8 or more shows all
            // eight.
            val shitsCount = pet.shits_count
            
            // 根据 shits_count 显示或隐藏屎
            shitSlots.forEachIndexed { index, slot ->
                getShitView(slot)?.let { shitView ->
                    if (index < shitsCount) {
                        // 显示这个槽位的屎
                        showShit(shitView)
                    } else {
                        // 隐藏这个槽位的屎
                        hideShit(shitView)
                    }
                }
            }
            // The tip bounces from three shits up. Below that, cancel hides it through
            // onAnimationEnd. start() is posted to the view's message queue instead of being run
            // inline.
            if (shitsCount >= 3) {
                post {
                    tipAnimator?.start()
                }
            } else {
                tipAnimator?.cancel()
            }
        } ?: run {
            visibility = INVISIBLE
        }
    }
    
    /**
     * Stops the endless tip animator when the view leaves the window. A later updateShits call
     * with three or more shits starts it again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 清理动画资源
        tipAnimator?.removeAllUpdateListeners()
        tipAnimator?.cancel()
    }
}
