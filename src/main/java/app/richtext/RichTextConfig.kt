/*
 * Flags telling RichTextManager whether to mark topics and @ mentions; the property setters are
 * renamed on the JVM so they don't clash with the explicit setSupport methods.
 */
package app.richtext

data class RichTextConfig(
    @set:JvmName("supportTopic") var supportTopic: Boolean = false,
    @set:JvmName("supportAt") var supportAt: Boolean = false
) {
    fun setSupportTopic(supportTopic: Boolean) {
        this.supportTopic = supportTopic
    }

    fun setSupportAt(supportAt: Boolean) {
        this.supportAt = supportAt
    }
}
