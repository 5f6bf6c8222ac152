/*
 * HomeLayout is a horizontally scrolling home scene that builds one child view per configured item
 * inside a single content FrameLayout and keeps those views by item id, so later data pushes reach
 * them. setListener is the entry point: it pulls the HomeConfig from the Listener, builds the
 * views by item type, then pushes pet, love-days, wish and backlog data, and posts the figure
 * data. A pinch shrinks the content between fitting the screen width and full size, and a reset
 * animation restores full size and centres the view when the fingers lift. captureBitmap hides
 * figure and pet views, renders the layout, then paints those views through their own draw methods
 * and restores their visibility before calling back.
 */
package zone.gardazo.gardazo.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView

import androidx.core.view.children
import androidx.core.view.updateLayoutParams

import app.core.Logger
import app.core.ResourceUtils

import kotlin.math.max
import kotlin.math.min

import org.libpag.PAGView

import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.entity.SyviNexDetailEntity
import zone.gardazo.gardazo.entity.HomeBacklogData
import zone.gardazo.gardazo.entity.HomeConfig
import zone.gardazo.gardazo.entity.HomeFigureData
import zone.gardazo.gardazo.entity.HomeLoveDaysData
import zone.gardazo.gardazo.entity.HomePetData
import zone.gardazo.gardazo.entity.HomeWishData

