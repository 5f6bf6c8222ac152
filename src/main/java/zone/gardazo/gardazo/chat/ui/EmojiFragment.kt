/*
 * Shows a grid of emoji strings loaded by sticker id and edits the chat input owned by the
 * fragment tagged baseChatFragment. A tap inserts the emoji at the input's selection. The delete
 * button sends backspace key events: one on each release, and a repeat while held, driven by a
 * main-looper Handler using message 1000. A text watcher on that input enables the delete controls
 * only while text is present and cancels a pending repeat. The delete button's window position
 * defines a rectangle, and grid items overlapping it are faded on each layout change and scroll.
 */
package zone.gardazo.gardazo.chat.ui

import zone.lovebook.lovebook.chat.ui.BaseChatFragment
import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chat.view.ChatSelectionView
import chat.presenter.StringListPresenter
import theme.ThemeColors
import theme.ThemeProvider
import app.core.DensityUtils
import zone.gardazo.gardazo.base.BaseFragment
import zone.gardazo.gardazo.chat.adapter.EmojiAdapter
import zone.gardazo.gardazo.databinding.FragmentEmojiBinding
import zone.gardazo.gardazo.entity.ChatInfoEntity

class EmojiFragment : BaseFragment<StringListPresenter>(), ChatSelectionView {

    lateinit var binding: FragmentEmojiBinding
    /**
     * Window-space area reaching 43dp to the right of and 86dp below the delete button; it stays
     * null until the button's first layout, and while it is null every item is fully opaque.
     */
    private var highlightRect: Rect? = null
    /**
     * Kept so onDestroyView can detach the same watcher from the chat input.
     */
    private var textWatcher: TextWatcher? = null
    /**
     * Backing list handed to the adapter; insertEmoji indexes it with the adapter position, so the
     * two must stay aligned.
     */
    val emojis = ArrayList<String>()
    val adapter = EmojiAdapter(emojis)

    /**
     * Lazy so the theme is resolved on first use in setupViews, when the fragment has a context.
     */
    private val resourceLoader: ThemeColors by lazy {
        ThemeProvider.colorsFor(context)
    }

    override fun getPresenter() = StringListPresenter()

    companion object {
        fun newInstance(data: ChatInfoEntity.SecretChatStickers) = EmojiFragment().apply {
            arguments = bundleOf("id" to data.id)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEmojiBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The chat input outlives this view, so pending repeats are dropped and the watcher is
        // removed; otherwise they would keep deleting text and touch a discarded binding.
        handler.removeCallbacksAndMessages(null)
        textWatcher?.let { w -> findChatEditText()?.removeTextChangedListener(w) }
        textWatcher = null
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        dispatchStickerId()
    }

    private fun dispatchStickerId() {
        // With no arguments nothing loads; Bundle.getInt yields 0 when the key is absent.
        val stickerId = getArguments()?.getInt("id")
        stickerId?.let { presenter.loadStringList(it) }
    }

    private fun setupViews() {

        binding.deleteImg.setImageDrawable(resourceLoader.deleteIcon())
        binding.deleteBtn.background = resourceLoader.deleteBackground()

        findChatEditText()?.let {
            // Sets the initial state from the current text, since the watcher only reacts to later
            // changes.
            binding.deleteImg.isEnabled = (it.text.length > 0)
            binding.deleteBtn.isEnabled = (it.text.length > 0)
            val watcher = object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    binding.deleteImg.isEnabled = (s.length > 0)
                    binding.deleteBtn.isEnabled = (s.length > 0)
                    // Cancels a pending repeat on any text change. During the repeat itself this
                    // runs inside sendBackspaceKey before the Handler queues the next message, so
                    // the repeat continues.
                    handler.removeMessages(1000)
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }
            }
            textWatcher = watcher
            it.addTextChangedListener(watcher)
        }
        binding.deleteBtn.setOnTouchListener { v, event ->
            when (event.action) {
                // Holding for 500ms starts the repeat; the Handler then deletes every 70ms.
                MotionEvent.ACTION_DOWN ->
                    handler.sendEmptyMessageDelayed(1000, 500)
                MotionEvent.ACTION_CANCEL,
                MotionEvent.ACTION_UP -> {
                    // After removeMessages the check below is always false, so each release or
                    // cancel sends exactly one backspace and ends any repeat.
                    handler.removeMessages(1000)
                    if (!handler.hasMessages(1000)) {
                        sendBackspaceKey()
                    }
                }
            }
            // Returning true consumes the gesture, so its later events, including the UP, reach
            // this listener.
            true
        }

