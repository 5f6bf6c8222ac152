/*
 * Shows a pageable list of chat backup records. The presenter loads the first page on create, on
 * pull-to-refresh and on the adapter's reload action, while load-more passes the cursor of the
 * last record held. Results arrive in onBackupsLoaded or onBackupsLoadFailed, which replace or
 * append adapter data and close the matching refresh or load-more state. The records list is
 * handed to the adapter at construction.
 */
package zone.gardazo.gardazo.chat.ui

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import chat.view.ChatBackupListView
import chat.presenter.ChatBackupListPresenter
import app.core.DensityUtils
import zone.gardazo.gardazo.base.BaseActivity
import zone.gardazo.gardazo.chat.adapter.ChatBackupRecordAdapter
import zone.gardazo.gardazo.databinding.ActivityChatBackupRecordBinding
import zone.gardazo.gardazo.entity.ChatBackupEntity
import zone.gardazo.gardazo.widget.LastItemDecoration

/**
 * 聊天数据备份记录页面
 */
class ChatBackupRecordActivity : BaseActivity<ChatBackupListPresenter>(), ChatBackupListView {

    public companion object

    /** 视图Binding */
    private val binding by lazy {
        ActivityChatBackupRecordBinding.inflate(layoutInflater)
    }

    /** 聊天备份记录列表数据 */
    private val records = mutableListOf<ChatBackupEntity.Data>()

    /** 数据适配器 */
    private val adapter by lazy {
        ChatBackupRecordAdapter(records)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersive()
        setContentView(binding.root)
        initView()
        presenter.loadBackups()
    }

    /**
     * 初始化视图
     */
    private fun initView() {
        // 列表返回尾部偏移
        binding.recyclerView.addItemDecoration(LastItemDecoration(DensityUtils.dp(58f)))
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        adapter.setReloadClickListener {
            presenter.loadBackups()
        }
        // 下拉刷新
        binding.refreshLayout.setOnRefreshListener {
            presenter.loadBackups()
        }
        // 上拉加载更多
        binding.refreshLayout.setOnLoadMoreListener {
            // last() throws on an empty list, so load-more assumes at least one record is held.
            presenter.loadBackups(records.last().cursor)
        }
    }

    override fun createPresenter(): ChatBackupListPresenter {
        return ChatBackupListPresenter()
    }

    override fun showRefreshLayoutLoading() {
        super.showRefreshLayoutLoading()
        // Only plays the refresh animation, which does not fire the refresh listener, so
        // loadBackups is not triggered a second time.
        binding.refreshLayout.autoRefreshAnimationOnly()
    }

    override fun onBackupsLoadFailed(isRefresh: Boolean) {
        // 无数据，显示空视图
        if (records.isEmpty()) {
            // With no records held, marking the end reached and notifying lets the adapter render
            // its empty state. The reload click then retries from there.
            adapter.setEndReached(true)
            adapter.notifyDataSetChanged()
        }
        if (isRefresh) {
            // Passing false tells the layout that the refresh or load-more failed.
            binding.refreshLayout.finishRefresh(false)
        } else {
            binding.refreshLayout.finishLoadMore(false)
        }
    }

    /**
     * The list ends when the page is empty or its last item has a null cursor. A page ending in a
     * null cursor disables load-more, and one ending in a cursor keeps it enabled.
     */
    override fun onBackupsLoaded(isRefresh: Boolean, data: List<ChatBackupEntity.Data>) {
        // The end flag is cleared on every success so the empty state from a failed load does not
        // stay.
        adapter.setEndReached(false)
        if (isRefresh) {
            adapter.replaceData(data)
            binding.refreshLayout.finishRefresh()
        } else {
            adapter.addAll(data)
            // Appending changes which row is last, so decorations are recomputed to move
            // LastItemDecoration's bottom offset to the new last row.
            binding.recyclerView.invalidateItemDecorations()
            binding.refreshLayout.finishLoadMore()
        }
        // 如果返回的数据没有下一页的游标则认为没有更多数据了
        binding.refreshLayout.setNoMoreData(data.lastOrNull()?.cursor == null)
    }
}
