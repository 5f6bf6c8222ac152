/*
 * Shows the system message list with pull-to-refresh and cursor-based load-more. The messages list
 * is the same instance handed to MessageSystemAdapter, so the activity changes it and then
 * notifies the adapter. A request with no cursor fetches the first page and replaces the list; a
 * load-more request passes the last message's cursor and appends. Presenter results arrive through
 * showMessages or onLoadFailed, which also end the refresh layout's animation.
 */
package zone.gardazo.gardazo.setting.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.ui.listener.ClickListener
import presenters.MessagePresenter
import views.MessageView
import zone.gardazo.gardazo.base.BaseActivity
import zone.gardazo.gardazo.databinding.ActivityMessageSystemBinding
import zone.gardazo.gardazo.entity.MessageBean
import zone.gardazo.gardazo.setting.adapter.MessageSystemAdapter

class MessageSystemActivity : BaseActivity<MessagePresenter>(), MessageView, View.OnClickListener {
    private val binding by lazy { ActivityMessageSystemBinding.inflate(layoutInflater) }

    /**
     * The adapter shares this list, so every change here must be followed by a notify call.
     */
    private val messages: MutableList<MessageBean> = mutableListOf()
    private val adapter = MessageSystemAdapter(messages)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersive()
        setContentView(binding.root)

        initView()
        presenter.loadMessages()
    }

    override fun createPresenter() = MessagePresenter()

    override fun showMessages(systemMessageList: List<MessageBean>, isRefresh: Boolean) {
        binding.networkErrorLayout.visibility = View.INVISIBLE
        binding.messageRecycler.visibility = View.VISIBLE
        // 刷新情况下
        if (isRefresh) {
            messages.clear()
            messages.addAll(systemMessageList)
            adapter.notifyDataSetChanged()
            binding.refreshLayout.finishRefresh()
        }else {
            // 加载更多情况下
            if (systemMessageList.isNotEmpty()) {
                val start = messages.size
                messages.addAll(systemMessageList)
                adapter.notifyItemRangeInserted(start, systemMessageList.size)
            }

            // Paging ends when the last returned message has no cursor. This also covers an empty
            // page, because lastOrNull is then null.
            if (systemMessageList.lastOrNull()?.cursor != null) {
                binding.refreshLayout.finishLoadMore()
            }else {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
    }

    override fun onLoadFailed(isRefresh: Boolean) {
        // The error view appears only when nothing is loaded. If earlier messages exist, they stay
        // visible and only the refresh or load-more indicator reports the failure.
        binding.networkErrorLayout.visibility = if (messages.isEmpty()) View.VISIBLE else View.INVISIBLE
        binding.messageRecycler.visibility = if (messages.isNotEmpty()) View.VISIBLE else View.INVISIBLE

        if (isRefresh) {
            binding.refreshLayout.finishRefresh(false)
        }else {
            binding.refreshLayout.finishLoadMore(false)
        }
    }

    override fun onClick(view: View) {
        if (view == binding.backBtn) {
            finish()
        }
    }

    override fun showRefreshLayoutLoading() {
        super.showRefreshLayoutLoading()
        // Plays the refresh header animation without invoking onRefresh, so no second request is
        // sent.
        binding.refreshLayout.autoRefreshAnimationOnly()
    }

    private fun fetchMessages(cursor: String? = null) {
        presenter.loadMessages(cursor)
    }

    private fun initView() {
        binding.messageRecycler.layoutManager = LinearLayoutManager(context)
        binding.messageRecycler.adapter = adapter
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                fetchMessages()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The cursor of the last loaded message is the page key. With an empty list it is
                // null, which is the same request as the first-page load.
                fetchMessages(messages.lastOrNull()?.cursor)
            }
        })

        binding.networkErrorLayout.setOnReloadClickListener {
            fetchMessages()
        }

        binding.backBtn.setOnClickListener(ClickListener(this))
    }

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, MessageSystemActivity::class.java))
        }
    }
}
