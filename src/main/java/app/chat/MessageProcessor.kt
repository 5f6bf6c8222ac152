/*
 * Defines a contract mapping one chat message to a resulting one.
 */
package app.chat

import zone.gardazo.gardazo.chat.model.ChatMessageBean

interface MessageProcessor {
    /**
     * Argument and result are both non-null in Kotlin's type system.
     */
    fun process(message: ChatMessageBean): ChatMessageBean
}
