/*
 * Plays overlay effects for interactions on top of other content. playInteraction turns a type
 * code into either PAG animations (a foreground one via showPag, and for one type also a
 * background one via showBackgroundPag) or a shower of falling images via dropImages plus a sound.
 * Both PAG paths size their PAGView to cover this view and then post setComposition and play. The
 * listeners set in init show each PAGView when it starts and hide it when it ends. The background
 * path can replace the PAG's first image with a bitmap from callback, and all sizing reads this
 * view's current size.
 */
package zone.gardazo.gardazo.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.animation.doOnEnd
import app.core.DensityUtils
import app.core.ResourceUtils
import app.core.SoundPlayer
import kotlin.random.Random
import org.libpag.PAGFile
import org.libpag.PAGImage
import org.libpag.PAGView
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.databinding.ViewInteractionsBinding

class InteractionsView : FrameLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)


    /**
     * Read only by showBackgroundPag. If it is null or returns a null bitmap, the background PAG
     * keeps its own first image.
     */
    var callback: ImageProvider? = null

    private val binding = ViewInteractionsBinding.inflate(LayoutInflater.from(context), this)

    var animator: ObjectAnimator? = null

    init {
        // Cancel, repeat and update leave visibility unchanged, so a cancelled animation stays
        // visible. Each PAGView toggles only itself, so the foreground and background hide
        // independently.
        binding.pagView.addListener(object : PAGView.PAGViewListener {
            override fun onAnimationEnd(view: PAGView?) {
                binding.pagView.visibility = View.INVISIBLE
            }

            override fun onAnimationCancel(view: PAGView?) {
            }

            override fun onAnimationRepeat(view: PAGView?) {
            }

            override fun onAnimationStart(view: PAGView?) {
                binding.pagView.visibility = View.VISIBLE
            }

            override fun onAnimationUpdate(view: PAGView?) {
            }

        })
        binding.pagBgView.addListener(object : PAGView.PAGViewListener {
            override fun onAnimationEnd(view: PAGView?) {
                binding.pagBgView.visibility = View.INVISIBLE
            }

            override fun onAnimationCancel(view: PAGView?) {
            }

            override fun onAnimationRepeat(view: PAGView?) {
            }

            override fun onAnimationStart(view: PAGView?) {
                binding.pagBgView.visibility = View.VISIBLE
            }

            override fun onAnimationUpdate(view: PAGView?) {
            }

        })
    }


    /**
     * Only codes 1 to 4 do anything. Image sizes are given in dp and converted to pixels for the
     * current density before they reach dropImages.
     */
    fun playInteraction(type: Int) {
        when (type) {
            1 -> { // 爱心
                showPag("interactions/interactive_love.pag")
            }
            2 -> {
                dropImages(
                    R.drawable.ic_interactions_missed,
                    DensityUtils.dp(context, 161F),
                    DensityUtils.dp(context, 104F)
                )

                SoundPlayer.loadAndPlay("interactions/miss.mp3")

            }
            3 -> { // 生气
                // The background is started before the foreground, but each one loads, sizes and
                // posts on its own, and either can return early if its asset fails to load.
                showBackgroundPag("interactions/interactive_angry_bg.pag")
                showPag("interactions/interactive_angry.pag")
            }
            4 -> { // 不开心
                dropImages(
                    R.drawable.ic_interactions_sad,
                    DensityUtils.dp(context, 98F),
                    DensityUtils.dp(context, 98F),
                )

                SoundPlayer.loadAndPlay("interactions/sad.mp3")
            }
        }
    }


    /**
     * Needs this view to be measured and wider than width. Otherwise Random.nextInt(0,
     * measuredWidth - width) throws. Each of the 31 images waits 0–4 s, then falls for 3–5.5 s,
     * and is removed from fallingContainer when its fall ends.
     */
    fun dropImages(drawableId: Int, width: Int, height: Int) {
        // Set visible at once, because a fade-out from an earlier call leaves the container
        // invisible at alpha 0.
        binding.fallingContainer.visibility = View.VISIBLE
        binding.fallingContainer.animate()
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                    binding.fallingContainer.visibility = View.VISIBLE
                }
            })
            .alpha(1f)
            .setDuration(100)
            .start()

        // After 9 s the container fades out and HideOnEndListener hides it. Delay plus duration
        // can reach 3999 + 5499 = 9498 ms, so a late image may still be moving when the fade
        // starts.
        postDelayed({
            binding.fallingContainer.animate()
                .setListener(HideOnEndListener(this))
                .alpha(0f)
                .setDuration(100)
                .start()

        }, 9000)

        for (i in 0 until 31) {
            val image = ImageView(context)
            image.setImageDrawable(ResourceUtils.getDrawable(drawableId))

            // The fall runs from one image height above the top to one image height below
            // measuredHeight. For example, an image 104 high in a view 1920 high moves from -104
            // to 2024.
            var start = -height.toFloat()
            image.translationY = start
            val translationY = ObjectAnimator.ofFloat(
                image,
                "translationY",
                start,
                measuredHeight.toFloat() + height,
            )

            // maximum horizontal drift of a falling image
            val drift = DensityUtils.dp(context, 250f)

            // The X start lies in [0, measuredWidth - width), so each image begins fully within
            // the width. The end adds an offset in [-drift, drift), which can carry the image past
            // either edge. The Y animator already holds its own copy of the earlier start value.
            start = Random.nextInt(0, measuredWidth - width).toFloat()
            val translationX = ObjectAnimator.ofFloat(
                image,
                "translationX",
                start,
                start + Random.nextInt(- drift, drift),
            )
            binding.fallingContainer.addView(image, width, height)

            val animatorSet = AnimatorSet()
            // Both axes share one linear timing, so each image travels in a straight line at
            // constant speed.
            animatorSet.duration = Random.nextInt(3000, 5500).toLong()
            animatorSet.interpolator = LinearInterpolator()
            animatorSet.playTogether(translationX, translationY)
            animatorSet.startDelay = Random.nextInt(0, 4000).toLong()
            // Each image removes itself when its set ends, so repeated calls do not pile up views
            // in the container.
            animatorSet.doOnEnd { binding.fallingContainer.removeView(image) }
            animatorSet.start()
        }
    }

    private class HideOnEndListener(private val view: InteractionsView) : Animator.AnimatorListener {

        override fun onAnimationEnd(animation: Animator) {
            view.binding.fallingContainer.visibility = View.INVISIBLE
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationStart(animation: Animator) {
        }

    }


    /**
     * Returns before any layout change or sound when PAGFile.Load gives null. Otherwise it sizes
     * pagView, then in a posted task plays the PAG's embedded audio through SoundPlayer and starts
     * the composition.
     */
    fun showPag(res: String) {
        var file = PAGFile.Load(context.assets, res)
        if (file == null) return

        val pagWidth = file.width()
        val pagHeight = file.height()
        // scale the PAG view so it covers this view while keeping its aspect ratio
        var pagRealWidth = 0
        var pagRealHeight = 0
        // For example, a view of 1080 by 1920 has ratio 0.5625 and a 1000 by 1000 PAG has ratio 1,
        // so the first branch gives 1920 by 1920, spilling 840 sideways. Before layout, width and
        // height are 0, 0/0f is NaN, the test is false, and both sizes become 0.
        if (pagWidth / pagHeight.toFloat() > width / height.toFloat()) {
            pagRealHeight = height
            pagRealWidth = (height * (pagWidth / pagHeight.toFloat())).toInt()
        } else {
            pagRealWidth = width
            pagRealHeight = (width * (pagHeight / pagWidth.toFloat())).toInt()
        }

        val layoutParams = binding.pagView.layoutParams
        layoutParams.width = pagRealWidth
        layoutParams.height = pagRealHeight
        binding.pagView.layoutParams = layoutParams

        binding.pagView.post {
            // The key keeps the slash, because substring starts at the first "/". So
            // "interactions/interactive_love.pag" becomes "/interactive_love.pag". A path with no
            // slash is used whole.
            var fileName = res
            if (fileName.indexOf("/") != -1) {
                fileName = fileName.substring(fileName.indexOf("/"))
            }
            SoundPlayer.playFromBuffer(fileName, file.audioBytes())
            binding.pagView.setComposition(file)
            binding.pagView.play()
        }
    }

    /**
     * Follows the same load, size and post flow as showPag, but on pagBgView and with no audio.
     * Before sizing, it may put callback's bitmap into the file's first image slot.
     */
    fun showBackgroundPag(res: String) {
        var file = PAGFile.Load(context.assets, res)
        if (file == null) return

        val pagWidth = file.width()
        val pagHeight = file.height()

        if (file.numImages() > 0) {
            callback?.getBitmap()?.let { bitmap ->
                val image = PAGImage.FromBitmap(bitmap)
                val matrix = Matrix()
                // The branch uses the PAG-to-view ratio test from the sizing below, not the
                // bitmap's shape. If the PAG is relatively wider, the bitmap is scaled to the PAG
                // height and centred horizontally. For example, a 1000 by 1000 PAG and a 500 by
                // 800 bitmap give scale 1.25, scaled width 625, and a shift of 375 / 2 = 187.5.
                // Otherwise the bitmap is scaled to the PAG width and centred vertically.
                if (pagWidth / pagHeight.toFloat() > width / height.toFloat()) {
                    val scalar = pagHeight / image.height().toFloat()
                    val diffX = pagWidth - image.width() * scalar
                    matrix.setScale(scalar, scalar)
                    matrix.postTranslate(diffX / 2, 0f)
                } else {
                    val scalar = pagWidth / image.width().toFloat()

                    val diffY = pagHeight - image.height() * scalar

                    matrix.setScale(scalar, scalar)
                    matrix.postTranslate(0f, diffY / 2)

                }

                image.setMatrix(matrix)

                file.replaceImage(0, image)
            }
        }

        var pagRealWidth = 0
        var pagRealHeight = 0
        if (pagWidth / pagHeight.toFloat() > width / height.toFloat()) {
            pagRealHeight = height
            pagRealWidth = (height * (pagWidth / pagHeight.toFloat())).toInt()
        } else {
            pagRealWidth = width
            pagRealHeight = (width * (pagHeight / pagWidth.toFloat())).toInt()
        }

        val layoutParams = binding.pagBgView.layoutParams
        layoutParams.width = pagRealWidth
        layoutParams.height = pagRealHeight
        binding.pagBgView.layoutParams = layoutParams


        binding.pagBgView.post {
            binding.pagBgView.setComposition(file)
            binding.pagBgView.play()
        }
    }


    /**
     * Listeners are removed first so that cancel triggers none of their callbacks.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.removeAllListeners()
        animator?.cancel()
    }

    interface ImageProvider {
        fun getBitmap(): Bitmap?
    }
}
