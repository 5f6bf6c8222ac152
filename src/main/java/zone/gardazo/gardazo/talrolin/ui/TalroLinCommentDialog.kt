/*
 * Shows a bottom sheet with one comment followed by its replies, fed by SubCommentPresenter
 * through the SubCommentView callbacks. showReplies or loadCommentDetail must run first: they set
 * circle and commentId, which later loads, replies, likes and deletes read, and most actions
 * return early while circle is null. A full load replaces the list with the comment and its first
 * page of replies. Load-more appends pages after the last row's cursor, and publishing a reply
 * reloads the whole thread.
 */
package zone.gardazo.gardazo.talrolin.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.talrolin.SubCommentPresenter
import app.ui.dialog.SimpleMoreDialog
import app.ui.listener.ClickListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import dialog.UserPickerDialog
import org.greenrobot.eventbus.EventBus
import ui.SubCommentView
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.base.BaseBottomSheetDialogFragment
import zone.gardazo.gardazo.common.ui.MediaBrowserActivity
import zone.gardazo.gardazo.databinding.DialogTalroLinCommentBinding
import zone.gardazo.gardazo.entity.MediaInfoBean
import zone.gardazo.gardazo.entity.SimpleEvent
import zone.gardazo.gardazo.entity.TalroLinDetailsEntity.TweetsComment
import zone.gardazo.gardazo.entity.TalroLinListEntity
import zone.gardazo.gardazo.entity.UpdateTalroLinCommentBean
import zone.gardazo.gardazo.talrolin.adapter.TalroLinCommentAdapter

/**
 * The reply thread of one comment: the comment first, then its replies page by page. Replies,
 * likes, deletes and reports go through SubCommentPresenter.
 */
class TalroLinCommentDialog : BaseBottomSheetDialogFragment<SubCommentPresenter>(), SubCommentView {
    /**
     * Set in onCreateView and cleared in onDestroyView; presenter callbacks use safe calls, so
     * results that arrive without a view only skip the UI updates.
     */
    private var binding: DialogTalroLinCommentBinding? = null
    private var circle: TalroLinListEntity.TalroLin? = null
    /**
     * -1 until showReplies or loadCommentDetail sets the id of the thread's root comment.
     */
    private var commentId = -1
    private val comments = ArrayList<TweetsComment>()
    /**
     * The adapter is built on this list, and the listener and onCommentLiked index into it with
     * the adapter's positions, so both must stay in the same order.
     */
    private val adapter = TalroLinCommentAdapter(comments).apply { showSubComments = false }
    private var inputDialog: CommentInputDialog? = null
    /**
     * Lazy because requireContext only works once the fragment is attached.
     */
    private val reportDialog by lazy { UserPickerDialog(requireContext()) }

