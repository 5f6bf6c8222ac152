/*
 * Provides a press-and-hold voice recording panel for a panel framework. Pressing recordImg checks
 * the RECORD_AUDIO permission and starts the shared AudioRecorder on a new .aac file. Moving the
 * finger over cancelImg switches to the cancel state, and releasing either stops or cancels the
 * recording. The recorder reports back through RecorderStateListener, which changes the visible
 * state with setState and starts or removes TimerHandler's 500 ms tick messages. Those ticks
 * refresh the duration label and enforce the length limit, and finished files are checked for
 * length before they reach callback.
 */
package zone.gardazo.gardazo.widget

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.core.AppCacheDirs
import app.core.Logger
import app.core.MediaFileUtils
import app.core.ToastUtil
import app.recorder.AudioRecorder
import app.recorder.RecordListener as RecorderCallback
import app.recorder.exception.RecordException
import com.effective.android.panel.view.panel.IPanelView as Panel
import java.io.File
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.databinding.PanelRecorderLayoutBinding
import zone.gardazo.gardazo.entity.MediaInfoBean

class VoicePanelView : FrameLayout, Panel {
    private lateinit var binding: PanelRecorderLayoutBinding
    private var recordStartTime = 0L
    private var isInCancelArea = false
    private val tag: String = VoicePanelView::class.java.simpleName
    var callback: RecordListener? = null
    private var recordEnabled = true
    /**
     * Holds one of the STATE_ constants; onAttachedToWindow reads it to decide whether to resume
     * ticking.
     */
    private var currentState: Int = STATE_IDLE

    private val timerHandler: TimerHandler
    private val recorderListener: RecorderStateListener
    /**
     * The timer ticks compare duration against this limit, so because of the tick period the stop
     * can come up to about 500 ms after it is crossed.
     */
    private val maxDurationMs = 60500
    private var triggerViewId = 0

    /**
     * Measured from onStart, not from the touch-down.
     */
    private val duration: Long
        get() = SystemClock.elapsedRealtime() - recordStartTime

    /**
     * Splits whole seconds into minutes and seconds; for example, 75400 ms gives 75 s and "01:15".
     */
    private val formattedDuration: String
        get() {
            val totalSec = duration / 1000
            val min = totalSec / 60
            val sec = totalSec % 60
            return String.format("%02d:%02d", min, sec)
        }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // The handler runs on the main looper, so tick handling updates the views on the UI
        // thread.
        timerHandler = TimerHandler(Looper.getMainLooper())
        recorderListener = RecorderStateListener()

        val a = context.obtainStyledAttributes(attrs, R.styleable.VoicePanelView)
        // Index 1 is the trigger view id (default -1) and index 0 is the record-enabled flag,
        // which defaults to true.
        triggerViewId = a.getResourceId(1, -1)
        recordEnabled = a.getBoolean(0, recordEnabled)
        a.recycle()

