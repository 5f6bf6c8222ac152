/*
 * Shows one post with its comments in a single list, and handles liking, commenting, reporting,
 * deleting and paying to pin the post. The activity sends requests to TalroLinDetailPresenter and
 * gets results back through the TalroLinDetailView callbacks. Each callback updates the circles
 * and comments lists through their adapters and then posts an UpdateTalroLinBean event with code
 * 32 so other screens can update. A full reload goes through loadDetail with talroLinId and
 * commentSortType, and each later comment page goes through loadComments. Pinning runs
 * loadStickyPrice, then onPayAmountLoaded, then onPayInitiated, then PaymentManager, and ends in
 * payCallback.
 */
package zone.gardazo.gardazo.talrolin.ui

import app.core.EventTracker
import app.core.PaymentManager
import app.core.UserSession
import app.core.copyToClipboard
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.ui.listener.ClickListener
import com.google.gson.Gson
import app.talrolin.TalroLinDetailPresenter
import dialog.UserPickerDialog
import contract.TalroLinDetailView
import app.richtext.RichTextConfig
import app.richtext.RichTextManager
import app.ui.view.colorOf
import app.ui.view.dpToPx
import app.util.KeyValuePair
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.ThreadMode
import app.ui.dialog.SimpleMoreDialog
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.base.BaseActivity
import zone.gardazo.gardazo.common.ui.MediaBrowserActivity
import zone.gardazo.gardazo.common.ui.SimpleMsgDialog
import zone.gardazo.gardazo.databinding.ActivityTalroLinDetailsBinding
import zone.gardazo.gardazo.entity.TalroLinDetailsEntity
import zone.gardazo.gardazo.entity.TalroLinListEntity
import zone.gardazo.gardazo.entity.MediaInfoBean
import zone.gardazo.gardazo.entity.OrderInitiatePayEntity
import zone.gardazo.gardazo.entity.PayInfoBean
import zone.gardazo.gardazo.entity.ResourcesBean
import zone.gardazo.gardazo.entity.SimpleEvent
import zone.gardazo.gardazo.entity.UpdateTalroLinBean
import zone.gardazo.gardazo.entity.UpdateTalroLinCommentBean
import zone.gardazo.gardazo.talrolin.adapter.TalroLinAdapter
import zone.gardazo.gardazo.talrolin.adapter.TalroLinCommentAdapter
import zone.gardazo.gardazo.talrolin.adapter.TalroLinCommentHeaderAdapter

class TalroLinDetailsActivity: BaseActivity<TalroLinDetailPresenter>(), TalroLinDetailView, View.OnClickListener {
    val binding: ActivityTalroLinDetailsBinding by lazy {
        ActivityTalroLinDetailsBinding.inflate(layoutInflater)
    }
    /**
     * Stays -1 until readIntentExtras finds an id; if it is still -1 there, the activity finishes
     * without loading.
     */
    private var talroLinId = -1;
    /**
     * Holds the post being shown as its first and only element. Most methods read it with
     * firstOrNull, so nothing has loaded while it is empty.
     */
    private val circles: MutableList<TalroLinListEntity.TalroLin> = ArrayList();
    private val comments: MutableList<TalroLinDetailsEntity.TweetsComment> = ArrayList();
    /**
     * Both lists are passed to their adapters and read here by adapter position, while changes go
     * through adapter methods such as replaceData, addAll and removeAt.
     */
    private val circleAdapter = TalroLinAdapter(circles)
    private val commentHeaderAdapter = TalroLinCommentHeaderAdapter()
    private val commentAdapter = TalroLinCommentAdapter(comments)
    private var commentInputDialog: CommentInputDialog? = null;
    /**
     * Switches between 1 and 2 in onOrderClicked and is sent with every detail and comment-page
     * request.
     */
    private var commentSortType = 1;
    /**
     * The same picker dialog is reset and reused for every report, whether for the post or for a
     * comment.
     */
    val loadingDialog: UserPickerDialog by lazy { UserPickerDialog(activity) };

