package app.recorder

import app.recorder.exception.RecordException
import java.io.File

/** What AudioRecorder reports, on the main thread. */
interface RecordListener {
    fun onStart(output: File)

    /** Every 100 ms while recording: the time recorded so far and the loudness since the last call. */
    fun onProgress(mills: Long, amp: Int)

    fun onFinish(output: File)

    fun onCancel()

    fun onError(throwable: RecordException?)
}
