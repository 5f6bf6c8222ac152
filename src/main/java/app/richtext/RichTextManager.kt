/*
 * Marks #topic# text and @ mentions of the partner's nickname in attached TextViews as colored
 * clickable spans. attach registers the one shared watcher and the view's config. After each edit,
 * the watcher finds the view whose Editable changed, strips the old spans of each enabled kind and
 * sets new ones from findMentions. Views are keyed weakly, so a dropped view also drops its
 * config.
 */
package app.richtext

import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.widget.TextView
import app.core.UserSession
import java.util.WeakHashMap

object RichTextManager {

    /**
     * One watcher instance serves every attached view and finds the right config through configs.
     */
    private val watcher = RichTextWatcher()

    private val configs = WeakHashMap<TextView, RichTextConfig>()

    fun attach(richTextConfig: RichTextConfig, textView: TextView) {
        // Removing first stops the shared watcher being added twice when attach is repeated; the
        // config is simply replaced.
        textView.removeTextChangedListener(watcher)
        textView.addTextChangedListener(watcher)

        configs[textView] = richTextConfig
    }

    /**
     * 解析 List<Triple<Int, Int, Int>>
     * Int 1=话题 2=@
     * Int 表示话题或者@的开始索引
     * Int 表示话题或者@的结束索引，[start,end)前闭后开
     */
    fun findMentions(config: RichTextConfig, text: String): List<Triple<Int, Int, Int>> {
        val list = ArrayList<Triple<Int, Int, Int>>()
        // Example with nickname "Bob" and both kinds on: for "#a# @Bob", "#a#" gives (1,0,3),
        // scanning resumes at 3, then "@Bob" gives (2,4,8).
        var index = 0
        while (index < text.length) {
            val topicStart = if (config.supportTopic) text.indexOf("#", index) else -1
            val atStart = if (config.supportAt) text.indexOf("@", index) else -1
            // If only one marker is found it is used; if both are found, the earlier one wins.
            val type: Int = if (topicStart == -1 || atStart == -1) {
                if (topicStart == -1) {
                    if (atStart == -1) {
                        break
                    }
                    2
                } else {
                    1
                }
            } else if (topicStart >= atStart) {
                2
            } else {
                1
            }
            if (type == 1) {
                val start = topicStart + 1
                val end = text.indexOf("#", start)
                if (end != -1) {
                    val substring = text.substring(topicStart, end + 1)
                    // The text between the hashes must hold no space, newline, non-breaking space
                    // or @. On failure, scanning restarts after the opening #, so the closing #
                    // can open the next topic: "#a b#c#" yields only "#c#".
                    val contain = substring.indexOfAny(listOf(" ", "\n", "\u00A0", "@")) != -1
                    if (!contain) {
                        list.add(Triple(type, topicStart, end + 1))
                        index = end + 1
                    } else {
                        index = start
                    }
                } else {
                    index = start
                }
            } else {
                // An @ only counts when the partner nickname from UserSession follows it exactly
                // and fits before the end of the text.
                val nickname = UserSession.getCoupleNickname()
                val end = atStart + nickname.length + 1
                if (end <= text.length) {
                    val substring = text.substring(atStart + 1, end)
                    if (substring == nickname) {
                        list.add(Triple(type, atStart, end))
                        index = end
                    } else {
                        index = atStart + 1
                    }
                } else {
                    index = atStart + 1
                }
            }
        }
        return list
    }

    /**
     * Both casts assume the Editable is a SpannableStringBuilder, which the default
     * Editable.Factory creates.
     */
    private fun applySpans(config: RichTextConfig, text: Editable) {
        if (config.supportTopic) {
            // Old spans are cleared first so text that no longer matches loses its styling; kinds
            // that are turned off keep their spans.
            val spans = text.getSpans(0, text.length, TopicSpan::class.java)
            for (span in spans) {
                text.removeSpan(span)
            }
        }
        if (config.supportAt) {
            val spans = text.getSpans(0, text.length, MentionSpan::class.java)
            for (span in spans) {
                text.removeSpan(span)
            }
        }

        val mentions = findMentions(config, text.toString())
        for (mention in mentions) {
            if (mention.first == 1) {
                //话题
                (text as SpannableStringBuilder).setSpan(
                    TopicSpan(),
                    mention.second,
                    mention.third,
                    SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else {
                //@
                (text as SpannableStringBuilder).setSpan(
                    MentionSpan(),
                    mention.second,
                    mention.third,
                    SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    /**
     * Only afterTextChanged does work, because spans can be set on the Editable once the edit is
     * complete.
     */
    private class RichTextWatcher : TextWatcher {

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
        }

        override fun afterTextChanged(s: Editable?) {
            if (s == null) return

            // Re-apply spans to the view whose text changed
            for ((editText, config) in configs) {
                // Only the first registered view whose editableText equals s is updated.
                if (editText.editableText == s) {
                    applySpans(config, s)
                    break
                }
            }
        }
    }
}
