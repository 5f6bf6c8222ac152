/*
 * Shows a pop-up menu of four interaction items and an optional posture entry at a given point,
 * using a left and a right MotionLayout variant. showMenu picks the variant and shows it at the
 * requested parts and position. It writes visibility and margins into that layout's start and end
 * constraint sets, then posts a transition to the end state. collapseMenus animates back to the
 * start state. The transition listeners then hide the shared root and report onMenuHidden. Button
 * taps go through onClick to the optional Callback.
 */
package zone.gardazo.gardazo.widget

import app.core.SoundPlayer
import app.ui.listener.ClickListener
import app.ui.view.dpToPx

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintSet

import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.databinding.ViewFigureInteractionBinding

class FigureInteractionView: FrameLayout, View.OnClickListener {
    /**
     * Inflated with attachToRoot true, so the layout's views become children of this FrameLayout;
     * property initializers and the init block run after whichever superclass constructor is used,
     * so every constructor wires the same listeners.
     */
    private val binding: ViewFigureInteractionBinding =
        ViewFigureInteractionBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Nullable, and every use is a safe call, so events are silently dropped until setCallback
     * supplies a target.
     */
    private var callback: Callback? = null
    /**
     * Image, text and button of each of the four left-menu items, in groups of three;
     * layoutLeftMenu shows or hides all twelve together.
     */
    private val interactionViews = arrayOf(
        binding.loveImg, binding.loveText, binding.loveBtn,
        binding.missImg, binding.missText, binding.missBtn,
        binding.angryImg, binding.angryText, binding.angryBtn,
        binding.sadImg,binding.sadText, binding.sadBtn
    )
    /**
     * Right-menu counterparts, in the same order as interactionViews.
     */
    private val rInteractionViews = arrayOf(
        binding.rLoveImg, binding.rLoveText, binding.rLoveBtn,
        binding.rMissImg, binding.rMissText, binding.rMissBtn,
        binding.rAngryImg, binding.rAngryText, binding.rAngryBtn,
        binding.rSadImg,binding.rSadText, binding.rSadBtn
    )
    /**
     * Only the constraint-set visibility of these views is changed when laying out, not their own
     * visibility property.
     */
    private val postureViews = arrayOf(
        binding.postureImg, binding.postureText,binding.postureBtn,
    )
    private val rPostureViews = arrayOf(
        binding.rPostureImg, binding.rPostureText,binding.rPostureBtn,
    )

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        // Both menus hide the shared root when a transition completes at progress 0, the start
        // state that collapseMenus drives to; completing at the end state after showing leaves the
        // root visible.
        binding.menuLayout.setTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionStarted(
                motionLayout: MotionLayout,
                startId: Int,
                endId: Int
            ) {}
            override fun onTransitionChange(
                motionLayout: MotionLayout,
                startId: Int,
                endId: Int,
                progress: Float
            ) {}
            override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
                if (motionLayout.progress == 0f) {
                    binding.root.visibility = View.INVISIBLE
                    callback?.onMenuHidden()
                }
            }
            override fun onTransitionTrigger(
                motionLayout: MotionLayout,
                triggerId: Int,
                positive: Boolean,
                progress: Float
            ) {}
        }
        )
        // Same handling as the left menu, so a collapse of either menu hides the whole view and
        // sends one onMenuHidden per completed collapse.
        binding.rMenuLayout.setTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionStarted(
                motionLayout: MotionLayout,
                startId: Int,
                endId: Int
            ) {}
            override fun onTransitionChange(
                motionLayout: MotionLayout,
                startId: Int,
                endId: Int,
                progress: Float
            ) {}
            override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
                if (motionLayout.progress == 0f) {
                    binding.root.visibility = View.INVISIBLE
                    callback?.onMenuHidden()
                }
            }
            override fun onTransitionTrigger(
                motionLayout: MotionLayout,
                triggerId: Int,
                positive: Boolean,
                progress: Float
            ) {}
        }
        )
        // Every button and both masks send clicks to onClick, which tells them apart by view
        // identity.
        binding.postureBtn.setOnClickListener(ClickListener(this))
        binding.maskView.setOnClickListener(ClickListener(this))
        binding.loveBtn.setOnClickListener(ClickListener(this))
        binding.missBtn.setOnClickListener(ClickListener(this))
        binding.angryBtn.setOnClickListener(ClickListener(this))
        binding.sadBtn.setOnClickListener(ClickListener(this))

        binding.rPostureBtn.setOnClickListener(ClickListener(this))
        binding.rMaskView.setOnClickListener(ClickListener(this))
        binding.rLoveBtn.setOnClickListener(ClickListener(this))
        binding.rMissBtn.setOnClickListener(ClickListener(this))
        binding.rAngryBtn.setOnClickListener(ClickListener(this))
        binding.rSadBtn.setOnClickListener(ClickListener(this))
    }
    // 折叠菜单
    fun collapseMenus() {
        // When the root is not visible this does nothing, so no onMenuHidden follows; only a menu
        // whose progress is not already 0 is sent back to start.
        if (isVisible()){
            if (binding.menuLayout.progress != 0f) {
                binding.menuLayout.transitionToStart()
            }
            if (binding.rMenuLayout.progress != 0f) {
                binding.rMenuLayout.transitionToStart()
            }
        }
    }

    fun isVisible(): Boolean {
        return binding.root.visibility == View.VISIBLE
    }

    /**
     * The return value reflects visibility at call time; the view becomes invisible only later,
     * when the collapse transition completes.
     */
    fun collapseIfVisible(): Boolean {
        if (isVisible()){
            collapseMenus()
            return true
        }else{
            return false
        }
    }

    /**
     * Visibility goes into the views and into both constraint sets, so the setting holds in the
     * start state, the end state and the transition between them.
     */
    fun layoutLeftMenu(x: Int, y: Int, isShowPosture: Boolean, isShowInteraction: Boolean) {
        if (isShowInteraction){
            interactionViews.forEach { view ->
                view.visibility = View.VISIBLE
                binding.menuLayout.getConstraintSet(R.id.start).setVisibility(view.id, View.VISIBLE)
                binding.menuLayout.getConstraintSet(R.id.end).setVisibility(view.id, View.VISIBLE)
            }
        }else{
            interactionViews.forEach { view ->
                view.visibility = View.INVISIBLE
                binding.menuLayout.getConstraintSet(R.id.start).setVisibility(view.id, View.INVISIBLE)
                binding.menuLayout.getConstraintSet(R.id.end).setVisibility(view.id, View.INVISIBLE)
            }
        }
        if (isShowPosture){
            postureViews.forEach { view->
                binding.menuLayout.getConstraintSet(R.id.start).setVisibility(view.id, View.VISIBLE)
                binding.menuLayout.getConstraintSet(R.id.end).setVisibility(view.id, View.VISIBLE)
            }
            // With posture shown, each END margin in the end set is 180 dp larger than without it
            // (331 against 151, 417 against 237). This moves the four images further out. Love and
            // sad share one value, miss and angry the other.
            binding.menuLayout.getConstraintSet(R.id.end)?.run {
                setMargin(binding.loveImg.id, ConstraintSet.END, 331.dpToPx())
                setMargin(binding.missImg.id, ConstraintSet.END, 417.dpToPx())
                setMargin(binding.angryImg.id, ConstraintSet.END, 417.dpToPx())
                setMargin(binding.sadImg.id, ConstraintSet.END, 331.dpToPx())
            }
        }else{
            postureViews.forEach { view->
                binding.menuLayout.getConstraintSet(R.id.start).setVisibility(view.id, View.INVISIBLE)
                binding.menuLayout.getConstraintSet(R.id.end).setVisibility(view.id, View.INVISIBLE)
            }
            binding.menuLayout.getConstraintSet(R.id.end)?.run {
                setMargin(binding.loveImg.id, ConstraintSet.END, 151.dpToPx())
                setMargin(binding.missImg.id, ConstraintSet.END, 237.dpToPx())
                setMargin(binding.angryImg.id, ConstraintSet.END, 237.dpToPx())
                setMargin(binding.sadImg.id, ConstraintSet.END, 151.dpToPx())
            }
        }

        // The anchor gets the same x,y in both constraint sets and in its layout params, so it
        // stays put at rest and at both ends of the transition.
        binding.menuLayout.getConstraintSet(R.id.start)?.run {
            setMargin(binding.anchorPoint.id, ConstraintSet.TOP, y)
            setMargin(binding.anchorPoint.id, ConstraintSet.START, x)
        }
        binding.menuLayout.getConstraintSet(R.id.end).run {
            setMargin(binding.anchorPoint.id, ConstraintSet.TOP, y)
            setMargin(binding.anchorPoint.id, ConstraintSet.START, x)
        }
        val anchorPoint = binding.anchorPoint
        // The anchor's parent must give it MarginLayoutParams, otherwise this cast throws.
        val anchorParams = anchorPoint.layoutParams as MarginLayoutParams
        anchorParams.topMargin = y
        anchorParams.leftMargin = x
        anchorPoint.layoutParams = anchorParams

        // 显示菜单（带动画）
        binding.menuLayout.post {
            binding.root.visibility = View.VISIBLE
            binding.menuLayout.transitionToEnd()
        }
    }

    /**
     * Returns the value stored by setCallback, or null if none was set.
     */
    fun getCallback(): Callback? {
        return callback
    }

    /**
     * 显示菜单
     *
     * @param x 菜单位置 X
     * @param y 菜单位置 Y
     * @param isShowPosture 是否显示姿势示例
     * @param menuDirection 菜单方向 1=左菜单 2=右菜单
     */
    fun showMenu(x: Int, y: Int,isShowPosture:Boolean,isShowInteraction:Boolean, menuDirection: Int) {
        // With neither part requested nothing happens: no sound, no onMenuShowing and no layout.
        if (!isShowPosture && !isShowInteraction){
            return
        }
        // Sound and onMenuShowing come before the direction check. So a menuDirection other than 1
        // or 2 still plays the sound and fires onMenuShowing. It lays out neither menu and leaves
        // the root's visibility unchanged.
        SoundPlayer.playPressSound()
        callback?.onMenuShowing()
        when (menuDirection){
            1 ->{
                // The other menu is made invisible so only one shows; the root itself becomes
                // visible in the posted block of the layout method.
                binding.menuLayout.visibility = View.VISIBLE
                binding.rMenuLayout.visibility = View.INVISIBLE
                layoutLeftMenu(x, y, isShowPosture, isShowInteraction)
            }
            2 ->{
                binding.menuLayout.visibility = View.INVISIBLE
                binding.rMenuLayout.visibility = View.VISIBLE
                layoutRightMenu(x, y, isShowPosture, isShowInteraction)
            }
        }

    }

    /**
     * Mirrors layoutLeftMenu for rMenuLayout and the r-prefixed views. The same margin values are
     * set on the images' START side instead of END.
     */
    fun layoutRightMenu(x: Int, y: Int, isShowPosture: Boolean, isShowInteraction: Boolean) {
        if (isShowInteraction){
            rInteractionViews.forEach { view ->
                view.visibility = View.VISIBLE
                binding.rMenuLayout.getConstraintSet(R.id.start).setVisibility(view.id, View.VISIBLE)
                binding.rMenuLayout.getConstraintSet(R.id.end).setVisibility(view.id, View.VISIBLE)
            }
        }else{
            rInteractionViews.forEach { view ->
                view.visibility = View.INVISIBLE
                binding.rMenuLayout.getConstraintSet(R.id.start).setVisibility(view.id, View.INVISIBLE)
                binding.rMenuLayout.getConstraintSet(R.id.end).setVisibility(view.id, View.INVISIBLE)
            }
        }
        if (isShowPosture){
            rPostureViews.forEach { view->
                binding.rMenuLayout.getConstraintSet(R.id.start).setVisibility(view.id, View.VISIBLE)
                binding.rMenuLayout.getConstraintSet(R.id.end).setVisibility(view.id, View.VISIBLE)
            }
            binding.rMenuLayout.getConstraintSet(R.id.end)?.run {
                setMargin(binding.rLoveImg.id, ConstraintSet.START, 331.dpToPx())
                setMargin(binding.rMissImg.id, ConstraintSet.START, 417.dpToPx())
                setMargin(binding.rAngryImg.id, ConstraintSet.START, 417.dpToPx())
                setMargin(binding.rSadImg.id, ConstraintSet.START, 331.dpToPx())
            }
        }else{
            rPostureViews.forEach { view->
                binding.rMenuLayout.getConstraintSet(R.id.start).setVisibility(view.id, View.INVISIBLE)
                binding.rMenuLayout.getConstraintSet(R.id.end).setVisibility(view.id, View.INVISIBLE)
            }
            binding.rMenuLayout.getConstraintSet(R.id.end)?.run {
                setMargin(binding.rLoveImg.id, ConstraintSet.START, 151.dpToPx())
                setMargin(binding.rMissImg.id, ConstraintSet.START, 237.dpToPx())
                setMargin(binding.rAngryImg.id, ConstraintSet.START, 237.dpToPx())
                setMargin(binding.rSadImg.id, ConstraintSet.START, 151.dpToPx())
            }
        }

        // Right anchor receives the same x,y as the left one would, in both constraint sets.
        binding.rMenuLayout.getConstraintSet(R.id.start)?.run {
            setMargin(binding.rAnchorPoint.id, ConstraintSet.TOP, y)
            setMargin(binding.rAnchorPoint.id, ConstraintSet.START, x)
        }
        binding.rMenuLayout.getConstraintSet(R.id.end).run {
            setMargin(binding.rAnchorPoint.id, ConstraintSet.TOP, y)
            setMargin(binding.rAnchorPoint.id, ConstraintSet.START, x)
        }
        val rAnchorPoint = binding.rAnchorPoint
        // Same MarginLayoutParams requirement as the left anchor.
        val rAnchorParams = rAnchorPoint.layoutParams as MarginLayoutParams
        rAnchorParams.topMargin = y
        rAnchorParams.leftMargin = x
        rAnchorPoint.layoutParams = rAnchorParams

        // 显示右侧菜单（带动画）
        binding.rMenuLayout.post {
            // Reveal and opening transition run from the queue, after the right menu's constraint
            // changes.
            binding.root.visibility = View.VISIBLE
            binding.rMenuLayout.transitionToEnd()
        }
    }

    /**
     * Views from both menus are matched here, so each left/right pair produces the same event.
     */
    override fun onClick(view: View?) {
        when (view) {
            // The callback hears onPostureClicked first; onMenuHidden arrives only after the
            // collapse transition completes.
            binding.postureBtn, binding.rPostureBtn -> {
                SoundPlayer.playPressSound()
                callback?.onPostureClicked()
                collapseMenus()
            }
            // A tap on the mask collapses without sound and without an immediate callback.
            binding.maskView, binding.rMaskView -> {
                // 点击空白区域折叠菜单
                collapseMenus()
            }
            // Interaction buttons report codes 1 to 4 and leave the menu open; closing is up to
            // the mask or a caller of collapseMenus.
            binding.loveBtn, binding.rLoveBtn -> {
                SoundPlayer.playPressSound()
                callback?.onInteractionSelected(1)
            }
            binding.missBtn, binding.rMissBtn -> {
                SoundPlayer.playPressSound()
                callback?.onInteractionSelected(2)
            }
            binding.angryBtn, binding.rAngryBtn -> {
                SoundPlayer.playPressSound()
                callback?.onInteractionSelected(3)
            }
            binding.sadBtn, binding.rSadBtn -> {
                SoundPlayer.playPressSound()
                callback?.onInteractionSelected(4)
            }
        }
    }

    /**
     * Replaces any earlier callback; passing null stops all further events.
     */
    fun setCallback(callback: Callback?) {
        this.callback = callback
    }


    /**
     * For one showing, onMenuShowing comes first, then any selections or posture clicks, then
     * onMenuHidden once a collapse reaches the start state.
     */
    interface Callback {
        fun onMenuShowing()
        fun onPostureClicked()
        fun onMenuHidden()
        /**
         * type is 1 for love, 2 for miss, 3 for angry and 4 for sad, matching the button tapped on
         * either menu.
         */
        fun onInteractionSelected(type:Int)
    }
}
