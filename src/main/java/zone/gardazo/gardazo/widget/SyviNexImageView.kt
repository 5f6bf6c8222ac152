/*
 * Loads an image named by a string, trying a cached drawable from HomeConfigManager first.
 * Otherwise it uses Glide with an http(s) URL, or with a drawable resource name looked up in the
 * app package. If starting the load throws, loadFallback retries without the cache or a
 * placeholder. The view also stores an id string exposed through HomeLayout.SyviNexView.
 */
package zone.gardazo.gardazo.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import app.core.ResourceUtils
import zone.gardazo.gardazo.utils.HomeConfigManager

class SyviNexImageView : AppCompatImageView, HomeLayout.SyviNexView {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    var resourceName: String? = null

    override fun setResource(resource: String?) {
        // Repeating the current value does nothing, so the same URL is not reloaded; null clears
        // both the image and the stored name.
        if (resource == resourceName) {
            return
        }

        resourceName = resource

        if (resource == null) {
            setImageDrawable(null)
            return
        }

        val cached = HomeConfigManager.getCachedDrawable(resource)

        try {
            if (cached != null) setImageDrawable(cached)
            else {
                if (resource.startsWith("http")) {
                    // The placeholder is a copy of the current bitmap, which keeps the previous
                    // image on screen while the URL loads.
                    Glide.with(context)
                        .load(resource)
                        .placeholder(copyDrawable(drawable)).into(this)
                } else
                    Glide.with(context)
                        .load(getResourceDrawable(resource)).into(this)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            loadFallback(resource)
        }
    }

    fun copyDrawable(toCopy: Drawable?): Drawable? {
        return try {
            // Only bitmap drawables are copied. Anything else, or any failure such as a null
            // bitmap config, gives null and so no placeholder.
            if (toCopy is BitmapDrawable) {
                val bitmap: Bitmap = toCopy.bitmap ?: return null
                val newBit = bitmap.copy(bitmap.config!!, bitmap.isMutable)
                BitmapDrawable(resources, newBit)
            } else null
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        }
    }

    fun getResourceDrawable(resName: String): Drawable {
        // getIdentifier returns 0 for an unknown name, and that case shows solid black.
        val id = resources.getIdentifier(resName, "drawable", context.packageName)
        return if (id != 0) {
            ResourceUtils.getDrawable(context, id)
        } else {
            ColorDrawable(Color.BLACK)
        }
    }

    fun loadFallback(resource: String) {
        if (resource.startsWith("http")) {
            Glide.with(context).load(resource)
                .into(this)
        } else
            Glide.with(context).load(getResourceDrawable(resource))
                .into(this)
    }

    private var syviNexId: String? = null
    override fun getSyviNexId(): String? {
        return syviNexId
    }

    fun setSyviNexId(id: String?) {
        syviNexId = id
    }

}
