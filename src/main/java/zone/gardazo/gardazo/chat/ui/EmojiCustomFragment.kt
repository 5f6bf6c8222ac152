/*
 * Shows one custom sticker set in a four-column grid where the user can send, pin or delete
 * stickers. The set id from the arguments is passed to the presenter to start loading. The
 * displayed list comes from observing EmojiRepository.customEmojis: each update is copied, a blank
 * item is put at index 0 as the entry that opens EmojiCustomManagerActivity, and the result
 * replaces the adapter's data. A tap on any other position sends that sticker's image through the
 * chat fragment found by tag. A long press opens a reused MessageMenuView whose actions call the
 * repository's delete and pin methods.
 */
package zone.gardazo.gardazo.chat.ui

import zone.lovebook.lovebook.chat.ui.BaseChatFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.EmojiRepository
import app.chat.ResultCallback
import app.core.DensityUtils
import chat.presenter.ChatDeletePresenter
import chat.view.ChatPlaceholderView
import zone.gardazo.gardazo.base.BaseFragment
import zone.gardazo.gardazo.chat.adapter.EmojiCustomAdapter
import zone.gardazo.gardazo.entity.ChatInfoEntity
import zone.gardazo.gardazo.entity.EmojiCustomDetailsEntity
import zone.gardazo.gardazo.widget.LastItemDecoration
import zone.lovebook.lovebook.widget.MessageMenuView

class EmojiCustomFragment : BaseFragment<ChatDeletePresenter>(), ChatPlaceholderView {
    companion object {
        /**
         * Only the set id is kept; loadArgumentId reads it back.
         */
        fun newInstance(data: ChatInfoEntity.SecretChatStickers): EmojiCustomFragment {
            val fragment = EmojiCustomFragment()
            fragment.arguments = bundleOf("id" to data.id)
            return fragment
        }
    }
    
    lateinit var recyclerView: RecyclerView
    var menu: MessageMenuView<Int>? = null
    /**
     * This is the list handed to the adapter, and the click handlers index it directly with
     * adapter positions.
     */
    val items = mutableListOf<EmojiCustomDetailsEntity.Item>()
    val adapter = EmojiCustomAdapter(items)
    
    /**
     * Position 0 is the placeholder entry. For any other position the image is sent only when a
     * BaseChatFragment is found; otherwise the tap does nothing.
     */
    private fun handleItemClick(fragment: EmojiCustomFragment, view: View, position: Int) {
        if (position == 0) {
            EmojiCustomManagerActivity.start(fragment.context)
        } else {
            val chatCustomFragment = fragment.getChatFragment()
            if (chatCustomFragment != null) {
                val url = fragment.items[position].image
                chatCustomFragment.sendResourceEmoji(url)
            }
        }
    }
    
    private fun getChatFragment(): BaseChatFragment? {
        // Looks up the fragment tagged "baseChatFragment" in the host activity; a missing host, a
        // missing fragment or one of another type all give null.
        val chatFragment = lifecycleActivity?.supportFragmentManager?.findFragmentByTag("baseChatFragment")
        if (chatFragment is BaseChatFragment) {
            return chatFragment
        }
        return null
    }
    
    /**
     * Returning false at position 0 leaves the long press unconsumed; any other position opens the
     * menu for that item's id and consumes it.
     */
    private fun handleItemLongClick(fragment: EmojiCustomFragment, view: View, position: Int): Boolean {
        if (position != 0) {
            fragment.showMenu(view, fragment.items[position].id)
            return true
        }
        return false
    }
    
    private fun handleAddClick(fragment: EmojiCustomFragment, view: View) {
        fragment.loadArgumentId()
    }

    /**
     * Example: three stickers from the repository become four adapter entries, with the stickers
     * at positions 1 to 3. The copy leaves the observed list unchanged, and setEndReached(false)
     * clears the failure state that onCustomEmojisLoadFailed may have set.
     */
    private fun onItemsChanged(fragment: EmojiCustomFragment, customs: List<EmojiCustomDetailsEntity.Item>) {
        val newCustoms = ArrayList(customs)
        newCustoms.add(0, EmojiCustomDetailsEntity.Item())
        fragment.adapter.setEndReached(false)
        fragment.adapter.replaceData(newCustoms)
    }
    
