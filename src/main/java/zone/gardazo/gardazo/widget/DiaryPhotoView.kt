/*
 * Lays out a diary's photo thumbnails as a single sized image or a square grid, and opens a media
 * browser on tap. setData replaces the children with one ImageView and one empty Rect per
 * resource. onMeasure fills those rects according to the child count and sets its own size to
 * their bounding box, and onLayout places each child at its rect. setData must run before
 * measuring, because both passes index resources and childRects by child position.
 */
package zone.gardazo.gardazo.widget

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import app.ui.listener.ClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop as CenterCropTransform
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as RoundedCornersTransform
import app.core.AuthRequest
import app.core.DensityUtils
import app.core.ResourceUtils
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.common.ui.MediaBrowserActivity
import zone.gardazo.gardazo.entity.ResourcesBean

class DiaryPhotoView : ViewGroup {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Kept so each tap handler can pass the full list and its own index to the media browser.
     */
    private val resources: ArrayList<ResourcesBean> = ArrayList<ResourcesBean>()
    private val childRects: MutableList<Rect> = ArrayList()
    /**
     * Relies on the preceding measure pass having filled childRects, one rect per child at the
     * same index.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        (0..<childCount).forEach { i ->
            var rect = childRects[i];
            getChildAt(i).layout(rect.left, rect.top, rect.right, rect.bottom)
        }
    }

    /**
     * The parent's measure specs are not consulted; the result is the bounding box of the computed
     * rects, which is 0 by 0 when there are no children.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = childCount
        var width = 0 //viewgroup所占宽度
        var height = 0 //viewgroup所占高度
        when (size) {
            1 -> {
                var w = resources[0].width
                var h = resources[0].height
                // A single image gets a fixed size by its aspect: square 639dp, wider 965 by
                // 541dp, taller 662 by 884dp.
                if (w == h) {
                    width = DensityUtils.dipToPx(context, 639f)
                    height = DensityUtils.dipToPx(context, 639f)
                } else if (w > h) {
                    width = DensityUtils.dipToPx(context, 965f)
                    height = DensityUtils.dipToPx(context, 541f)
                } else {
                    width = DensityUtils.dipToPx(context, 662f)
                    height = DensityUtils.dipToPx(context, 884f)
                }
                var rect = childRects[0]
                rect.left = 0
                rect.top = 0
                rect.right = width
                rect.bottom = height
            }

            2, 4 -> run {
                for (i in 0 until childCount) {
                    val cSize = DensityUtils.dipToPx(context, 314f)
                    var l: Int
                    var t: Int
                    var r: Int
                    var b: Int
                    // Two or four images use two columns of 314dp cells on a 325dp pitch. For
                    // example, index 3 is column 1, row 1, spanning 325 to about 639dp in both
                    // directions.
                    l = if (i % 2 == 0) 0 else DensityUtils.dipToPx(context, 325f)
                    t = if (i / 2 == 0) 0 else DensityUtils.dipToPx(context, 325f)
                    var rect = childRects[i]
                    r = l + cSize
                    b = t + cSize
                    rect.left = l
                    rect.top = t
                    rect.right = r
                    rect.bottom = b
                    width = Math.max(width, r)
                    height = Math.max(height, b)
                }
            }

            else -> {
                run {
                    for (i in 0 until childCount) {
                        val cSize = DensityUtils.dipToPx(context, 314f)
                        var l: Int
                        var t: Int
                        var r: Int
                        var b: Int
                        // Any other count uses three columns. Index 5 is column 2 and row 1,
                        // giving left 651dp and right about 965dp. Every row index of 2 or more is
                        // placed at 651dp.
                        val column = i % 3
                        l = when (column) {
                            0 -> 0
                            1 -> DensityUtils.dipToPx(context, 325f)
                            else -> DensityUtils.dipToPx(context, 651f)
                        }
                        val row = i / 3
                        t = when (row) {
                            0 -> 0
                            1 -> DensityUtils.dipToPx(context, 325f)
                            else -> DensityUtils.dipToPx(context, 651f)
                        }
                        var rect = childRects[i]
                        r = l + cSize
                        b = t + cSize
                        rect.left = l
                        rect.top = t
                        rect.right = r
                        rect.bottom = b
                        width = Math.max(width, r)
                        height = Math.max(height, b)
                    }
                }
            }
        }
        setMeasuredDimension(width, height)
    }

    fun setData(data: List<ResourcesBean>?) {
        removeAllViews()
        resources.clear()
        // childRects is rebuilt only for non-empty data. With null or empty data no children
        // remain, so onLayout never reads the leftover rects.
        if (!data.isNullOrEmpty()) {
            resources.addAll(data)
            childRects.clear()
            data.indices.forEach { _ -> childRects.add(Rect()) }
            data.indices.forEach { i ->
                var imageView = ImageView(context)
                // Each handler captures its own index i, so a tap opens the browser at that photo.
                // When the context is not an Activity, the tap does nothing.
                imageView.setOnClickListener(ClickListener { _ ->
                    if (context is Activity) {
                        MediaBrowserActivity.openResources(context as Activity, resources, i)
                    }
                })
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                // Loads the thumbnail URL through AuthRequest, then center-crops it and rounds its
                // corners by 29dp. A placeholder shows while loading and an error drawable shows
                // on failure.
                Glide.with(context)
                        .load(AuthRequest.fromUrl(resources[i].thumb))
                        .placeholder(ResourceUtils.getDrawable(R.drawable.placeholder))
                        .error(ResourceUtils.getDrawable(2131232133))
                        .transform(
                                CenterCropTransform(),
                                RoundedCornersTransform(DensityUtils.dipToPx(context, 29f))
                        )
                        .into(imageView);
                addView(imageView);
            }
        }
    }
}
