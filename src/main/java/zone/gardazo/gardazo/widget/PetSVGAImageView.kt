/*
 * Plays an SVGA animation picked from the pet's state, decoding it from the app's assets with a
 * lazily created parser. The view registers itself for component callbacks on the context in init
 * and unregisters on detach, so low-memory events and detaching both clear the cache of decoded
 * entities. A failed decode retries the current state every second, and the repeat callback can
 * restart the state animation once playing is false.
 */
package zone.gardazo.gardazo.widget

import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import zone.gardazo.gardazo.entity.PetBean

class PetSVGAImageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : SVGAImageView(context, attrs, defStyleAttr),
        ComponentCallbacks {
    /**
     * Created on first decode, so a view that never plays builds no parser.
     */
    private val parser by lazy { SVGAParser(context) }
    var destroyed = false
    var currentAsset: String? = null

    private var pet: PetBean? = null
    private var playing = true
    private var loopCount: Int = Int.MIN_VALUE
    private val videoCache = mutableMapOf<String, SVGAVideoEntity>()
    private val norAsset = "pet/cat_action_nor.svga"
    private val hungerAsset = "pet/cat_action_hunger.svga"
    private val sadAsset = "pet/cat_action_sad.svga"
    private val comaAsset = "pet/cat_action_coma.svga"
    private val illAsset = "pet/cat_action_ill.svga"
    private val criticallyIllAsset = "pet/cat_action_critically_ill.svga"
    private val giftAsset = "pet/cat_action_gift.svga"
    private val giftDisAsset = "pet/cat_action_gift_dis.svga"

    init {
        context.registerComponentCallbacks(this)
        callback = object : SVGACallback {
            override fun onStep(frame: Int, percentage: Double) {

            }

            override fun onRepeat() {
                // Counts completed loops; the state animation restarts here only when playing is
                // false and the count has reached at least 1.
                loopCount++
                if (!playing && loopCount >= 1) {
                    playStateAnimation()
                }
            }

            override fun onFinished() {

            }
        }
    }

    private fun getStateActionAssetsName(): String? {
        // Any other state code or a null pet yields null, so playStateAnimation returns without
        // playing anything.
        return when(pet?.state) {
            0 -> norAsset
            2 -> hungerAsset
            1 -> sadAsset
            3 -> comaAsset
            4 -> illAsset
            5 -> criticallyIllAsset
            9 -> giftAsset
            10 -> giftDisAsset
            else -> null
        }
    }

    fun loadSvga(name: String, callback: SVGAParser.ParseCompletion) {
        try {
            // Only exceptions thrown during this call are caught here; decode errors reported
            // later arrive through onError.
            parser.decodeFromAssets(name, callback, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun playStateAnimation() {
        val name = getStateActionAssetsName() ?: return
        playing = true
        currentAsset = name
        loadSvga(name, object : SVGAParser.ParseCompletion {
            override fun onError() {
                // Retries after one second, and again after each further failure, reading the
                // pet's state anew each time.
                postDelayed({
                    playStateAnimation()
                }, 1000)
            }

            override fun onComplete(videoItem: SVGAVideoEntity) {
                setVideoItem(videoItem)

                startAnimation()
            }
        })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        context.unregisterComponentCallbacks(this)
        clearCache()
        destroyed = true
    }

    override fun onConfigurationChanged(newConfig: Configuration) {

    }

    override fun onLowMemory() {
        clearCache()
    }

    fun setPet(pet: PetBean) {
        this.pet = pet
    }

    private fun clearCache() {
        // Each cached entity is cleared to release what it holds before the map itself is emptied.
        for ((_, item) in videoCache.entries) {
            item.clear()
        }
        videoCache.clear()
    }

    companion object {
        val TAG = PetSVGAImageView::class.java.simpleName
    }
}
