package app.chat

import api.ApiService
import androidx.lifecycle.MutableLiveData
import app.core.RxTransformers
import app.net.ApiCallback
import app.util.KeyValuePair
import zone.gardazo.gardazo.entity.BaseEntity
import zone.gardazo.gardazo.entity.ChatInfoEntity
import zone.gardazo.gardazo.entity.DeleteEmojiCustomBody
import zone.gardazo.gardazo.entity.EmojiCustomDetailsEntity
import zone.gardazo.gardazo.entity.EmojiDetailsEntity
import zone.gardazo.gardazo.entity.EmojiHotDetailsEntity
import zone.gardazo.gardazo.entity.MediaInfoBean
import zone.gardazo.gardazo.entity.ResourcesBean
import zone.gardazo.gardazo.entity.SaveEmojiCustomBody
import zone.gardazo.gardazo.entity.StickyOnTopEmojiCustomBody
import zone.gardazo.gardazo.entity.OssUploadBody
import zone.gardazo.gardazo.utils.oss.OssAuthProvider
import zone.gardazo.gardazo.utils.oss.OssManager
import app.error.UploadException

/**
 * Process-wide in-memory store of sticker and emoji sets. Each set except the plain sticker list
 * is keyed by the version it was fetched for.
 */
object EmojiRepository {
    class ApiException : RuntimeException {
        constructor(cause: Throwable) : super(cause)
        /**
         * Built from a server reply that was not a success. The constructor that wraps a throwable
         * leaves code null.
         */
        constructor(code: Int?, message: String?) : super(message) {
            this.code = code
        }

        var code: Int? = null
    }

    /**
     * 通用表情
     */
    private var stickerCache: List<String>? = null

    /**
     * 热门表情
     */
    private var hotEmojiCache: KeyValuePair<String, List<EmojiHotDetailsEntity.Item>>? = null

    /**
     * 热门贴纸
     */
    private var hotStickerCache: KeyValuePair<String, List<EmojiHotDetailsEntity.Item>>? = null

    /**
     * 自定义表情
     */
    private var customEmojiCache: KeyValuePair<String, List<EmojiCustomDetailsEntity.Item>>? =
        null

    /**
     * 通用表情版本
     */
    private var stickerVersion: String = ""

    /**
     * 热门表情版本
     */
    private var hotEmojiVersion: String = ""

    /**
     * 热门贴纸版本
     */
    private var hotStickerVersion: String = ""

    /**
     * 自定义表情版本
     */
    private var customEmojiVersion: String = ""

    /**
     * Observable copy of the custom emoji list. It is set on every successful load and on every
     * cache hit.
     */
    val customEmojis: MutableLiveData<List<EmojiCustomDetailsEntity.Item>> =
        MutableLiveData<List<EmojiCustomDetailsEntity.Item>>()


    /**
     * Returns false while the custom emoji list has not been loaded yet.
     */
    fun containsCustomEmojiUrl(url: String): Boolean {
        return customEmojiCache?.value?.map { it.image.url }?.contains(url) ?: false
    }

    fun containsHotEmojiUrl(url: String): Boolean {
        return hotEmojiCache?.value?.map { it.image.url }?.contains(url) ?: false
    }

    fun containsHotStickerUrl(url: String): Boolean {
        return hotStickerCache?.value?.map { it.image.url }?.contains(url) ?: false
    }

    fun loadCustomEmojis(
        chatId: Int,
        version: String = customEmojiVersion,
        callback: ResultCallback<Void?>?,
    ) {
        val cache = this.customEmojiCache
        // A hit needs the same version key. A newer version stored by cacheSecretStickers makes
        // the next call fetch again.
        if (cache != null && cache.key == version) {
            callback?.onSuccess(null)
            // A copy is posted so observers never hold the cached list itself.
            customEmojis.value = ArrayList(cache!!.value)
        } else {
            ApiService.instance()
                .api()
                .getEmojiCustomDetails(
                    4,
                    chatId,
                    version
                )
                .observable()
                .compose(RxTransformers.asyncTransform())
                .subscribe(object :
                    ApiCallback<BaseEntity<EmojiCustomDetailsEntity>>(
                        null,
                        false
                    ) {
                    override fun onError(t: Throwable) {
                        super.onError(t)
                        callback?.onError(
                            ApiException(t)
                        )
                    }

                    override fun onSuccess(t: BaseEntity<EmojiCustomDetailsEntity>) {
                        // A reply that is not a success leaves the cache unchanged and passes the
                        // server code and message to the callback.
                        if (t.isSuccess() == true) {
                            customEmojiCache = KeyValuePair(
                                version,
                                t.getData().secret_chat_sticker.items
                            )
                            // The callback runs before the LiveData update, so customEmojis still
                            // holds the previous list while it runs.
                            callback?.onSuccess(null)
                            customEmojis.setValue(ArrayList(t.getData().secret_chat_sticker.items))
                        } else {
                            callback?.onError(
                                ApiException(
                                    t.code,
                                    t.message
                                )
                            )
                        }
                    }
                })
        }
    }

