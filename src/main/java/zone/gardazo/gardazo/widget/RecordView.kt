/*
 * Turns this text view into a press-and-hold voice recorder. Pressing it, once microphone
 * permission is granted, opens a bottom dialog and starts AudioRecorder. Dragging the finger into
 * the upper-left area switches the dialog into the recording state, and leaving that area switches
 * it back to idle. Releasing the finger cancels the recording if it is in the recording state and
 * stops it otherwise. The RecordListener callbacks start and stop a 500 ms UiHandler tick, which
 * updates the timer text and stops the recording after maxDuration; the same callbacks pass
 * amplitudes to RecordWaveView.
 */
package zone.gardazo.gardazo.widget

import android.Manifest
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.TransitionDrawable
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import app.core.AppCacheDirs
import app.core.Logger
import app.core.MediaFileUtils
import app.core.ResourceUtils
import app.core.ToastUtil

import app.recorder.AudioRecorder
import app.recorder.RecordListener as OnRecordListener

import app.recorder.exception.RecordException

import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.utils.ScreenHelper

import java.io.File

class RecordView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(
	context, attrs, defStyleAttr
) {
	private val tag = RecordView::class.java.simpleName
	/**
	 * Limit in milliseconds, compared with duration. Because the tick runs every 500 ms, the stop
	 * can come up to about half a second after this limit is passed.
	 */
	private val maxDuration = 60500
	private val animDuration = 150L
	/**
	 * Measured from startTime, which onStart sets, not from the touch.
	 */
	private val duration: Long get() = SystemClock.elapsedRealtime() - startTime
	/**
	 * Formats the elapsed whole seconds as mm:ss. For example, 75 s gives minute 1 and second 15,
	 * which becomes "01:15".
	 */
	private val durationText: String
		get() {
			val duration = duration / 1000
			val minute = duration / 60
			val second = duration % 60
			return "${if (minute < 10) "0$minute" else "$minute"}:${if (second < 10) "0$second" else "$second"}"
		}

	private var dialog: Dialog? = null
	private var waveView: RecordWaveView? = null
	private var durationView: TextView? = null
	private var recordBtn: ImageView? = null
	private var bottomBgView: ImageView? = null
	private var bottomIconView: ImageView? = null
	private var idleTipView: TextView? = null
	private var recordingTipView: TextView? = null
	private var startTime = 0L
	private var isRecording = false
	/**
	 * These transition drawables are built on first access in showDialog. One instance is then
	 * shared across every later showing of the dialog.
	 */
	private val bottomBgLazy = lazy {
		TransitionDrawable(arrayOf(ResourceUtils.getDrawable(R.drawable.shape_gradient_red), ResourceUtils.getDrawable(R.drawable.shape_gradient_light_red)))
	}
	private val bottomBgImgTransition by bottomBgLazy
	private val bottomIconLazy = lazy {
		TransitionDrawable(arrayOf(ResourceUtils.getDrawable(R.drawable.record_btn_start), ResourceUtils.getDrawable(R.drawable.record_btn_recording)))
	}
	private val bottomIconImgTransition by bottomIconLazy
	private val uiHandler = UiHandler(Looper.getMainLooper())
	private val recordListener = RecordListener()

	/**
	 * Builds the dialog and looks up its child views only the first time, then reuses them. Every
	 * showing after that only resets the timer text and the drawables, then enters the idle state.
	 */
	private fun showDialog() {
		if (dialog == null) {
			dialog = Dialog(context).apply { setCanceledOnTouchOutside(false) }
			dialog?.setContentView(R.layout.dialog_record)
			waveView = dialog?.findViewById(R.id.waveView)
			durationView = dialog?.findViewById(R.id.txt_duration)
			recordBtn = dialog?.findViewById(R.id.btn_record)
			bottomBgView = dialog?.findViewById(R.id.bottomBgImg)
			bottomIconView = dialog?.findViewById(R.id.bottomIconImg)
			idleTipView = dialog?.findViewById(R.id.idleTipView)
			recordingTipView = dialog?.findViewById(R.id.recordingTipView)
			dialog?.window?.run {
				setBackgroundDrawableResource(android.R.color.transparent)
				setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
				setGravity(Gravity.BOTTOM)
			}
		}
		durationView?.text = "00:00"
		bottomBgView?.setImageDrawable(bottomBgImgTransition)
		bottomIconView?.setImageDrawable(bottomIconImgTransition)
		dialog?.show()
		showIdleState()
	}

	/**
	 * The file name comes from the current wall-clock millis, so each press writes a new file.
	 * startTime is not set here; it is set when the recorder reports onStart.
	 */
	private fun startRecording() {
		val fileDir = AppCacheDirs.getCachePath(context)
		val filePath = "${fileDir}${System.currentTimeMillis()}.aac"
		AudioRecorder.getInstance().start(
			filePath,
			2,
			44100,
			16000
		)
	}

	fun dismissDialog() {
		dialog?.dismiss()
	}

	/**
	 * cancel() and stop() report back through different listener callbacks, onCancel and onFinish;
	 * only onFinish checks the clip length.
	 */
	private fun stopRecording(isCancel: Boolean) {
		if (isCancel) {
			AudioRecorder.getInstance().cancel()
		} else {
			AudioRecorder.getInstance().stop()
		}
	}

	private fun fadeInAlpha(cancelBtn: ImageView, valueAnimator: ValueAnimator) {
		cancelBtn.drawable.mutate().alpha = valueAnimator.animatedValue as Int
	}

	private fun fadeOutAlpha(cancelBtn: ImageView, valueAnimator: ValueAnimator) {
		cancelBtn.drawable.mutate().alpha = valueAnimator.animatedValue as Int
	}

	/**
	 * Setting isRecording here decides the outcome on release: while it is true, lifting the
	 * finger cancels instead of saving.
	 */
	private fun showRecordingState() {
		isRecording = true
		recordingTipView?.visibility = View.VISIBLE
		idleTipView?.visibility = View.INVISIBLE
		recordBtn?.let { btn ->
			ObjectAnimator.ofFloat(btn, "scaleX", btn.scaleX, 1.26F).also {
				ObjectAnimator.ofFloat(btn, "scaleY", btn.scaleY, 1.26F).also { animator ->
					val valueAnimator =
						ValueAnimator.ofInt(btn.drawable.alpha, 255).apply {
							addUpdateListener { anim -> fadeInAlpha(btn, anim) }
						}
					AnimatorSet().apply {
						duration = animDuration
						play(it).with(animator).with(valueAnimator)
						start()
					}
				}
			}
		}
		// Moves both transitions from the first layer to the second layer in animDuration ms.
		bottomBgImgTransition.startTransition(animDuration.toInt())
		bottomIconImgTransition.startTransition(animDuration.toInt())
		waveView?.setLineColor(ResourceUtils.getColor(R.color.brown))
	}

	/**
	 * Also runs from showDialog, so every new press starts idle with the button at scale 1 and
	 * alpha 128.
	 */
	private fun showIdleState() {
		isRecording = false
		recordingTipView?.visibility = View.INVISIBLE
		idleTipView?.visibility = View.VISIBLE
		recordBtn?.let { btn ->
			ObjectAnimator.ofFloat(btn, "scaleX", btn.scaleX, 1.00F).also {
				ObjectAnimator.ofFloat(btn, "scaleY", btn.scaleX, 1.00F).also { animator ->
					val valueAnimator =
						ValueAnimator.ofInt(btn.drawable.alpha, 128).apply {
							addUpdateListener { anim -> fadeOutAlpha(btn, anim) }
						}
					AnimatorSet().apply {
						duration = animDuration
						play(it).with(animator).with(valueAnimator)
						start()
					}
				}
			}
		}
		// Jumping to the second layer with a zero-length startTransition means the reverse always
		// animates from the second layer back to the first, whatever state the drawables were in
		// before.
		bottomBgImgTransition.startTransition(0)
		bottomBgImgTransition.reverseTransition(animDuration.toInt())
		bottomIconImgTransition.startTransition(0)
		bottomIconImgTransition.reverseTransition(animDuration.toInt())
		waveView?.setLineColor(ResourceUtils.getColor(R.color.brownDeep))
	}

	override fun onTouchEvent(event: MotionEvent): Boolean {
		when (event.action) {
			MotionEvent.ACTION_DOWN -> {
				// Without RECORD_AUDIO nothing is shown or started, but the following ACTION_UP
				// still calls stopRecording.
				if (ContextCompat.checkSelfPermission(
						context, Manifest.permission.RECORD_AUDIO
					) == PackageManager.PERMISSION_GRANTED
				) {
					showDialog()
					startRecording()
				}
			}
			// isRecording is passed as isCancel. If the finger was released inside the recording
			// region the file is discarded; anywhere else it is stopped and kept.
			MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
				stopRecording(isRecording)
				dismissDialog()
			}
			MotionEvent.ACTION_MOVE -> {
				bottomBgView?.let { bgView ->
					if (event.rawX < ScreenHelper.getInstance().screenWidth / 2 && event.rawY < ScreenHelper.getInstance().getContentHeight() - bgView.height) {
						if (!isRecording) showRecordingState()
					} else {
						if (isRecording) {
							showIdleState()
						}
					}
				}
			}
		}
		// Always consuming the event keeps the MOVE and UP events of the same gesture coming to
		// this view.
		return true
	}

	override fun onAttachedToWindow() {
		super.onAttachedToWindow()
		AudioRecorder.getInstance().setRecordListener(recordListener)
		// Re-registers the listener removed on detach. If a recording is still running in the
		// shown dialog, the tick that detach cleared is restarted.
		if (dialog?.isShowing == true && AudioRecorder.getInstance().isRecording) uiHandler.sendEmptyMessage(100)
	}

	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		// Undoes the registration made in init; attaching again registers it again.
		uiHandler.removeMessages(100)
		AudioRecorder.getInstance().setRecordListener(null)
	}

	private inner class UiHandler(looper: Looper) : Handler(looper) {
		/**
		 * The base dispatch runs first, then message 100 is handled. Once the duration reaches
		 * maxDuration, each later tick calls stop and dismiss again until a listener callback
		 * removes message 100.
		 */
		override fun dispatchMessage(msg: Message) {
			super.dispatchMessage(msg)
			// Message 100 is a 500 ms tick that reposts itself. Only the removeMessages calls in
			// the listener callbacks and on detach end it.
			when (msg.what) {
				100 -> {
					durationView?.text = durationText
					if (duration >= maxDuration) {
						stopRecording(false)
						dismissDialog()
					}
					sendEmptyMessageDelayed(100, 500)
				}
			}
		}
	}

	private inner class RecordListener : OnRecordListener {
		override fun onStart(output: File) {
			// The timer counts from when the recorder reports that it started. The old tick is
			// removed before a new one is sent, so only one tick chain runs.
			startTime = SystemClock.elapsedRealtime()
			uiHandler.removeMessages(100)
			uiHandler.sendEmptyMessage(100)
		}

		override fun onProgress(mills: Long, amp: Int) {
			waveView?.setAmplitude(amp)
			// A second length cap, based on the progress time the recorder reports: the recording
			// is stopped and saved once that time reaches 120000.
			if (mills >= 120000) {
				stopRecording(false)
			}
		}

		override fun onFinish(output: File) {
			uiHandler.removeMessages(100)
			// If no media info can be read for the file, the method returns here; the ticks have
			// already been removed above.
			val mediaInfo = MediaFileUtils.getMediaInfo(output.path) ?: return
			// Clips with a duration of 1300 or less are not passed on; a toast on the main thread
			// tells the user the recording is too short.
			if (mediaInfo.duration > 1300) {
				callback
			} else {
				ToastUtil.showOnMainThread(context, "录音时长太短啦～")
			}
			uiHandler.removeMessages(100)
		}

		override fun onError(throwable: RecordException?) {
			Logger.d(tag, "onRecordFail")
			uiHandler.removeMessages(100)
		}

		override fun onCancel() {
			uiHandler.removeMessages(100)
		}
	}

	var callback: Callback?
		get() = null
		set(value) {}

	interface Callback

	/**
	 * Registering at construction means the recorder has a listener before the view is first
	 * attached.
	 */
	init {
		// 初始化录音监听器
		AudioRecorder.getInstance().setRecordListener(recordListener)
	}
}
