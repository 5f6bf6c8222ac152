/*
 * Shows dress-up wares as pages, where each page is a three-column grid of wares, and tracks which
 * equipment is chosen in each slot. bindSyviNexDetail fills two slot-keyed maps, one for all
 * listed equipment and one for the current selection. Every page's SyviNexWaresAdapter receives
 * these same two map instances. A click on a ware builds an EquipmentSlot from the ware's type and
 * group_id, then adds, replaces or removes the selection in that slot and reports the change to
 * the listener. Call bindSyviNexDetail before reading the maps, because it clears both of them.
 */
package zone.gardazo.gardazo.widget.dressupstore.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import model.EquipmentSlot
import app.syvinex.ui.SyviNexType
import zone.gardazo.gardazo.base.BaseAdapter
import zone.gardazo.gardazo.entity.SyviNexDetailEntity
import zone.gardazo.gardazo.entity.SyviNexWareBean
import zone.gardazo.gardazo.entity.SyviNexWareViewPagerBean

class SyviNexWaresViewPagerAdapter :
    BaseAdapter<SyviNexWareViewPagerBean>() {

    init { addItemType(SyviNexWaresViewPagerItem()) }

    /**
     * Copied into each page's SyviNexWaresAdapter.type whenever a page is bound, so a change shows
     * only after the pages are rebound; it is null until a caller sets it.
     */
    var syviNexType: SyviNexType? = null

    /**
     * In both callbacks the list argument is built from selectedEquipmentMap after the change, so
     * it already includes the addition or leaves out the removal.
     */
    interface SyviNexEquipmentListener {
        fun onEquipmentAdded(
            syviNex: SyviNexDetailEntity.FashionEquipment,
            syviNexList: List<SyviNexDetailEntity.FashionEquipment>
        )

        fun onEquipmentRemoved(
            syviNex: SyviNexDetailEntity.FashionEquipment,
            syviNexList: List<SyviNexDetailEntity.FashionEquipment>
        )
    }

    var listener: SyviNexEquipmentListener? = null
    /**
     * Holds one entry per EquipmentSlot; mutableMapOf keeps insertion order, so the getters return
     * values in the order they were added.
     */
    private val allEquipmentMap = mutableMapOf<EquipmentSlot, SyviNexDetailEntity.FashionEquipment>()
    /**
     * Starts as a copy of allEquipmentMap's entries in bindSyviNexDetail, and after that only page
     * clicks change it.
     */
    private val selectedEquipmentMap =
        mutableMapOf<EquipmentSlot, SyviNexDetailEntity.FashionEquipment>()

    fun getSelectedEquipments(): List<SyviNexDetailEntity.FashionEquipment> =
        selectedEquipmentMap.map { entry -> entry.value }

    /**
     * Returns the live map, so any caller that writes to it changes what every page reads.
     */
    fun getSelectedEquipmentMap(): MutableMap<EquipmentSlot, SyviNexDetailEntity.FashionEquipment> =
        selectedEquipmentMap

    fun getAllEquipments(): List<SyviNexDetailEntity.FashionEquipment> =
        allEquipmentMap.map { entry -> entry.value }

    /**
     * Returns the live map, not a copy. Every page's SyviNexWaresAdapter reads this same instance.
     */
    fun getAllEquipmentMap(): MutableMap<EquipmentSlot, SyviNexDetailEntity.FashionEquipment> =
        allEquipmentMap

    /**
     * Each listed equipment is keyed by (type, fashion_good_group_id) and put into both maps, so
     * everything starts out selected. If two entries share a key, the later one replaces the
     * earlier one.
     */
    fun bindSyviNexDetail(syviNexDetailEntity: SyviNexDetailEntity) {
        allEquipmentMap.clear()
        selectedEquipmentMap.clear()
        syviNexDetailEntity.fashion_equipment.forEach { entity ->
            val key = EquipmentSlot(entity.type, entity.fashion_good_group_id)
            allEquipmentMap[key] = entity
            selectedEquipmentMap[key] = entity
        }
        notifyDataSetChanged()
    }

    inner class SyviNexWaresViewPagerItem :
        BaseAdapter.LayoutItem<SyviNexWaresViewPagerItem.ViewHolder>() {

        override fun inflateView(parent: ViewGroup): View {
            // The page view is built in code, a RecyclerView that fills its parent, and no layout
            // resource is inflated.
            return RecyclerView(this@SyviNexWaresViewPagerAdapter.context).apply {
                layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                overScrollMode = View.OVER_SCROLL_NEVER
                // Turning off clipChildren lets grid cells draw past the RecyclerView's bounds.
                clipChildren = false
            }
        }

        override fun getLayoutRes(): Int = 0

        override fun newViewHolder(itemView: View): ViewHolder {
            // This cast holds because this item's inflateView always returns a RecyclerView.
            return ViewHolder(itemView as RecyclerView)
        }

        inner class ViewHolder(recyclerView: RecyclerView) :
            BaseAdapter.BaseViewHolder(recyclerView) {

            /**
             * Both maps are passed by reference, so a selection change made here is visible to
             * every page's adapter.
             */
            private val waresAdapter = SyviNexWaresAdapter(
                allEquipmentMap,
                selectedEquipmentMap
            )

            init {
                recyclerView.apply {
                    layoutManager = GridLayoutManager(
                        this@SyviNexWaresViewPagerAdapter.context,
                        3
                    ).apply {
                        // A title row takes all 3 spans and every other item takes 1. For example,
                        // a title followed by 4 wares lays out as a full-width title, then a row
                        // of 3 wares, then a row with 1 ware.
                        spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                            override fun getSpanSize(position: Int): Int {
                                return if (waresAdapter.data[position].isTitle) {
                                    3
                                } else {
                                    1
                                }
                            }
                        }
                    }

                    adapter = waresAdapter
                }

                // The clicked item is cast to SyviNexWareBean, and items with null wareData are
                // ignored.
                waresAdapter.setItemClickListener { _, position ->
                    (waresAdapter.data[position] as SyviNexWareBean).also { item ->
                        item.wareData?.run {
                            // These slot numbers must match the entity.type values used in
                            // bindSyviNexDetail. Otherwise the lookups below miss the equipped
                            // item, and a second item is added to the slot instead of replacing
                            // the first.
                            val keyEquipment: EquipmentSlot = when (this@run.syviNexType) {
                                SyviNexType.TYPE_CLOTHES_SELF -> {
                                    EquipmentSlot(2, group_id)
                                }

                                SyviNexType.TYPE_CLOTHES_COUPLE -> {
                                    EquipmentSlot(3, group_id)
                                }

                                SyviNexType.TYPE_FURNITURE -> {
                                    EquipmentSlot(1, group_id)
                                }

                                SyviNexType.TYPE_ORNAMENT -> {
                                    EquipmentSlot(4, group_id)
                                }
                            }
                            // A required ware can only be selected, never cleared. Clicking the
                            // ware that is already selected changes nothing, while clicking
                            // another ware replaces the slot's current entry.
                            if (required) {
                                if (selectedEquipmentMap[keyEquipment]?.fashion_good_id != id) {
                                    selectedEquipmentMap[keyEquipment] =
                                        this@run.transformFashionEquipment()
                                    listener?.onEquipmentAdded(
                                        transformFashionEquipment(),
                                        getSelectedEquipments()
                                    )
                                }

                            } else {
                                // A non-required ware toggles. Clicking the ware already selected
                                // in its slot clears the slot, and any other ware replaces the
                                // slot's entry.
                                if (selectedEquipmentMap[keyEquipment]?.fashion_good_id == id) {
                                    selectedEquipmentMap.remove(
                                        keyEquipment
                                    )
                                    listener?.onEquipmentRemoved(
                                        transformFashionEquipment(),
                                        getSelectedEquipments()
                                    )

                                } else {
                                    selectedEquipmentMap[keyEquipment] =
                                        this@run.transformFashionEquipment()
                                    listener?.onEquipmentAdded(
                                        transformFashionEquipment(),
                                        getSelectedEquipments()
                                    )
                                }
                            }
                            // This runs on every click whose wareData is non-null, including a
                            // required click that left the selection unchanged.
                            notifyDataSetChanged()
                        }
                    }
                }
            }

            /**
             * Replaces this page's list with the list of the pager item at the same position, then
             * sets the ware type on the page's adapter.
             */
            override fun bind(position: Int) {
                waresAdapter.replaceData(data[position].data)
                waresAdapter.type = syviNexType
            }
        }
    }
}
