/*
 * Draws a row of 85 vertical bars, centered vertically, that move with the microphone level.
 * setAmplitude converts each amplitude to decibels and sets target heights in five groups of 17
 * bars, with the center group highest and each group peaking in its middle. onDraw scales each
 * target by the absolute sine of a phase that drifts at random. Each bar moves at most one
 * lineMinHeight per frame, and the view redraws itself on every animation frame, so the bars keep
 * moving between amplitude updates.
 */
package zone.gardazo.gardazo.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import app.core.DensityUtils
import app.core.ResourceUtils

import zone.gardazo.gardazo.R

import kotlin.math.abs
import kotlin.math.log10
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin
import kotlin.random.Random

class RecordWaveView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(
	context, attrs, defStyleAttr
) {
	/*** 定义几个私有变量 */
	// 画笔相关
	private val lineWidth by lazy { DensityUtils.dp2px(context, 3f) }  // 线条的宽度
	private val lineMaxHeight by lazy { DensityUtils.dp2px(context, 101f) }  // 每条线最大高度
	private val lineMinHeight by lazy { DensityUtils.dp2px(context, 3f) }  // 每条线最小高度
	private val lineMargin by lazy { DensityUtils.dp2px(context, 3f) }  // 每条线的间距
	private val linePaint = Paint().apply {
		isDither = true
		isAntiAlias = true
		style = Paint.Style.FILL
		color = ResourceUtils.getColor(R.color.brownDeep)
	}

	fun setLineColor(color: Int) {
		linePaint.color = color
		invalidate()
	}

	private val lineCount = 85  // 总线条数量
	/**
	 * lineHeights holds the targets set by setAmplitude; drawnHeights holds the clamped heights
	 * from the last frame, which the easing step starts from.
	 */
	private val lineHeights = FloatArray(lineCount)  // 每条线的高度数组
	private val drawnHeights = FloatArray(lineCount)
	private val groupCount = 5  // 总组数
	private val groupSize = lineCount / groupCount  // 每组数量
	private var amplitudeLevel = 0f
	/**
	 * There are five phases in degrees; bar index modulo 5 picks one, so bars 0, 5, 10 and so on
	 * move together.
	 */
	private var phaseOffsets = intArrayOf(0, 60, 35, 80, 25)

	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		// The parent's measure specs are ignored. The size is always 85 bars plus 84 gaps wide and
		// lineMaxHeight high; at 3 dp each, that is 507 dp.
		val desiredWidth = lineCount * lineWidth + (lineCount - 1) * lineMargin
		val desiredHeight = lineMaxHeight
		setMeasuredDimension(
			MeasureSpec.makeMeasureSpec(desiredWidth, MeasureSpec.EXACTLY),
			MeasureSpec.makeMeasureSpec(desiredHeight, MeasureSpec.EXACTLY)
		)
	}

	override fun onDraw(canvas: Canvas) {
		super.onDraw(canvas)
		lineHeights.forEachIndexed { index, _ ->
			val curHeight = drawnHeights[index]
			var desiredHeight =
				(lineHeights[index] * abs(sin(Math.toRadians(phaseOffsets[index % phaseOffsets.size].toDouble())))).toFloat()
			// Limits the change per frame. For example, with a drawn height of 20 px, a target of
			// 50 px and a lineMinHeight of 9 px, this frame draws 29 px.
			if (abs(desiredHeight - curHeight) > lineMinHeight) {
				if (curHeight > desiredHeight) {
					desiredHeight = curHeight - lineMinHeight
				} else {
					desiredHeight = curHeight + lineMinHeight
				}
			}
			// The height is clamped to the range from lineMinHeight to lineMaxHeight, so negative
			// targets still show as a minimum bar.
			val h = max(min(lineMaxHeight.toFloat(), desiredHeight), lineMinHeight.toFloat())
			val left = (lineWidth + lineMargin) * index.toFloat()
			val top = height / 2 - h / 2
			val right = left + lineWidth
			val bottom = height / 2 + h / 2
			canvas.drawRect(left, top, right, bottom, linePaint)
			drawnHeights[index] = h
		}
		// Each phase advances by 0 to 7 degrees per frame.
		phaseOffsets.indices.forEach { phaseOffsets[it] += Random.nextInt(8) }
		postInvalidateOnAnimation()
	}

	fun setAmplitude(amplitude: Int) {
		// Amplitudes of 0 or 1 give a value of 0 or less and are ignored. The level maps 50 dB to
		// 0 and 70 dB to 1: amplitude 1000 gives 60 dB and a level of 0.5. Levels below 50 dB are
		// negative.
		val db = 20 * log10(amplitude.toDouble())
		if (db > 0) {
			amplitudeLevel = min(1.0f, ((db - 50) / 20).toFloat())
			// The outer groups get 0.2 to 0.4 of the level, the next groups 0.5 to 0.7, and the
			// center group the full level.
			setGroupAmplitude(0, Random.nextInt(2, 5) * amplitudeLevel / 10)
			setGroupAmplitude(1, Random.nextInt(5, 8) * amplitudeLevel / 10)
			setGroupAmplitude(2, amplitudeLevel)
			setGroupAmplitude(3, Random.nextInt(5, 8) * amplitudeLevel / 10)
			setGroupAmplitude(4, Random.nextInt(2, 5) * amplitudeLevel / 10)
		}
	}

	private fun setGroupAmplitude(groupIndex: Int, amplitude: Float) {
		val diff = 0.7f
		// With groupSize 17, s is 8, so i runs from 0 to 8 and covers all 17 bars around the
		// center. The ratio falls from 1 at the center to 0.3 at the edges. For group 2, the start
		// is 34, the end is 50 and the center is 42.
		val s = groupSize / 2
		for (i in 0..s) {
			val ratio = 1 - diff / s * i
			val startIndex = groupIndex * groupSize
			val endIndex = startIndex + groupSize - 1
			val centerIndex = (startIndex + endIndex) / 2
			lineHeights[centerIndex - i] = amplitude * ratio * lineMaxHeight
			lineHeights[centerIndex + i] = amplitude * ratio * lineMaxHeight
		}
	}
}