    fun loadStickerList(
        chatId: Int,
        version: String = stickerVersion,
        callback: ResultCallback<List<String>>?,
    ) {
        // Unlike the other loaders, this reuses any loaded list whatever version is passed. Only a
        // null cache leads to a fetch.
        val cache = stickerCache
        if (cache != null) {
            callback?.onSuccess(ArrayList<String>(cache!!))
        } else {
            ApiService.instance()
                .api()
                .getEmojiDetails(
                    4,
                    chatId,
                    version
                )
                .observable()
                .compose(RxTransformers.asyncTransform())
                .subscribe(object :
                    ApiCallback<BaseEntity<EmojiDetailsEntity>>(
                        null,
                        false
                    ) {
                    override fun onError(t: Throwable) {
                        super.onError(t)
                        callback?.onError(
                            ApiException(t)
                        )
                    }

                    override fun onSuccess(t: BaseEntity<EmojiDetailsEntity>) {
                        if (t.isSuccess() == true) {
                            stickerCache = t.getData().secret_chat_sticker.items
                            callback?.onSuccess(
                                ArrayList<String>(
                                    t.getData().secret_chat_sticker.items
                                )
                            )
                        } else {
                            callback?.onError(
                                ApiException(
                                    t.code,
                                    t.message
                                )
                            )
                        }
                    }
                })
        }
    }

    /**
     * The default version follows the id: 2 uses the hot emoji version and any other id uses the
     * hot sticker version.
     */
    fun loadHotEmojis(
        chatId: Int,
        version: String =
            if (chatId == 2) hotEmojiVersion else hotStickerVersion,
        callback: ResultCallback<List<EmojiHotDetailsEntity.Item>>?,
    ) {
        // Only ids 2 and 3 have a cache slot. Any other id always goes to the network, and its
        // result is not stored.
        when (chatId) {
            2 -> {
                if (hotEmojiCache != null && hotEmojiCache!!.key == version) {
                    // Returns a copy so callers cannot change the cached list.
                    callback?.onSuccess(ArrayList<EmojiHotDetailsEntity.Item>(hotEmojiCache!!.value))
                    return
                }
            }

            3 -> {
                if (hotStickerCache != null && hotStickerCache!!.key == version) {
                    callback?.onSuccess(ArrayList<EmojiHotDetailsEntity.Item>(hotStickerCache!!.value))
                    return
                }
            }
        }
        ApiService.instance()
            .api()
            .getEmojiHotDetails(
                4,
                chatId,
                version
            )
            .observable()
            .compose(RxTransformers.asyncTransform())
            .subscribe(object :
                ApiCallback<BaseEntity<EmojiHotDetailsEntity>>(
                    null,
                    false
                ) {
                override fun onError(t: Throwable) {
                    super.onError(t)
                    callback?.onError(
                        ApiException(t)
                    )
                }

                override fun onSuccess(t: BaseEntity<EmojiHotDetailsEntity>) {
                    if (t.isSuccess() == true) {
                        when (chatId) {
                            2 -> {
                                hotEmojiCache = KeyValuePair(
                                    version,
                                    t.getData().secret_chat_sticker.items
                                )
                            }

                            3 -> {
                                hotStickerCache = KeyValuePair(
                                    version,
                                    t.getData().secret_chat_sticker.items
                                )
                            }
                        }
                        callback?.onSuccess(
                            ArrayList<EmojiHotDetailsEntity.Item>(
                                t.getData().secret_chat_sticker.items
                            )
                        )
                    } else {
                        callback?.onError(ApiException(t.code, t.message))
                    }
                }
            })
    }

    /**
     * Each version is stored before its load starts, so later calls that use the default version
     * compare against it. For types 2 and 3, loadHotEmojis picks the cache slot by the entry's id,
     * not by its type. Null input does nothing.
     */
    fun cacheSecretStickers(secrets: List<ChatInfoEntity.SecretChatStickers>?) {
        secrets?.forEach {
            // 1: sticker list, 2: hot emojis, 3: hot stickers, 4: custom emojis
            when (it.type) {
                1 -> {
                    stickerVersion = it.version
                    loadStickerList(it.id, it.version, null)
                }

                2 -> {
                    hotEmojiVersion = it.version
                    loadHotEmojis(it.id, it.version, null)
                }

                3 -> {
                    hotStickerVersion = it.version
                    loadHotEmojis(it.id, it.version, null)
                }

                4 -> {
                    customEmojiVersion = it.version
                    loadCustomEmojis(it.id, it.version, null)
                }
            }

        }
    }

