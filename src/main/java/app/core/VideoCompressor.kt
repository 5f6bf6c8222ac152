/*
 * Re-encodes a video to fit fixed size, bitrate and frame-rate limits, and writes an MP4 into the
 * app's video cache directory. compress probes the file with FfprobeRunner, builds video and audio
 * FFmpeg arguments from the probed streams, and runs FFmpeg once. Each stream is copied unchanged
 * when it already meets CompressOption; otherwise it is re-encoded with values capped at the
 * option limits. compress must store compressOption in its field before building arguments,
 * because the helper methods read it from there.
 */
package app.core

import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.ReturnCode
import android.content.Context
import zone.gardazo.gardazo.entity.FFprobeBean
import java.util.Arrays

class VideoCompressor {

    private lateinit var inputPath: String;

    private lateinit var compressOption: CompressOption

    class CompressException(message: String) : Exception(message)

    class NoVideoStreamException : Exception()

    class CompressOption() {

        val maxDimension = 1280

        val videoCodec = "h264"

        val outputFormat = "mp4"

        /**
         * In bits per second; this is the only limit that can be changed after construction.
         */
        var videoBitrate = 1600 * 1024L

        val frameRate = 30.0

        val audioCodec = "aac"

        val audioBitrate = 128 * 1024L

        val sampleRate = 44100
    }

    // The audio stream is copied as is when it already fits the options
    private fun canCopyAudio(audioStream: FFprobeBean.Stream) = audioStream.codec_name == compressOption.audioCodec
            && audioStream.bit_rate <= compressOption.audioBitrate
            && audioStream.sample_rate <= compressOption.sampleRate

    // The video stream is copied as is when it already fits the options
    private fun canCopyVideo(videoStreams: FFprobeBean.Stream) = videoStreams.codec_name == compressOption.videoCodec
            && videoStreams.width <= compressOption.maxDimension
            && videoStreams.height <= compressOption.maxDimension
            && videoStreams.bit_rate <= compressOption.videoBitrate
            && videoStreams.avg_frame_rate <= compressOption.frameRate

    private fun videoArgs(videoStreams: FFprobeBean.Stream): Array<String> {

        if (canCopyVideo(videoStreams)) {
            return arrayOf("-c:v", "copy")
        }

        val codec = compressOption.videoCodec

        var scale: String

        // Keep the source size, rounded down to even sides, when its longer side fits. Otherwise cap the longer side at
        // maxDimension, and -2 lets the scale filter pick an even size for the other side that
        // keeps the aspect ratio: 1920x1080 becomes 1280:-2, which is 1280x720.
        if (videoStreams.width.coerceAtLeast(videoStreams.height) <= compressOption.maxDimension) {
            // Halving and then doubling with integers drops an odd pixel: 1279x719 becomes
            // 1278:718.
            scale = (videoStreams.width / 2 * 2).toString() + ":" + (videoStreams.height / 2 * 2)

        } else {
            scale = if (videoStreams.width > videoStreams.height) {
                compressOption.maxDimension.toString() + ":-2"
            } else {
                "-2:" + compressOption.maxDimension.toString()
            }
        }

        // Rotated videos get width and height swapped
        videoStreams.tags?.let { tags ->
            if (tags.rotate == 90 || tags.rotate == 270) {
                // Swaps the two sides of the scale string: for a 1920x1080 stream tagged rotate
                // 90, 1280:-2 becomes -2:1280.
                val list = scale.split(":")
                scale = list[1] + ":" + list[0]
            }
        }

        // Bitrate is never raised: a source at 900000 keeps 900000, and one at 5000000 becomes
        // 1638400.
        val bitRate = Math.min(videoStreams.bit_rate, compressOption.videoBitrate)

        val frameRate = Math.min(videoStreams.avg_frame_rate, compressOption.frameRate)

        return arrayOf("-c:v", codec, "-vf", "scale=$scale", "-b:v", bitRate.toString(), "-r", frameRate.toString())
    }

    private fun audioArgs(audioStream: FFprobeBean.Stream): Array<String> {

        if (canCopyAudio(audioStream)) {
            return arrayOf("-c:a", "copy")
        }

        val codec = compressOption.audioCodec

        val bitRate = Math.min(audioStream.bit_rate, compressOption.audioBitrate)

        val sampleRate = Math.min(audioStream.sample_rate, compressOption.sampleRate)

        return arrayOf("-c:a", codec, "-b:a", bitRate.toString(), "-ar", sampleRate.toString())
    }

    @Throws(CompressException::class, NoVideoStreamException::class, FfprobeRunner.ProbeException::class)
    fun compress(context: Context, inputPath: String, compressOption: CompressOption): String {

        this.inputPath = inputPath

        this.compressOption = compressOption

        val ffprobeBean = FfprobeRunner.probe(inputPath)

        // A missing video stream stops the call before any FFmpeg run.
        val streams = ffprobeBean.videoStreams ?: throw NoVideoStreamException()

        val videoArgs = videoArgs(streams)


        // This stays empty when the probe finds no audio stream, so the command then carries only
        // video arguments.
        var audioArgs = arrayOf<String>()

        ffprobeBean.audioStreams?.let {
            audioArgs = audioArgs(it)
        }

        // A millisecond timestamp names the output, so each call writes a new file.
        val output = AppCacheDirs.videoDir(context) + System.currentTimeMillis() + "." + compressOption.outputFormat

        val command = arrayOf("-y", "-i", inputPath, *videoArgs, *audioArgs, output)

        Logger.debug(VideoCompressor::class.java.simpleName, "command:${Arrays.toString(command)}")

        val session = FFmpegKit.executeWithArguments(command)

        if (!ReturnCode.isSuccess(session.getReturnCode())) {

            throw CompressException(session.getOutput())
        }

        return output
    }

    fun cancel() {
        // Cancels through FFmpegKit; a compress call still running then gets a non-success return
        // code and throws CompressException.
        FFmpegKit.cancel()
    }
}