        binding.deleteBtn.addOnLayoutChangeListener { _: View, _: Int, _: Int, _: Int, _: Int, _: Int, _: Int, _: Int, _: Int ->
            val location = IntArray(2)
            binding.deleteBtn.getLocationInWindow(location)
            highlightRect = Rect(
                location[0], location[1],
                location[0] + binding.deleteBtn.width + DensityUtils.dpToPx(context, 43F),
                location[1] + binding.deleteBtn.height + DensityUtils.dpToPx(context, 86F)
            )
            // Recomputed here because moving the button shifts the area that items fade against.
            updateItemAlphas()
        }

        adapter.setItemClickListener { _, position ->
            insertEmoji(position)
        }
        adapter.setReloadClickListener {
            dispatchStickerId()
        }
        binding.recyclerView.layoutManager = GridLayoutManager(context, 8).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int) =
                    if (adapter.getItemViewType(position) == -2) {
                        8
                    } else {
                        1
                    }
            }
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                updateItemAlphas()
            }
        })
    }

    private fun findChatEditText() =
        (lifecycleActivity?.supportFragmentManager?.findFragmentByTag("baseChatFragment") as? BaseChatFragment)?.getEditText()

    fun insertEmoji(position: Int) {
        val editText = findChatEditText()
        if (editText != null) {
            val start = editText.selectionStart
            val end = editText.selectionEnd
            // Selection ends may be reversed, so the emoji replaces min..max; for example, start 5
            // and end 2 replace characters 2 to 5.
            if (start >= 0 && end >= 0) {
                val editable = editText.text
                editable.replace(minOf(start, end), maxOf(start, end), emojis[position])
            } else {
                val editable = editText.text
                // With no selection (negative indices) the emoji goes to the start of the text.
                editable.replace(0, 0, emojis[position])
            }
        }
    }

    override fun onStickerListLoaded(stickers: List<String>) {
        // A successful load clears the end state before the list is replaced.
        adapter.setEndReached(false)
        adapter.replaceData(stickers)
    }

    override fun onStickerListLoadFailed() {
        // A failed load keeps emojis already shown. The end state appears only when nothing is
        // loaded.
        if (emojis.isEmpty()) {
            // 更新UI为空状态
            adapter.setEndReached(true)
            adapter.notifyDataSetChanged()
        }
    }

    private fun updateItemAlphas() {
        val layoutManager = binding.recyclerView.layoutManager ?: return
        for (i in 0 until layoutManager.childCount) {
            // Stops at the first missing child.
            val childView = layoutManager.getChildAt(i) ?: break
            val location = IntArray(2)
            childView.getLocationInWindow(location)
            val childRect = Rect(
                location[0], location[1],
                location[0] + childView.width, location[1] + childView.height
            )
            if (highlightRect == null || !Rect.intersects(highlightRect!!, childRect)) {
                childView.alpha = 1F
            } else {
                // Overlapping items fade by how far their bottom passes the area's top, per 43dp:
                // a bottom 20dp below the top gives an alpha of 1 - 20/43, about 0.53.
                childView.alpha =
                    1F - (childRect.bottom - highlightRect!!.top).toFloat() / DensityUtils.dpToPx(context, 43F)
            }
        }
    }

    private fun sendBackspaceKey() {
        findChatEditText()?.let {
            // A matching down and up pair is delivered straight to the input, so its own key
            // handling performs the delete.
            val down = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)
            val up = KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL)
            it.onKeyDown(KeyEvent.KEYCODE_DEL, down)
            it.onKeyUp(KeyEvent.KEYCODE_DEL, up)
        }
    }

    @Suppress("HandlerLeak")
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun dispatchMessage(msg: Message) {
            super.dispatchMessage(msg)
            // Only message 1000 is the repeat. Each run deletes once and queues the next after
            // 70ms, until a release, a text change outside the repeat, or onDestroyView removes
            // it.
            if (msg.what == 1000) {
                sendBackspaceKey()
                sendEmptyMessageDelayed(1000, 70)
            }
        }
    }

}
