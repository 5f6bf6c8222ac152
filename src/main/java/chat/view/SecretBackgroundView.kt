/*
 * Unlike the other chat views it does not extend BaseView; it delivers a nullable local background
 * and a nullable remote image.
 */
package chat.view

import zone.gardazo.gardazo.chat.model.ChatLocalBackgroundBean
import zone.gardazo.gardazo.entity.ChatInfoEntity

interface SecretBackgroundView {

    fun onSecretBackgroundLoaded(
        localBackground: ChatLocalBackgroundBean?,
        backgroundImage: ChatInfoEntity.SecretChatBackground?
    )
}
