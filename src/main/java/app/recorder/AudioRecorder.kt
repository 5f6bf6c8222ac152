/*
 * Records the microphone to an AAC ADTS file through a MediaRecorder held by a single shared
 * instance; isRecording is true just while that recorder field is set. start configures and starts
 * a recorder, then posts a main-thread runnable that reports elapsed time and amplitude every 100
 * ms. stop and cancel both go through finish, which removes that runnable, clears the fields and
 * releases the recorder. stop reports the file or an error, while cancel deletes the file and
 * reports the cancellation.
 */
package app.recorder

import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import app.recorder.exception.RecordException
import java.io.File

/**
 * The one AAC voice recorder the chat and the diary share. A cancelled recording's file is deleted.
 */
class AudioRecorder private constructor() {
    private val handler = Handler(Looper.getMainLooper())
    private var recorder: MediaRecorder? = null
    private var output: File? = null
    private var startTime = 0L
    private var listener: RecordListener? = null

    val isRecording: Boolean
        get() = recorder != null

    fun setRecordListener(listener: RecordListener?) {
        this.listener = listener
    }

    fun start(path: String, channels: Int, sampleRate: Int, bitRate: Int) {
        // A second start while recording is ignored, with no callback at all.
        if (isRecording) return
        val file = File(path)
        file.parentFile?.mkdirs()
        val mediaRecorder = MediaRecorder()
        try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            mediaRecorder.setAudioChannels(channels)
            mediaRecorder.setAudioSamplingRate(sampleRate)
            mediaRecorder.setAudioEncodingBitRate(bitRate)
            mediaRecorder.setOutputFile(file.absolutePath)
            // prepare has to follow every setter and come before start. A failure at any step
            // releases the half-built recorder and reports onError, and the fields stay unset, so
            // isRecording stays false.
            mediaRecorder.prepare()
            mediaRecorder.start()
        } catch (e: Exception) {
            mediaRecorder.release()
            listener?.onError(RecordException(e.message, e))
            return
        }
        recorder = mediaRecorder
        output = file
        // elapsedRealtime is monotonic, so progress times are not affected by wall-clock changes.
        startTime = SystemClock.elapsedRealtime()
        listener?.onStart(file)
        handler.post(progress)
    }

    fun stop() {
        // With no active output, nothing happens: calling stop twice reports only once.
        val file = output ?: return
        if (finish()) listener?.onFinish(file) else listener?.onError(RecordException("record stop failed"))
    }

    fun cancel() {
        val file = output ?: return
        finish()
        file.delete()
        listener?.onCancel()
    }

    /** Releases the recorder; false when it had recorded nothing usable. */
    private fun finish(): Boolean {
        handler.removeCallbacks(progress)
        val mediaRecorder = recorder ?: return false
        // The fields are cleared before stop(), so the recorder counts as idle even if stop
        // throws.
        recorder = null
        output = null
        return try {
            mediaRecorder.stop()
            true
        } catch (e: RuntimeException) {
            // MediaRecorder.stop throws a RuntimeException when it received no valid data, for
            // example when stopped right after it started.
            false
        } finally {
            mediaRecorder.release()
        }
    }

    private val progress = object : Runnable {
        override fun run() {
            // Once finish has cleared the recorder, a run that is still pending exits without
            // rescheduling itself.
            val mediaRecorder = recorder ?: return
            listener?.onProgress(SystemClock.elapsedRealtime() - startTime, mediaRecorder.maxAmplitude)
            handler.postDelayed(this, 100)
        }
    }

    companion object {
        private val instance = AudioRecorder()

        @JvmStatic
        fun getInstance() = instance
    }
}
