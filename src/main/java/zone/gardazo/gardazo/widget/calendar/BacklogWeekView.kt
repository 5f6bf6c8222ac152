/*
 * Draws one week-row cell for the haibin CalendarView, matching the backlog month cell: the day
 * number (今 for today), a 45dp selection circle, and self or couple icons chosen by the scheme.
 * onPreviewHook prepares the bitmaps and radius, and onDrawScheme skips until then. The week
 * callbacks receive no y, so vertical positions are fixed offsets or use the view's own y
 * property.
 */
package zone.gardazo.gardazo.widget.calendar

import com.haibin.calendarview.Calendar as CalendarDay
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.core.graphics.drawable.toBitmap
import app.core.DensityUtils
import app.core.ResourceUtils
import com.haibin.calendarview.WeekView
import zone.gardazo.gardazo.R

class BacklogWeekView(context: Context) : WeekView(context) {
    private var circleRadius = 0
    private var selfBitmap: Bitmap? = null
    private var coupleBitmap: Bitmap? = null

    private var iconWidth = 0
    private var iconHeight = 0

    /**
     * Icon size of 26 by 46 dp, needed before onPreviewHook rasterises the drawables.
     */
    init {
        iconWidth = DensityUtils.dpToPx(context, 26f)
        iconHeight = DensityUtils.dpToPx(context, 46F)
    }

    /**
     * Fake bold is turned off on every text paint so all labels share one weight.
     */
    override fun initPaint() {
        super.initPaint()
        mSelectTextPaint.setFakeBoldText(false)
        mCurDayTextPaint.setFakeBoldText(false)
        mCurMonthTextPaint.setFakeBoldText(false)
        mOtherMonthTextPaint.setFakeBoldText(false)
    }

    override fun onPreviewHook() {
        super.onPreviewHook()
        circleRadius = DensityUtils.dpToPx(context, 90f) / 2

        val self = ResourceUtils.getDrawable(R.drawable.ic_self)
        selfBitmap = self.toBitmap(iconWidth, iconHeight)

        val couple = ResourceUtils.getDrawable(R.drawable.ic_couple)
        coupleBitmap = couple.toBitmap(iconWidth, iconHeight)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onDrawScheme(canvas: Canvas, calendar: CalendarDay, x: Int) {
        selfBitmap ?: return
        coupleBitmap ?: return

        // Neighbouring-month days draw their icons with the other-month text paint, so its
        // settings, such as alpha, apply.
        val paint = if (calendar.isCurrentMonth()) mSchemePaint else mOtherMonthTextPaint
        val scheme = calendar.getScheme()
        // Schemes other than both, self and couple, including null, draw no icon.
        when (scheme) {
            "both" -> {
                // For "both", the self icon ends at x + mItemWidth / 2 and the couple icon starts there,
                // 3dp lower.
                val selfX = x + mItemWidth / 2 - iconWidth
                // Icon tops are a fixed 100dp from the top of this row view, not relative to any
                // cell y.
                val selfY = DensityUtils.dpToPx(context, 100F)

                val coupleX = x + mItemWidth / 2
                val coupleY = DensityUtils.dpToPx(context, 100F) + DensityUtils.dpToPx(
                    context,
                    3f
                )

                canvas.drawBitmap(selfBitmap!!, selfX.toFloat(), selfY.toFloat(), paint)
                canvas.drawBitmap(coupleBitmap!!, coupleX.toFloat(), coupleY.toFloat(), paint)
            }
            "self" -> {
                // Centred: item width 150px and icon 78px give a 36px offset from the cell's left
                // edge.
                val x = x + (mItemWidth - iconWidth) / 2
                val y = DensityUtils.dpToPx(context, 100F)
                canvas.drawBitmap(selfBitmap!!, x.toFloat(), y.toFloat(), paint)
            }
            "couple" -> {
                val x = x + (mItemWidth - iconWidth) / 2
                val y = DensityUtils.dpToPx(context, 100F)
                canvas.drawBitmap(coupleBitmap!!, x.toFloat(), y.toFloat(), paint)
            }
        }
    }

    override fun onDrawSelected(
        canvas: Canvas,
        calendar: CalendarDay,
        x: Int,
        hasScheme: Boolean
    ): Boolean {
        val cx = x + mItemWidth / 2
        // Here y is View.getY(), the view's offset within its parent, so the centre is that offset
        // plus half the item height.
        val cy = (y + mItemHeight / 2).toInt()
        canvas.drawCircle(cx.toFloat(), cy.toFloat(), circleRadius.toFloat(), mSelectedPaint)
        return true
    }

    override fun onDrawText(
        canvas: Canvas,
        calendar: CalendarDay,
        x: Int,
        hasScheme: Boolean,
        isSelected: Boolean
    ) {
        // The baseline also adds View.getY(), as in onDrawSelected; no clipping applies in the
        // week row.
        val baselineY = mTextBaseLine + y
        val cx = x + mItemWidth / 2
        canvas.drawText(
            if (calendar.isCurrentDay()) "今" else calendar.getDay().toString(),
            cx.toFloat(), baselineY,
            if (calendar.isCurrentMonth()) mCurMonthTextPaint else mOtherMonthTextPaint
        )
    }
}
