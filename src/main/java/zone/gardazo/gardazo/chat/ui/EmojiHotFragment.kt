/*
 * Shows a four-column grid of sticker items loaded for a sticker id, inside a RecyclerView built
 * in code with 23dp side padding. The id and a flag for showing item names come from the arguments
 * written by newInstance. Tapping an item hands its image to the fragment tagged baseChatFragment
 * to send. The adapter's reload action repeats the load, and the presenter reports back through
 * onEmojiHotLoaded or onEmojiHotLoadFailed.
 */
package zone.gardazo.gardazo.chat.ui

import zone.lovebook.lovebook.chat.ui.BaseChatFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chat.view.EmojiHotView
import chat.presenter.EmojiHotDetailsPresenter
import app.core.DensityUtils
import zone.gardazo.gardazo.base.BaseFragment
import zone.gardazo.gardazo.chat.adapter.EmojiHotAdapter
import zone.gardazo.gardazo.entity.ChatInfoEntity
import zone.gardazo.gardazo.entity.EmojiHotDetailsEntity
import zone.gardazo.gardazo.widget.LastItemDecoration

class EmojiHotFragment : BaseFragment<EmojiHotDetailsPresenter>(), EmojiHotView {

    lateinit var recyclerView: RecyclerView
    /**
     * Backing list given to the adapter; the click listener reads items[position], so it must
     * match the adapter's positions.
     */
    val items = ArrayList<EmojiHotDetailsEntity.Item>()
    val adapter = EmojiHotAdapter(items)

    override fun getPresenter() = EmojiHotDetailsPresenter()

    companion object {
        fun newInstance(data: ChatInfoEntity.SecretChatStickers, isShowName: Boolean) =
            EmojiHotFragment().apply {
                arguments = bundleOf("id" to data.id, "isShowName" to isShowName)
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is a bare RecyclerView, so setupRecyclerView configures everything on this one
        // instance.
        recyclerView = RecyclerView(context)
        val padding = DensityUtils.dpToPx(context, 23F)
        recyclerView.setPadding(padding, 0, padding, 0)
        return recyclerView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        dispatchStickerId()
    }

    private fun setupRecyclerView() {
        recyclerView.layoutManager = GridLayoutManager(context, 4).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int) =
                    if (adapter.getItemViewType(position) == -2) 4 else 1
            }
        }
        recyclerView.addItemDecoration(LastItemDecoration(DensityUtils.dpToPxSystem(43F)))
        recyclerView.adapter = adapter
        // Defaults to false when arguments are absent, and is set before any data arrives.
        adapter.showName = arguments?.getBoolean("isShowName") ?: false
        adapter.setItemClickListener { _, position ->
            findChatFragment()?.sendResourceEmoji(items[position].image)
        }
        adapter.setReloadClickListener {
            dispatchStickerId()
        }
    }

    private fun findChatFragment() =
        (lifecycleActivity?.supportFragmentManager?.findFragmentByTag("baseChatFragment") as? BaseChatFragment)

    private fun dispatchStickerId() {
        // Missing arguments skip the load; a missing id key reads as 0.
        val stickerId = getArguments()?.getInt("id")
        stickerId?.let { presenter.loadEmojiHotDetails(it) }
    }

    override fun onEmojiHotLoaded(stickers: List<EmojiHotDetailsEntity.Item>) {
        // Clears the end state left by an earlier failure before replacing the data.
        adapter.setEndReached(false)
        adapter.replaceData(stickers)
    }

    override fun onEmojiHotLoadFailed() {
        // A failed load keeps existing items. The end state shows only when the list is empty.
        if (items.isEmpty()) {
            adapter.setEndReached(true)
            adapter.notifyDataSetChanged()
        }
    }
}
