/*
 * Builds one tappable figure on the home screen from a config item. bindItem stacks PAG animation
 * and image layers, places a bubble button and a click area, and stores the menu anchor.
 * setFigureData must come after bindItem, because both the visibility choice and the seat match
 * compare against the itemId that bindItem saves; it then shows or hides a floating interaction
 * bubble. Tapping the bubble plays a one-shot split animation with sound, and the end of that
 * animation reports the interaction type to the listener and resets it to -1. Tapping the click
 * area asks the listener for a menu.
 */
package zone.gardazo.gardazo.widget

import app.ui.listener.ClickListener
import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.children
import app.core.DensityUtils
import app.core.ResourceUtils
import app.core.SoundPlayer
import org.libpag.PAGFile
import org.libpag.PAGView
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.databinding.ViewHomeFigureBinding
import zone.gardazo.gardazo.entity.HomeConfig
import zone.gardazo.gardazo.entity.HomeFigureData

class HomeFigureView : FrameLayout, View.OnClickListener {
    private val binding =
        ViewHomeFigureBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The looping float animation of the bubble. showBubble replaces it and hideBubble clears it,
     * and onAttachedToWindow restarts it only while the bubble is visible.
     */
    private var bubbleAnimator: ObjectAnimator? = null
    /**
     * Set by bindItem and compared against fixed seat ids in setFigureData and isMatchedSeat, so
     * an unbound view matches none of them.
     */
    private var itemId = ""
    private var figureData: HomeFigureData? = null
    /**
     * Menu anchor and direction are copied from the figure config in bindItem and passed unchanged
     * to onMenuRequested.
     */
    private var menuX = 0
    private var menuY = 0
    private var menuDirection = 1
    var listener: ListenerCallback? = null
    /**
     * Holds only the image layers (type 0), keyed by layer id; PAG layers are found by scanning
     * layerLayout's children instead.
     */
    private val layerViews = HashMap<String, View>()

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    init {
        // Turns off child clipping so the bubble can still be drawn when its upward float moves it
        // past its laid-out bounds.
        clipChildren = false
        binding.bubbleBtn.setOnClickListener(ClickListener(this))
        binding.clickBtn.setOnClickListener(ClickListener(this))
        binding.bubblePagView.addListener(object : PAGView.PAGViewListener {
            override fun onAnimationStart(pagView: PAGView) {}

            // Fires when the bubble split animation ends. It reports the interaction that was
            // showing, then sets the type to -1 so a later showBubble with this data keeps the
            // bubble hidden.
            override fun onAnimationEnd(pagView: PAGView) {
                figureData?.let { data ->
                    listener?.onInteractionFinished(data.interactType)
                    data.interactType = -1
                }
            }

            override fun onAnimationCancel(pagView: PAGView) {}

            override fun onAnimationRepeat(pagView: PAGView) {}

            override fun onAnimationUpdate(pagView: PAGView?) {}
        })
    }

    /**
     * Host callbacks: a menu request with its anchor, two flags and a direction, and a notice that
     * an interaction animation has finished.
     */
    interface ListenerCallback {
        fun onMenuRequested(
            anchorPoint: IntArray,
            isShowPosture: Boolean,
            isShowInteraction: Boolean,
            menuDirection: Int
        )

        fun onInteractionFinished(type: Int)
    }

