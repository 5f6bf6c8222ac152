/*
 * Shows a store panel that slides in from the right edge and lists goods in four categories, each
 * fed separately through setSyviNexData and cached until resetSelections clears them. The category
 * buttons change syviNexTo, and refreshWareList then rebuilds both the horizontal index strip and
 * the ViewPager2 pages from that category's cache. Selection events from the wares adapter enable
 * or disable the reset button and move the panel between its shown and edit positions, and
 * storeState changes only when each slide animation ends. Saving takes a snapshot of the selected
 * equipment and searches every cached category for goods not yet owned. It then either opens the
 * payment dialog or reports the save at once, and updatePaymentGoods and dismissPaymentDialog
 * complete the payment path.
 */
package zone.gardazo.gardazo.widget.dressupstore

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import app.ui.view.AdConfig
import app.ui.view.string
import app.core.DensityUtils
import app.core.LayoutHelper
import app.core.Logger
import app.core.UserSession
import app.syvinex.ui.SyviNexStoreConsumptionDialog
import app.syvinex.ui.SyviNexType
import app.ui.listener.ClickListener
import model.EquipmentSlot
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.common.ui.QwyWebActivity
import zone.gardazo.gardazo.common.ui.SimpleMsgDialog
import zone.gardazo.gardazo.databinding.ViewSyviNexStoreBinding
import zone.gardazo.gardazo.entity.BuySyviNexBody
import zone.gardazo.gardazo.entity.SyviNexDetailEntity
import zone.gardazo.gardazo.entity.SyviNexStoreEntity
import zone.gardazo.gardazo.entity.SyviNexWareBean
import zone.gardazo.gardazo.entity.SyviNexWareViewPagerBean
import zone.gardazo.gardazo.utils.ScreenHelper
import zone.gardazo.gardazo.widget.dressupstore.adapter.SyviNexIndexAdapter
import zone.gardazo.gardazo.widget.dressupstore.adapter.SyviNexWaresViewPagerAdapter

/**
 * Handles its own clicks through onClick. Every button set up in initView sends its clicks to this
 * one handler.
 */
class SyviNexStoreLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Inflated in initView, which runs from the init block, so every method may use it once
     * construction has finished.
     */
    private lateinit var binding: ViewSyviNexStoreBinding
    /**
     * Target position for edit mode: closedTranslationX minus 190dp. For a 1080px-wide screen at
     * density 3, this is 1047 - 570 = 477px, so about 201dp of the panel stays on screen.
     */
    private var openTranslationX: Float = 0f
    /**
     * Screen width minus 11dp, which puts the panel almost fully off the right edge. For a
     * 1080px-wide screen at density 3, this is 1080 - 33 = 1047px.
     */
    private var closedTranslationX: Float = 0f
    /**
     * Every slide (open, close, into edit mode and back) uses this same duration in milliseconds.
     */
    private val animationDuration = 500L
    /**
     * Toggled by ownedBtn. When it is true, refreshWareList keeps only goods whose is_possessed is
     * true.
     */
    private var showOwnedOnly = false
    private lateinit var indexAdapter: SyviNexIndexAdapter
    /**
     * Every callback goes through a safe call, so until a listener is set, events are simply
     * dropped.
     */
    private var syviNexStoreListener: SyviNexStoreListener? = null

    // 不同类型的装扮数据
    private var clothesSelfEntity: SyviNexStoreEntity? = null
    private var clothesCoupleEntity: SyviNexStoreEntity? = null
    private var furnitureEntity: SyviNexStoreEntity? = null
    private var ornamentEntity: SyviNexStoreEntity? = null

    // 装扮商店界面状态, 0: 已展示, 1: 编辑模式, 2: 已关闭
    var storeState: Int = 2; private set
    /**
     * Created by initPaymentDialog during initView. Its payment and delete callbacks are wired
     * once and stay for the life of the view.
     */
    private lateinit var paymentDialog: SyviNexStoreConsumptionDialog
    private val waresAdapter =
        SyviNexWaresViewPagerAdapter()

    // 装扮类型
    var syviNexTo: SyviNexType = SyviNexType.TYPE_CLOTHES_SELF; private set
    private val indexTitles = arrayListOf<String>()
    /**
     * Snapshot of the selected map, keyed by slot, taken when saveSyviNex runs. The payment
     * dialog's delete callback can swap entries back to the originally equipped item, and
     * dismissPaymentDialog reports the values left.
     */
    private val selectedEquipment = mutableMapOf<EquipmentSlot, SyviNexDetailEntity.FashionEquipment>()

    /**
     * Kotlin runs property initializers and init blocks in declaration order. waresAdapter and
     * indexTitles are declared above, so they exist before initView uses them, and isSaving,
     * declared further down, gets its initial value only after this block.
     */
    init {
        initView(context)
    }

    /**
     * Moves deckOutStoreLayout and coinLayout together, with the same values and duration. Callers
     * pass the current translationX followed by the target.
     */
    @SuppressLint("Recycle")
    fun animateTranslation(
        aniDuration: Long,
        values: FloatArray,
        startBlock: () -> Unit = {},
        endBlock: () -> Unit = {}
    ) {
        // Only this animator has the listener, so startBlock and endBlock each fire once, driven
        // by the store layout's animation.
        ObjectAnimator.ofFloat(
            binding.deckOutStoreLayout, "translationX", *values
        ).apply {
            duration = aniDuration
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    startBlock()
                }

                override fun onAnimationEnd(animation: Animator) {
                    endBlock()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            start()
        }
        // The coin layout slides in step with the store but has no callbacks of its own.
        ObjectAnimator.ofFloat(binding.coinLayout, "translationX", *values).apply {
            duration = aniDuration
            start()
        }
    }

    /**
     * Picks the cache that matches syviNexTo in an exhaustive when. Passing isScrollZeroItem =
     * false keeps the current page, which is how the owned-only toggle refreshes without losing
     * the user's place.
     */
    fun refreshWareList(isScrollZeroItem:Boolean = true) {
        val data: SyviNexStoreEntity? = when(syviNexTo) {
            SyviNexType.TYPE_CLOTHES_SELF -> clothesSelfEntity
            SyviNexType.TYPE_CLOTHES_COUPLE -> clothesCoupleEntity
            SyviNexType.TYPE_FURNITURE -> furnitureEntity
            SyviNexType.TYPE_ORNAMENT -> ornamentEntity

        }

        // With no cached data for the current type both lists are emptied. The listener hears
        // onSyviNexTypeChanged only on this path.
        if (data == null) {
            indexAdapter.clearItems()
            waresAdapter.clearItems()
            syviNexStoreListener?.onSyviNexTypeChanged(syviNexTo)
            return
        }

        // 更新索引
        val list = ArrayList<String>(data.fashion_good_groups.map { it.name })
        // Inserting the combined title at index 0 makes index position i match pager page i: page
        // 0 is the combined page and page i is group i-1. The index click handler relies on this
        // match.
        list.add(0, "全部")
        indexAdapter.replaceData(list)

        // 更新界面
        val tempDataList: MutableList<SyviNexWareViewPagerBean> = arrayListOf()
        val tempGroupList = arrayListOf<SyviNexWareBean>()
        // Builds one page per group and, as a side effect, fills tempGroupList with the combined
        // page's items, with separator beans between non-empty groups.
        val groupList = data.fashion_good_groups.mapIndexed { index, group ->
            val wearList = mutableListOf<SyviNexWareBean>()
            group.fashion_goods.forEach { ware ->
                if ((showOwnedOnly && ware.is_possessed) || !showOwnedOnly) wearList.add(
                    SyviNexWareBean(false, ware)
                )
            }

            // 如果不是第一组数据，添加分隔符(装扮数据不为空)
            if (index != 0 && wearList.isNotEmpty()) {
                // Worked example with groups A (2 items), B (empty) and C (1 item). A adds A1 and
                // A2. B adds nothing and no separator. C adds a separator and then C1. Because C
                // is last, a trailing separator follows, giving A1, A2, sep, C1, sep.
                tempGroupList.add(SyviNexWareBean(true))
            }

            tempGroupList.addAll(wearList)

            // 如果是最后一组数据，添加分隔符(装扮数据不为空)
            if (index == data.fashion_good_groups.size - 1 && tempGroupList.isNotEmpty()) {
                // The trailing separator is added only after the last group, and only if the
                // combined list has something in it. When the filter removes every good, the
                // combined page stays empty.
                tempGroupList.add(SyviNexWareBean(true))
            }

            // Group pages get the filtered items without separators. A group emptied by the
            // owned-only filter still keeps its page, so the index and the pages stay aligned.
            SyviNexWareViewPagerBean(group.name, wearList)
        }

        // 合并所有装扮数据
        tempDataList.add(SyviNexWareViewPagerBean("全部", tempGroupList))
        tempDataList.addAll(groupList)

        // The adapter's type is set before replaceData so the new pages are bound with the current
        // category.
        waresAdapter.syviNexType = syviNexTo
        waresAdapter.replaceData(tempDataList)
        if (isScrollZeroItem) {
            // Jumps to the combined page without a smooth scroll.
            binding.viewPager.setCurrentItem(0, false)
        }
    }

    /**
     * Data is cached per type, but the refresh shows the current syviNexTo, which may be a
     * different type.
     */
    fun setSyviNexData(syviNexType: SyviNexType, syviNexStoreEntity: SyviNexStoreEntity) {
        if (syviNexType == SyviNexType.TYPE_CLOTHES_SELF) {
            clothesSelfEntity = syviNexStoreEntity
        } else if (syviNexType == SyviNexType.TYPE_CLOTHES_COUPLE) {
            clothesCoupleEntity = syviNexStoreEntity
        } else if (syviNexType == SyviNexType.TYPE_FURNITURE) {
            furnitureEntity = syviNexStoreEntity
        } else if (syviNexType == SyviNexType.TYPE_ORNAMENT) {
            ornamentEntity = syviNexStoreEntity
        }
        // Always scrolls back to page 0, even when the data that arrived belongs to a category
        // that is not being shown.
        refreshWareList()
    }

    fun setSyviNexStoreListener(syviNexStoreListener: SyviNexStoreListener) {
        this.syviNexStoreListener = syviNexStoreListener
    }

    /**
     * The balance string is shown exactly as given, with no formatting.
     */
    fun setLbiBalance(balance: String) {
        binding.coinCountText.text = balance
    }

    /**
     * Builds the view tree and wires every adapter, listener and the payment dialog. It must run
     * only once, because it calls addView and registers callbacks.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun initView(context: Context) {
        // Inflated with no parent and then added, so the root gets FrameLayout's default layout
        // params instead of any layout_ attributes declared on it in XML.
        binding = ViewSyviNexStoreBinding.inflate(LayoutInflater.from(context), null, false)
        addView(binding.root)

        closedTranslationX = (ScreenHelper.getInstance().screenWidth - DensityUtils.dp2px(context, 11f)).toFloat()
        openTranslationX = closedTranslationX - DensityUtils.dp2px(context, 190f).toFloat()
        // The panel starts in the closed position, matching the initial storeState of 2.
        binding.deckOutStoreLayout.translationX = closedTranslationX

        // 列表项
        indexAdapter = SyviNexIndexAdapter(indexTitles)
        binding.recyclerView.adapter = indexAdapter
        binding.recyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // A tapped index position is used directly as the pager page; see the alignment set up in
        // refreshWareList.
        indexAdapter.setItemClickListener { _, position ->
            binding.viewPager.setCurrentItem(position)
        }

        // 装扮列表
        (binding.viewPager.getChildAt(0) as ViewGroup).clipChildren = false
        (binding.viewPager.getChildAt(0) as ViewGroup).overScrollMode = View.OVER_SCROLL_NEVER
        binding.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding.viewPager.adapter = waresAdapter
        // Keeps the index strip in step with swipes: the selected page is highlighted and scrolled
        // into view. Together with the index click handler, this syncs the two in both directions.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                indexAdapter.setSelectedPosition(position)
                binding.recyclerView.smoothScrollToPosition(position)
            }
        })

        // Both callbacks re-check hasEquipmentChanged to enable the reset button (full alpha) or
        // disable it (half alpha). Only adding an item also slides the panel into edit mode.
        waresAdapter.listener = object : SyviNexWaresViewPagerAdapter.SyviNexEquipmentListener {
            override fun onEquipmentAdded(
                syviNex: SyviNexDetailEntity.FashionEquipment, syviNexList: List<SyviNexDetailEntity.FashionEquipment>
            ) {
                if (hasEquipmentChanged()) {
                    binding.resetBtn.alpha = 1f
                    binding.resetBtn.isClickable = true
                } else {
                    binding.resetBtn.alpha = 0.5f
                    binding.resetBtn.isClickable = false
                }
                syviNexStoreListener?.onSyviNexSelected(syviNex, syviNexList)
                slideToEditMode()
            }

            override fun onEquipmentRemoved(
                syviNex: SyviNexDetailEntity.FashionEquipment, syviNexList: List<SyviNexDetailEntity.FashionEquipment>
            ) {
                if (hasEquipmentChanged()) {
                    binding.resetBtn.alpha = 1f
                    binding.resetBtn.isClickable = true
                } else {
                    binding.resetBtn.alpha = 0.5f
                    binding.resetBtn.isClickable = false
                }
                // A removal is reported as a preview and leaves the panel where it is.
                syviNexStoreListener?.onSyviNexPreviewed(syviNex, syviNexList)
            }
        }

        // 编辑模式下点击遮罩, 滑回商店
        binding.syviNexLayoutMask.setOnTouchListener { _, event ->
            if (storeState == 1 && event.action == MotionEvent.ACTION_UP) {
                // Only a finger lift while in edit mode slides the panel back. Other touches on
                // the mask do nothing.
                slideBackToStore()
            }
            // Returning true consumes every touch on the mask, so views beneath it never receive
            // touches while it is visible.
            return@setOnTouchListener true
        }
        // Must run after binding exists, because the dialog's delete callback works with
        // waresAdapter and selectedEquipment.
        initPaymentDialog()

        binding.apply {
            // Only ownedBtn gets this view directly; every other listener is wrapped in
            // ClickListener. onClick has no branch for background1Layout or background2Layout, so
            // clicks on them are consumed with no further effect.
            closeBtn.setOnClickListener(ClickListener(this@SyviNexStoreLayout))
            furnitureBtn.setOnClickListener(ClickListener(this@SyviNexStoreLayout))
            clothesBtn.setOnClickListener(ClickListener(this@SyviNexStoreLayout))
            resetBtn.setOnClickListener(ClickListener(this@SyviNexStoreLayout))
            saveBtn.setOnClickListener(ClickListener(this@SyviNexStoreLayout))
            syviNexForMeBtn.setOnClickListener(ClickListener(this@SyviNexStoreLayout))
            syviNexForTaBtn.setOnClickListener(ClickListener(this@SyviNexStoreLayout))
            ownedBtn.setOnClickListener(this@SyviNexStoreLayout)
            view.setOnClickListener(ClickListener(this@SyviNexStoreLayout))
            background2Layout.setOnClickListener(ClickListener(this@SyviNexStoreLayout))
            background1Layout.setOnClickListener(ClickListener(this@SyviNexStoreLayout))
            coinLayout.setOnClickListener(ClickListener(this@SyviNexStoreLayout))
            ornamentBtn.setOnClickListener(ClickListener(this@SyviNexStoreLayout))
        }
    }

    /**
     * The payment callback passes the dialog's list straight to onPayRequested. The delete
     * callback undoes the removed good in the saved snapshot.
     */
    fun initPaymentDialog() {
        paymentDialog = SyviNexStoreConsumptionDialog(context)
        paymentDialog.setPaymentCallback {
            syviNexStoreListener?.onPayRequested(it)
        }
        // For each slot whose snapshot good id equals the deleted item's id, the original
        // equipment from getAllEquipmentMap is put back. For example, if HAT holds good 12 and 12
        // is deleted, HAT returns to the equipped good. A slot with no original entry keeps the
        // deleted good.
        paymentDialog.setDeleteCallback { item ->
            val tempList = selectedEquipment.filter { it.value.fashion_good_id == item.id }
            tempList.forEach { entry ->
                waresAdapter.getAllEquipmentMap()[entry.key]?.let { selectedEquipment[entry.key] = it }
            }

            Logger.debug("删除购买装扮:${item} \n" + "剩余需要保存的装扮:${selectedEquipment}")
        }
    }

    /**
     * Compares the current selection with the original equipment slot by slot. For example,
     * original {HAT:5, TOP:7} against selected {HAT:5, TOP:9} returns true. Equal maps, and two
     * empty maps, return false.
     */
    private fun hasEquipmentChanged(): Boolean {
        val selectedMap = waresAdapter.getSelectedEquipmentMap()
        val originMap = waresAdapter.getAllEquipmentMap()

        // A different number of slots counts as a change, which also covers slots that were
        // cleared in the selection.
        if (selectedMap.size != originMap.size) {
            return true
        }

        selectedMap.forEach { (slot, selected) ->
            val origin = originMap[slot]
            if (origin == null || origin.fashion_good_id != selected.fashion_good_id) {
                return true
            }
        }

        return false
    }

    /**
     * onStoreOpened fires when the open animation starts, and onStoreClosed when the close
     * animation ends. onSyviNexSaved comes from saveSyviNex or dismissPaymentDialog, and
     * onSyviNexTypeChanged only from an empty refresh or from resetSelections.
     */
    interface SyviNexStoreListener {
        fun onStoreClosed(syviNexList: List<SyviNexDetailEntity.FashionEquipment>)
        fun onSyviNexSelected(
            preSyviNex: SyviNexDetailEntity.FashionEquipment, syviNexList: List<SyviNexDetailEntity.FashionEquipment>
        )

        fun onSyviNexTypeChanged(syviNexType: SyviNexType)
        fun onSyviNexPreviewed(
            syviNex: SyviNexDetailEntity.FashionEquipment, syviNexList: List<SyviNexDetailEntity.FashionEquipment>
        )

        fun onPayRequested(payList: List<SyviNexStoreEntity.FashionGoodsGroupEntity.FashionGoodsEntity>)
        fun onStoreOpened(syviNexList: List<SyviNexDetailEntity.FashionEquipment>)
        fun onSyviNexReset(syviNexList: List<SyviNexDetailEntity.FashionEquipment>)
        fun onSyviNexSaved(syviNexList: List<SyviNexDetailEntity.FashionEquipment>)
    }

    /**
     * Starts from the current translationX, so it works from both the shown and the edit
     * positions. When the animation ends, it sets state 2, hides the panel, resets the selection
     * display from the cached detail and reports the equipment that results.
     */
    fun closeSyviNex() {
        animateTranslation(
            animationDuration,
            floatArrayOf(binding.deckOutStoreLayout.translationX, closedTranslationX),
            endBlock = {
                storeState = 2
                this@SyviNexStoreLayout.visibility = INVISIBLE
                binding.view.visibility = View.INVISIBLE


                updateResetButton()
                syviNexStoreListener?.onStoreClosed(waresAdapter.getAllEquipments())
            })
    }

    /**
     * Returns whether a close was started. storeState changes only when the animation ends, so a
     * second call made during a close starts another animation.
     */
    fun tryClose():Boolean{
        if (storeState != 2) {
            closeSyviNex()
            return true
        }
        return false
    }

    /**
     * 从右侧滑入展示装扮商店
     */
    fun openStore() {
        // Jumping to the closed position first means the open animation always slides in from the
        // right edge, even if a previous animation left the panel somewhere else.
        binding.deckOutStoreLayout.translationX = closedTranslationX
        visibility = VISIBLE
        isSaving = false
        // The adapter is rebound from the cached detail, when one exists, before the animation
        // starts, and onStoreOpened receives getAllEquipments at that moment.
        UserSession.getSyviNexDetailCached()?.let { waresAdapter.bindSyviNexDetail(it) }
        animateTranslation(
            animationDuration,
            floatArrayOf(binding.deckOutStoreLayout.translationX, 0f),
            startBlock = {
                syviNexStoreListener?.onStoreOpened(waresAdapter.getAllEquipments())
            },
            endBlock = {
                storeState = 0
                binding.view.visibility = VISIBLE
                binding.syviNexLayoutMask.visibility = INVISIBLE
            })
    }

    /**
     * Each category branch returns early if its type is already selected, which avoids repeating
     * the refresh and the scroll to page 0.
     */
    override fun onClick(v: View?) {
        when (v) {
            binding.closeBtn -> {
                closeSyviNex()
            }

            binding.clothesBtn -> {
                if (syviNexTo == SyviNexType.TYPE_CLOTHES_SELF || syviNexTo == SyviNexType.TYPE_CLOTHES_COUPLE) {
                    return
                }
                // Returns to the clothes sub-tab last chosen: SELF when syviNexForMeBg is visible,
                // COUPLE otherwise.
                syviNexTo = if (binding.syviNexForMeBg.visibility != VISIBLE) {
                    SyviNexType.TYPE_CLOTHES_COUPLE
                } else {
                    SyviNexType.TYPE_CLOTHES_SELF
                }
                // The me/partner tab row is shown only for the clothes categories; furniture and
                // ornament hide it.
                binding.replaceTargetLayout.visibility = VISIBLE
                binding.clothesBtn.setImageResource(R.drawable.ic_deck_dress_up_wardrobe_selected)
                binding.furnitureBtn.setImageResource(R.drawable.ic_deck_dress_up_sofa)
                binding.ornamentBtn.setImageResource(R.drawable.ic_deck_dress_up_ornament)
                refreshWareList()
            }

            binding.furnitureBtn -> {
                if (syviNexTo == SyviNexType.TYPE_FURNITURE) {
                    return
                }
                syviNexTo = SyviNexType.TYPE_FURNITURE
                binding.replaceTargetLayout.visibility = GONE
                binding.clothesBtn.setImageResource(R.drawable.ic_deck_dress_up_wardrobe)
                binding.furnitureBtn.setImageResource(R.drawable.ic_deck_dress_up_sofa_selected)
                binding.ornamentBtn.setImageResource(R.drawable.ic_deck_dress_up_ornament)
                refreshWareList()
            }

            binding.ornamentBtn -> {
                if (syviNexTo == SyviNexType.TYPE_ORNAMENT) {
                    return
                }
                syviNexTo = SyviNexType.TYPE_ORNAMENT
                binding.replaceTargetLayout.visibility = GONE
                binding.clothesBtn.setImageResource(R.drawable.ic_deck_dress_up_wardrobe)
                binding.furnitureBtn.setImageResource(R.drawable.ic_deck_dress_up_sofa)
                binding.ornamentBtn.setImageResource(R.drawable.ic_deck_dress_up_ornament_selected)
                refreshWareList()
            }

            binding.syviNexForMeBtn -> {
                if (syviNexTo == SyviNexType.TYPE_CLOTHES_SELF) {
                    return
                }
                syviNexTo = SyviNexType.TYPE_CLOTHES_SELF
                // The selected sub-tab is sized at 253dp and the other at 239dp, and the visible
                // background marks which one was chosen for clothesBtn to use later.
                LayoutHelper.setViewSize(binding.syviNexForMeBtn, DensityUtils.dp2px(context, 253f))
                LayoutHelper.setViewSize(binding.syviNexForTaBtn, DensityUtils.dp2px(context, 239f))
                binding.syviNexForMeBg.visibility = VISIBLE
                binding.syviNexForTaBg.visibility = INVISIBLE
                refreshWareList()
            }

            binding.syviNexForTaBtn -> {
                if (syviNexTo == SyviNexType.TYPE_CLOTHES_COUPLE) {
                    return
                }
                syviNexTo = SyviNexType.TYPE_CLOTHES_COUPLE
                LayoutHelper.setViewSize(binding.syviNexForMeBtn, DensityUtils.dp2px(context, 239f))
                LayoutHelper.setViewSize(binding.syviNexForTaBtn, DensityUtils.dp2px(context, 253f))
                binding.syviNexForMeBg.visibility = INVISIBLE
                binding.syviNexForTaBg.visibility = VISIBLE
                refreshWareList()
            }

            binding.ownedBtn -> {
                showOwnedOnly = !showOwnedOnly
                binding.checkBoxOwned.setImageResource(
                    if (showOwnedOnly) {
                        R.drawable.icon_checkbox_on
                    } else {
                        R.drawable.icon_checkbox_off
                    }
                )
                // Passes false so the user stays on the current page after the filter changes.
                refreshWareList(false)
            }

            binding.resetBtn -> {
                showResetDialog()
            }

            binding.saveBtn -> {
                saveSyviNex()
            }

            // Tapping this view moves from the shown position into edit mode.
            binding.view -> {
                slideToEditMode()
            }

            binding.coinLayout -> {
                // Opens the recharge web page from the coin area.
                QwyWebActivity.startWithAnimation(context, AdConfig.RECHARGE)
            }
        }
    }

    /**
     * On confirm, the adapter is rebound and the reset button disabled before getAllEquipments is
     * read, so the listener receives the restored list. Cancel only closes the dialog.
     */
    fun showResetDialog() {
        SimpleMsgDialog(context)
            .setTitleText(R.string.dress_up_reset_dialog_title.string)
            .setMessage(R.string.dress_up_reset_dialog_msg.string)
            .setOkButton(R.string.str_confirm.string) { dialog, _ ->
                updateResetButton()
                syviNexStoreListener?.onSyviNexReset(waresAdapter.getAllEquipments())
                dialog?.dismiss()
            }
            .setCancelButton(R.string.cancel.string) { dialog, _ ->
                dialog?.dismiss()
            }.show()
    }

    /**
     * Saves the snapshot taken in saveSyviNex, possibly trimmed by the delete callback, then drops
     * all cached store data.
     */
    fun dismissPaymentDialog() {
        paymentDialog.dismiss()
        // The values are copied into a new list, so a later saveSyviNex clearing the map does not
        // change what the listener received.
        this.syviNexStoreListener?.onSyviNexSaved(ArrayList(selectedEquipment.values))
        resetSelections()
    }

    /**
     * After this every type shows empty lists until setSyviNexData supplies it again.
     */
    fun resetSelections() {
        clothesSelfEntity = null
        clothesCoupleEntity = null
        furnitureEntity = null
        ornamentEntity = null
        // Notifies the listener with the current type, even though its lists are only emptied at
        // the next refresh.
        syviNexStoreListener?.onSyviNexTypeChanged(syviNexTo)
    }

    /**
     * Rebinds the adapter from the cached detail and disables the reset button. This is the state
     * shared by close, reset and open.
     */
    private fun updateResetButton() {
        UserSession.getSyviNexDetailCached()?.let { waresAdapter.bindSyviNexDetail(it) }
        binding.resetBtn.alpha = 0.5f
        binding.resetBtn.isClickable = false
    }

    /**
     * Narrows the open payment dialog to the goods whose ids appear in buySyviNexBody. For
     * example, dialog ids 3, 5, 8 and body ids [8, 3] leave 8 then 3. If nothing remains, the
     * dialog is closed and the selection saved.
     */
    fun updatePaymentGoods(buySyviNexBody: BuySyviNexBody) {
        // Does nothing if the dialog is hidden or its data2 list is empty.
        if (paymentDialog.isShowing) {
            val tempList = paymentDialog.data2
            if (tempList.isNotEmpty()) {
                val list = mutableListOf<SyviNexStoreEntity.FashionGoodsGroupEntity.FashionGoodsEntity>()
                // The result follows the order of the body's ids, and a repeated id adds its good
                // again. For example, body [8, 3, 8] against dialog ids 3, 5, 8 gives 8, 3, 8.
                buySyviNexBody.fashion_good_ids.forEach { id ->
                    list.addAll(tempList.filter { it.id == id })
                }
                if (list.isNotEmpty()) {
                    paymentDialog.setItems(list)
                } else {
                    dismissPaymentDialog()
                }
            }
        }
    }

    /**
     * 保存装扮选择
     */
    fun saveSyviNex() {
        isSaving = true
        // The previous snapshot is replaced as a whole, so items deleted in an earlier payment
        // dialog do not carry over.
        selectedEquipment.clear()
        val tempList = waresAdapter.getSelectedEquipmentMap()

        selectedEquipment.putAll(tempList)

        val purchaseWares = mutableListOf<SyviNexStoreEntity.FashionGoodsGroupEntity.FashionGoodsEntity>()
        // For each selected item, every good from every cached category is collected, and the
        // first one with a matching id that is not yet owned goes into the purchase list.
        // Categories with no cache are skipped, so their goods never trigger payment.
        tempList.values.forEach { value ->
            val fashionGoodId = value.fashion_good_id
            val goodsGroups = mutableListOf<SyviNexStoreEntity.FashionGoodsGroupEntity>()
            listOfNotNull(
                furnitureEntity, clothesSelfEntity, clothesCoupleEntity, ornamentEntity
            ).forEach {
                goodsGroups.addAll(it.fashion_good_groups)
            }
            val goods = mutableListOf<SyviNexStoreEntity.FashionGoodsGroupEntity.FashionGoodsEntity>()
            goodsGroups.forEach {
                goods.addAll(it.fashion_goods)
            }
            goods.firstOrNull { it.id == fashionGoodId && !it.is_possessed }?.let { purchaseWares.add(it) }
        }

        // Removes duplicates by id and keeps the first occurrence, since two slots can hold the
        // same good. For example, ids 4, 4, 6 become 4, 6.
        if (purchaseWares.isNotEmpty()) {
            val tempPurchase = hashSetOf<Int>()
            val finalPurchaseWares = mutableListOf<SyviNexStoreEntity.FashionGoodsGroupEntity.FashionGoodsEntity>()
            purchaseWares.forEach {
                if (tempPurchase.add(it.id)) finalPurchaseWares.add(it)
            }

            paymentDialog.setItems(finalPurchaseWares)
            paymentDialog.show()
        } else if (selectedEquipment.isNotEmpty()) {
            syviNexStoreListener?.onSyviNexSaved(ArrayList(selectedEquipment.values))
        }
    }

    /**
     * 从侧边栏滑动到中间展示编辑模式
     */
    fun slideToEditMode() {
        // Moves to openTranslationX, leaving a narrow strip on screen. When the animation ends, it
        // sets state 1 and shows the mask so a tap on it slides the panel back.
        animateTranslation(animationDuration,
            floatArrayOf(binding.deckOutStoreLayout.translationX, openTranslationX),
            endBlock = {
                storeState = 1
                binding.view.visibility = View.INVISIBLE
                binding.syviNexLayoutMask.visibility = VISIBLE
            })
    }

    /**
     * 从编辑模式滑动回侧边栏
     */
    fun slideBackToStore() {
        // Returns to translation 0. When the animation ends, it sets state 0 and hides the mask
        // again.
        animateTranslation(animationDuration,
            floatArrayOf(binding.deckOutStoreLayout.translationX, 0f),
            endBlock = {
                storeState = 0
                binding.view.visibility = VISIBLE
                binding.syviNexLayoutMask.visibility = INVISIBLE
            })
    }

    /**
     * Set to true by saveSyviNex and back to false by openStore.
     */
    private var isSaving = false

    companion object
}
