/*
 * Grabs one frame from a video with FFmpeg, saves it as a JPEG in the app's image cache directory
 * and reports the file path through a callback. The work runs inside an RxJava Observable composed
 * with RxTransformers.asyncTransform. ThumbnailObserver forwards the single emitted path to
 * onSuccess and any thrown error to onFailure.
 */
package app.core

import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.ReturnCode
import android.content.Context
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

object ThumbnailExtractor {

    interface ThumbnailCallback<T> {
        fun onSuccess(data: T)

        fun onFailure(e: Throwable)
    }

    private class ThumbnailObserver(private val callback: ThumbnailCallback<String>) : Observer<String> {

        override fun onSubscribe(d: Disposable) {

        }

        override fun onNext(t: String) {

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

        Observable.just(inputPath).map { t: String ->
            val output = AppCacheDirs.imageDir(context) + Md5Util.md5(t) + ".jpg"

            val command = arrayOf("-y", "-i", inputPath, "-ss", "1", "-f", "image2", "-frames:v", "1", output)

            val session = FFmpegKit.executeWithArguments(command)

            if (!ReturnCode.isSuccess(session.getReturnCode())) {
                // Throwing inside map ends the stream with onError, which reaches the callback's
                // onFailure.
                throw ThumbnailException(session.getOutput())
            }

            output
        }.compose(RxTransformers.asyncTransform())
            .subscribe(ThumbnailObserver(callback))
    }
}
