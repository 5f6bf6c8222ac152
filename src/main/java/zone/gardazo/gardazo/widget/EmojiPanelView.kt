/*
 * A panel for the panel library that shows sticker pages in a ViewPager2, with a row of check
 * boxes as tabs. After inflation, initViews binds the layout and links the two: pressing a box
 * moves the pager. Selecting a page checks only its box and stores the index in a static field
 * shared by all instances. StickerPagerAdapter builds one fragment per sticker group from the
 * panel's stickers and caches it in the panel's fragments map.
 */
package zone.gardazo.gardazo.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.core.view.get
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.effective.android.panel.view.panel.IPanelView as Panel
import theme.ThemeProvider
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.chat.ui.EmojiCustomFragment
import zone.gardazo.gardazo.chat.ui.EmojiFragment
import zone.gardazo.gardazo.chat.ui.EmojiHotFragment
import zone.gardazo.gardazo.databinding.PanelEmojiLayoutBinding
import zone.gardazo.gardazo.entity.ChatInfoEntity

class EmojiPanelView : FrameLayout, Panel {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.EmojiPanelView)
        // Index 1 holds the trigger view id (-1 if unset) and index 0 the interactive flag.
        // Property initializers have already run, so the default here is true.
        triggerViewId = array.getResourceId(1, -1)
        interactive =
            array.getBoolean(0, interactive)
        array.recycle()
    }

    /**
     * Set only in initViews, which onFinishInflate calls. Using binding before then, for example
     * through setOnReloadClickListener, throws.
     */
    private lateinit var binding: PanelEmojiLayoutBinding
    private var stickers: List<ChatInfoEntity.SecretChatStickers>? = null

    val data: List<ChatInfoEntity.SecretChatStickers>?
        get() = stickers

    var interactive = true
    private val fragments: MutableMap<Int, Fragment> = HashMap()

    private val skin by lazy {
        ThemeProvider.colorsFor(context)
    }

    /**
     * Every child of the container must be a CheckBox and index must be within the child count, or
     * the cast or lookup throws.
     */
    private fun setCheckBox(index: Int) {
        binding.checkBoxContainer.children.forEach {
            (it as CheckBox).isChecked = false
        }

        (binding.checkBoxContainer[index] as CheckBox).isChecked = true
    }

    private val checkListener = CheckedChangeListener()

    override fun isTriggerViewCanToggle(): Boolean {
        return interactive
    }

    override fun getBindingTriggerViewId(): Int {
        return triggerViewId
    }

    var triggerViewId: Int = 0

    override fun isShowing(): Boolean {
        // isShown is true only when this view and all its ancestors are visible and it is attached
        // to a window.
        return isShown
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        initViews()
    }

    fun initViews() {
        binding = PanelEmojiLayoutBinding.inflate(LayoutInflater.from(context), this)
        binding.checkBoxContainer.children.forEach {
            (it as? CheckBox)?.setOnCheckedChangeListener(checkListener)
        }
        // Boxes added to the container later get the same listener as those present at inflation.
        binding.checkBoxContainer.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View?, child: View?) {
                (child as? CheckBox)?.setOnCheckedChangeListener(checkListener)
            }

            override fun onChildViewRemoved(parent: View?, child: View?) {}
        })
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                setCheckBox(position)

                setSelectedPage(position)
            }
        })
    }

    class StickerPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
        lateinit var panel: EmojiPanelView
        override fun getItemCount(): Int {
            // panel must be assigned before the pager asks for items; with no stickers the pager
            // is empty.
            return panel.stickers?.size ?: 0
        }

        override fun createFragment(position: Int): Fragment {
            // Each position's fragment is created once and then reused from the panel's map. A
            // type outside 1 to 4 leaves no entry, so the lookup below throws.
            if (!panel.fragments.containsKey(position)) {
                //创建Fragment
                val data = panel.stickers!![position]
                when {
                    data.type == 1 -> {
                        panel.fragments[position] = EmojiFragment.newInstance(data)
                    }

                    data.type == 2 -> {
                        panel.fragments[position] = EmojiHotFragment.newInstance(
                            data,
                            false
                        )
                    }

                    data.type == 3 -> {
                        panel.fragments[position] = EmojiHotFragment.newInstance(
                            data,
                            true
                        )
                    }

                    data.type == 4 -> {
                        panel.fragments[position] = EmojiCustomFragment.newInstance(
                            data
                        )
                    }
                }
            }

            return panel.fragments[position]!!
        }
    }

    fun setOnReloadClickListener(onClickListener: View.OnClickListener) {
        binding.networkErrorView.setOnReloadClickListener(onClickListener)
    }

    inner class CheckedChangeListener : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            // Only user presses move the pager. The check changes made by setCheckBox arrive
            // unpressed and are dropped, so page selection and box updates do not feed back into
            // each other.
            if (!buttonView.isPressed)
                return

            val index = binding.checkBoxContainer.indexOfChild(buttonView)
            binding.viewPager.currentItem = index
        }
    }

    companion object {
        private var selectedPage = 0
        fun setSelectedPage(i: Int) {
            selectedPage = i
        }
    }
}
