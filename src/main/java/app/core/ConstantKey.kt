package app.core

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey

/** Shared Glide options: cache signatures for chat images, and options that keep decoded images on disk. */
object ConstantKey {

    @JvmField
    val bookHeader = ObjectKey("bookHeader")

    @JvmField
    val imageOptions = ObjectKey("imageOptions")

    @JvmStatic
    fun obtain(): RequestOptions = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)

    @JvmStatic
    fun getRequestOptions(): RequestOptions = obtain()
}