    /**
     *
     * @param item The HomeConfig.Item items
     */
    fun bindItem(item: HomeConfig.Item) {
        itemId = item.id
        val figureConfig = item.figureData
        // Clearing first makes a rebind replace the old layers rather than add to them.
        binding.layerLayout.removeAllViews()
        layerViews.clear()
        figureConfig.layers.forEach {
            // Type 1 is a PAG animation loaded from assets as "<resource>.pag". Type 0 is an image
            // that prefers dress_up_resource over resource. Any other type adds nothing.
            when (it.resource_type) {
                1 -> {
                    val pagView = PAGView(context).apply {
                        setComposition(PAGFile.Load(context.assets, "${it.resource}.pag"))
                        // In libpag a repeat count of 0 loops forever; playback starts in
                        // onVisibilityChanged, not here.
                        setRepeatCount(0)
                        tag = it.id
                    }
                    // Every layer gets the same box, with the item's x and y as margins and its
                    // width and height, so the layers overlap exactly.
                    val layoutParams = generateDefaultLayoutParams()
                    layoutParams.leftMargin = item.x
                    layoutParams.topMargin = item.y
                    layoutParams.width = item.width
                    layoutParams.height = item.height
                    binding.layerLayout.addView(pagView, layoutParams)
                }

                0 -> {
                    val syviNexImageView = SyviNexImageView(context).apply {
                        setSyviNexId(it.id)
                        val url = it.dress_up_resource ?: it.resource
                        setResource(url)
                    }
                    val layoutParams = generateDefaultLayoutParams()
                    layoutParams.leftMargin = item.x
                    layoutParams.topMargin = item.y
                    layoutParams.width = item.width
                    layoutParams.height = item.height
                    binding.layerLayout.addView(syviNexImageView, layoutParams)
                    layerViews[it.id] = syviNexImageView
                }
            }
        }
        (binding.bubbleBtn.layoutParams as ViewGroup.MarginLayoutParams).run {
            // Only the bubble's position comes from the config; its size stays as set in the
            // layout.
            leftMargin = figureConfig.bubble_x
            topMargin = figureConfig.bubble_y
            binding.bubbleBtn.layoutParams = this
        }
        (binding.clickBtn.layoutParams as ViewGroup.MarginLayoutParams).run {
            // The click area has its own size and position, independent of the layer box.
            width = figureConfig.click_width
            height = figureConfig.click_height
            leftMargin = figureConfig.click_x
            topMargin = figureConfig.click_y
            binding.clickBtn.layoutParams = this
        }
        menuX = figureConfig.menu_x
        menuY = figureConfig.menu_y
        menuDirection = figureConfig.menu_direction
    }