    override fun createPresenter(): SubCommentPresenter = SubCommentPresenter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogTalroLinCommentBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        // Pull-to-refresh is off; only load-more pages through the replies.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                val circle = circle ?: return
                // Pages continue after the cursor of the last row currently shown.
                presenter.loadSubComments(circle.id, commentId, comments.lastOrNull()?.cursor ?: "")
            }
        })
        adapter.listener = object : TalroLinCommentAdapter.CommentActionListener {
            override fun onItemClick(position: Int) = showInput(comments[position])
            override fun onAvatarClick(position: Int) = openUser(comments[position].user.uid)
            override fun onNicknameClick(position: Int) = openUser(comments[position].user.uid)
            override fun onLikeClick(position: Int) {
                val comment = comments[position]
                // Sends the opposite of the current like state; the list itself changes only when
                // onCommentLiked reports back.
                presenter.likeComment(circle?.id ?: return, comment.id, !comment.is_like)
            }
            override fun onCommentClick(position: Int) = showInput(comments[position])
            override fun onMoreClick(position: Int) = showOptions(comments[position])
            override fun onContentLongClick(position: Int): Boolean = false
            override fun onUserClick(userName: String, userUID: String) = openUser(userUID)
            override fun onMediaClick(position: Int) {
                // Opens only the first resource; a comment without resources does nothing.
                MediaBrowserActivity.openSingleResource(requireActivity(), comments[position].resources.firstOrNull() ?: return)
            }
            override fun onReload() {
                presenter.loadComment(circle?.id ?: return, commentId)
            }
        }
        // The first row is the thread's root comment, so the bottom bar replies to it.
        binding.commentText.setOnClickListener(ClickListener { showInput(comments.firstOrNull()) })
        binding.commentBtn.setOnClickListener(ClickListener { showInput(comments.firstOrNull()) })
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Shows the comment and the replies it came with at once, then loads the thread. */
    fun showReplies(circle: TalroLinListEntity.TalroLin, comment: TweetsComment) {
        this.circle = circle
        commentId = comment.id
        // Shows the comment with the replies it already carries straight away; showComment
        // replaces them when the load returns.
        adapter.replaceData(listOf(comment) + comment.sub_comments)
        presenter.loadComment(circle.id, comment.id)
    }

    fun loadCommentDetail(circle: TalroLinListEntity.TalroLin, commentId: Int) {
        this.circle = circle
        this.commentId = commentId
        presenter.loadComment(circle.id, commentId)
    }

    private fun openUser(uid: String?) {
        TalroLinUserActivity.start(requireContext(), uid ?: return)
    }

    private fun showInput(replyTo: TweetsComment?) {
        val circle = circle ?: return
        // The input dialog is created once and reused; its input is cleared only after a publish.
        val dialog = inputDialog ?: CommentInputDialog(requireActivity()).also { inputDialog = it }
        // The listener is set again on every opening so it captures the current circle.
        dialog.setListener(object : CommentInputDialog.CommentInputListener {
            override fun onSubmit(replyCommentId: Int?, text: String, isAnonymous: Boolean, selectedImage: MediaInfoBean?) {
                // A reply without its own target goes to the thread's root comment.
                presenter.publishComment(circle.id, replyCommentId ?: commentId, text, isAnonymous, selectedImage)
            }

            override fun onDraftChanged(text: String, hint: String, selectedImage: MediaInfoBean?) {
                // Mirrors the draft text and hint onto the bottom bar.
                binding?.commentText?.text = text
                binding?.commentText?.hint = hint
            }
        })
        dialog.setReplyTarget(replyTo)
        dialog.show()
    }

    private fun showOptions(comment: TweetsComment) {
        val circleId = circle?.id ?: return
        val dialog = SimpleMoreDialog(requireActivity())
        // The author or the post's owner may delete; other people's replies may be reported.
        if (comment.is_mine || circle?.is_mine == true) {
            dialog.addMenuItem(R.drawable.ic_del, getString(R.string.delete), null) {
                presenter.deleteComment(circleId, comment)
            }
        }
        if (!comment.is_mine) {
            dialog.addMenuItem(R.drawable.ic_report, getString(R.string.report), null) {
                // The report picker is shared, so each time it is reset and given a listener bound
                // to this comment.
                reportDialog.reset()
                reportDialog.setUsersListener { presenter.reportComment(circleId, comment.id, it) }
                reportDialog.show()
            }
        }
        dialog.show()
    }

    override fun showComment(comment: TweetsComment, subComments: List<TweetsComment>) {
        // The count comes from the comment's sub_comments_count, not from the number of rows
        // loaded.
        binding?.titleText?.text = getString(R.string.talrolin_replies_title, comment.sub_comments_count)
        // Clears the end state that a failed load may have set.
        adapter.setEndReached(false)
        adapter.replaceData(listOf(comment) + subComments)
        // No more pages when the page is empty or its last reply has no cursor. For example, three
        // replies whose last cursor is null turn load-more off at once.
        binding?.refreshLayout?.setNoMoreData(subComments.isEmpty() || subComments.last().cursor == null)
    }

    override fun onCommentNotFound() {
        showToast(getString(R.string.talrolin_comment_not_found))
        dismissAllowingStateLoss()
    }

    override fun onLoadCommentFailed() {
        // Marks the adapter's end and redraws every row; the adapter decides how that state looks.
        adapter.setEndReached(true)
        adapter.notifyDataSetChanged()
    }

    override fun showSubComments(subComments: List<TweetsComment>) {
        adapter.addAll(subComments)
        binding?.refreshLayout?.finishLoadMore()
        // Appends the page, ends the spinner, and turns load-more off by the same rule as
        // showComment.
        if (subComments.isEmpty() || subComments.last().cursor == null) binding?.refreshLayout?.setNoMoreData(true)
    }

    override fun onLoadSubCommentsFailed() {
        // Reports the load as failed, so the layout ends the spinner without counting it as a
        // success.
        binding?.refreshLayout?.finishLoadMore(false)
    }

    override fun onReported() {
        showToast(getString(R.string.talrolin_reported))
    }

    override fun onCommentPublished() {
        // The input is closed and cleared, then the whole thread is reloaded so the new reply
        // appears.
        inputDialog?.dismiss()
        inputDialog?.clearInput()
        presenter.loadComment(circle?.id ?: return, commentId)
    }

    override fun onCommentDeleted(comment: TweetsComment) {
        // The detail screen drops the comment, or the reply from its parent, on this event.
        EventBus.getDefault().post(SimpleEvent(33, UpdateTalroLinCommentBean(UpdateTalroLinCommentBean.Action.DELETE, comment)))
        // Deleting the thread's own comment closes the sheet; deleting a reply removes just that
        // row.
        if (comment.id == commentId) dismissAllowingStateLoss() else adapter.remove(comment)
    }

    override fun onCommentLiked(id: Int, isLikes: Boolean) {
        val index = comments.indexOfFirst { it.id == id }
        if (index < 0) return
        comments[index].is_like = isLikes
        // Adjusts the count locally: a reply at 5 likes goes to 6 when liked and to 4 when
        // unliked, and only that row is notified.
        comments[index].likes_count += if (isLikes) 1 else -1
        adapter.notifyItemChanged(index, 1000)
    }
}
