/*
 * Colours every case-insensitive occurrence of a search string inside a spannable text. highlight
 * checks its inputs and asks findMatches for start/end offset pairs. It then sets one foreground
 * colour span per pair directly on the builder it was given, so the caller's text changes in
 * place.
 */
package app.core

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import java.util.Locale

object TextHighlighter {

    // Start and end offsets of every case-insensitive occurrence
    private fun findMatches(text: SpannableStringBuilder, heightLightText: String): List<IntArray> {

        val result = ArrayList<IntArray>()

        var index = 0

        while (true) {

            index = text.toString().lowercase(Locale.ROOT).indexOf(heightLightText.lowercase(Locale.ROOT), index)

            if (index != -1) {

                result.add(intArrayOf(index, index + heightLightText.length))


                // The next search starts at this match's end, so matches never overlap: searching
                // "aa" in "aaaa" yields 0..2 and 2..4.
                index = intArrayOf(index, index + heightLightText.length)[1]

            } else {

                break
            }
        }

        return result
    }

    fun highlight(text: SpannableStringBuilder?, highLightText: String?, highLightColor: Int?) {

        // A blank text or a blank search string leaves the builder untouched and skips the search
        // entirely.
        if (null == text || text.isBlank() || null == highLightText || highLightText.isBlank()) {

            return
        }

        for (indexPair in findMatches(text, highLightText)) {

            // A null colour still runs the search but adds no spans.
            highLightColor?.let {

                text.setSpan(ForegroundColorSpan(highLightColor), indexPair[0], indexPair[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }
}
