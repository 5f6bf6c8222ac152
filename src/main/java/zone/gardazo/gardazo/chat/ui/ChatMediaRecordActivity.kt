/*
 * Shows chat media in a four-column grid, with title rows spanning the full width. The first load
 * asks the presenter with a null date, which it reports as a refresh. After that, scrolling near
 * the top asks for records before the oldest loaded date, and onMediaRecordsLoaded adds them at
 * the front of the list. loadState guards that paging: 0 means idle, 1 means a request is running
 * and 2 means paging has stopped. Tapping a media cell opens MediaBrowserActivity with every
 * message in the list.
 */
package zone.gardazo.gardazo.chat.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chat.presenter.ChatMediaRecordPresenter
import app.core.DateUtil
import chat.view.ChatMediaRecordView
import zone.gardazo.gardazo.base.BaseActivity
import zone.gardazo.gardazo.chat.adapter.ChatMediaRecordAdapter
import zone.gardazo.gardazo.chat.model.ChatMessageBean
import zone.gardazo.gardazo.common.ui.MediaBrowserActivity
import zone.gardazo.gardazo.databinding.ActivityChatMediaRecordBinding
import zone.gardazo.gardazo.entity.ChatMediaRecordBean

class ChatMediaRecordActivity : BaseActivity<ChatMediaRecordPresenter>(), ChatMediaRecordView {

    companion object ChatMediaRecordLauncher {

        fun start(context: Context) {
            context.startActivity(Intent(context, ChatMediaRecordActivity::class.java))
        }

    }

    private lateinit var binding: ActivityChatMediaRecordBinding

    /**
     * This list is shared with the adapter. The newest records sit at the end, and older pages are
     * inserted at index 0.
     */
    private val items = ArrayList<ChatMediaRecordBean>()

    private val adapter = ChatMediaRecordAdapter(data = items)

    private val layoutManager by lazy { GridLayoutManager(activity, 4) }

    /**
     * 0 allows a page load, 1 blocks a second request while one is running, and 2 stops paging.
     */
    private var loadState = 0

    override fun createPresenter(): ChatMediaRecordPresenter {
        return ChatMediaRecordPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChatMediaRecordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        presenter.loadMediaRecords(null)
    }

    private fun initView() {
        immersive()
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // View type -1 and title rows take the whole row
                return if (adapter.getItemViewType(position) == -1) layoutManager.spanCount
                else if (items[position].isTitle) layoutManager.spanCount else 1
            }
        }
        adapter.setItemClickListener { view, i -> onItemClick(view, i) }
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                if (items.size > firstVisibleItemPosition) {
                    // The month label at the top follows the date of the first visible item.
                    binding.dateText.text = DateUtil.format2(
                        "yyyy年MM月",
                        items[firstVisibleItemPosition].date
                    )
                    // Paging starts when the first visible position falls in the first eight
                    // slots. For example, position 6 gives 6/4 = 1 and triggers a load, while
                    // position 8 gives 2 and does not.
                    if (loadState == 0 && firstVisibleItemPosition / 4 <= 1) {
                        loadState = 1
                        // An empty list has no date to page back from, so paging stops.
                        if (items.isEmpty()) {
                            loadState = 2
                        } else {
                            // items[0] holds the oldest loaded record because older pages are
                            // prepended.
                            presenter.loadMediaRecords(items[0].date)
                        }
                    }
                }
            }
        })
    }

    private fun onItemClick(view: View, position: Int) {
        if (items[position].isTitle) return
        val imgUrls: ArrayList<ChatMessageBean> = ArrayList()
        var selectedIndex = 0
        var index = 0
        // Collects every item that has a message, and selectedIndex becomes the clicked item's
        // place in that list. For example, with items [title, a, b, title, c], clicking c
        // (position 4) gives [a, b, c] and selectedIndex 2.
        for (item in items) {
            val message = item.message
            if (null != message) {
                imgUrls.add(message)
                if (items[position] == item) selectedIndex = imgUrls.size - 1
            }
            index++
        }
        MediaBrowserActivity.openMessages(this, imgUrls, selectedIndex)
    }

    override fun onMediaRecordsLoaded(
        isRefresh: Boolean,
        resultList: List<ChatMediaRecordBean>
    ) {
        if (isRefresh) {
            items.clear()
            items.addAll(resultList)
            adapter.notifyDataSetChanged()
            // Jumps to the last row so the newest media shows first.
            binding.recyclerView.scrollToPosition(resultList.size - 1)
            if (items.isEmpty()) {
                binding.dateText.visibility = View.GONE
            } else {
                binding.dateText.visibility = View.VISIBLE
            }
        } else {
            // Older records go in front, and an empty page sets loadState to 2 so the scroll
            // listener asks for no more.
            items.addAll(0, resultList)
            adapter.notifyItemRangeInserted(0, resultList.size)
            adapter.notifyItemRangeChanged(0, resultList.size)
            loadState = if (resultList.isEmpty()) {
                2
            } else {
                0
            }
        }
    }

    override fun onMediaLoadFailed(isRefresh: Boolean) {

        // After a failed refresh, paging stays stopped (2); after a failed page load it is enabled
        // again.
        loadState = if (isRefresh) 2 else 0
    }

}
