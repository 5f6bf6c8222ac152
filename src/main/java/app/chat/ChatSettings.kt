package app.chat

import api.ApiService
import app.core.RxTransformers
import app.core.UserSession
import app.net.ApiCallback
import org.greenrobot.eventbus.EventBus
import zone.gardazo.gardazo.chat.model.ChatLocalBackgroundBean
import zone.gardazo.gardazo.entity.BaseEntity
import zone.gardazo.gardazo.entity.ChatInfoEntity
import zone.gardazo.gardazo.entity.SimpleEvent

/**
 * The couple chat's settings as v1/secret_chats last gave them, changed in place once a PATCH the
 * settings screens make succeeds. A backgroundId of -1 means the user's own picture
 * (ChatBackgroundRepository) is the background.
 */
object ChatSettings {
    @JvmField
    val instance = this

    fun getInstance() = this

    var backgroundId: Int = 0

    var coupleNickname: String? = null
        private set

    var coupleBlacklist: Boolean = false
        private set

    var blacklistSwitch: Boolean = false
        private set

    var isCoupleOnlineRemind: Boolean = false
        private set

    var isCouplePeriod: Boolean = false
        private set

    var isPushDetailSwitch: Boolean = false
        private set

    fun setCoupleNickname(nickname: String?) {
        coupleNickname = nickname
        EventBus.getDefault().post(SimpleEvent<Any>(25))
    }

    fun setBlacklistSwitch(blacklist: Boolean) {
        blacklistSwitch = blacklist
    }

    fun setCoupleOnlineRemind(remind: Boolean) {
        isCoupleOnlineRemind = remind
    }

    fun setPushDetailSwitch(enable: Boolean) {
        isPushDetailSwitch = enable
    }

    /**
     * Loads the settings, hands the sticker sets to EmojiRepository, and with no server background
     * fills the entity's localBackground from the user's own picture before calling back.
     */
    fun fetchChatInfo(callback: ResultCallback<ChatInfoEntity>?) {
        ApiService.instance().api().getSecretChatInfo(3).observable()
            .compose(RxTransformers.asyncTransform())
            .subscribe(object : ApiCallback<BaseEntity<ChatInfoEntity>>(null, false) {
                override fun onError(t: Throwable) {
                    super.onError(t)
                    callback?.onError(t)
                }

                override fun onSuccess(t: BaseEntity<ChatInfoEntity>) {
                    val info = t.getData()
                    if (!t.isSuccess() || info == null) {
                        callback?.onError(EmojiRepository.ApiException(t.code, t.message))
                        return
                    }
                    backgroundId = info.secret_chat_background?.id ?: -1
                    coupleNickname = info.secret_chat_couple_nickname
                    coupleBlacklist = info.secret_chat_couple_blacklist
                    blacklistSwitch = info.blacklist_switch
                    isCoupleOnlineRemind = info.isCouple_online_remind
                    isCouplePeriod = info.isCouple_on_period
                    isPushDetailSwitch = info.push_detail_switch
                    EmojiRepository.cacheSecretStickers(info.secret_chat_stickers)
                    if (info.secret_chat_background != null) {
                        callback?.onSuccess(info)
                        return
                    }
                    ChatBackgroundRepository.queryBackground(UserSession.getUserId().toString(),
                        object : ResultCallback<ChatLocalBackgroundBean?> {
                            override fun onSuccess(data: ChatLocalBackgroundBean?) {
                                info.localBackground = data
                                callback?.onSuccess(info)
                            }

                            override fun onError(e: Throwable) {
                                callback?.onSuccess(info)
                            }
                        })
                }
            })
    }
}
