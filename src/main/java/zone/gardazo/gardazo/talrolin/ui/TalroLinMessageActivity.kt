/*
 * Shows notices in a ViewPager2 of four MessageFragment pages, one per notice type, with four tab
 * views kept in step with the current page. Page position p holds type p + 1, and the "tab" extra
 * read in onCreate picks the starting page by position. Each fragment loads its own type by
 * cursor: a null cursor fetches the first page, and later pages use the cursor stored on the last
 * loaded item. Tapping clearText calls the clean endpoint and, on success, has each attached
 * fragment reload from its first page.
 */
package zone.gardazo.gardazo.talrolin.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.core.RxTransformers
import app.net.ApiCallback
import app.ui.listener.ClickListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import zone.gardazo.gardazo.base.BaseActivity
import zone.gardazo.gardazo.base.BaseFragment
import zone.gardazo.gardazo.base.BasePresenter
import zone.gardazo.gardazo.base.BaseView
import zone.gardazo.gardazo.databinding.ActivityTalroLinMessageBinding
import zone.gardazo.gardazo.databinding.FragmentTalroLinMessageBinding
import zone.gardazo.gardazo.entity.BaseEntity
import zone.gardazo.gardazo.entity.TalroLinCommentLikesBody
import zone.gardazo.gardazo.entity.TalroLinMessageListEntity
import zone.gardazo.gardazo.entity.TalroLinNotificationListEntity
import zone.gardazo.gardazo.talrolin.adapter.TalroLinMessageAdapter
import zone.gardazo.gardazo.talrolin.adapter.TalroLinMessageNotificationAdapter

/**
 * Love-circle notices in four tabs: comments (notice type 1), likes (2), @me (3) and system
 * notifications (4). "Clear" marks them all read on the server.
 */
class TalroLinMessageActivity : BaseActivity<BasePresenter<BaseView>>(), View.OnClickListener {
    val binding by lazy { ActivityTalroLinMessageBinding.inflate(layoutInflater) }
    /**
     * Ordered to match page positions, so tabs.indexOf(view) gives the page to show and the page
     * callback selects tabs[position].
     */
    private val tabs by lazy { listOf(binding.commentBtn, binding.getLikesBtn, binding.atMeBtn, binding.notificationBtn) }
    /**
     * Created once with the activity, and the pager adapter hands back these same instances, so
     * list order fixes the type at each position: 0 shows type 1, up to 3 showing type 4.
     */
    private val pages = List(4) { MessageFragment.newInstance(it + 1) }

