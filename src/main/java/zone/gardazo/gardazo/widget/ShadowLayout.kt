/*
 * Draws a rounded rectangle filled with bgColor and casting a blurred shadow behind the children,
 * and clips the children to the same rounded shape. The constructor reads colors, corner radius
 * and shadow blur and offset from the ShadowLayout attributes, falling back to default color
 * resources. Each size change rebuilds the clip path and renders the shadowed rectangle into an
 * offscreen bitmap that extends past the view by the blur radius on every side. onDraw paints that
 * bitmap shifted back by the blur radius, and dispatchDraw then draws the children inside the
 * clip.
 */
package zone.gardazo.gardazo.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import app.core.ResourceUtils

import zone.gardazo.gardazo.R

class ShadowLayout : FrameLayout {
    lateinit var shadowPaint: Paint
    lateinit var bitmapPaint: Paint
    lateinit var path: Path
    lateinit var shadowRectF: RectF
    lateinit var bitmapRectF: RectF
    var bitmapWidth = 0
    var bitmapHeight = 0
    /**
     * Stays null until the first positive size, and is replaced on every size change.
     */
    var bitmap: Bitmap? = null
    @get:ColorInt
    @get:SuppressLint("ResourceType")
    @field:ColorInt
    var shadowColor = 0
        /**
         * The isInitialized guard is needed because the constructor assigns colors before
         * initPaints creates shadowPaint; later assignments, possible only inside this class,
         * update the paint and request a redraw.
         */
        private set(value) {
            field = value
            if(this::shadowPaint.isInitialized) {
                // 重新设置阴影色
                shadowPaint.setShadowLayer(shadowBlurRadius, shadowDx, shadowDy, shadowColor)
                invalidate()
            }
        }
    @get:ColorInt
    @get:SuppressLint("ResourceType")
    @field:ColorInt
    var bgColor = 0
        /**
         * Same guard as shadowColor; this setter changes the fill color that shadowPaint uses for
         * the rectangle.
         */
        private set(value) {
            field = value
            if(this::shadowPaint.isInitialized) {
                shadowPaint.setColor(bgColor)
                // 重新设置背景色
                invalidate()
            }
        }

    @ColorRes
    val shadowColorResId: Int
    @ColorRes
    val bgColorResId: Int
    val cornerRadius: Float
    val shadowBlurRadius: Float
    val shadowDx: Float
    val shadowDy: Float

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        0
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.ShadowLayout, defStyleAttr, 0)
        // A result of 0 means the attribute is absent or is not a resource reference, so the
        // default colors below are used.
        shadowColorResId = typedArray.getResourceId(R.styleable.ShadowLayout_shadowColor, 0)
        bgColorResId = typedArray.getResourceId(R.styleable.ShadowLayout_bgColor, 0)
        if (shadowColorResId != 0) {
            shadowColor = resolveColor(shadowColorResId)
        } else {
            shadowColor = resolveColor(R.color.color_1000_333333)
        }
        if (bgColorResId != 0) {
            bgColor = resolveColor(bgColorResId)
        } else {
            bgColor = resolveColor(R.color.colorWhite)
        }
        // Dimensions are resolved to pixels and all default to 0, which gives square corners and
        // no blur or offset.
        cornerRadius =
            typedArray.getDimension(R.styleable.ShadowLayout_cornerRadius, 0.toFloat())
        shadowBlurRadius =
            typedArray.getDimension(R.styleable.ShadowLayout_shadowBlurRadius, 0.toFloat())
        shadowDx = typedArray.getDimension(R.styleable.ShadowLayout_shadowDx, 0.toFloat())
        shadowDy = typedArray.getDimension(R.styleable.ShadowLayout_shadowDy, 0.toFloat())
        typedArray.recycle()
        initPaints()
    }

    @ColorInt
    @SuppressLint("ResourceType")
    private fun resolveColor(@ColorRes colorResId: Int) :Int{
        // In the layout editor preview the color resolves through ContextCompat with this view's
        // context; otherwise it goes through ResourceUtils.
        return if(isInEditMode) ContextCompat.getColor(context, colorResId)
        else ResourceUtils.getColor(colorResId)
    }

    private fun initPaints() {
        // ViewGroups skip onDraw by default; this setting enables it so the shadow bitmap gets
        // painted.
        setWillNotDraw(false)
        path = Path()
        shadowRectF = RectF()
        bitmapRectF = RectF()
        shadowPaint = Paint()
        bitmapPaint = Paint()
        shadowPaint.color = bgColor
        shadowPaint.style = Paint.Style.FILL
        shadowPaint.isAntiAlias = true
        shadowPaint.setShadowLayer(
            shadowBlurRadius,
            shadowDx,
            shadowDy,
            shadowColor
        )
        bitmapPaint.isAntiAlias = true
    }

    /**
     * Children are drawn clipped to the rounded path; save and restore keep the clip from
     * affecting later drawing on this canvas.
     */
    override fun dispatchDraw(canvas: Canvas) {
        canvas.save()
        canvas.clipPath(path)
        super.dispatchDraw(canvas)
        canvas.restore()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        bitmap?.let {
            // The rectangle sits at (blur, blur) inside the bitmap, so drawing at -blur puts it at
            // the view's origin while the shadow extends past the edges.
            canvas.drawBitmap(
                it,
                -shadowBlurRadius,
                -shadowBlurRadius,
                bitmapPaint
            )
        }
    }

    override fun onSizeChanged(
        w: Int,
        h: Int,
        oldw: Int,
        oldh: Int
    ) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Example: a 200x100 view with blur 10 gives a 220x120 bitmap and bitmapRectF (10, 10,
        // 210, 110).
        bitmapWidth = (w + shadowBlurRadius * 2).toInt()
        bitmapHeight = (h + shadowBlurRadius * 2).toInt()
        // Kotlin's indexed-set operator on RectF sets left, top and right to 0, 0 and w, and
        // bottom to h.
        shadowRectF[0f, 0f, w.toFloat()] = h.toFloat()
        bitmapRectF[shadowBlurRadius, shadowBlurRadius, w + shadowBlurRadius] =
            h + shadowBlurRadius
        path.reset()
        path.addRoundRect(
            shadowRectF,
            cornerRadius,
            cornerRadius,
            Path.Direction.CW
        )
        drawShadowBitmap()
    }

    private fun drawShadowBitmap() {
        // Bitmap.createBitmap throws for a zero or negative size, so nothing is rendered until the
        // view has a real size.
        if (bitmapWidth > 0 && bitmapHeight > 0) {
            bitmap = Bitmap.createBitmap(
                bitmapWidth,
                bitmapHeight,
                Bitmap.Config.ARGB_4444
            )
            bitmap?.let {
                val canvas = Canvas(it)
                canvas.drawRoundRect(
                    bitmapRectF,
                    cornerRadius,
                    cornerRadius,
                    shadowPaint
                )
            }
        }
    }
}
