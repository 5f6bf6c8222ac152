package app.core

import android.content.Context

object ThumbnailExtractor {

    interface ThumbnailCallback<T> {
        fun onSuccess(data: T)

        fun onFailure(e: Throwable)
    }

    private class ThumbnailObserver(private val callback: ThumbnailCallback<String>) : b3.o_2<String> {

        override fun a(d: e3.c_2) {

        }

        override fun c(t: String) {

            callback.onSuccess(t)
        }

        override fun onComplete() {

        }

        override fun onError(e: Throwable) {

            callback.onFailure(e)
        }
    }

    class ThumbnailException(message: String) : Exception(message)

    fun generateThumbnail(context: Context, inputPath: String, callback: ThumbnailCallback<String>) {

        /**
         * The output name is the MD5 of the input path, so repeat calls for one input reuse the
         * same file, and -y overwrites it.
         */
        b3.j_2.J(inputPath).K { t: String ->
            val output = AppCacheDirs.imageDir(context) + Md5Util.md5(t) + ".jpg"

            // With -ss after -i, the single frame is taken at one second into the input.
            val command = arrayOf("-y", "-i", inputPath, "-ss", "1", "-f", "image2", "-frames:v", "1", output)

            val session = F.c_2.b(command)

            // A failed run throws, and onError hands the exception to callback.onFailure.
            if (!F.o_2.b(session.k())) {
                throw ThumbnailException(session.g())
            }

            output
        }.h(RxTransformers.asyncTransform())
            .b(ThumbnailObserver(callback))
    }
}