    /**
     * Reloads every set through cacheSecretStickers. Failures go only to the base callback and
     * reach no caller.
     */
    fun refreshStickers() {
        ApiService.instance()
            .api()
            .getSecretChatInfo(3)
            .observable()
            .compose(RxTransformers.asyncTransform())
            .subscribe(object :
                ApiCallback<BaseEntity<ChatInfoEntity>>(
                    null,
                    false
                ) {
                override fun onError(t: Throwable) {
                    super.onError(t)
                }

                override fun onSuccess(t: BaseEntity<ChatInfoEntity>) {
                    if (t.isSuccess()) {
                        cacheSecretStickers(t.getData().secret_chat_stickers)
                    }
                }
            })
    }

    fun saveCustomEmoji(url: String, callback: ResultCallback<Void?>?) {
        ApiService.instance()
            .api()
            .saveEmojiCustom(SaveEmojiCustomBody(url))
            .compose(RxTransformers.asyncTransform())
            .subscribe(object : ApiCallback<BaseEntity<*>>(null) {
                override fun onError(t: Throwable) {
                    super.onError(t)
                    callback?.onError(
                        ApiException(t)
                    )
                }

                override fun onSuccess(t: BaseEntity<*>) {
                    if (t.isSuccess() == true) {
                        callback?.onSuccess(null)
                        // Fetching chat info again brings the new versions, so the custom emoji
                        // cache is refetched instead of served stale.
                        refreshStickers()
                    } else {
                        callback?.onError(ApiException(t.code, t.message))
                    }
                }
            })
    }

    fun stickyOnTopCustomEmojis(
        ids: List<Int?>,
        callback: ResultCallback<Void?>?,
    ) {
        ApiService.instance()
            .api()
            .orderStickerItems(StickyOnTopEmojiCustomBody(ids))
            .compose(RxTransformers.asyncTransform())
            .subscribe(object : ApiCallback<BaseEntity<*>>(null) {
                override fun onError(t: Throwable) {
                    super.onError(t)
                    callback?.onError(
                        ApiException(t)
                    )
                }

                override fun onSuccess(t: BaseEntity<*>) {
                    if (t.isSuccess()) {
                        callback?.onSuccess(null)
                        // The changed order only shows up after this refresh reloads the custom
                        // set.
                        refreshStickers()
                    } else {
                        callback?.onError(ApiException(t.code, t.message))
                    }
                }
            })
    }

    fun deleteCustomEmojis(ids: List<Int?>, callback: ResultCallback<Void?>?) {
        ApiService.instance()
            .api()
            .deleteEmojiCustom(DeleteEmojiCustomBody(ids))
            .compose(RxTransformers.asyncTransform())
            .subscribe(object : ApiCallback<BaseEntity<*>>(null) {
                override fun onError(t: Throwable) {
                    super.onError(t)
                    callback?.onError(
                        ApiException(t)
                    )
                }

                override fun onSuccess(t: BaseEntity<*>) {
                    if (t.isSuccess()) {
                        callback?.onSuccess(null)
                        // The refresh drops deleted items from the cache and from customEmojis
                        // once the reload finishes.
                        refreshStickers()
                    } else {
                        callback?.onError(ApiException(t.code, t.message))
                    }
                }
            })
    }

    fun uploadStickerImages(
        mediaInfoBeans: List<MediaInfoBean>,
        callback: ResultCallback<Void?>?,
    ) {
        OssManager.uploadAll(
            mediaInfoBeans,
            OssAuthProvider(uploadBody = OssUploadBody("sticker_item_images"))
        )
            .compose(
                OssManager.listTransformer<ResourcesBean>(
                    ResourcesBean::class.java
                )
            )
            .compose(RxTransformers.asyncTransform<List<BaseEntity<ResourcesBean>>>())
            .subscribe(object :
                ApiCallback<List<BaseEntity<ResourcesBean>>>(
                    null
                ) {
                override fun onError(t: Throwable) {
                    // An upload failure with its own code goes to the callback with that code and
                    // message, and skips the base error handling. Code -1 takes the generic path
                    // with the exception wrapped.
                    if (t is UploadException) {
                        if (t.code != -1) {
                            callback?.onError(ApiException(t.code, t.message))
                            return
                        }
                    }
                    super.onError(t)
                    callback?.onError(
                        ApiException(t)
                    )
                }

                override fun onSuccess(t: List<BaseEntity<ResourcesBean>>) {
                    // Success is reported before the refresh, so the new stickers appear in the
                    // caches only later.
                    callback?.onSuccess(null)

                    refreshStickers()
                }
            })
    }
}