        // The recorder is shared through getInstance, so the listener is set again on each attach
        // and cleared on detach to follow this view's lifetime.
        AudioRecorder.getInstance().setRecordListener(recorderListener)
    }

    /**
     * Uses binding, which only exists after onFinishInflate, so calling this earlier throws for
     * the uninitialized lateinit property.
     */
    private fun setState(state: Int) {
        currentState = state
        when (currentState) {
            STATE_IDLE -> {
                binding.recordText.visibility = View.VISIBLE
                binding.recordText.text = "按住说话"
                binding.cancelImg.visibility = View.INVISIBLE
                binding.cancelText.visibility = View.INVISIBLE
                binding.lottieView.visibility = View.INVISIBLE
                binding.durationText.visibility = View.INVISIBLE
            }
            STATE_RECORDING -> {
                binding.recordText.visibility = View.VISIBLE
                binding.recordText.text = "松开发送"
                binding.cancelImg.visibility = View.VISIBLE
                binding.cancelText.visibility = View.INVISIBLE
                binding.lottieView.visibility = View.VISIBLE
                binding.durationText.visibility = View.VISIBLE

                binding.cancelImg.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        2131232737
                    )
                )
            }
            STATE_CANCEL -> {
                binding.recordText.visibility = View.INVISIBLE
                binding.cancelImg.visibility = View.VISIBLE
                binding.cancelText.visibility = View.VISIBLE
                binding.lottieView.visibility = View.VISIBLE
                binding.durationText.visibility = View.VISIBLE

                binding.cancelImg.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        2131232738
                    )
                )
            }
        }
    }

    /**
     * Both this and isTriggerViewCanToggle return values read from the XML attributes in the
     * constructor.
     */
    override fun getBindingTriggerViewId(): Int {
        return triggerViewId
    }

    override fun isTriggerViewCanToggle(): Boolean {
        return recordEnabled
    }

    override fun isShowing(): Boolean {
        return this.isShown
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initViews() {
        binding =
            PanelRecorderLayoutBinding.inflate(LayoutInflater.from(this.context), this)
        binding.recordImg.setOnTouchListener { view: View?, event: MotionEvent ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Reset on each press so that a cancel position from an earlier gesture does
                    // not carry over.
                    isInCancelArea = false
                    if (ContextCompat.checkSelfPermission(
                            context,
                            Manifest.permission.RECORD_AUDIO
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        startRecording()
                    } else {
                        // Without the permission, no recording begins and only the callback is
                        // notified.
                        callback?.onPermissionDenied()
                    }
                }
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    // The cancel choice is whichever one the last move event before release made.
                    stopRecording(isInCancelArea)
                }
                MotionEvent.ACTION_MOVE -> {
                    // Checked only while recording, so moves before onStart or after a stop leave
                    // the state alone.
                    if (AudioRecorder.getInstance().isRecording) {
                        // 手指移到取消按钮左边缘以内时进入取消状态
                        val position = intArrayOf(0, 0)
                        binding.cancelImg.getLocationInWindow(position)
                        val x = event.rawX
                        // The finger counts as in the cancel area while its raw x is left of
                        // cancelImg's right edge in window coordinates; every move event calls
                        // setState again.
                        if (x < position[0] + binding.cancelImg.width) {
                            isInCancelArea = true
                            setState(STATE_CANCEL)
                        } else {
                            isInCancelArea = false
                            setState(STATE_RECORDING)
                        }
                    }
                }
                else -> {}
            }
            true
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        AudioRecorder.getInstance().setRecordListener(recorderListener)
        // Resumes ticking for a recording that kept running while the view was detached, since
        // detaching removed the pending tick.
        if (currentState != STATE_IDLE && AudioRecorder.getInstance().isRecording) timerHandler.sendEmptyMessage(100)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removing pending ticks and the recorder listener means no callback updates this view
        // while it is detached.
        timerHandler.removeMessages(100)
        AudioRecorder.getInstance().setRecordListener(null)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        initViews()
    }

    private fun startRecording() {
        // The file name is the current time in milliseconds plus .aac inside the record directory,
        // so presses at different milliseconds get different files.
        val path = AppCacheDirs.getRecordDir(context) + System.currentTimeMillis() + ".aac"
        AudioRecorder.getInstance().start(path, 2, 44100, 16000)
    }

    /**
     * Called on release, from the timer at maxDurationMs and from onProgress; cancel is true only
     * when the finger was released over the cancel area.
     */
    private fun stopRecording(cancel: Boolean) {
        if (cancel) {
            AudioRecorder.getInstance().cancel()
        } else {
            AudioRecorder.getInstance().stop()
        }
    }

    inner class TimerHandler(looper: Looper) : Handler(looper) {
        override fun dispatchMessage(msg: Message) {
            // super runs first and the tick is handled afterwards; removing before re-posting
            // keeps at most one tick queued.
            super.dispatchMessage(msg)
            // Message 100 is the duration tick. It re-posts itself every 500 ms until a recorder
            // callback or a detach removes it.
            if (msg.what == 100) {
                binding.durationText.text = formattedDuration
                // Uses the wall-clock duration since onStart, not the recorder's own
                // count.
                if (duration >= maxDurationMs) {
                    stopRecording(false)
                }
                removeMessages(100)
                sendEmptyMessageDelayed(100, 500)
            }
        }
    }

    inner class RecorderStateListener : RecorderCallback {
        override fun onStart(output: File) {
            recordStartTime = SystemClock.elapsedRealtime()
            setState(STATE_RECORDING)
            // Removing before sending keeps a single tick chain even if an earlier tick was still
            // queued.
            timerHandler.removeMessages(100)
            timerHandler.sendEmptyMessage(100)
        }

        override fun onError(error: RecordException?) {
            Logger.d(tag, "onRecordFail")
            setState(STATE_IDLE)
            timerHandler.removeMessages(100)
        }

        override fun onCancel() {
            setState(STATE_IDLE)
            timerHandler.removeMessages(100)
        }

        override fun onFinish(output: File) {
            val info = MediaFileUtils.getMediaInfo(output.path)
            // A file whose media info cannot be read is dropped without notifying callback.
            if (info == null) {
                setState(STATE_IDLE)
                timerHandler.removeMessages(100)
                return
            }
            // Only durations above 1300 are delivered. A value of exactly 1300, or 1200, only
            // shows the too-short toast and the file is not passed on.
            if (info.duration > 1300) {
                callback?.onRecordFinished(info)
            } else {
                ToastUtil.showOnMainThread(context, "录音时长太短啦～")
            }
            setState(STATE_IDLE)
            timerHandler.removeMessages(100)
        }

        override fun onProgress(duration: Long, amplitude: Int) {
            // A second cap, based on the duration the recorder reports and separate from the
            // maxDurationMs check in the timer.
            if (duration >= 120000) {
                stopRecording(false)
            }
        }
    }

    /**
     * Implemented by the host: onRecordFinished receives the media info of an accepted recording,
     * and onPermissionDenied is called when a press finds RECORD_AUDIO not granted.
     */
    interface RecordListener {
        fun onRecordFinished(info: MediaInfoBean)
        fun onPermissionDenied()
    }

    companion object {
        private const val STATE_IDLE = 0
        private const val STATE_RECORDING = 1
        private const val STATE_CANCEL = 2
    }
}
