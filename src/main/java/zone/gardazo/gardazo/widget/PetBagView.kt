/*
 * A bottom panel that lists pet props in a horizontal list, with food, toy and drug tabs that
 * switch the adapter's mode and reload it. Its slide animations are built after the first layout
 * because their travel distance is the root height. The shared animating flag, set by their
 * listener, blocks tab, close and prop clicks while either slide runs. show and dismiss drive
 * visibility and report onShown or onDismissed to the optional callback, and a tapped prop is
 * handed to PetManager. Each time the view becomes shown, it checks the user's active complex
 * events to decide whether the free clock-in layout appears.
 */
package zone.gardazo.gardazo.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.DensityUtils
import app.core.EventTracker
import app.core.Logger
import app.core.ServerTime
import app.core.SoundPlayer
import app.core.UserSession
import app.ui.view.AdConfig
import app.ui.listener.ClickListener
import pet.PetManager
import zone.gardazo.gardazo.common.ui.QwyWebActivity
import zone.gardazo.gardazo.databinding.ViewPetBagBinding
import zone.gardazo.gardazo.entity.PetPropBean
import zone.gardazo.gardazo.pet.adapter.PetBagAdapter
import zone.gardazo.gardazo.pet.ui.PetPropStrategyActivity

class PetBagView : FrameLayout, View.OnClickListener {
    val TAG: String = PetBagView::class.java.simpleName
    private val binding: ViewPetBagBinding
    /**
     * Backing list passed to PetBagAdapter; this view never writes to it itself, and list content
     * changes come from the adapter's reload.
     */
    private val items: MutableList<PetPropBean> = ArrayList()
    private val adapter: PetBagAdapter
    /**
     * Both stay null until the posted setUpAnimations call runs after layout.
     */
    private var showAnimation: Animation? = null
    private var hideAnimation: Animation? = null
    /**
     * True from the start to the end of either slide; onClick and prop taps return early while it
     * is set.
     */
    private var animating = false
    var callback: Callback? = null

    interface Callback {
        fun onDismissed()
        fun onShown()
        fun onFreeClockInClosed()
    }

    /**
     * A separate instance is attached to each animation; both toggle animating, and only the hide
     * animation's end changes visibility.
     */
    inner class AnimationStateListener : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {
            animating = true
        }

        override fun onAnimationEnd(animation: Animation?) {
            animating = false
            if (animation === hideAnimation) {
                // The hide animation's end sets INVISIBLE after an animated dismiss. During the slide
                // out the view is still VISIBLE; clicks are held off only by the animating flag.
                visibility = INVISIBLE
            }
        }

