package service

import zone.gardazo.gardazo.entity.MediaInfoBean

/** Shrinks a media file before it is uploaded; cancel stops a compression under way. */
interface Compressor {
    fun compress(mediaInfo: MediaInfoBean): MediaInfoBean

    fun cancel()
}
