/*
 * Layout that paints a full-size overlay in the modal background colour and lets a DrawCallback
 * cut shapes out of it before its children are drawn on top.
 */
package zone.gardazo.gardazo.widget

import app.core.ResourceUtils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.widget.FrameLayout

import zone.gardazo.gardazo.R

class GuideLayout : FrameLayout {
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    var listener: DrawCallback? = null

    constructor(context: Context) : super(context) {
        setWillNotDraw(false)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setWillNotDraw(false)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setWillNotDraw(false)
    }


    /**
     * A new bitmap the size of the view is made on every draw pass. Whatever the listener draws
     * with the DST_OUT paint clears those pixels, and with no listener the whole view stays
     * covered. The xfermode is reset before drawBitmap so the mask composites normally, and
     * super.dispatchDraw runs last so the children stay above the mask.
     */
    override fun dispatchDraw(canvas: Canvas) {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val bitmapCanvas = Canvas(bitmap)
        paint.xfermode = null
        bitmapCanvas.drawColor(ResourceUtils.getColor(context, R.color.background_modal))
        // DST_OUT 让监听方在遮罩上挖出镂空区域
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)

        listener?.drawOverlay(bitmapCanvas, paint)

        paint.xfermode = null
        canvas.drawBitmap(bitmap, 0f, 0f, paint)

        super.dispatchDraw(canvas)
    }

    interface DrawCallback{
        fun drawOverlay(canvas: Canvas, paint: Paint)
    }

}
