/*
 * Highlights hashtag-style topics as the user types. After every text change, all TopicSpan marks
 * are removed and the text is scanned again, so spans never pile up or point at stale positions.
 */
package zone.gardazo.gardazo.widget

import zone.lovebook.lovebook.widget.OverScrollEditText
import android.content.Context
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.util.AttributeSet
import app.richtext.TopicSpan

class TopicEditText : OverScrollEditText {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                highlightTopics()
            }
        })
    }

    private fun highlightTopics() {
        // Clearing first stops spans from an earlier scan from lingering once a # or its closing
        // separator is deleted.
        this.text.getSpans(0, text.length, TopicSpan::class.java).forEach {
            this.text.removeSpan(it)
        }

        var searchIndex = 0
        while (searchIndex < text.length) {
            val startIndex = text.toString().indexOf("#", searchIndex)
            if (startIndex == -1) {
                break
            }

            // 话题从 # 开始，到下一个空格或换行结束
            val spaceIndex = text.toString().indexOfAny(
                listOf(" ", "\n"),
                startIndex,
                false
            )
            // Example: in "hi #cat dog" the # is at 3 and the space at 7, so "#cat" gets the span
            // 3 to 7. With no space or newline after the #, the span runs to the end of the text.
            val endIndex = if (spaceIndex >= 0) spaceIndex else text.length
            // Scanning resumes at the separator, so a # inside a topic starts no span of its own;
            // in "#a#b c" a single span covers 0 to 4.
            searchIndex = endIndex

            (text as SpannableStringBuilder).setSpan(
                TopicSpan(),
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
}
