/*
 * Shows the home-screen pet animation with a speech bubble whose text depends on the pet's state,
 * and opens one of three activities when the pet is tapped. setPetData stores the data, sets
 * visibility and starts or stops the bubble. The bubble then loops between the MotionLayout
 * transition listener and a main-looper Handler: message 1001 refreshes the text and animates to
 * the end state, and message 1000 animates back to the start. Each completed transition schedules
 * the next message, so the loop runs until hideBubble or detachment clears the queue.
 */
package zone.gardazo.gardazo.widget

import android.content.Context
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.motion.widget.MotionLayout
import app.core.DensityUtils
import app.core.LayoutHelper
import app.core.SoundPlayer
import app.ui.listener.ClickListener
import app.ui.view.dpToPx
import zone.gardazo.gardazo.databinding.ViewHomePetBinding
import zone.gardazo.gardazo.entity.HomePetData
import zone.gardazo.gardazo.pet.ui.PetDeadActivity
import zone.gardazo.gardazo.pet.ui.PetGiftActivity
import zone.gardazo.gardazo.pet.ui.PetInfoActivity

/**
 * Scaled from outside through HomeLayout.ScaleTarget, and handles its own clicks through
 * View.OnClickListener.
 */
class HomePetView : FrameLayout, HomeLayout.ScaleTarget,
    View.OnClickListener {


    /**
     * Attaches the inflated layout to this view (attachToParent is true), so binding.root is the
     * child that gets scaled.
     */
    private val binding = ViewHomePetBinding.inflate(LayoutInflater.from(context), this, true)

    private var petData: HomePetData? = null

    /**
     * Despite the names, bubbleShowDelay is the wait after the bubble returns to its start state
     * in state 0 or other states, and bubbleHideDelay is how long the end state is held.
     */
    private val bubbleShowDelay = 10 * 1000L
    private val bubbleHideDelay = 5 * 1000L

    /**
     * Shared by all states and never reset, so the phrase picked after a state change continues
     * from the running count.
     */
    private var phraseIndex: Int = 0

    companion object {
        /**
         * Phrase pools by pet state; getStateBubbleText picks one per bubble cycle.
         */
        val state0Phrases = arrayOf(
            "啦啦啦...",
            "主人,我好喜欢你",
            "我是一只爱玩的小猫咪~",
            "给你唱首歌：喵呜喵呜~",
            "我的梦想就是每天都能吃上小鱼干~",
            "把你的心，我的心，串一串，串一串～",
            "主人，多挣点L币把我养胖胖哦～",
            "小猫咪能有啥坏心思呢？只是喜欢你～",
            "主人，祝福你们永远幸福快乐哦，喵喵～",
            "我的梦中情猫，你啥时候出现呢？"
        )

        val state1Phrases = arrayOf(
            "不开心..."
        )

        val state2Phrases = arrayOf(
            "我好饿..."
        )

        val state3Phrases = arrayOf(
            "我被便便臭晕了..."
        )

        val state4Phrases = arrayOf(
            "生病中..."
        )

        val state5Phrases = arrayOf(
            "病危..."
        )
    }

    constructor(context: Context) : super(context) {
        setClipChildren(false)

        // Drives the loop. Reaching progress 0 schedules the next 1001, and reaching progress 1
        // schedules a 1000 after 5 s. The two other constructors register the same listener.
        binding.stateBubbleTextLayout.addTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionStarted(
                motionLayout: MotionLayout,
                startId: Int,
                endId: Int
            ) {
            }

            override fun onTransitionChange(
                motionLayout: MotionLayout,
                startId: Int,
                endId: Int,
                progress: Float
            ) {
            }

            override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
                // Exact float comparisons: only completions that land exactly on the start or the
                // end state continue the loop.
                if (motionLayout.progress == 0f) {
                    val state = petData?.pet?.state
                    // In states 1 to 5 the bubble is brought back at once, so it is held for 5 s
                    // and hidden for 0 s. Other states wait 10 s before showing it again.
                    if (state == 4 || state == 5 || state == 3 || state == 2 || state == 1) {
                        hideBubbleDelayed(0)
                    } else {
                        hideBubbleDelayed(bubbleShowDelay)
                    }
                } else if (motionLayout.progress == 1f) {
                    showBubbleDelayed(bubbleHideDelay)
                }
            }

            override fun onTransitionTrigger(
                motionLayout: MotionLayout,
                triggerId: Int,
                positive: Boolean,
                progress: Float
            ) {
            }
        })


        // ClickListener wraps this view's onClick.
        binding.petClickView.setOnClickListener(ClickListener(this))
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setClipChildren(false)

        binding.stateBubbleTextLayout.addTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionStarted(
                motionLayout: MotionLayout,
                startId: Int,
                endId: Int
            ) {
            }

            override fun onTransitionChange(
                motionLayout: MotionLayout,
                startId: Int,
                endId: Int,
                progress: Float
            ) {
            }

            override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
                if (motionLayout.progress == 0f) {
                    val state = petData?.pet?.state
                    if (state == 4 || state == 5 || state == 3 || state == 2 || state == 1) {
                        hideBubbleDelayed(0)
                    } else {
                        hideBubbleDelayed(bubbleShowDelay)
                    }
                } else if (motionLayout.progress == 1f) {
                    showBubbleDelayed(bubbleHideDelay)
                }
            }

            override fun onTransitionTrigger(
                motionLayout: MotionLayout,
                triggerId: Int,
                positive: Boolean,
                progress: Float
            ) {
            }
        })

        binding.petClickView.setOnClickListener(ClickListener(this))
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setClipChildren(false)

        binding.stateBubbleTextLayout.addTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionStarted(
                motionLayout: MotionLayout,
                startId: Int,
                endId: Int
            ) {
            }

            override fun onTransitionChange(
                motionLayout: MotionLayout,
                startId: Int,
                endId: Int,
                progress: Float
            ) {
            }

            override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
                if (motionLayout.progress == 0f) {
                    val state = petData?.pet?.state
                    if (state == 4 || state == 5 || state == 3 || state == 2 || state == 1) {
                        hideBubbleDelayed(0)
                    } else {
                        hideBubbleDelayed(bubbleShowDelay)
                    }
                } else if (motionLayout.progress == 1f) {
                    showBubbleDelayed(bubbleHideDelay)
                }
            }

            override fun onTransitionTrigger(
                motionLayout: MotionLayout,
                triggerId: Int,
                positive: Boolean,
                progress: Float
            ) {
            }
        })

        binding.petClickView.setOnClickListener(ClickListener(this))
    }

    /**
     * View.width is the laid-out size, so this is the unscaled width whatever setScale has
     * applied.
     */
    override fun getItemWidth(): Int {
        return binding.root.width
    }

    fun getItemHeight(): Int {
        return binding.root.height
    }

    override fun setScale(scale: Float) {
        // A pivot at (0, 0) keeps the top-left corner fixed while scaling. For example, a scale of
        // 0.5 shrinks the view toward that corner.
        binding.root.pivotX = 0f
        binding.root.pivotY = 0f
        binding.root.scaleX = scale
        binding.root.scaleY = scale
    }

    fun drawPet(x: Float, y: Float, canvas: Canvas) {}

    /**
     * Messages are handled after super.dispatchMessage, and there is no callback, so only the what
     * codes below have any effect.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun dispatchMessage(msg: Message) {
            super.dispatchMessage(msg)
            when (msg.what) {
                1000 -> {
                    binding.stateBubbleTextLayout.transitionToStart()
                }

                1001 -> {
                    updateBubble()
                    binding.stateBubbleTextLayout.transitionToEnd()
                }
            }
        }
    }

    /**
     * Clears both pending messages so the loop cannot make the bubble reappear, then hides it
     * without animation.
     */
    fun hideBubble() {
        handler.removeMessages(1000)
        handler.removeMessages(1001)
        binding.stateBubbleTextLayout.visibility = INVISIBLE
    }

    fun showBubble() {
        // Starts the loop: the text is first refreshed and animated in 3 s later.
        hideBubbleDelayed(3000)
        binding.stateBubbleTextLayout.visibility = VISIBLE
    }

    private fun hideBubbleDelayed(duration: Long) {
        // Snaps to the start state before scheduling, so transitionToEnd in message 1001 always
        // animates from progress 0.
        binding.stateBubbleTextLayout.progress = 0f
        handler.removeMessages(1000)
        handler.removeMessages(1001)
        // Removing both codes first keeps at most one message pending, so calling this again only
        // restarts the timer.
        handler.sendEmptyMessageDelayed(1001, duration)
    }

    private fun showBubbleDelayed(duration: Long) {
        // Snaps to the end state so that the later transitionToStart animates from progress 1.
        binding.stateBubbleTextLayout.progress = 1f
        handler.removeMessages(1000)
        handler.removeMessages(1001)
        handler.sendEmptyMessageDelayed(1000, duration)
    }

    /**
     * Does nothing for a null URL.
     */
    fun loadSvga(url: String?) {
        if (url == null) {
            return
        }

        binding.svgaImg.playRemoteOnce(url)
    }

    /**
     * A null pet hides the whole view. State 6 shows the pet without a bubble. Every other state
     * shows the pet and restarts the bubble loop.
     */
    fun setPetData(petData: HomePetData?) {
        this.petData = petData
        val pet = petData?.pet
        if (pet == null) {
            visibility = INVISIBLE
            hideBubble()
        } else {
            if (pet.state == 6) {
                visibility = VISIBLE
                hideBubble()

                binding.svgaImg.setPet(pet)
                binding.svgaImg.refresh()
            } else {
                visibility = VISIBLE
                showBubble()

                binding.svgaImg.setPet(pet)
                binding.svgaImg.refresh()

            }
        }
    }

    override fun onClick(v: View?) {
        if (v == binding.petClickView) {
            SoundPlayer.playPressSound()
            // A null pet ignores the tap, though the press sound has already played. States 9 and
            // 10 open PetGiftActivity, state 6 opens PetDeadActivity, and any other state opens
            // PetInfoActivity.
            petData?.pet?.run {
                when (state) {
                    9, 10 -> {
                        PetGiftActivity.start(context)
                    }

                    6 -> PetDeadActivity.start(context)
                    else -> PetInfoActivity.start(context)
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Passing null removes every pending 1000 and 1001, which stops the bubble loop after the
        // view leaves the window.
        handler.removeCallbacksAndMessages(null)
    }

    private fun getStateBubbleText(): String {
        val pet = petData?.pet
        if (pet != null) {
            // States 9 and 10 build a one-element array from the first gift's tip. A null or empty
            // gift list gives null, and the method returns an empty string.
            val phrases: Array<String>? = when (pet.state) {
                0 -> state0Phrases
                1 -> state1Phrases
                2 -> state2Phrases
                3 -> state3Phrases
                4 -> state4Phrases
                5 -> state5Phrases
                9, 10 -> {
                    // Gift states show the tip of the first gift
                    petData?.pet?.gift?.takeIf { it.isNotEmpty() }?.let {
                        Array(1) { "" }.also { array ->
                            array[0] = it[0].tip
                        }
                    }
                }
                else -> null
            }
            // Rotates through the pool by modulo. For example, in state 0 with 10 phrases, an
            // index of 12 returns phrases[2] and leaves the index at 13; one-phrase pools always
            // return their only entry.
            if (phrases != null) return phrases[phraseIndex++ % phrases.size]
        }
        return ""
    }

    fun updateBubble() {
        val pet = petData?.pet ?: return

        // States 1, 2, 4 and 5 lift the bubble 69 dp upward; all other states keep a zero top
        // margin.
        val marginTop = when (pet.state) {
            0 -> 0
            1, 2 -> -dpToPx(69)
            3 -> 0
            4, 5 -> -dpToPx(69)
            else -> 0
        }
        binding.bubbleText.text = getStateBubbleText()
        LayoutHelper.setMarginTop(binding.stateBubbleTextLayout, marginTop)
        // Posted so that height is read after the new text has been laid out. The pivot sits 26 dp
        // from the left, on the bottom edge of the bubble.
        binding.bubbleText.post {
            binding.bubbleTextLayout.pivotX = DensityUtils.dpToPx(context, 26f).toFloat()
            binding.bubbleTextLayout.pivotY = binding.bubbleTextLayout.height.toFloat()
        }
    }
}
