/*
 * Draws a vertical column of letters near the right edge and lets a finger slide over it to pick
 * one, reporting each pick through LetterSelectListener. setLetterList stores the letters, derives
 * the row height from the text paint's font metrics and requests layout. onMeasure then turns that
 * height into the first baseline and the touch rectangle, which both onDraw and onTouchEvent read.
 * While a finger moves over the column, a bubble with the current letter in large text is drawn to
 * its left, aligned with that row.
 */
package zone.gardazo.gardazo.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.core.DensityUtils.dp
import app.core.DrawableBitmapUtil
import app.core.ResourceUtils
import zone.gardazo.gardazo.R

class LetterIndexView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): View(context, attrs, defStyleAttr) {

    /**
     * The position of a letter in this list is what findLetterIndex returns and what selectedIndex
     * stores.
     */
    private val letters: ArrayList<String> = ArrayList()

    private lateinit var fontMetrics: Paint.FontMetrics

    private val textPaint: Paint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    private val tipTextPaint: Paint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    private val selectBgPaint: Paint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }

    /**
     * onDraw compares each letter to this by string equality, so equal letters all get the
     * highlight circle. Setting it redraws the view.
     */
    var selectText: String = ""
        set(value) {
            field = value
            invalidate()
        }

    private val selectBgRadius: Int by lazy { dp(context, 18f) }
    private val interceptRect by lazy { RectF() }

    /**
     * 指定字符在第 [index] 个字符的中间位置的坐标
     * 文字 Baseline 线 距离中间位置 差一半的fontHeight
     */
    fun getLetterY(index: Int): Float {
        // Example: with startY 100, top -30 and itemHeight 40, index 2 gives 100 - 30 + 20 + 80 =
        // 170.
        return startY + fontMetrics.top + itemHeight/2f + index * itemHeight
    }

    /**
     * The row is counted from one row above the first baseline. With startY 100 and itemHeight 40,
     * y 70 gives (70-100+40)/40 = 0.25, so row 0, and y 150 gives 2.25, so row 2. Outside
     * interceptRect the result is -1, and at the rect's bottom edge it is letters.size, which
     * isValidIndex rejects.
     */
    fun findLetterIndex(y: Float): Int {
        if (y >= interceptRect.top && y <= interceptRect.bottom) {
            return ((y - startY + itemHeight) / itemHeight).toInt()
        }
        return -1
    }

    fun isValidIndex(index: Int) = index in letters.indices

    /**
     * This runs before the fields declared below get their initial values, but initPaints reads
     * none of them.
     */
    init {
        initPaints()
    }

    /**
     * Both heights stay 0 until setLetterList is called.
     */
    private var itemHeight = 0f
    private var contentHeight = 0f

    // x 轴中点
    private var letterX = 0f
    private var startY = 0f

    /**
     * This flag is decided on ACTION_DOWN and returned for every event. Returning false on DOWN
     * means the view receives no further events of that gesture.
     */
    private var interceptingTouch = false
    private var showTip = false
    private var selectedIndex = 0

    fun initPaints() {
        textPaint.textSize = dp(context, 29f).toFloat()
        textPaint.textAlign = Paint.Align.CENTER
        // fontMetrics is a snapshot of the 29dp textPaint that setLetterList and the drawing code
        // rely on.
        fontMetrics = textPaint.fontMetrics

        tipTextPaint.textSize = dp(context, 50f).toFloat()
        tipTextPaint.textAlign = Paint.Align.CENTER
        tipTextPaint.color = ResourceUtils.getColor(R.color.c31)

        selectBgPaint.color = ResourceUtils.getColor(R.color.c29)

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // startY is the baseline of the first letter, and each following letter is one itemHeight
        // lower.
        var y = startY
        val x = letterX
        letters.forEach {
            if (it == selectText) {
                // 文字中心相对基线的偏移
                val f = Math.abs((fontMetrics.ascent + fontMetrics.descent)) / 2f
                canvas.drawCircle(x, y - f, selectBgRadius.toFloat(), selectBgPaint)
                // 更新选中文本的颜色
                textPaint.color = ResourceUtils.getColor(R.color.c41)
            } else {
                // textPaint is shared by all rows, so its color is set again for every letter.
                textPaint.color = ResourceUtils.getColor(R.color.c13)
            }
            canvas.drawText(it, x, y, textPaint)
            y += itemHeight
        }

        if (showTip) {
            // The bubble is 115x89dp, its right edge sits 104dp from the view's right edge, and it
            // is centered vertically on getLetterY(selectedIndex).
            val tipWidth = dp(context, 115f)
            val tipHeight = dp(context, 89f)
            val drawable = ResourceUtils.getDrawable(R.drawable.avd_tip)
            val bitmap = DrawableBitmapUtil.instance.toBitmapSized(drawable, tipWidth, tipHeight)
            val x = measuredWidth - dp(context, 104f) - tipWidth
            val fontContentCenterY = getLetterY(selectedIndex) - tipHeight/2f
            canvas.drawBitmap(bitmap, x.toFloat(), fontContentCenterY, textPaint)

            val fontX = x + dp(context, 44f)
            // This centers the text's top-to-bottom box in the bubble, then subtracts
            // fontMetrics.top to get a baseline. Example: with tipHeight 267, top -140 and bottom
            // 36, the baseline is (267-176)/2 + 140 = 185.5 below the bubble top.
            val fontFixedCenterY = fontContentCenterY + (tipHeight - (tipTextPaint.fontMetrics.bottom - tipTextPaint.fontMetrics.top))/2f - tipTextPaint.fontMetrics.top
            canvas.drawText(letters[selectedIndex], fontX.toFloat(), fontFixedCenterY, tipTextPaint)
        }

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // letterX is the column's center, 40dp from the right edge. startY centers a block of
        // contentHeight vertically, so it is only meaningful after setLetterList.
        letterX = measuredWidth - dp(context, 40f).toFloat()
        startY = (measuredHeight - contentHeight)/2f

        // The touch area runs from 20dp left of the column center to the right edge. Vertically it
        // runs from one row above the first baseline for contentHeight.
        interceptRect.set(
            letterX - dp(context, 20f),
            startY - itemHeight,
            measuredWidth.toFloat(),
            startY - itemHeight + contentHeight
        )

    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when(event.action) {
            MotionEvent.ACTION_DOWN -> {
                interceptingTouch = false
                if (interceptRect.contains(event.x, event.y)) {
                    interceptingTouch = true
                }
            }
            // Every move over a valid row fires the callback, even when the row is unchanged, and
            // shows the tip. selectText is assigned last so that its invalidate draws the new
            // state.
            MotionEvent.ACTION_MOVE -> {
                val index = findLetterIndex(event.y)
                if (isValidIndex(index)) {
                    val newSelectText = letters[index]
                    showTip = true
                    selectedIndex = index
                    callback?.onLetterSelected(newSelectText)
                    selectText = newSelectText
                }
            }
            // Release hides the tip and, if the finger is still over a row, reports that letter
            // once more.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                showTip = false
                val index = findLetterIndex(event.y)
                if (isValidIndex(index)) {
                    val newSelectText = letters[index]
                    callback?.onLetterSelected(newSelectText)
                    selectText = newSelectText
                }

            }

        }
        return interceptingTouch
    }

    var callback: LetterSelectListener? = null

    /**
     * Replaces the letters and recomputes row sizes. requestLayout makes onMeasure recompute
     * startY and the touch rectangle.
     */
    fun setLetterList(letterList: List<String>) {

        letters.clear()
        letters.addAll(letterList)

        itemHeight = fontMetrics.bottom - fontMetrics.top
        contentHeight = letterList.size * itemHeight

        requestLayout()

    }

    interface LetterSelectListener {
        fun onLetterSelected(letter: String)
    }


}
