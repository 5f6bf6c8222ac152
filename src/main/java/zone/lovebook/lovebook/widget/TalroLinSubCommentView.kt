/*
 * A vertical list of replies under a comment. setData rebuilds it with one styled TextView per
 * reply. When the total reply count is larger than the number of replies passed in, it adds a last
 * row showing that total. In each row, mentions open a user page and an optional image link opens
 * a media browser. Other clicks go to performClick on this whole view.
 */
package zone.lovebook.lovebook.widget

import android.app.Activity
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.listener.ClickListener
import click.ClickMovementMethod
import app.ui.view.dpToPx
import app.ui.view.getColor2
import app.ui.view.getDrawable2
import content.ContentFormatter
import app.richtext.ImageCommentSpan
import app.richtext.MentionSpan
import app.richtext.TopicSpan
import zone.lovebook.lovebook.R
import zone.gardazo.gardazo.common.ui.MediaBrowserActivity
import zone.gardazo.gardazo.entity.TalroLinDetailsEntity
import zone.gardazo.gardazo.entity.ResourcesBean
import zone.gardazo.gardazo.talrolin.ui.TalroLinUserActivity

class TalroLinSubCommentView : LinearLayout {

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    init {
        orientation = VERTICAL
        // The background and the 29 dp top and bottom padding are set once here, not on each
        // setData call.
        background = context.getDrawable2(R.drawable.bg_love_circle_comment)
        context.dpToPx(29).let { setPadding(0, it, 0, it) }
    }

    fun setData(
        subCommentCount: Int,
        data: List<TalroLinDetailsEntity.TweetsComment>
    ) {
        // Clearing first means each call replaces the previous rows instead of adding to them.
        removeAllViews()
        data.forEach { item ->
            val fromUser = item.user
            val toUser = item.to_user
            // Only the first attached resource is shown; any others are ignored.
            val resource = item.resources.firstOrNull()
            val contents = item.contents.ifEmpty { item.preview_contents }
            // Each mention becomes a span that opens that user's page by UID. Topics get no
            // TopicSpan.
            val contentText = ContentFormatter.format(contents, object : ContentFormatter.SpanFactory {
                override fun createUserSpan(userName: String, userUID: String): MentionSpan {
                    return MentionSpan(ClickListener {
                        TalroLinUserActivity.start(context, userUID)
                    })
                }

                override fun createTopicSpan(): TopicSpan? = null
            })
            val contentBuilder = SpannableStringBuilder()
            // The author's name, the @target and the full-width colon are colored blue_dark; the
            // content is left without a color span here.
            contentBuilder.append(
                fromUser.nickname,
                ForegroundColorSpan(context.getColor2(R.color.blue_dark)),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // When to_user is set, a literal separator and the @-prefixed target nickname follow
            // the author's name; when it is null, the colon comes straight after the author's
            // name.
            if (toUser != null) {
                contentBuilder.append(" 回复 ")
                contentBuilder.append(
                    '@' + toUser.nickname,
                    ForegroundColorSpan(context.getColor2(R.color.blue_dark)),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            contentBuilder.append(
                "：",
                ForegroundColorSpan(context.getColor2(R.color.blue_dark)),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The formatter may return null, in which case the row shows only the names and the
            // colon.
            if (contentText != null) {
                contentBuilder.append(contentText)
            }
            if (resource != null) {
                // The have_image text becomes a clickable span, and tapping it opens this
                // resource.
                contentBuilder.append(
                    context.getString(R.string.have_image),
                    ImageCommentSpan(ClickListener {
                        onResourceClick(resource, it)
                    }),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Zero-width space after the clickable image link
                contentBuilder.append("\u200b")
            }
            val spanContentText = SpannableString.valueOf(contentBuilder)
            val contentTextView = TextView(context, null, 0, R.style.Message_MsgItemTextView)
            contentTextView.maxLines = 3
            contentTextView.ellipsize = TextUtils.TruncateAt.END
            contentTextView.text = spanContentText
            // Needed for the mention and image spans to receive taps; the listener forwards other
            // reported clicks to onCommentClick.
            contentTextView.movementMethod = ClickMovementMethod().also {
                it.setClickListener(ClickListener { onCommentClick(it) })
            }
            contentTextView.setTextColor(contentTextView.context.getColor2(R.color.black))
            val layoutParams = MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The first row gets no top margin; each later row sits 12 dp below the previous one.
            if (childCount != 0) {
                layoutParams.topMargin = contentTextView.context.dpToPx(12)
            }
            layoutParams.leftMargin = contentTextView.context.dpToPx(35)
            layoutParams.rightMargin = contentTextView.context.dpToPx(35)
            contentTextView.layoutParams = layoutParams
            addView(contentTextView)
        }
        // Example: subCommentCount 5 with 2 replies passed in adds a row formatted with 5, the
        // total and not the 3 hidden replies. With 2 or fewer, no row is added.
        if (subCommentCount > data.size) {
            val extraCountTextView = TextView(context, null, 0, R.style.Message_MsgItemTextView)
            extraCountTextView.text = extraCountTextView.context.getString(R.string.have_other_reply, subCommentCount)
            extraCountTextView.setTextColor(extraCountTextView.context.getColor2(R.color.blue_dark))
            val layoutParams = MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.topMargin = extraCountTextView.context.dpToPx(12)
            // These side margins are 26 dp, narrower than the 35 dp used for the reply rows.
            layoutParams.leftMargin = extraCountTextView.context.dpToPx(26)
            layoutParams.rightMargin = extraCountTextView.context.dpToPx(26)
            extraCountTextView.layoutParams = layoutParams
            addView(extraCountTextView)
        }
    }

    /**
     * Passes the tap to this view's own click handling, so its OnClickListener responds; the
     * tapped child view is not used.
     */
    private fun onCommentClick(view: View) {
        performClick()
    }

    private fun onResourceClick(bean: ResourcesBean, view: View) {
        // Opens the browser only when the view's context is an Activity; otherwise the tap does
        // nothing.
        val activity = context
        if (activity is Activity) {
            MediaBrowserActivity.openSingleResource(activity, bean)
        }
    }
}