        override fun onAnimationRepeat(animation: Animation?) {}
    }

    /**
     * Slides along Y only, by the root's height, over 300 ms. For a 600 px tall panel, show starts
     * 600 px below its resting spot and ends at 0, and hide does the reverse. It is posted from
     * the constructors because the height is 0 before layout.
     */
    private fun setUpAnimations() {
        showAnimation = TranslateAnimation(0f, 0f, binding.root.height.toFloat(), 0f)
        showAnimation?.duration = 300
        showAnimation?.setAnimationListener(AnimationStateListener())
        hideAnimation = TranslateAnimation(0f, 0f, 0f, binding.root.height.toFloat())
        hideAnimation?.duration = 300
        hideAnimation?.setAnimationListener(AnimationStateListener())
    }

    /**
     * Inflates and attaches the binding, defers animation setup until after layout, wires a
     * horizontal list with spacing, routes prop and empty-slot taps, and makes this view the click
     * handler for itself and its buttons; the other two constructors repeat these steps.
     */
    constructor(context: Context) : super(context) {
        binding = ViewPetBagBinding.inflate(LayoutInflater.from(context), this, true)
        binding.root.post { setUpAnimations() }
        adapter = PetBagAdapter(items)
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.recyclerView.adapter = adapter
        // Keeps the first item flush and puts 43 dp before every later one, so at density 2 the
        // gap is 86 px; a child with no adapter position gets no offset.
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                if (parent.adapter == null) {
                    return
                }
                val position = parent.getChildAdapterPosition(view)
                if (position == RecyclerView.NO_POSITION) {
                    return
                }
                if (position == 0) {
                    outRect.left = 0
                } else {
                    outRect.left = DensityUtils.dpToPx(context, 43f)
                }
            }
        })
        // A prop tap is dropped mid-animation, and it acts only when a callback is set, although
        // the callback itself is not called here; the prop goes to PetManager.notifyPropUsed. A
        // tap on the empty state opens the web page for the pet mall config.
        adapter.setListener(object : PetBagAdapter.ItemListener {
            override fun onItemClick(prop: PetPropBean) {
                // 动画中
                if (animating) {
                    return
                }
                if (callback != null) {
                    Logger.log(TAG, "使用道具:$prop")
                    SoundPlayer.playPressSound()
                    PetManager.notifyPropUsed(prop)
                }
            }

            override fun onEmptyClick() {
                QwyWebActivity.startWithAnimation(context, AdConfig.PET_MALL)
            }
        })
        // Taps on the view's own area reach onClick as well, where they dismiss the panel. Some
        // buttons go through ClickListener and the others are bound to this directly.
        setOnClickListener(ClickListener(this))
        binding.propStrategyBtn.setOnClickListener(ClickListener(this))
        binding.freeClockInCloseBtn.setOnClickListener(ClickListener(this))
        binding.freeClockInJoinBtn.setOnClickListener(ClickListener(this))
        binding.bagCloseBtn.setOnClickListener(this)
        binding.foodBtn.setOnClickListener(this)
        binding.toyBtn.setOnClickListener(this)
        binding.drugBtn.setOnClickListener(this)
    }

    /**
     * Same setup as the single-argument constructor, used when inflating from XML.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = ViewPetBagBinding.inflate(LayoutInflater.from(context), this, true)
        binding.root.post { setUpAnimations() }
        adapter = PetBagAdapter(items)
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                if (parent.adapter == null) {
                    return
                }
                val position = parent.getChildAdapterPosition(view)
                if (position == RecyclerView.NO_POSITION) {
                    return
                }
                if (position == 0) {
                    outRect.left = 0
                } else {
                    outRect.left = DensityUtils.dpToPx(context, 43f)
                }
            }
        })
        adapter.setListener(object : PetBagAdapter.ItemListener {
            override fun onItemClick(prop: PetPropBean) {
                // 动画中
                if (animating) {
                    return
                }
                if (callback != null) {
                    Logger.log(TAG, "使用道具:$prop")
                    SoundPlayer.playPressSound()
                    PetManager.notifyPropUsed(prop)
                }
            }

            override fun onEmptyClick() {
                QwyWebActivity.startWithAnimation(context, AdConfig.PET_MALL)
            }
        })
        setOnClickListener(ClickListener(this))
        binding.propStrategyBtn.setOnClickListener(ClickListener(this))
        binding.freeClockInCloseBtn.setOnClickListener(ClickListener(this))
        binding.freeClockInJoinBtn.setOnClickListener(ClickListener(this))
        binding.bagCloseBtn.setOnClickListener(this)
        binding.foodBtn.setOnClickListener(this)
        binding.toyBtn.setOnClickListener(this)
        binding.drugBtn.setOnClickListener(this)
    }

    constructor(
            context: Context,
            attrs: AttributeSet?,
            defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        binding = ViewPetBagBinding.inflate(LayoutInflater.from(context), this, true)
        binding.root.post { setUpAnimations() }
        adapter = PetBagAdapter(items)
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                if (parent.adapter == null) {
                    return
                }
                val position = parent.getChildAdapterPosition(view)
                if (position == RecyclerView.NO_POSITION) {
                    return
                }
                if (position == 0) {
                    outRect.left = 0
                } else {
                    outRect.left = DensityUtils.dpToPx(context, 43f)
                }
            }
        })
        adapter.setListener(object : PetBagAdapter.ItemListener {
            override fun onItemClick(prop: PetPropBean) {
                // 动画中
                if (animating) {
                    return
                }
                if (callback != null) {
                    Logger.log(TAG, "使用道具:$prop")
                    SoundPlayer.playPressSound()
                    PetManager.notifyPropUsed(prop)
                }
            }

            override fun onEmptyClick() {
                QwyWebActivity.startWithAnimation(context, AdConfig.PET_MALL)
            }
        })
        setOnClickListener(ClickListener(this))
        binding.propStrategyBtn.setOnClickListener(ClickListener(this))
        binding.freeClockInCloseBtn.setOnClickListener(ClickListener(this))
        binding.freeClockInJoinBtn.setOnClickListener(ClickListener(this))
        binding.bagCloseBtn.setOnClickListener(this)
        binding.foodBtn.setOnClickListener(this)
        binding.toyBtn.setOnClickListener(this)
        binding.drugBtn.setOnClickListener(this)
    }

    /**
     * Only VISIBLE counts, so INVISIBLE and GONE both read false; dismiss uses this to skip a
     * panel that is already hidden.
     */
    val isVisible: Boolean
        get() = visibility == VISIBLE

    fun dismiss(isPlayAnimation: Boolean) {
        // Does nothing when already hidden. With isPlayAnimation false, the view is hidden at once
        // here, and onDismissed still fires.
        if (isVisible) {
            if (isPlayAnimation) {
                binding.root.startAnimation(hideAnimation)
            } else {
                visibility = INVISIBLE
            }
            // onDismissed fires right away, before an animated slide has finished.
            if (callback != null) {
                callback!!.onDismissed()
            }
        }
    }

    /**
     * Does not check isVisible, so a call while shown replays the slide and fires onShown again.
     * type 0 picks food, 1 toy and 2 drug; any other value keeps the current tab and list.
     */
    fun show(type: Int) {
        visibility = VISIBLE
        binding.root.startAnimation(showAnimation)
        if (callback != null) {
            callback!!.onShown()
        }
        when (type) {
            0 -> {
                selectFoodTab()
            }
            1 -> {
                selectToyTab()
            }
            2 -> {
                selectDrugTab()
            }
        }
    }

    /**
     * Each tab selector checks exactly one toggle, sets the adapter mode, then reloads and
     * notifies a full data change. Mode numbers do not match show's type numbers: drug is type 2
     * but mode 3, food is type 0 but mode 2.
     */
    fun selectDrugTab() {
        binding.foodBtn.isChecked = false
        binding.toyBtn.isChecked = false
        binding.drugBtn.isChecked = true
        adapter.mode = 3
        adapter.reload()
        adapter.notifyDataSetChanged()
    }

    fun selectFoodTab() {
        binding.foodBtn.isChecked = true
        binding.toyBtn.isChecked = false
        binding.drugBtn.isChecked = false
        adapter.mode = 2
        adapter.reload()
        adapter.notifyDataSetChanged()
    }

    fun selectToyTab() {
        binding.foodBtn.isChecked = false
        binding.toyBtn.isChecked = true
        binding.drugBtn.isChecked = false
        adapter.mode = 1
        adapter.reload()
        adapter.notifyDataSetChanged()
    }

    /**
     * Reloads the adapter for its current mode without touching the tabs.
     */
    fun refreshList() {
        adapter.reload()
    }

    /**
     * Every click is ignored while a slide runs. Otherwise the press sound plays first, even for
     * an unmatched view, and the view is then matched by identity.
     */
    override fun onClick(v: View?) {
        if (animating) {
            return
        }
        SoundPlayer.playPressSound()
        if (v === this) {
            dismiss(true)
        } else if (v === binding.foodBtn) {
            selectFoodTab()
        } else if (v === binding.toyBtn) {
            selectToyTab()
        } else if (v === binding.drugBtn) {
            selectDrugTab()
        } else if (v === binding.bagCloseBtn) {
            dismiss(true)
        } else if (v === binding.propStrategyBtn) {
            PetPropStrategyActivity.start(context)
        } else if (v === binding.freeClockInJoinBtn) {
            // 参与520免费打卡活动
            EventTracker.event("520free_propspop_participate").report()
            QwyWebActivity.startWithAnimation(context, AdConfig.LOVE_SIGN)
        } else if (v === binding.freeClockInCloseBtn) {
            // 关闭520免费打卡活动
            EventTracker.event("520free_propspop_close").report()
            // This hide lasts only until the view is next shown, when onVisibilityChanged decides
            // again from the user's events.
            binding.freeClockInLayout.visibility = INVISIBLE
            if (callback != null) {
                callback!!.onFreeClockInClosed()
            }
        }
    }

    /**
     * Runs for visibility changes of this view or any ancestor, and isShown is true only when this
     * view and all its ancestors are visible.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)

        // 如果 view 展示到屏幕
        if (isShown) {
            // Without user info the method returns, and the layout keeps its last state.
            val user = UserSession.getUserInfo() ?: return
            // An event counts when expired_at is null or expired_at times 1000 exceeds
            // ServerTime.currentTime(); expired_at 5 becomes 5000, so it is active only while the
            // current time is below 5000. The first counted event with the matching name shows the
            // layout.
            val event = user.complex_events?.filter {
                val expiredAt = it.expired_at
                expiredAt == null || expiredAt * 1000 > ServerTime.currentTime()
            }?.find {
                it.name == "event_1690190092"
            }
            if (event != null) {
                // 展示参加520活动
                binding.freeClockInLayout.visibility = VISIBLE
            } else {
                binding.freeClockInLayout.visibility = INVISIBLE
            }
        }
    }

    companion object
}
