/*
 * Shows a diary's comments as a vertical list of inflated rows, or an illustration with a message
 * when there are none. setData clears the previous rows. It then either adds the empty view or
 * groups the comments into threads and inflates one row per comment in thread order. Each row
 * forwards taps to the optional listener and copies the comment text on a long press.
 */
package zone.gardazo.gardazo.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import app.ui.listener.ClickListener
import com.bumptech.glide.load.resource.bitmap.CenterCrop as CenterCropTransform
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as RoundedCornersTransform
import app.ui.view.dpToPx
import app.core.AvatarLoader
import app.core.DateUtil
import app.core.DensityUtils
import app.core.KeyboardUtils
import app.core.ResourceUtils
import app.core.ToastUtil
import app.core.UserSession
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.databinding.ViewDiaryCommentBinding
import zone.gardazo.gardazo.entity.LoveDiaryEntity.CommentsBean

class DiaryCommentView : LinearLayout {
    constructor(context: Context) : super(context) {
        orientation = VERTICAL
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        orientation = VERTICAL
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        orientation = VERTICAL
    }

    fun interface OnCommentClickListener {
        fun onCommentClick(comment: CommentsBean)
    }

    /**
     * Read at tap time rather than when rows are built, so a listener set after setData still
     * receives taps.
     */
    var listener: OnCommentClickListener? = null

    private fun renderComments(data: List<List<CommentsBean>>) {
        // Gravity is reset here because showEmptyView centers content and the same view can be
        // reused across setData calls.
        gravity = Gravity.START
        data.forEach { items ->
            items.forEach { item ->
                ViewDiaryCommentBinding
                    .inflate(LayoutInflater.from(context), this, false)
                    .also { binding ->
                        // Replies are indented and get a smaller avatar.
                        if (item.comment_root_id != 0) {
                            binding.root.updateLayoutParams<LayoutParams> { leftMargin = dpToPx(context, 158) }
                            binding.headImg.updateLayoutParams<LayoutParams> { width = dpToPx(context, 58); height = dpToPx(context, 58) }
                        }
                        item.user_info.let { u ->
                            AvatarLoader.load(
                                    binding.headImg,
                                    u,
                                    CenterCropTransform(),
                                    RoundedCornersTransform(DensityUtils.dipToPx(35f))
                            )
                            binding.nickNameText.text = u.nickname
                        }
                        binding.expandableTextLayout.setText(item.content)
                        // The reply label is appended only to other users' comments, so the
                        // current user's own comments show just the time.
                        if (UserSession.getUserId() == item.user_info.user_id) {
                            // created_at is multiplied by 1000 before formatting; for example,
                            // 1234 becomes 1234000.
                            binding.dateText.text = DateUtil.formatSmart(item.created_at * 1000)
                        } else {
                            binding.dateText.text = DateUtil.formatSmart(item.created_at * 1000) + "  回复"
                        }
                        // The whole row and the comment text both report the same comment, so a
                        // tap anywhere on the row reaches the listener.
                        binding.root.setOnClickListener(ClickListener { _ -> listener?.onCommentClick(item) })
                        binding.commentText.setOnClickListener { _ -> listener?.onCommentClick(item) }
                        // Returning true consumes the long press, so the tap listener on the same
                        // view does not also fire.
                        binding.commentText.setOnLongClickListener { _ ->
                            KeyboardUtils.copyToClipboard(context, item.content)
                            ToastUtil.showOnMainThread(context, context.getString(R.string.ll_copyed))
                            true
                        }
                    }.also {
                        this.addView(it.root)
                    }
            }
        }
    }

    private fun showEmptyView() {
        // Centers the placeholder image and message; renderComments switches gravity back to
        // START.
        gravity = Gravity.CENTER
        val imageView = ImageView(context).apply {
            setImageDrawable(ResourceUtils.getDrawable(R.drawable.pbk_zwpl01))
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                width = dpToPx(context, 648)
                height = dpToPx(context, 374)
            }
        }
        val textView = TextView(context, null, 0, R.style.ll_font26)
        textView.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        textView.text = "这里暂时还没有评论哦～"
        textView.setTextColor(ResourceUtils.getColor(context, R.color.ll_666666))
        this.addView(imageView)
        this.addView(textView)
    }

    // Groups replies under their root comment; groups and replies are ordered by creation time.
    private fun groupComments(comments: List<CommentsBean>): List<List<CommentsBean>> {
        // Root comments are those with comment_root_id 0, keyed by their id. A later root with the
        // same id replaces the earlier group.
        val map = HashMap<Int, MutableList<CommentsBean>>()
        comments.filter { c -> c.comment_root_id == 0 }.forEach {
            map[it.id] = mutableListOf(it)
        }
        comments.filter { c -> c.comment_root_id != 0 }.forEach {
            // A reply whose root is not in the list has no group and is dropped, so it is never
            // shown.
            val subComments: MutableList<CommentsBean> = map[it.comment_root_id] ?: return@forEach
            subComments.add(it)
        }
        // HashMap iteration order is unspecified, so groups are sorted by the creation time of
        // their first element, which at this point is the root.
        return map.values.toMutableList().also { newList ->
            if (newList.size > 1) {
                newList.sortWith(RootCommentComparator())
            }
            newList.forEach { sortable ->
                if (sortable.size > 1) {
                    // Sorting a whole group by created_at keeps the root first only if it is the
                    // oldest entry. For example, replies at 20 and 10 under a root at 5 become 5,
                    // 10, 20.
                    sortable.sortWith(CreatedAtComparator())
                }
            }
        }
    }

    /**
     * removeAllViews runs first so that repeated calls replace the rows rather than append to
     * them.
     */
    fun setData(data: List<CommentsBean>) {
        removeAllViews()
        if (data.isEmpty()) {
            showEmptyView();
        } else {
            renderComments(groupComments(data));
        }
    }

    internal class RootCommentComparator : Comparator<List<CommentsBean>> {
        override fun compare(o1: List<CommentsBean>, o2: List<CommentsBean>): Int {
            return compareValues(o1.first().created_at, o2.first().created_at)
        }
    }

    internal class CreatedAtComparator : Comparator<CommentsBean> {
        override fun compare(c1: CommentsBean, c2: CommentsBean): Int {
            return compareValues(c1.created_at, c2.created_at)
        }
    }
}
