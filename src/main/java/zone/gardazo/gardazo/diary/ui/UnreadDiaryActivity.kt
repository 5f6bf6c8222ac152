package zone.gardazo.gardazo.diary.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.core.UnreadCountManager
import app.diary.CommentPresenter
import app.diary.LoveDiaryPresenter
import app.diary.view.DiaryCommentView
import app.diary.view.LoveDiaryView
import app.ui.dialog.InputDialog
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import zone.gardazo.gardazo.base.BaseActivity
import zone.gardazo.gardazo.databinding.ActivityUnreadDiaryBinding
import zone.gardazo.gardazo.databinding.FragmentUnreadDiaryBinding
import zone.gardazo.gardazo.diary.adapter.DiaryAdapter
import zone.gardazo.gardazo.diary.adapter.DiaryUnreadCommentAdapter
import zone.gardazo.gardazo.entity.DiaryCommentEntity
import zone.gardazo.gardazo.entity.LoveDiaryEntity
import zone.gardazo.gardazo.utils.RecyclerAudioController

/**
 * The diary's news: a tab of unread comments on the user's diaries (each can be answered or
 * opened) and a tab of the partner's new diaries. Loading a tab clears its unread count.
 */
class UnreadDiaryActivity : BaseActivity<CommentPresenter>(), DiaryCommentView, LoveDiaryView {
    private val binding by lazy { ActivityUnreadDiaryBinding.inflate(layoutInflater) }
    private val diaryPresenter = LoveDiaryPresenter()
    private val audioController = RecyclerAudioController()
    private val commentAdapter = DiaryUnreadCommentAdapter()
    private val diaryAdapter = DiaryAdapter(ArrayList(), audioController, null)
    private val pages = arrayOfNulls<FragmentUnreadDiaryBinding>(2)

    override fun createPresenter() = CommentPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersive()
        setContentView(binding.root)
        diaryPresenter.attachContext(this)
        diaryPresenter.attachView(this)

        commentAdapter.setListener(object : DiaryUnreadCommentAdapter.CommentActionListener {
            override fun onCommentClick(view: View, position: Int) = reply(commentAdapter.data[position])
            override fun onItemClick(view: View, position: Int) =
                DiaryDetailActivity.launch(this@UnreadDiaryActivity, commentAdapter.data[position].diary_id)
            override fun onReload() = presenter.loadComments()
        })
        diaryAdapter.setReloadClickListener { diaryPresenter.loadDiaries() }
        diaryAdapter.listener = object : DiaryAdapter.DiaryItemListener {
            override fun onUserInfoClick(position: Int) {}
            override fun onMoreClick(position: Int) {}
            override fun onItemClick(position: Int, data: LoveDiaryEntity) =
                DiaryDetailActivity.launch(this@UnreadDiaryActivity, data.id)
            override fun onItemLongClick(position: Int) = false
        }

        binding.viewPager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = 2
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val page = FragmentUnreadDiaryBinding.inflate(layoutInflater, parent, false)
                return object : RecyclerView.ViewHolder(page.root) {}.also { it.itemView.tag = page }
            }
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = bindPage(holder.itemView.tag as FragmentUnreadDiaryBinding, position)
        }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.commentText.isSelected = position == 0
                binding.diaryText.isSelected = position == 1
                binding.indicator.x = (if (position == 0) binding.commentText else binding.diaryText).x
                audioController.stopPlayback()
            }
        })
        binding.commentText.setOnClickListener { binding.viewPager.currentItem = 0 }
        binding.diaryText.setOnClickListener { binding.viewPager.currentItem = 1 }
        UnreadCountManager.getUnreadLiveData().observe(this) { entity ->
            binding.commentUnreadView.visibility =
                if (entity != null && entity.love_diary_comments_unread_count > 0) View.VISIBLE else View.INVISIBLE
        }

        presenter.loadComments()
        diaryPresenter.loadDiaries()
    }

    private fun bindPage(page: FragmentUnreadDiaryBinding, position: Int) {
        pages[position] = page
        page.unreadCountText.visibility = View.GONE
        page.recyclerView.layoutManager = LinearLayoutManager(this)
        page.recyclerView.adapter = if (position == 0) commentAdapter else diaryAdapter
        page.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) =
                if (position == 0) presenter.loadComments() else diaryPresenter.loadDiaries()

            override fun onLoadMore(refreshLayout: RefreshLayout) = if (position == 0)
                presenter.loadComments(commentAdapter.data.lastOrNull()?.cursor ?: "")
            else diaryPresenter.loadDiaries(diaryAdapter.data.lastOrNull()?.cursor ?: "")
        })
    }

    private fun reply(comment: DiaryCommentEntity) {
        InputDialog(this).setHint("回复" + (comment.create_user_info?.nickname ?: ""))
            .apply { onConfirm { text -> presenter.addComment(comment.diary.client_id, comment.id, text); dismiss() } }
            .show()
    }

    override fun onReplySuccess(clientId: String, parentVoteId: Int?) = showToast("回复成功")

    override fun onCommentsLoaded(isRefresh: Boolean, comments: List<DiaryCommentEntity>) {
        commentAdapter.setEndReached(false)
        if (isRefresh) commentAdapter.replaceData(comments) else commentAdapter.addAll(comments)
        finishLoading(0, isRefresh, comments.isEmpty())
    }

    override fun onCommentsLoadFailed(isRefresh: Boolean) {
        if (commentAdapter.data.isEmpty()) commentAdapter.setEndReached(true)
        commentAdapter.notifyDataSetChanged()
        finishLoading(0, isRefresh, false)
    }

    override fun onLoveDiariesLoaded(isRefresh: Boolean, diaries: List<LoveDiaryEntity>) {
        diaryAdapter.setEndReached(false)
        if (isRefresh) diaryAdapter.replaceData(diaries) else diaryAdapter.addAll(diaries)
        finishLoading(1, isRefresh, diaries.isEmpty())
    }

    override fun onLoveDiariesLoadFailed(isRefresh: Boolean) {
        if (diaryAdapter.data.isEmpty()) diaryAdapter.setEndReached(true)
        diaryAdapter.notifyDataSetChanged()
        finishLoading(1, isRefresh, false)
    }

    private fun finishLoading(position: Int, isRefresh: Boolean, noMore: Boolean) {
        val refreshLayout = pages[position]?.refreshLayout ?: return
        if (isRefresh) refreshLayout.finishRefresh()
        else if (noMore) refreshLayout.finishLoadMoreWithNoMoreData()
        else refreshLayout.finishLoadMore()
    }

    override fun onPause() {
        super.onPause()
        audioController.stopPlayback()
    }

    override fun onDestroy() {
        super.onDestroy()
        diaryPresenter.detachView()
        audioController.release()
    }

    companion object {
        fun start(context: Context) = context.startActivity(Intent(context, UnreadDiaryActivity::class.java))
    }
}
