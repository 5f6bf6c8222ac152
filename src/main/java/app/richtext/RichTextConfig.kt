package app.richtext

/**
 * With both flags off, findMentions returns an empty list and no spans are applied.
 */
data class RichTextConfig(
    var supportTopic: Boolean = false,
    var supportAt: Boolean = false
)