    override fun createPresenter(): BasePresenter<BaseView> = BasePresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment = pages[position]
            override fun getItemCount(): Int = pages.size
        }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Selects the tab at position and clears the other three.
                tabs.forEachIndexed { index, tab -> tab.isSelected = index == position }
            }
        })
        tabs.forEach { it.setOnClickListener(ClickListener(this)) }
        binding.clearText.setOnClickListener(ClickListener(this))
        // A missing extra gives 0, the comments page, and the jump is not animated.
        binding.viewPager.setCurrentItem(intent.getIntExtra("tab", 0), false)
    }

    override fun onClick(v: View) {
        // Besides clearText, this listener is set only on the four tabs, so the else branch maps
        // the tapped tab to its page.
        if (v == binding.clearText) {
            presenter.dataSource.api.cleanTalroLinNotices()
                    .compose(RxTransformers.asyncTransform())
                    .compose(RxTransformers.withProgressDialog(this))
                    .subscribe(object : ApiCallback<BaseEntity<*>>(presenter.disposables) {
                        override fun onSuccess(response: BaseEntity<*>) {
                            // supportFragmentManager lists the pager fragments that are currently
                            // added, and reload() skips any whose view is gone. On failure the
                            // server message is toasted and nothing reloads.
                            if (response.isSuccess) supportFragmentManager.fragments.filterIsInstance<MessageFragment>().forEach { it.reload() } else showToast(response.message)
                        }
                    })
        } else {
            binding.viewPager.currentItem = tabs.indexOf(v)
        }
    }

    /**
     * One tab: a page of notices of its type, paged by the last item's cursor.
     */
    class MessageFragment : BaseFragment<BasePresenter<BaseView>>() {
        /**
         * Set in onCreateView and cleared in onDestroyView. finish() and reload() check it, so
         * network replies arriving after the view is destroyed do not touch it.
         */
        private var binding: FragmentTalroLinMessageBinding? = null
        /**
         * Notice type from the arguments, 1 when absent. Type 4 switches the fragment to the
         * notification adapter and endpoint.
         */
        private val type by lazy { getArgument("type", 1) }
        /**
         * Backing list handed to the message adapter. Position-based item callbacks and load-more
         * both index into it.
         */
        private val messages = ArrayList<TalroLinMessageListEntity.Data>()
        private val messageAdapter by lazy { TalroLinMessageAdapter(type, messages) }
        private val notificationAdapter = TalroLinMessageNotificationAdapter()

        override fun getPresenter(): BasePresenter<BaseView> = BasePresenter()

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val binding = FragmentTalroLinMessageBinding.inflate(inflater, container, false)
            this.binding = binding
            binding.recyclerView.layoutManager = LinearLayoutManager(context)
            // Type 4 lists system notifications, and types 1 to 3 share the message adapter.
            binding.recyclerView.adapter = if (type == 4) notificationAdapter else messageAdapter
            messageAdapter.listener = object : TalroLinMessageAdapter.OnItemActionListener {
                override fun onItemClick(position: Int) = openPost(messages[position])
                override fun onCommentClick(position: Int) = openPost(messages[position])
                override fun onUserInfoClick(position: Int) {
                    // Does nothing when the notice's user has no uid.
                    TalroLinUserActivity.start(requireContext(), messages[position].user.uid ?: return)
                }
                override fun onLikeClick(position: Int) = likeComment(position)
            }
            binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) = load(null)
                // Uses the last loaded item's cursor, which load() set to its page's next_cursor.
                // With nothing loaded the cursor is null, so the call acts as a refresh.
                override fun onLoadMore(refreshLayout: RefreshLayout) = load(
                        if (type == 4) notificationAdapter.data.lastOrNull()?.cursor else messages.lastOrNull()?.cursor)
            })
            // The first page is requested each time the view is created.
            load(null)
            return binding.root
        }

        override fun onDestroyView() {
            super.onDestroyView()
            binding = null
        }

        fun reload() {
            // Skipped while the fragment has no view, since the result could not be shown.
            if (binding != null) load(null)
        }

        private fun openPost(item: TalroLinMessageListEntity.Data) {
            val model = item.model ?: return
            // A notice on a comment names its post in tweet_id; one on a post is the post itself.
            val tweetId = model.tweet_id ?: model.id
            // A tweet_comment_id of 0 means there is no comment to point at, so null is passed. A
            // notice without a model opens nothing.
            TalroLinDetailsActivity.launch(requireContext(), tweetId, false, if (item.tweet_comment_id != 0) item.tweet_comment_id else null)
        }

        private fun likeComment(position: Int) {
            val item = messages[position]
            // Without a model there is no post to address, so the tap is ignored.
            val tweetId = item.model?.tweet_id ?: item.model?.id ?: return
            // Toggles the state: an unliked comment is sent body 1 (like), and a liked one body 2.
            val like = !item.tweet_comment_is_like
            presenter.dataSource.api.likeTalroLinComment(tweetId, item.tweet_comment_id, TalroLinCommentLikesBody(if (like) 1 else 2))
                    .compose(RxTransformers.asyncTransform())
                    .subscribe(object : ApiCallback<BaseEntity<*>>(presenter.disposables) {
                        override fun onSuccess(response: BaseEntity<*>) {
                            if (!response.isSuccess) return showToast(response.message)
                            // The local flag changes only after the server accepts. The row at the
                            // position captured at tap time is then redrawn.
                            item.tweet_comment_is_like = like
                            messageAdapter.notifyItemChanged(position)
                        }
                    })
        }

        private fun load(cursor: String?) {
            // A null cursor means the first page, so results replace the list instead of being
            // appended.
            val isRefresh = cursor == null
            if (type == 4) {
                presenter.dataSource.api.getTalroLinNotificationList(cursor)
                        .compose(RxTransformers.asyncTransform())
                        .subscribe(object : ApiCallback<BaseEntity<TalroLinNotificationListEntity>>(presenter.disposables) {
                            override fun onError(e: Throwable?) {
                                super.onError(e)
                                // An error ends the refresh or load-more as failed and turns
                                // load-more off.
                                finish(isRefresh, false, true)
                            }

                            override fun onSuccess(response: BaseEntity<TalroLinNotificationListEntity>) {
                                if (!response.isSuccess) return finish(isRefresh, false, true)
                                val page = response.data.tweet_notices_paginate
                                // Each item of the page gets the page's next_cursor, so the last
                                // item tells onLoadMore where to continue. For example, a page
                                // whose next_cursor is c makes the next load-more call load(c).
                                page.data.forEach { it.cursor = page.next_cursor }
                                if (isRefresh) notificationAdapter.replaceData(page.data) else notificationAdapter.addAll(page.data)
                                // A null next_cursor marks the last page and disables load-more.
                                finish(isRefresh, true, page.next_cursor == null)
                            }
                        })
            } else {
                presenter.dataSource.api.getTalroLinNotices(type, cursor)
                        .compose(RxTransformers.asyncTransform())
                        .subscribe(object : ApiCallback<BaseEntity<TalroLinMessageListEntity>>(presenter.disposables) {
                            override fun onError(e: Throwable?) {
                                super.onError(e)
                                finish(isRefresh, false, true)
                            }

                            override fun onSuccess(response: BaseEntity<TalroLinMessageListEntity>) {
                                if (!response.isSuccess) return finish(isRefresh, false, true)
                                val page = response.data.tweet_notices_paginate
                                page.data.forEach { it.cursor = page.next_cursor }
                                if (isRefresh) messageAdapter.replaceData(page.data) else messageAdapter.addAll(page.data)
                                finish(isRefresh, true, page.next_cursor == null)
                            }
                        })
            }
        }

        private fun finish(isRefresh: Boolean, success: Boolean, noMore: Boolean) {
            // Returns early once onDestroyView has cleared binding.
            val refreshLayout = binding?.refreshLayout ?: return
            if (isRefresh) refreshLayout.finishRefresh(success) else refreshLayout.finishLoadMore(success)
            // Set after every load, so a later successful refresh that has more pages turns
            // load-more back on.
            refreshLayout.setNoMoreData(noMore)
        }

        companion object {
            /**
             * Stores the type in the arguments, where the lazy type property reads it.
             */
            fun newInstance(type: Int): MessageFragment = MessageFragment().apply {
                arguments = Bundle().apply { putInt("type", type) }
            }
        }
    }

    companion object Launcher {
        /** tab: 0 comments, 1 likes, 2 @me, 3 notifications. */
        fun start(context: Context, tab: Int = 0) {
            // Starts a new activity on each call, and the tab extra is read once in onCreate.
            context.startActivity(Intent(context, TalroLinMessageActivity::class.java).putExtra("tab", tab))
        }
    }
}