class HomeLayout : HorizontalScrollView, View.OnClickListener,
    ScaleGestureDetector.OnScaleGestureListener {
    /**
     * Every touch reaches this detector through onTouchEvent, and this layout is its listener.
     */
    private var scaleDetector: ScaleGestureDetector
    /**
     * Set in onScaleBegin and cleared only when the reset animation ends; while it is true,
     * onTouchEvent consumes every event, so the content does not scroll during a pinch or during
     * the reset.
     */
    private var scaling = false

    /**
     * Stays null until setListener; until then every update method that reads it does nothing.
     */
    private var listener: Listener? = null
    /**
     * The scroll view's only child; applyHomeConfig gives it the config's size, and clipChildren
     * is false so items may draw outside its bounds.
     */
    var contentLayout: FrameLayout


    /**
     * The most recently applied config, which applyDressUps searches to find each SyviNexView's
     * resource.
     */
    var homeConfig: HomeConfig? = null
        private set

    /**
     * Ensures the initial centring in onLayout runs only once, on the first layout pass that has a
     * nonzero width.
     */
    private var positioned = false
    /**
     * Only written, by enterStateZero and enterStateOne; this class never reads it to make a
     * decision.
     */
    var state: Int = 0

    /**
     * When true, onInterceptTouchEvent claims every event, so item views never receive touches or
     * clicks and only this layout handles them.
     */
    var onlyScrollMode = false

    /**
     * All three constructors run the same setup, because the non-null fields must be assigned in
     * each constructor path.
     */
    constructor(context: Context) : super(context) {
        overScrollMode = View.OVER_SCROLL_NEVER
        isHorizontalScrollBarEnabled = false
        scaleDetector = ScaleGestureDetector(context, this)

        contentLayout = FrameLayout(context)
        contentLayout.clipChildren = false
        addView(contentLayout, generateDefaultLayoutParams())
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        overScrollMode = View.OVER_SCROLL_NEVER
        isHorizontalScrollBarEnabled = false
        scaleDetector = ScaleGestureDetector(context, this)

        contentLayout = FrameLayout(context)
        contentLayout.clipChildren = false
        addView(contentLayout, generateDefaultLayoutParams())
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        overScrollMode = View.OVER_SCROLL_NEVER
        isHorizontalScrollBarEnabled = false
        scaleDetector = ScaleGestureDetector(context, this)
        contentLayout = FrameLayout(context)
        contentLayout.clipChildren = false
        addView(contentLayout, generateDefaultLayoutParams())
    }

    /**
     * Returns the same FrameLayout as the contentLayout property, typed as a plain ViewGroup.
     */
    fun getContentLayout(): ViewGroup = contentLayout

    /**
     * Removes every existing item view, resizes the content to the config, and adds items in list
     * order; FrameLayout draws children in that order, so later items appear on top of earlier
     * ones.
     */
    private fun applyHomeConfig(config: HomeConfig) {
        this.homeConfig = config
        contentLayout.removeAllViews()
        contentLayout.updateLayoutParams {
            width = config.width
            height = config.height
        }

        for (item in config.items) {
            addItem(item)
        }
    }

    /**
     * Returns null and adds nothing when the item type is not handled. The tag holds the item so
     * onClick can recover it. If two items share an id, the later view replaces the earlier one in
     * viewsById, but both views remain in contentLayout.
     */
    fun addItem(item: HomeConfig.Item): View? {
        val itemView = createItemView(item) ?: return null
        itemView.tag = item
        viewsById[item.id] = itemView

        contentLayout.addView(itemView)
        listener?.onItemAdded(itemView)
        return itemView
    }

    /**
     * Chooses the view class from the numeric item type. Types 1 to 11 each produce a view, and
     * any other type produces null. Type 1 prefers dress_up_resource over resource. Types 4 to 11
     * route clicks to onClick, while types 1 to 3 do not.
     */
    private fun createItemView(item: HomeConfig.Item): View? {
        return when (item.type) {
            1 -> {
                val res = item.resourceData
                SyviNexImageView(context).apply {
                    layoutParams = createLayoutParams(item)
                    setSyviNexId(item.id)
                    setResource(res.dress_up_resource ?: res.resource)
                }
            }
            2 -> {
                HomeFigureView(context).apply {
                    bindItem(item)
                    // Figure views start invisible. getSelfFigureView, getCoupleFigureView,
                    // findSyviNexView and captureBitmap all skip invisible views, so a figure is
                    // ignored by them until it becomes visible.
                    visibility = View.INVISIBLE
                    listener = this@HomeLayout.listener
                }
            }
            3 -> {
                HomePetView(context).apply {
                    layoutParams = createLayoutParams(item)
                }
            }
            4 -> {
                HomePetShitView(context).apply {
                    layoutParams = createLayoutParams(item)
                    setOnClickListener(this@HomeLayout)
                }
            }

            5 -> {
                HomeLoveDaysView(context).apply {
                    layoutParams = createLayoutParams(item)
                    setOnClickListener(this@HomeLayout)
                }
            }
            6 -> {
                ImageView(context).apply {
                    layoutParams = createLayoutParams(item)
                    setImageDrawable(ResourceUtils.getDrawable(R.mipmap.lkj_wg))
                    setOnClickListener(this@HomeLayout)
                }
            }
            7 -> {
                HomeBacklogView(context).apply {
                    this.layoutParams = createLayoutParams(item)
                    setOnClickListener(this@HomeLayout)
                }
            }
            8 -> {
                ImageView(context).apply {
                    layoutParams = createLayoutParams(item)
                    setImageDrawable(ResourceUtils.getDrawable(R.mipmap.lkj_seal))
                    setOnClickListener(this@HomeLayout)
                }
            }
            9 -> {
                // 呼吸机
                ImageView(context).apply {
                    layoutParams = createLayoutParams(item)
                    setImageDrawable(ResourceUtils.getDrawable(R.mipmap.lkj_inhuxiji))
                    setOnClickListener(this@HomeLayout)
                }
            }
            10 -> {
                // 探头
                ImageView(context).apply {
                    layoutParams = createLayoutParams(item)
                    setImageDrawable(ResourceUtils.getDrawable(R.mipmap.lkj_probe))
                    setOnClickListener(this@HomeLayout)
                }
            }
            11 -> {
                // 血压计
                ImageView(context).apply {
                    layoutParams = createLayoutParams(item)
                    setImageDrawable(ResourceUtils.getDrawable(R.mipmap.lkj_xueyaji))
                    setOnClickListener(this@HomeLayout)
                }
            }
            else -> {
                null
            }
        }
    }

    /**
     * Maps item id to its view. updatePets, updateWishes and the other update methods iterate this
     * map rather than the view tree.
     */
    private val viewsById = hashMapOf<String, View>()
    /**
     * HorizontalScrollView extends FrameLayout, so the default params are FrameLayout params,
     * which expose margins. The item is placed by its margins: for example, x=300 and y=120 put
     * its top-left corner 300px right of and 120px below the content's top-left corner.
     */
    private fun createLayoutParams(item: HomeConfig.Item): ViewGroup.LayoutParams {
        return generateDefaultLayoutParams().apply {
            width = item.width
            height = item.height
            leftMargin = item.x
            topMargin = item.y
        }
    }

    /**
     * 跟随其自身宽度变化而缩放
     */
    interface ScaleTarget {
        /**
         * The width the item was designed for. onLayout divides the laid-out width by this value
         * to get the scale.
         */
        fun getItemWidth(): Int
        fun setScale(scale: Float)
    }

    /**
     * For example, a ScaleTarget laid out at 540px with an item width of 360 receives a scale of
     * 1.5.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        if (width > 0) {
            contentLayout.children.forEach {
                if (it is ScaleTarget) {
                    it.setScale(it.width.toFloat() / it.getItemWidth())
                }
            }
        }

        if (positioned.not() && width > 0) {
            // Uses integer halves to centre the content horizontally. For example, content 3000
            // wide in a 1080-wide layout gives scrollX = 1500 - 540 = 960.
            scrollX = (contentLayout.width / 2) - (width / 2)
            // Shifts the content up by half its extra height, so the vertical middle is shown. For
            // example, content measured at 2400 tall in a 2000-tall layout gets translationY =
            // -200.
            contentLayout.translationY = -(contentLayout.measuredHeight - height) / 2f
            positioned = true
        }
    }

    /**
     * Views identified by a string id. findSyviNexView locates them by that id, and applyDressUps
     * sets their resource.
     */
    interface SyviNexView {
        fun setResource(res: String?)
        fun getSyviNexId(): String?
    }

    /**
     * Shared by hideDynamicViews, which fills it; drawTree, which only paints views listed in it;
     * and captureBitmap, which makes them visible again and empties it.
     */
    private val hiddenViews = mutableListOf<View>()
    /**
     * The first post lets the views hidden by hideDynamicViews be skipped by draw(). drawTree then
     * paints them and PAG animations by hand, and a second post restores visibility and delivers
     * the result. The bitmap is RGB_565, so it has no alpha. If contentLayout has zero width or
     * height, createBitmap throws, the exception is caught, and the callback receives null.
     */
    fun captureBitmap(callback: (Bitmap?) -> Unit) {
        hideDynamicViews(this)
        post {
            var result: Bitmap? = null
            try {
                val canvas = Canvas()
                val returnedBitmap = Bitmap.createBitmap(
                    contentLayout.width,
                    contentLayout.height,
                    Bitmap.Config.RGB_565
                )
                canvas.setBitmap(returnedBitmap)
                this.draw(canvas)
                drawTree(canvas, this)
                result = returnedBitmap
            } catch (e: Exception) {
                e.printStackTrace()
            }

            this@HomeLayout.post {
                hiddenViews.forEach {
                    it.visibility = View.VISIBLE
                }
                hiddenViews.clear()
                callback.invoke(
                    result
                )
            }
        }
    }

    /**
     * Views matched by the first three branches are not searched further for children. Figure and
     * pet views are painted only if captureBitmap hid them, so a view already drawn by draw() is
     * never painted twice. Views that match no branch are left alone.
     */
    fun drawTree(canvas: Canvas, view: View) {
        when (view) {
            is HomeFigureView -> {
                if (hiddenViews.contains(view).not()) {
                    return
                }
                // The figure paints itself at offset 0,0, while the pet below is given its own
                // left and top position.
                view.drawLayers(0f, 0f, canvas)
            }
            is HomePetView -> {
                if (hiddenViews.contains(view).not()) {
                    return
                }

                view.drawPet(view.left.toFloat(), view.top.toFloat(), canvas)
            }
            is PAGView -> {
                if (view.visibility != View.VISIBLE) {
                    return
                }

                val bitmap = view.bitmap
                bitmap?.let {
                    val location = IntArray(2)
                    view.getLocationInWindow(location) // 关键：获取窗口绝对坐标

                    val relativeX = location[0]
                    val relativeY = location[1]
                    canvas.drawBitmap(it, relativeX.toFloat(), relativeY.toFloat(), null)
                }
            }

            is ViewGroup -> {
                // Invisible groups are skipped along with everything inside them, matching what
                // hideDynamicViews traverses.
                if (view.visibility != View.VISIBLE) {
                    return
                }

                repeat(view.childCount) {
                    drawTree(canvas, view.getChildAt(it))
                }
            }
        }
    }

    // 隐藏动态视图，实现截图效果
    private fun hideDynamicViews(view: View?) {
        // A null view also returns here, because its safe-call visibility is null and so is not
        // equal to VISIBLE.
        if (view?.visibility != View.VISIBLE) {
            return
        }
        when (view) {
            is HomePetView -> {
                hiddenViews.add(view)
                view.visibility = View.INVISIBLE
            }
            is HomeFigureView -> {
                hiddenViews.add(view)
                view.visibility = View.INVISIBLE
            }
            is ViewGroup -> {
                view.children.forEach {
                    hideDynamicViews(it)
                }
            }
        }
    }

    /**
     * Returning true hands every event to onTouchEvent, before any child sees it.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (onlyScrollMode) {
            return true
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // The detector is fed first so that it can set scaling during this same event before the
        // checks below.
        scaleDetector.onTouchEvent(ev)
        // Lifting or cancelling a pinch always starts the reset, so a zoom never persists after
        // the gesture.
        if (scaling && (ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_CANCEL)) {
            resetScaleWithAnimation() // 触发自动缩放重置
        }

        if (scaling) {
            return true
        }
        return super.onTouchEvent(ev)
    }

    /**
     * Renders the content into a 1x1 bitmap, translated so that the point at the horizontal centre
     * and 10px from the top lands on the pixel. That colour becomes this layout's background,
     * which fills any area left uncovered when the content shrinks.
     */
    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        scaling = true

        // 获取contentLayout背景图中间1x1像素的颜色
        val bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.translate(
            -(contentLayout.width / 2f),
            -10f
        ) // 平移至左上角
        contentLayout.draw(canvas)
        val pixel = bitmap.getPixel(0, 0)
        setBackgroundColor(pixel)
        return true
    }

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        // 计算最小缩放比例：使contentLayout缩放后width不小于HomeLayout的宽度
        val minScale = width.toFloat() / contentLayout.width
        // The pinch change is amplified by 1.5: a detector factor of 0.9 multiplies the current
        // scale by 1 + (-0.1 × 1.5) = 0.85.
        var scale = contentLayout.scaleX * (1 + (detector.scaleFactor - 1) * 1.5f)
        // Clamped between fit-to-width and full size. For example, a 1080-wide layout over
        // 3000-wide content allows scales from 0.36 to 1, so a pinch can only zoom out.
        scale = max(minScale, min(1f, scale))

        // Places the pivot at the same fraction of the content width as the current scroll
        // fraction. For example, scrollX 960 out of a maximum of 3000 - 1080 = 1920 is 0.5, giving
        // a pivot of 1500.
        contentLayout.pivotX = scrollX.toFloat() /
                (contentLayout.width - width) * contentLayout.width
        contentLayout.pivotY = contentLayout.height / 2f
        contentLayout.scaleX = scale
        contentLayout.scaleY = scale
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
        // 不需要实现
    }


    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)

        // Logs every new horizontal scroll offset.
        Logger.log(l.toString())
    }

    /**
     * 动画重置缩放和位置
     */
    private fun resetScaleWithAnimation() {
        // 目标缩放值
        val targetScale = 1f
        // 目标滚动位置（水平居中）
        val targetScrollX = contentLayout.width / 2 - width / 2

        // 动画集合
        val animatorSet = AnimatorSet().apply {
            // 缩放X和Y的动画
            val scaleXAnim = ObjectAnimator.ofFloat(contentLayout, "scaleX", targetScale)
            // Animates from the current scale back to 1, and scrollX back to the same centre
            // position that onLayout uses.
            val scaleYAnim = ObjectAnimator.ofFloat(contentLayout, "scaleY", targetScale)

            // 滚动位置动画
            val scrollAnim = ObjectAnimator.ofInt(this@HomeLayout, "scrollX", targetScrollX)

            // 组合所有动画
            playTogether(scaleXAnim, scaleYAnim, scrollAnim)

            // Only the end callback acts; the others are empty.
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                // Touches are released only here, so events are still consumed while the reset is
                // running.
                override fun onAnimationEnd(animation: Animator) {
                    scaling = false
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }

        // 启动动画
        animatorSet.start()
    }

    /**
     * Sets the state, then reapplies dress-up resources across the whole view tree.
     */
    fun enterStateZero() {
        state = 0
        refreshAll()
    }

    fun enterStateOne() {
        state = 1
        refreshAll()
    }

    /**
     * 切换形象
     */
    fun setFigurePosture(figureType: Int) {
        // Changes the figure data object returned by the listener in place, pushes it to every
        // figure view, then centres the view. It does nothing when there is no listener or no
        // figure data.
        listener?.getFigureData()?.let {
            it.figureType = figureType
            updateFigureData(it)

            scrollToCenter()
        }
    }

    /**
     * Adds up x (position plus translation) from the view to each ancestor until it reaches this
     * layout, so the view must be a descendant of this layout. The scroll target centres the view.
     * For example, an accumulated x of 2000 for a 200-wide view in a 1080-wide layout scrolls to
     * 2000 - 440 = 1560.
     */
    fun scrollToView(view: View) {
        var x = 0.0f
        var parent = view

        while (parent != this) {
            x += parent.x
            parent = parent.parent as View
        }

        smoothScrollTo((x - (width - view.width) / 2).toInt(), scrollY)
    }

    fun scrollToCenter(isSmooth: Boolean = true) {
        val targetX = contentLayout.width / 2 - width / 2

        if (isSmooth) {
            smoothScrollTo(targetX, scrollY)
        } else {
            scrollTo(targetX, scrollY)
        }
    }

    /**
     * Only views created by addItem register this listener, and addItem sets their tag to the
     * item, which makes the cast valid.
     */
    override fun onClick(v: View) {
        listener?.let {
            it.onItemClick(v.tag as HomeConfig.Item, v)
        }
    }

    /**
     * Extends the figure callback so that this same object can be given to each HomeFigureView.
     */
    interface Listener : HomeFigureView.ListenerCallback {
        fun getHomeConfig(): HomeConfig
        fun getLoveDaysData(): HomeLoveDaysData?
        fun getWishData(): HomeWishData?
        fun getPetData(): HomePetData?
        fun getFigureData(): HomeFigureData?
        fun getBacklogData(): HomeBacklogData?
        fun onItemClick(item: HomeConfig.Item, view: View)
        fun onItemAdded(view: View)
    }

    /**
     * Searches depth-first and returns the first SyviNexView whose id matches and that is visible.
     * A SyviNexView is never searched inside. The visibility check inside the loop tests the
     * parent group, not the child.
     */
    fun findSyviNexView(viewGroup: View, syviNexId: String): SyviNexView? {
        if (viewGroup is SyviNexView) {
            if (viewGroup.getSyviNexId() == syviNexId
                && viewGroup.visibility == View.VISIBLE
            ) {
                return viewGroup
            }
        } else if (viewGroup is ViewGroup) {
            viewGroup.children.forEach {
                if (viewGroup.visibility == View.VISIBLE) {
                    val result = findSyviNexView(it, syviNexId)
                    if (result != null) {
                        return result
                    }
                }
            }
        }

        return null
    }

    /**
     * Every figure view receives the same data object, whether or not it is visible.
     */
    fun updateFigureData(figureData: HomeFigureData) {
        viewsById.values.forEach {
            if (it is HomeFigureView) {
                it.setFigureData(figureData)
            }
        }
    }

    /**
     * Pet views and pet waste views share one data object. Nothing happens without a listener or
     * pet data.
     */
    fun updatePets() {
        listener?.getPetData()?.let { petData ->
            viewsById.values.forEach {
                if (it is HomePetView) {
                    it.setPetData(petData)
                } else if (it is HomePetShitView) {
                    it.updateShits(petData)
                }
            }
        }
    }

    fun updateLoveDays() {
        listener?.getLoveDaysData()?.let { data ->
            viewsById.values.forEach {
                if (it is HomeLoveDaysView) {
                    it.bindData(data)
                }
            }
        }
    }

    fun updateWishes() {
        listener?.getWishData()?.let { wishData ->
            viewsById.values.forEach {
                if (it is HomeWishView) {
                    it.bindData(wishData)
                }
            }
        }
    }

    fun updateBacklog() {
        listener?.getBacklogData()?.let { data ->
            viewsById.values.forEach {
                if (it is HomeBacklogView) {
                    it.updateData(data)
                }
            }
        }
    }

    fun updateFigure() {
        listener?.getFigureData()?.let { data ->
            updateFigureData(data)
        }
    }

    /**
     * The listener is stored before the config is applied, so figure views built there receive it
     * and onItemAdded reaches it. Calling setListener again rebuilds every view from a fresh
     * config. Figure data is posted, so it runs after this call and the data pushes above.
     */
    fun setListener(listener: Listener) {
        this.listener = listener

        applyHomeConfig(listener.getHomeConfig())

        viewsById.values.forEach {
            if (it is HomeFigureView) {
                it.listener = listener
            }
        }

        updatePets()
        updateLoveDays()
        updateWishes()
        updateBacklog()
        post { updateFigure() }

    }

    fun refresh() {
        refreshAll()
    }

    /**
     * Currently reapplies dress-up resources only.
     */
    fun refreshAll() {
        refreshDressUps()
    }

    fun refreshDressUps() {
        applyDressUps(this)
    }

    /**
     * Resources from type-1 items take priority: on an id match, the resource is set and the
     * method returns. Otherwise, the layers of all type-2 figure items are combined into one list
     * and searched for the id. In both cases dress_up_resource is preferred over resource. A
     * SyviNexView is not searched for children.
     */
    private fun applyDressUps(view: View?) {
        if (view is SyviNexView) {
            homeConfig?.items
                ?.firstOrNull { it.type == 1 && it.id == view.getSyviNexId() }
                ?.resourceData?.let {
                    view.setResource(it.dress_up_resource ?: it.resource)
                    return
                }

            homeConfig?.items?.filter { it.type == 2 }
                ?.map { it.figureData.layers }
                ?.fold(mutableListOf<HomeConfig.FigureData.Layer>()) { d, l ->
                    d.addAll(l)
                    d
                }
                ?.firstOrNull {
                    it.id == view.getSyviNexId()
                }?.let {
                    view.setResource(it.dress_up_resource ?: it.resource)
                }
        } else if (view is ViewGroup) {
            view.children.forEach {
                applyDressUps(it)
            }
        }
    }

    /**
     * Type 2 searches the self figure, type 3 searches the couple figure, and any other type
     * searches the whole layout. Each resource that matches issues its own scroll request, so with
     * several matches the later requests take over.
     */
    fun focusSyviNex(syviNex: SyviNexDetailEntity.FashionEquipment) {
        refreshAll()
        // When the self or couple figure view is missing, this returns without scrolling.
        // showSyviNex falls back to the whole layout instead.
        val view = when (syviNex.type) {
            2 -> {
                getSelfFigureView()
            }
            3 -> {
                getCoupleFigureView()
            }
            else -> {
                this
            }
        } ?: return

        syviNex.resources.forEach {
            val syviNexView = findSyviNexView(view, it.name)
            syviNexView?.let {
                scrollToView(syviNexView as View)
            }
        }
    }

    /**
     * Same as focusSyviNex, except that when the figure view is missing, or the type is not 2 or
     * 3, the search covers the whole layout.
     */
    fun showSyviNex(syviNex: SyviNexDetailEntity.FashionEquipment) {
        refreshAll()
        val view = when (syviNex.type) {
            2 -> {
                getSelfFigureView()
            }
            3 -> {
                getCoupleFigureView()
            }
            else -> {
                null
            }
        } ?: this

        syviNex.resources.forEach {
            val syviNexView = findSyviNexView(view, it.name)
            syviNexView?.let {
                scrollToView(syviNexView as View)
            }
        }
    }

    /**
     * Returns the first visible figure whose isMatchedSeat() is exactly false; a null result does
     * not match. Because viewsById is a HashMap, which figure counts as first does not follow the
     * config's item order.
     */
    fun getCoupleFigureView(): HomeFigureView? {
        viewsById.values.forEach {
            if (it is HomeFigureView) {
                if (it.visibility != View.VISIBLE) {
                    return@forEach
                }
                if (it.isMatchedSeat() == false) {
                    return it
                }
            }
        }

        return null
    }

    /**
     * Returns the first visible figure whose isMatchedSeat() is exactly true. As with the couple
     * lookup, the HashMap decides which match is found first.
     */
    fun getSelfFigureView(): HomeFigureView? {
        viewsById.values.forEach {
            if (it is HomeFigureView) {
                if (it.visibility != View.VISIBLE) {
                    return@forEach
                }
                if (it.isMatchedSeat() == true) {
                    return it
                }
            }
        }

        return null
    }

    companion object
}