    fun setFigureData(data: HomeFigureData) {
        figureData = data
        // Each figureType shows this view on just two seat ids. For example, figureType 2 with
        // "annie_floor" is VISIBLE and with "david_floor" is INVISIBLE. Any other figureType
        // leaves visibility unchanged.
        when (data.figureType) {
            1 -> {
                visibility = if (itemId == "cary_sofa"
                        || itemId == "david_floor") VISIBLE else INVISIBLE
            }

            2 -> {
                visibility = if (itemId == "alice_sofa"
                        || itemId == "annie_floor") VISIBLE else INVISIBLE
            }

            3 -> {
                visibility = if (itemId == "david_sofa"
                        || itemId == "alice_floor") VISIBLE else INVISIBLE
            }

            4 -> {
                visibility = if (itemId == "alice_sofa"
                        || itemId == "david_floor") VISIBLE else INVISIBLE
            }
        }
        // The bubble shows only when the seat matches. Both false and null (a missing sex or uid)
        // hide it.
        if (isMatchedSeat() == true) {
            showBubble(data.interactType)
        } else {
            hideBubble()
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Items that have only image layers need no play or stop.
        if (binding.layerLayout.children.filterIsInstance<PAGView>().none()) return
        // isShown also needs every ancestor to be visible and the view attached, so hiding a
        // parent stops the PAG loops too.
        if (isShown) {
            binding.layerLayout.children.filterIsInstance<PAGView>().forEach {
                it.play()
            }
        } else {
            binding.layerLayout.children.filterIsInstance<PAGView>().forEach {
                it.stop()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts the loop that onDetachedFromWindow canceled, but only if the bubble was
        // showing.
        if (binding.bubbleBtn.visibility == VISIBLE) bubbleAnimator?.start()
    }

    override fun onDetachedFromWindow() {
        bubbleAnimator?.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * Draws this figure onto another canvas, offset by (x, y) from the view's own position. PAG
     * layers go first as bitmaps at their x and y within their parent, and then the whole view is
     * drawn. save and restore keep the translation from leaking into the caller's canvas.
     */
    fun drawLayers(
        x: Float, y: Float, canvas: Canvas
    ) {
        canvas.save()
        canvas.translate(x + left, y + top)
        binding.layerLayout.children.filterIsInstance<PAGView>().forEach { pagView ->
            pagView.bitmap?.let { bitmap ->
                canvas.drawBitmap(bitmap, pagView.x, pagView.y, null)
            }
        }
        draw(canvas)
        canvas.restore()
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.bubbleBtn -> {
                playBubbleSplit()
            }

            binding.clickBtn -> {
                // A null from either check returns early, so there is no menu until both sexes are
                // known, and for the second flag both uids as well. The second flag is true when
                // the seat does not match.
                listener?.onMenuRequested(
                    intArrayOf(menuX, menuY), isSexDifferent() ?: return,
                    isMatchedSeat()?.let { !it } ?: return, menuDirection
                )
            }
        }
    }

    fun showBubble(interactType: Int) {
        // -1 means no pending interaction, so the bubble is hidden at once with no fade.
        if (interactType == -1) {
            binding.bubbleBtn.visibility = INVISIBLE
        } else {
            binding.bubbleBtn.visibility = VISIBLE
            binding.bubbleTopImg.visibility = VISIBLE
            binding.bubbleBottomImg.visibility = VISIBLE
            binding.bubbleImg.visibility = VISIBLE
            // Resets the alpha that hideBubble faded to 0.
            binding.bubbleBtn.alpha = 1f
            // Canceling before replacing keeps two loops from driving translationY at the same
            // time.
            bubbleAnimator?.cancel()
            // Floats up 15dp and back over 2 s, repeating until canceled.
            bubbleAnimator = ObjectAnimator.ofFloat(
                binding.bubbleBtn, "translationY", 0f,
                DensityUtils.dpToPx(context, -15f).toFloat(), 0f
            ).apply {
                duration = 2000
                repeatCount = ValueAnimator.INFINITE
            }.also {
                it.start()
            }
            // Types 1 to 4 pick an icon; any other type keeps the previous drawable.
            when (interactType) {
                2 -> {
                    binding.bubbleImg.setImageDrawable(
                        ResourceUtils.getDrawable(R.drawable.ic_interact_pat)
                    )
                }

                1 -> {
                    binding.bubbleImg.setImageDrawable(
                        ResourceUtils.getDrawable(R.drawable.ic_interact_kiss)
                    )
                }

                4 -> {
                    binding.bubbleImg.setImageDrawable(
                        ResourceUtils.getDrawable(R.drawable.ic_interact_slap)
                    )
                }

                3 -> {
                    binding.bubbleImg.setImageDrawable(
                        ResourceUtils.getDrawable(R.drawable.ic_interact_aikiss)
                    )
                }
            }
        }
    }

    fun hideBubble() {
        bubbleAnimator?.cancel()
        // Once cleared, onAttachedToWindow has no loop to restart.
        bubbleAnimator = null
        binding.bubbleBtn.animate()
            .alpha(0f)
            .setDuration(300)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    // The fade ends at INVISIBLE, and showBubble restores the alpha when the
                    // bubble comes back.
                    binding.bubbleBtn.visibility = INVISIBLE
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
            .start()
    }

    fun playBubbleSplit() {
        // Hides the bubble halves while the split animation plays once; its end triggers the
        // onAnimationEnd callback registered in init.
        binding.bubbleTopImg.visibility = INVISIBLE
        binding.bubbleBottomImg.visibility = INVISIBLE
        val pagFile = PAGFile.Load(context.assets, "interactions/home_bubble_split.pag")
        //播放声音
        val audioData = pagFile.audioBytes()
        SoundPlayer.playFromBuffer(
            "home_bubble_split.pag",
            audioData
        )
        binding.bubblePagView.setComposition(pagFile)
        binding.bubblePagView.setRepeatCount(1)
        binding.bubblePagView.play()

        hideBubble()
    }

    /**
     * @return true表示异性 false表示同性
     * null 表示数据未初始化
     */
    fun isSexDifferent(): Boolean? {
        // Null when there is no data or either sex is missing.
        val data = figureData ?: return null
        val selfSex = data.selfSex ?: return null
        val coupleSex = data.coupleSex ?: return null
        return selfSex != coupleSex
    }

    /**
     * @return true表示是对应性别的座位 false表示不是对应性别的座位
     * null 表示数据未初始化
     */
    fun isMatchedSeat(): Boolean? {
        val data = figureData ?: return null
        val selfSex = data.selfSex ?: return null
        val coupleSex = data.coupleSex ?: return null
        val selfUid = data.selfUid ?: return null
        val coupleUid = data.coupleUid ?: return null
        // With the same sex, the higher uid gets "cary_sofa" or "alice_sofa" and the other gets
        // "david_floor" or "annie_floor". With different sexes, selfSex 1 matches the david seats
        // and any other value matches the alice seats. For example, selfSex 1, coupleSex 2 and
        // "david_sofa" gives true.
        return if (selfSex == coupleSex) {
            if (selfUid > coupleUid) {
                itemId == "cary_sofa" || itemId == "alice_sofa"
            } else {
                itemId == "david_floor" || itemId == "annie_floor"
            }
        } else {
            if (selfSex == 1) {
                itemId == "david_floor" || itemId == "david_sofa"
            } else {
                itemId == "alice_sofa" || itemId == "alice_floor"
            }
        }
    }

}
