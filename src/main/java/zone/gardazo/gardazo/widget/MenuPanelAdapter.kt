/*
 * Adapter in which each item is one page of AddPanelView.MenuEnum entries, bound into a layout
 * with eight fixed icon and title slots. bindItem hides every icon, then fills the slots in list
 * order. For each entry it sets the icon for ALBUM and SHOT, the title and its theme colour, and a
 * click listener that forwards to addPanelView.menuClickListener.
 */
package zone.gardazo.gardazo.widget

import android.view.View

import theme.ThemeColors

import zone.gardazo.gardazo.base.BaseAdapter
import zone.gardazo.gardazo.databinding.ItemChatAddPanelBinding

class MenuPanelAdapter(
    list: MutableList<MutableList<AddPanelView.MenuEnum>>,
    private val themeColors: ThemeColors,
    private val addPanelView: AddPanelView
) : BaseAdapter<MutableList<AddPanelView.MenuEnum>>(list) {
    init {
        // MenuItemBinder is the only binder added here, so every item is bound by it.
        addItemType(MenuItemBinder())
    }

    inner class MenuItemBinder : BindingItem<ItemChatAddPanelBinding>() {
        override fun bindItem(
            holder: BindingViewHolder<ItemChatAddPanelBinding>,
            position: Int
        ) {
            val binding = holder.binding
            // Slot order matches position in the page's list. A page with more than eight entries
            // would index past these lists.
            val menuIcons =
                listOf(
                    binding.menu1Btn,
                    binding.menu2Btn,
                    binding.menu3Btn,
                    binding.menu4Btn,
                    binding.menu5Btn,
                    binding.menu6Btn,
                    binding.menu7Btn,
                    binding.menu8Btn
                )
            val menuTitles =
                listOf(
                    binding.menu1TitleText,
                    binding.menu2TitleText,
                    binding.menu3TitleText,
                    binding.menu4TitleText,
                    binding.menu5TitleText,
                    binding.menu6TitleText,
                    binding.menu7TitleText,
                    binding.menu8TitleText
                )
            listOf(
                binding.menu1NewView,
                binding.menu2NewView,
                binding.menu3NewView,
                binding.menu4NewView,
                binding.menu5NewView,
                binding.menu6NewView,
                binding.menu7NewView,
                binding.menu8NewView
            )
            // Hiding first matters because holders are reused: slots past the current page's
            // length stay hidden instead of showing a previous page's entries.
            for (i in menuIcons) {
                i.visibility = View.GONE
            }
            val menuEnums = items[position]
            var index = 0
            for (menuEnum in menuEnums) {
                val pos = index
                index++
                when (menuEnum) {
                    AddPanelView.MenuEnum.ALBUM -> {
                        menuIcons[pos].setImageDrawable(themeColors.albumIcon())
                    }

                    AddPanelView.MenuEnum.SHOT -> {
                        menuIcons[pos].setImageDrawable(themeColors.shotIcon())
                    }

                    else -> {

                    }
                }
                menuTitles[pos].setText(menuEnum.title())
                menuTitles[pos].setTextColor(themeColors.textColor())
                menuIcons[pos].visibility = View.VISIBLE
                // The listener is looked up at tap time, so a menuClickListener set after binding
                // still receives the clicked icon view.
                menuIcons[pos].setOnClickListener {
                    addPanelView.menuClickListener?.onClick(it)
                }
            }
        }
    }

}
