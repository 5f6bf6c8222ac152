package text

import app.core.UserSession
import app.richtext.RichTextConfig
import app.richtext.RichTextManager
import zone.gardazo.gardazo.entity.TalroLinContentBean

/**
 * Turns typed text into the content beans the server stores: plain text runs, #topics# and
 * @mentions of the partner, found as RichTextManager finds them for the editor.
 */
object TextFormatter {
    fun format(config: RichTextConfig = RichTextConfig(supportTopic = true, supportAt = true), content: String): MutableList<TalroLinContentBean> {
        val contents = mutableListOf<TalroLinContentBean>()
        var index = 0
        for ((type, start, end) in RichTextManager.findMentions(config, content)) {
            if (start > index) contents.add(TalroLinContentBean(TalroLinContentBean.TYPE_TEXT, content.substring(index, start)))
            val text = content.substring(start, end)
            contents.add(
                if (type == 1) TalroLinContentBean(TalroLinContentBean.TYPE_TOPIC, text)
                else TalroLinContentBean(TalroLinContentBean.TYPE_AT, text, UserSession.getCoupleUserId().toString())
            )
            index = end
        }
        if (index < content.length) contents.add(TalroLinContentBean(TalroLinContentBean.TYPE_TEXT, content.substring(index)))
        return contents
    }
}
