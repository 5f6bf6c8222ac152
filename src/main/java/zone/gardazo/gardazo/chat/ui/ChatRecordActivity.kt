/*
 * Searches chat messages by keyword and lists the matches. A search runs 1000 ms after the last
 * keystroke, or at once from the keyboard's search action, and more results are paged in through
 * load-more. Requests go to ChatSearchPresenter, and results come back through
 * onSearchResultLoaded or onSearchFailed. Their isRefresh flag separates a fresh search from an
 * appended page. An empty query hides the list and shows the filter layout instead. Tapping a
 * result opens ChatActivity at that message's order_time.
 */
package zone.gardazo.gardazo.chat.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import chat.presenter.ChatSearchPresenter
import chat.view.ChatSearchView
import zone.gardazo.gardazo.base.BaseActivity
import zone.gardazo.gardazo.chat.adapter.ChatRecordAdapter
import zone.gardazo.gardazo.chat.model.ChatMessageBean
import zone.gardazo.gardazo.databinding.ActivityChatRecordBinding

class ChatRecordActivity : BaseActivity<ChatSearchPresenter>(), ChatSearchView {

    private lateinit var binding: ActivityChatRecordBinding

    /**
     * The list handed to ChatRecordAdapter; item clicks index into it by position and load-more
     * reads its last element.
     */
    val messages: MutableList<ChatMessageBean> = ArrayList()
    val adapter = ChatRecordAdapter(messages)

    // Message 0 triggers the delayed search posted while typing
    val handler: Handler = Handler { msg ->
        if (msg.what == 0) {
            performSearch()
            true
        } else {
            false
        }
    }


    private fun initView() {
        immersive()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        adapter.setItemClickListener { _, position ->
            hideKeyboard()
            ChatActivity.startAtTime(context, messages[position].order_time)
        }
        // A page needs the last shown message as its anchor and the keyword of the last loaded
        // search, not the current field text; with nothing shown there is no anchor, so nothing is
        // requested.
        binding.refreshLayout.setOnLoadMoreListener {
            if (messages.isEmpty()) return@setOnLoadMoreListener
            val keyword: String = adapter.keyword
            presenter.searchMessages(keyword, messages[messages.size - 1])
        }
        binding.searchEd.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                performSearch()
                hideKeyboard()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        binding.searchEd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // Each edit restarts the delay: typing "ab" with 300 ms between keys sends one search,
            // 1000 ms after the "b". Clearing the field also drops any pending search.
            override fun afterTextChanged(s: Editable) {
                val length = s.toString().length
                if (length == 0) {
                    handler.removeCallbacksAndMessages(null)
                    adapter.clearItems()
                    binding.recyclerView.visibility = View.INVISIBLE
                    binding.filterLayout.visibility = View.VISIBLE
                } else {
                    binding.filterLayout.visibility = View.INVISIBLE
                    postDelayedSearch(1000)
                }
            }
        })
        binding.mediaBtn.setOnClickListener {
            ChatMediaRecordActivity.start(this)
        }
    }

    override fun onSearchResultLoaded(
        isRefresh: Boolean,
        searchText: String,
        list: List<ChatMessageBean>
    ) {
        // Stored so that later load-more pages repeat the query these results came from.
        adapter.keyword = searchText
        binding.recyclerView.visibility = View.VISIBLE
        // The end flag is cleared on every load; onSearchFailed sets it only when a fresh search
        // fails with nothing shown.
        adapter.setEndReached(false)
        // A fresh search replaces the list; a page is appended and the refresh layout's load-more
        // is finished.
        if (isRefresh) {
            adapter.replaceData(list)
        } else {
            adapter.addAll(list)
            binding.refreshLayout.finishLoadMore()
        }
    }

    override fun createPresenter(): ChatSearchPresenter {
        return ChatSearchPresenter()
    }

    override fun dismissProgressDialog() {
        binding.loadingLayout.visibility = View.INVISIBLE
    }

    override fun onSearchFailed(isRefresh: Boolean) {
        binding.recyclerView.visibility = View.VISIBLE
        if (isRefresh) {
            // A failed fresh search with nothing shown sets the end flag and redraws the list.
            if (adapter.data.isEmpty()) {
                adapter.setEndReached(true)
                adapter.notifyDataSetChanged()
            }
        } else {
            // Reports the failed page to the refresh layout.
            binding.refreshLayout.finishLoadMore(false)
        }
    }

    /**
     * Removing every pending message first keeps at most one delayed search queued.
     */
    fun postDelayedSearch(delay: Long) {
        handler.removeCallbacksAndMessages(null)
        handler.sendEmptyMessageDelayed(0, delay)
    }

    /**
     * Reads the field when it runs, so a delayed search uses the text as it is when the delay
     * ends, not when it was posted.
     */
    fun performSearch() {
        val searchTxt = binding.searchEd.text.toString()
        if (TextUtils.isEmpty(searchTxt)) {
            adapter.clearItems()
            binding.recyclerView.visibility = View.INVISIBLE
            binding.filterLayout.visibility = View.VISIBLE
        } else {
            binding.filterLayout.visibility = View.INVISIBLE
            // Passes no anchor message, unlike load-more, which passes the last shown one.
            presenter.searchMessages(searchTxt, null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChatRecordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    override fun showProgressDialog() {
        binding.loadingLayout.visibility = View.VISIBLE
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, ChatRecordActivity::class.java)
            context.startActivity(intent)
        }
    }
}