    private fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        // Rows appear in this order: the post, then the comment header, then the comments.
        // Decorations and listeners tell them apart by their bindingAdapter.
        binding.recyclerView.adapter = ConcatAdapter(circleAdapter, commentHeaderAdapter, commentAdapter)
        binding.recyclerView.addItemDecoration(object: RecyclerView.ItemDecoration() {

            private val paint = Paint().apply {
                color = colorOf(R.color.divider_color)
            }

            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // The bindingAdapter of a row inside a ConcatAdapter is its sub-adapter, so only
                // the post row gets the 23dp bottom gap.
                val adapter = parent.getChildViewHolder(view).bindingAdapter;
                if (adapter is TalroLinAdapter) {
                    outRect.bottom = dpToPx(activity, 23);
                }
            }

            override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                super.onDraw(c, parent, state)
                // Fill the gap below the circle item
                parent.children.forEach { child ->
                    val adapter = parent.getChildViewHolder(child).bindingAdapter;
                    if (adapter is TalroLinAdapter) {
                        // Paints the same 23dp gap that getItemOffsets reserves, in the divider
                        // color, from the child's bottom edge down.
                        c.drawRect(
                            child.left.toFloat(),
                            child.bottom.toFloat(),
                            child.right.toFloat(),
                            child.bottom.toFloat() + dpToPx(activity, 23),
                            paint
                        )
                    }
                }
            }
        })

        // The detail screen shows the post text with no line limit.
        circleAdapter.maxLines = Int.MAX_VALUE
        commentAdapter.enableError(true, TalroLinCommentAdapter.ErrorHolder(binding.recyclerView))
        commentAdapter.enableEmpty(true, TalroLinCommentAdapter.EmptyHolder(binding.recyclerView))

        circleAdapter.listener = object: TalroLinAdapter.OnTalroLinActionListener {
            override fun onRootClick(position: Int) {

            }

            override fun onExpandClick(position: Int) {

            }

            override fun onMoreClick(position: Int) {
                showCircleOptions();
            }

            override fun onContentLongClick(position: Int): Boolean {
                val item = circles.get(position);
                // Copies the post contents as Gson JSON, not as plain text.
                val content = Gson().toJson(item.contents);
                copyToClipboard(activity, content.toString());
                showToast(getString(R.string.copied_to_clipboard));
                return true;
            }

            override fun onUserInfoClick(position: Int) {
                val userUID = circles.get(position).user.uid;
                if (userUID != null) {
                    TalroLinUserActivity.start(activity, userUID);
                }
            }

            override fun onLikeClick(position: Int) {
                val circle = circles.get(position);
                presenter.like(circle.id, !circle.is_like)
            }

            override fun onCommentClick(position: Int) {
                showCommentInput(null);
            }

            override fun onUserNameClick(userName: String, userUID: String) {
                TalroLinUserActivity.start(activity, userUID);
            }

        };
        commentAdapter.listener = object: TalroLinCommentAdapter.CommentActionListener {
            override fun onReload() {
                presenter.loadDetail(talroLinId, commentSortType);
            }

            override fun onItemClick(position: Int) {
                // The dialog is shown before the post check. Replies are only requested when a
                // post is loaded, and they are tied to the first post and the tapped comment.
                val dialog = TalroLinCommentDialog();
                dialog.showNowAllowingStateLoss(supportFragmentManager);
                val circle = circles.firstOrNull() ?: return;
                dialog.showReplies(circle, comments.get(position));
            }

            override fun onUserClick(userName: String, userUID: String) {
                TalroLinUserActivity.start(activity, userUID);
            }

            override fun onAvatarClick(position: Int) {
                val userUID = comments.get(position).user.uid;
                if (userUID != null) {
                    TalroLinUserActivity.start(activity, userUID);
                }
            }

            override fun onNicknameClick(position: Int) {
                val userUID = comments.get(position).user.uid;
                if (userUID != null) {
                    TalroLinUserActivity.start(activity, userUID);
                }
            }

            override fun onMediaClick(position: Int) {
                // Only the first resource of a comment opens; a comment without resources does
                // nothing.
                val data: ResourcesBean? = comments.get(position).resources.firstOrNull();
                data?: return;
                MediaBrowserActivity.openSingleResource(activity, data);
            }

            override fun onCommentClick(position: Int) {
                val item = comments.get(position);
                showCommentInput(item);
            }

            override fun onMoreClick(position: Int) {
                showCommentOptions(comments.get(position));
            }

            override fun onLikeClick(position: Int) {
                val comment = this@TalroLinDetailsActivity.comments.get(position);
                presenter.likeComment(talroLinId, comment.id, !comment.is_like)
            }

            override fun onContentLongClick(position: Int): Boolean {
                val comment = this@TalroLinDetailsActivity.comments.get(position);
                // Uses preview_contents when contents is empty. If both are empty it returns
                // false, so the long press is not consumed and nothing is copied.
                val content = comment.contents.ifEmpty {
                    comment.preview_contents;
                }
                if (content.isEmpty()) return false;
                copyToClipboard(activity, Gson().toJson(content).toString());
                showToast(getString(R.string.copied_to_clipboard));
                return true;
            }

        }
        commentHeaderAdapter.listener = object: TalroLinCommentHeaderAdapter.OrderListener {
            override fun onOrderClicked() {
                // Example: sort 1 becomes 2 and the list reloads from its first page; pressing
                // again goes back to 1.
                commentSortType = if (commentSortType == 1) 2 else 1;
                presenter.loadDetail(talroLinId, commentSortType);
            }

        }

        binding.refreshLayout.setOnRefreshLoadMoreListener(object: OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Pull-to-refresh reloads the post and the first comment page in the current
                // order. autoRefresh in onStickyResult ends up here too.
                presenter.loadDetail(talroLinId, commentSortType);
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The cursor of the last loaded comment is the page key. This needs at least one
                // comment, since last() throws on an empty list; onDetailLoadFailed turns load-more
                // off when comments is empty.
                presenter.loadComments(talroLinId, commentSortType, comments.last().cursor)
            }

        })

        val richTextConfig = RichTextConfig()
        // Lets the bottom comment bar display @-mentions; its text is filled from the input
        // dialog's draft.
        richTextConfig.supportAt = true

        RichTextManager.attach(richTextConfig, binding.commentText)

        // The button is wrapped in ClickListener, but the text field uses the activity directly;
        // both end in onClick.
        binding.commentBtn.setOnClickListener(ClickListener(this))
        binding.commentText.setOnClickListener(this)
    }

    private fun readIntentExtras() {
        // A full post object from launchForCircle is shown at once, header count included, before
        // the network reply. A plain id from launch shows nothing until onDetailLoaded.
        val circle = intent.getSerializableExtra("talroLin");
        if (circle is TalroLinListEntity.TalroLin) {
            talroLinId = circle.id;
            circleAdapter.replaceData(listOf(circle));
            commentHeaderAdapter.replaceData(listOf(KeyValuePair(circle.comments_count, commentSortType)));
        } else {
            talroLinId = intent.getIntExtra("talroLinId", -1);
        }
        // Both paths still fetch the detail, so a passed-in object is always replaced by the
        // server copy.
        if (talroLinId != -1) {
            presenter.loadDetail(talroLinId, commentSortType);
        } else {
            finish();
        }
    }

    private fun showCircleOptions() {
        val circle = circles.firstOrNull()?: return;
        // All three actions act on this captured post, not on whatever circles holds later.
        val dialog = MoreActionsDialog(activity, circle);
        dialog.setListener(object: MoreActionsDialog.MoreActionsListener {
            override fun onDelete() {
                confirmDeleteCircle(circle);
            }

            override fun onReport() {
                // Reports the post itself; commentId stays null.
                loadComments(circle.id);
            }

            override fun onStickyOnTop() {
                // An already-pinned post only gets a toast; otherwise the price is requested and
                // the payment flow starts.
                if (circle.is_top) {
                    showToast(getString(R.string.top_has_been_set));
                } else {
                    presenter.loadStickyPrice(circle.id);
                }
            }

        });
        dialog.show();
    }

    /**
     * Resets the picker, then sets a listener that sends the picked value to presenter.report with
     * this post id and the optional comment id. For the post, commentId is null.
     */
    fun loadComments(talroLinId: Int, commentId: Int? = null) {
        loadingDialog.reset();
        loadingDialog.setUsersListener { report ->
            presenter.report(talroLinId, commentId, report);
        }
        loadingDialog.show();
    }

    fun showStickyDialog() {
        val msgDialog = SimpleMsgDialog(activity)
        msgDialog.setTitleText(getString(R.string.circle_top_title))
        // Only the message text depends on the UserSession flag; the OK action is the same either
        // way.
        val message = if (UserSession.isAffectionZeroBoxed()) getString(R.string.sticky_msg_box) else getString(R.string.sticky_msg_deluxe)
        msgDialog.setMessage(
            message
        )
        msgDialog.setCancelButton(
            getString(R.string.cancel)
        ) { dialog, _ ->
            dialog.dismiss()
        }.setOkButton(getString(R.string.ok)
        ) { dialog, _ ->
            EventTracker.event("talrolin_topnotice_pay").withDefaults().send()
            presenter.loadStickyPrice(talroLinId)
            dialog.dismiss()
        }
            .show()
    }

    fun notifyCircleUpdated() {
        // Does nothing when no post is loaded; otherwise other screens receive the whole current
        // post as an UPDATE.
        val updateEvent = UpdateTalroLinBean(UpdateTalroLinBean.Action.UPDATE, circles.firstOrNull()?: return);
        EventBus.getDefault().post(SimpleEvent<UpdateTalroLinBean>(32, updateEvent));
    }

    override fun onDetailLoadFailed() {
        // The refresh spinner stops as a failure.
        binding.refreshLayout.finishRefresh(false);
        // Load-more is only switched off when there are no comments at all, so a failed refresh
        // keeps already loaded comments pageable.
        if (comments.isEmpty()) {
            binding.refreshLayout.setEnableLoadMore(false);
            commentAdapter.setEndReached(true);
            commentAdapter.notifyDataSetChanged();
        }
        if (circles.firstOrNull() == null) {
            // With no post, the comment bar is hidden, since publishing needs a post.
            binding.commentLayout.visibility = View.GONE;
        }
    }

    override fun onDetailLoaded(
        talroLin: TalroLinListEntity.TalroLin,
        commentData: List<TalroLinDetailsEntity.TweetsComment>
    ) {
        binding.commentLayout.visibility = View.VISIBLE
        // Load-more is switched on again here because an earlier failed load may have turned it
        // off.
        binding.refreshLayout.setEnableLoadMore(true);
        commentAdapter.setEndReached(false);
        circleAdapter.replaceData(listOf(talroLin));
        commentHeaderAdapter.replaceData(listOf(KeyValuePair(talroLin.comments_count, commentSortType)));
        commentAdapter.replaceData(commentData);
        binding.refreshLayout.finishRefresh();
        // Paging ends when the page is empty or its last comment has no cursor. Example: 20
        // comments whose last cursor is null turn load-more into "no more data" at once.
        if (commentData.isEmpty() || commentData.last().cursor == null) {
            binding.refreshLayout.setNoMoreData(true);
        }

        // Removing these one-shot extras keeps later reloads (refresh, a new comment) from opening
        // the pin dialog or the comment dialog again.
        if (intent.getBooleanExtra("isStickyOnTop", false)) {
            showStickyDialog()
            intent.removeExtra("isStickyOnTop");
        }

        if (intent.getIntExtra("comment_id", -1) != -1) {
            val dialog = TalroLinCommentDialog();
            dialog.showNowAllowingStateLoss(supportFragmentManager);
            // Opens the comment passed to launch with this freshly loaded post.
            dialog.loadCommentDetail(talroLin, intent.getIntExtra("comment_id", -1));
            intent.removeExtra("comment_id");
        }
        notifyCircleUpdated();
    }

    override fun onCommentsAppended(commentData: List<TalroLinDetailsEntity.TweetsComment>) {
        // Appends the new page after the loaded comments; onLoadMore uses the last cursor of that
        // list for the next page.
        commentAdapter.addAll(commentData);
        binding.refreshLayout.finishLoadMore();
        if (commentData.isEmpty() || commentData.last().cursor == null) {
            binding.refreshLayout.setNoMoreData(true);
        }
    }

    override fun onCommentPublished() {
        // Dismisses and clears the shared input dialog, then reloads from the first page so the
        // new comment appears in the server's order.
        commentInputDialog?.dismiss()
        commentInputDialog?.clearInput();
        presenter.loadDetail(talroLinId, commentSortType);
        notifyCircleUpdated();
    }

    override fun onCommentDeleted(comment: TalroLinDetailsEntity.TweetsComment) {
        showToast(getString(R.string.comment_deleted))
        // Only the first comment with a matching id is removed. If none matches, only the toast
        // shows and the count stays the same.
        for (i in comments.indices) {
            if (comments.get(i).id != comment.id) continue;
            val circle = circles.firstOrNull();
            if (circle != null) {
                // Example: 12 comments becomes 11, and the header is rebuilt with the new count
                // and the current sort.
                circle.comments_count = circle.comments_count - 1;
                commentHeaderAdapter.replaceData(listOf(KeyValuePair(circle.comments_count, commentSortType)));
            }
            commentAdapter.removeAt(i);
            notifyCircleUpdated()
            break;
        }
    }

    override fun onCircleDeleted(id: Int) {
        // With no post loaded it returns before posting the event or finishing; otherwise it sends
        // a DELETE and closes the screen.
        val updateEvent = UpdateTalroLinBean(UpdateTalroLinBean.Action.DELETE, circles.firstOrNull()?: return);
        EventBus.getDefault().post(SimpleEvent<UpdateTalroLinBean>(32, updateEvent));
        finish();
    }

    fun showCommentOptions(comment: TalroLinDetailsEntity.TweetsComment) {
        val dialog = SimpleMoreDialog(activity);
        val circle = circles.firstOrNull();
        val isMyCircle = circle?.is_mine
        // The comment author or the post owner may delete. Anyone but the comment author may
        // report, so a post owner looking at someone else's comment sees both items.
        if (comment.is_mine || isMyCircle == true) {
            dialog.addMenuItem(R.drawable.ic_del, getString(R.string.delete), null) {
                presenter.deleteComment(talroLinId, comment);
            }
        }
        if (!comment.is_mine) {
            dialog.addMenuItem(R.drawable.ic_report, getString(R.string.report), null) {
                loadComments(talroLinId, comment.id);
            }
        }
        dialog.show();
    }

    fun confirmDeleteCircle(data: TalroLinListEntity.TalroLin) {
        val dialog = SimpleMsgDialog(activity);
        // Only the OK button sends the delete request; the result comes back through
        // onCircleDeleted.
        dialog
            .setMessage(getString(R.string.confirm_delete))
            .setCancelButton(getString(R.string.cancel)) { msgDialog, _ ->
                msgDialog.dismiss();
            }
            .setOkButton(getString(R.string.delete)) { msgDialog, _ ->
                presenter.deleteTweet(data.id);
                msgDialog.dismiss();
            }
            .show();
    }

    override fun showError(message: String?) {
        val dialog = SimpleMsgDialog(activity);
        dialog.setMessage(message)
            .setOkButton(getString(R.string.i_know)) { msgDialog, _ ->
                msgDialog.dismiss();
            }.show();
    }

    override fun showDeleted() {
        // Hides the list and the comment bar and shows the deleted-state layout instead.
        binding.refreshLayout.visibility = View.GONE;
        binding.commentLayout.visibility = View.GONE;
        binding.deleteLayout.visibility = View.VISIBLE;
    }

    override fun setEnableRefreshOff() {
        binding.refreshLayout.setEnableRefresh(false);
    }

    fun showCommentInput(replyTo: TalroLinDetailsEntity.TweetsComment?) {
        // The dialog is created once and reused. Each call only changes its reply target, so a
        // draft stays between openings until onCommentPublished clears it.
        if (commentInputDialog == null) {
            commentInputDialog = CommentInputDialog(activity)
            commentInputDialog!!.setListener(object: CommentInputDialog.CommentInputListener {
                override fun onSubmit(
                    commentId: Int?,
                    text: String,
                    isAnonymous: Boolean,
                    mediaInfo: MediaInfoBean?
                ) {
                    if (replyTo != null) {
                        presenter.publishComment(talroLinId, commentId, text, isAnonymous, mediaInfo);
                    } else {
                        presenter.publishComment(talroLinId, commentId, text, isAnonymous, mediaInfo);
                    }
                }

                override fun onDraftChanged(text: String, hint: String, mediaInfo: MediaInfoBean?) {
                    binding.commentText.setText(text);
                    binding.commentText.hint = hint;
                    // The send button in the bar is enabled when the draft has non-blank text or a
                    // selected media item.
                    binding.commentBtn.isEnabled = !text.isBlank() || mediaInfo != null;
                }

            });
        }
        // A null target means a comment on the post; a comment means a reply to it.
        commentInputDialog?.setReplyTarget(replyTo);
        commentInputDialog?.show()
    }

    override fun onCommentLiked(id: Int, isLikes: Boolean) {
        for (i in comments.indices) {
            val comment = comments.get(i);
            if (comment.id != id) continue;
            // The server result decides the new state, and the count moves by one. Example: 5
            // likes with isLikes true becomes 6 and liked.
            comment.is_like = isLikes;
            if (isLikes) {
                comment.likes_count = comment.likes_count + 1;
            } else {
                comment.likes_count = comment.likes_count - 1;
            }
            // Refreshes just this row with payload 1000 instead of rebinding the whole list.
            commentAdapter.notifyItemChanged(i, 1000);
            notifyCircleUpdated()
            break;
        }
    }

    override fun onLikeChanged(id: Int, isLikes: Boolean) {
        // Looks the post up by id in the adapter's data. Position 0 is refreshed because the post
        // is always the first row.
        val circle = circleAdapter.data.find { it.id == id };
        if (circle != null) {
            circle.is_like = isLikes;
            if (isLikes) {
                circle.likes_count = circle.likes_count + 1;
            } else {
                circle.likes_count = circle.likes_count - 1;
            }
            circleAdapter.notifyItemChanged(0, 1000);
            notifyCircleUpdated()
        }
    }

    override fun onStickyResult(isSuccess: Boolean, message: String) {
        if (isSuccess) {
            showToast("\u52a8\u6001\u5df2\u7f6e\u9876");
            // On success the list reloads through onRefresh; on failure the server message is
            // shown.
            binding.refreshLayout.autoRefresh();
        } else {
            showToast(message);
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersive()
        setContentView(binding.root)
        // initView must run before readIntentExtras, because readIntentExtras fills the adapters
        // and makes the first presenter call.
        initView();
        readIntentExtras();
        // Registration here is paired with unregister and PaymentManager.unregister in onDestroy.
        EventBus.getDefault().register(this);
        PaymentManager.register(this, payCallback);
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this);
        PaymentManager.unregister(this);
    }

    /**
     * Runs on the main thread because it changes adapters directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SimpleEvent<*>) {
        when (event.code) {
            // Only code 33 with a DELETE action is handled; other codes and actions are ignored.
            33-> {
                val data = event.data as UpdateTalroLinCommentBean;
                when (data.action) {
                    UpdateTalroLinCommentBean.Action.DELETE -> {
                        // Each comment is checked first by its own id, which also lowers the
                        // post's comment count, and then through its sub_comments, which lowers
                        // only that comment's sub_comments_count.
                        comments.forEachIndexed { index, bean ->
                            if (bean.id == data.talroLinComment.id) {
                                val circle = circles.firstOrNull();
                                if (circle != null) {
                                    circle.comments_count = circle.comments_count - 1;
                                    commentHeaderAdapter.replaceData(listOf(KeyValuePair(circle.comments_count, commentSortType)));
                                }
                                commentAdapter.remove(bean);
                                // forEachIndexed is inline, so this return leaves onEvent itself.
                                // Iteration stops right after the list has changed.
                                return;
                            }
                            bean.sub_comments.find { sub -> sub.id == data.talroLinComment.id }?.also {
                                bean.sub_comments.remove(it);
                                bean.sub_comments_count = bean.sub_comments_count - 1;
                                // Refreshes the parent row by its index in comments, which is also
                                // its position in commentAdapter.
                                commentAdapter.notifyItemChanged(index);
                                return;
                            }
                        }

                    }
                    else -> {}
                }
            }
        }
    }

    override fun createPresenter(): TalroLinDetailPresenter {
        return TalroLinDetailPresenter();
    }

    override fun onClick(v: View?) {
        when(v) {
            binding.commentBtn -> {
                // Publishing from the bar needs a loaded post, an input dialog that has been
                // created and non-null trimmed text, and otherwise returns silently. Reply target,
                // anonymity and media are read from the dialog.
                val circle = circles.firstOrNull()?: return;
                val dialog = commentInputDialog ?: return;
                val commentText = dialog.getTrimmedText() ?: return;
                val isAnonymous = dialog.isAnonymous();
                val replyTo = commentInputDialog?.getReplyComment()?.id;
                val media = commentInputDialog?.getSelectedImage();
                presenter.publishComment(circle.id, replyTo, commentText, isAnonymous, media)
            }
            binding.commentText -> {
                // Reopens the input with the reply target it already had, so a reply in progress
                // keeps its target.
                val comment = commentInputDialog?.getReplyComment();
                showCommentInput(comment);
            }
        }
    }

    private var payAmount = 0
    private var payDialog: PayAmountDialog? = null;

    override fun onPayAmountLoaded(amount: Int) {
        // Keeps the loaded price so onPayInitiated can put it into PayInfoBean. The dialog sends
        // the option's selected amount when starting payment.
        payAmount = amount;
        payDialog = PayAmountDialog(activity)
            .setAmount(amount)
            .setOnConfirmListener { option ->
                presenter.initiateStickyPayment(talroLinId, option.getSelectedAmount());
            };
        payDialog?.show();
    }

    override fun onPayInitiated(orderNo: String, payment: OrderInitiatePayEntity.Payment) {
        val payInfo = PayInfoBean()
        payInfo.orderNo = orderNo
        payInfo.goodsName =
            if (UserSession.isAffectionZeroBoxed()) getString(R.string.affection_zero_boxed_activity) else getString(R.string.affection_zero_deluxe_activity);
        payInfo.amount = payAmount
        // Type 1 pays with the whole payload and type 2 with its order_info; any other type starts
        // no payment.
        when (payment.type) {
            1 -> {
                PaymentManager.payByPayload(
                    this,
                    activity,
                    payInfo,
                    payment.payload
                )
            }

            2 -> {
                PaymentManager.payByOrderInfo(
                    this,
                    this,
                    payInfo,
                    payment.payload.order_info
                )
            }
        }
    }

    override fun onPayError() {
        showToast(getString(R.string.request_failed))
        // Shows a failure toast and dismisses loadingDialog.
        loadingDialog.dismiss();
    }

    private val payCallback = object: PaymentManager.PaymentListener {

        // 0: cancelled, 1: paid, anything else: failed
        override fun onPayResult(payInfo: PayInfoBean, result: Int) {
            // A cancel keeps the amount dialog open so the user can pay again; a paid or failed
            // result closes it.
            when (result) {
                0 -> {
                    showToast("\u652f\u4ed8\u5df2\u53d6\u6d88");
                }
                1 -> {
                    // A paid result from the payment SDK is followed by a server-side status check
                    // for the same order number.
                    presenter.checkPayStatus(payInfo.orderNo);
                    payDialog?.dismiss();
                }
                else -> {
                    showToast("\u652f\u4ed8\u5931\u8d25");
                    payDialog?.dismiss();
                }
            }
        }

    }

    companion object Launcher {

        /**
         * Each extra is read once. talroLinId is read in readIntentExtras, and isStickyOnTop and
         * comment_id are read in onDetailLoaded.
         */
        fun launch(context: Context, id: Int, isStickyOnTop: Boolean = false, commentId: Int? = null) {
            val intent = Intent(context, TalroLinDetailsActivity::class.java);
            intent.putExtra("talroLinId", id);
            intent.putExtra("isStickyOnTop", isStickyOnTop);
            intent.putExtra("comment_id", commentId);
            context.startActivity(intent);
        }

        fun launchForCircle(context: Context, talroLin: TalroLinListEntity.TalroLin) {
            val intent = Intent(context, TalroLinDetailsActivity::class.java);
            // The post is read back in readIntentExtras with getSerializableExtra, so its id and
            // data are there without an extra id.
            intent.putExtra("talroLin", talroLin);
            context.startActivity(intent);
        }

    }

}