    /**
     * The popup is dismissed after every action, including ones that have no branch here.
     */
    private fun handleMenuAction(fragment: EmojiCustomFragment, dialog: PopupWindow?, action: MessageMenuView.MenuAction, data: Int) {
        when (action) {
            MessageMenuView.MenuAction.StickyOnTop -> fragment.stickyOnTop(data)
            MessageMenuView.MenuAction.Delete -> fragment.deleteEmoji(data)
            else -> {}
        }
        dialog?.dismiss()
    }
    
    private fun getAdapter(fragment: EmojiCustomFragment): EmojiCustomAdapter {
        return fragment.adapter
    }
    
    private fun loadArgumentId() {
        val bundle = arguments
        // Bundle.getInt returns 0 when the key is absent; without arguments no load is started.
        bundle?.getInt("id")?.let {
            presenter.loadCustomEmojis(it)
        }
    }
    
    private fun setupRecyclerView() {
        val layoutManager = GridLayoutManager(context, 4)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Items of view type -2 span all four columns as a full-width row; every other
                // item takes one cell.
                return if (getAdapter(this@EmojiCustomFragment).getItemViewType(position) != -2) 1 else 4
            }
        }
        recyclerView.layoutManager = layoutManager
        recyclerView.addItemDecoration(LastItemDecoration(DensityUtils.dp2px(43.0f)))
        recyclerView.adapter = adapter
        val fragment = this
        adapter.setItemClickListener { view, position ->
            handleItemClick(fragment, view, position)
        }
        adapter.setItemLongClickListener { view, position ->
            handleItemLongClick(fragment, view, position)
        }
        adapter.setReloadClickListener {
            handleAddClick(fragment, it)
        }
        // Bound to viewLifecycleOwner so the observer is dropped when the view is destroyed and
        // added again when it is recreated.
        EmojiRepository.customEmojis.observe(viewLifecycleOwner) { list -> 
            onItemsChanged(fragment, list)
        }
    }

    /**
     * The failure state is shown only when nothing is listed; stickers already shown stay as they
     * are.
     */
    override fun onCustomEmojisLoadFailed() {
        if (items.isEmpty()) {
            adapter.setEndReached(true)
            adapter.notifyDataSetChanged()
        }
    }
    
    /**
     * Nothing is done here on success. On failure a toast is shown only when the error has no
     * cause.
     */
    fun deleteEmoji(id: Int) {
        EmojiRepository.deleteCustomEmojis(listOf(id), object : ResultCallback<Void?> {
            override fun onSuccess(data: Void?) {
            }

            override fun onError(error: Throwable) {
                if (error.cause == null) {
                    showToast(error.message)
                }
            }
        })
    }
    
    fun showMenu(view: View, id: Int) {
        // The menu is built on the first long press and reused afterwards; its entries are added
        // only at creation, so repeated presses don't duplicate them.
        if (menu == null) {
            val fragment = this
            menu = MessageMenuView<Int>(context).also {
                it.setCallback { popupWindow, action, code ->
                    handleMenuAction(fragment, popupWindow, action, code)
                }
            }
            menu?.clearMenus()
            menu?.addMenu(MessageMenuView.MenuAction.Delete)
            menu?.addMenu(MessageMenuView.MenuAction.StickyOnTop)
        }
        menu?.show(view, id)
    }

    override fun getPresenter(): ChatDeletePresenter {
        return ChatDeletePresenter()
    }
    
    /**
     * Follows the same pattern as deleteEmoji: success is ignored, and only errors without a cause
     * are shown as a toast.
     */
    fun stickyOnTop(id: Int) {
        EmojiRepository.stickyOnTopCustomEmojis(listOf(id), object : ResultCallback<Void?> {
            override fun onSuccess(data: Void?) {
            }

            override fun onError(error: Throwable) {
                if (error.cause == null) {
                    showToast(error.message)
                }
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is built in code, with 23 dp of horizontal padding.
        recyclerView = RecyclerView(context)
        val padding = DensityUtils.dip2px(context, 23.0f)
        recyclerView.setPadding(padding, 0, padding, 0)
        return recyclerView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        // The adapter and observer are set up before loading starts, so the first update has
        // somewhere to go.
        loadArgumentId()
    }
}
