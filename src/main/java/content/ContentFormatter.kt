package content

import android.text.SpannableStringBuilder
import android.text.Spanned
import app.richtext.MentionSpan
import app.richtext.TopicSpan
import zone.gardazo.gardazo.entity.TalroLinContentBean

/**
 * Turns the content beans of a post or comment back into text: @mentions and #topics# get the
 * spans the factory makes (none where it gives null). The inverse of text.TextFormatter.
 */
object ContentFormatter {

    interface SpanFactory {
        fun createUserSpan(userName: String, userUID: String): MentionSpan?

        fun createTopicSpan(): TopicSpan?
    }

    /** Null when there is no content at all. */
    fun format(contents: List<TalroLinContentBean>?, factory: SpanFactory): CharSequence? {
        if (contents.isNullOrEmpty()) return null
        val builder = SpannableStringBuilder()
        for (bean in contents) {
            val text = bean.text ?: continue
            val start = builder.length
            builder.append(text)
            val span: Any? = when (bean.type) {
                TalroLinContentBean.TYPE_AT -> factory.createUserSpan(text.removePrefix("@"), bean.user_uid ?: "")
                TalroLinContentBean.TYPE_TOPIC -> factory.createTopicSpan()
                else -> null
            }
            if (span != null) builder.setSpan(span, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return builder
    }
}
