/*
 * Runs ffprobe through FFprobeKit on one media file and parses its JSON stream listing into an
 * FFprobeBean. A failed run is logged and raised as ProbeException carrying the tool's output, and
 * any exception is printed and rethrown unchanged.
 */
package app.core

import com.arthenica.ffmpegkit.FFprobeKit
import com.arthenica.ffmpegkit.ReturnCode
import com.google.gson.Gson
import zone.gardazo.gardazo.entity.FFprobeBean

object FfprobeRunner {

    class ProbeException(message: String) : Exception(message)

    @Throws(ProbeException::class)
    fun probe(filePath: String): FFprobeBean {

        try {

            // The -v quiet flag keeps log text out of the output, so the output holds only the
            // JSON that Gson parses below.
            val session = FFprobeKit.executeWithArguments(arrayOf("-v", "quiet", "-of", "json", "-show_streams", filePath))

            if (!ReturnCode.isSuccess(session.getReturnCode())) {

                Logger.error("ffprobe", session.toString())

                throw ProbeException(session.getOutput())

            } else {

                val output = session.getOutput()

                Logger.debug("ffprobe", output)

                return Gson().fromJson(output, FFprobeBean::class.java)
            }
        } catch (e: Exception) {

            e.printStackTrace()

            throw e
        }

    }
}
