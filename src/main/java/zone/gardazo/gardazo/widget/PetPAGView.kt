/*
 * Plays a looping pet animation chosen from the pet's state, loaded from bundled PAG assets, and
 * can interrupt it with a remote PAG file played once. restartOnEnd marks the mode: true while the
 * state loop runs, false from the call to playRemoteOnce until the state loop starts again. Each
 * constructor installs the same listener, which brings back the state loop when a one-shot
 * animation ends. setPet only stores the pet; refresh then starts the loop or swaps the asset if
 * the state now maps to a different one.
 */
package zone.gardazo.gardazo.widget

import app.core.AuthRequest
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File
import org.libpag.PAGFile
import org.libpag.PAGView
import zone.gardazo.gardazo.entity.PetBean

class PetPAGView : PAGView {
    constructor(context: Context) : super(context) {
        addListener(object : PAGViewListener {
            override fun onAnimationStart(view: PAGView) {

            }

            // Only remote one-shot playback ends with restartOnEnd false, so that is when the
            // state loop takes over again.
            override fun onAnimationEnd(view: PAGView) {
                if (!restartOnEnd){
                    playStateAnimation()
                }
            }

            override fun onAnimationCancel(view: PAGView) {
            }

            override fun onAnimationRepeat(view: PAGView) {
            }

            override fun onAnimationUpdate(view: PAGView) {
            }

        })
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        addListener(object : PAGViewListener {
            override fun onAnimationStart(view: PAGView) {

            }

            override fun onAnimationEnd(view: PAGView) {
                if (!restartOnEnd){
                    playStateAnimation()
                }
            }

            override fun onAnimationCancel(view: PAGView) {
            }

            override fun onAnimationRepeat(view: PAGView) {
            }

            override fun onAnimationUpdate(view: PAGView) {
            }

        })
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        addListener(object : PAGViewListener {
            override fun onAnimationStart(view: PAGView) {

            }

            override fun onAnimationEnd(view: PAGView) {
                if (!restartOnEnd){
                    playStateAnimation()
                }
            }

            override fun onAnimationCancel(view: PAGView) {
            }

            override fun onAnimationRepeat(view: PAGView) {
            }

            override fun onAnimationUpdate(view: PAGView) {
            }

        })
    }

    /**
     * Name of the last state asset requested, set before loading, so refresh compares states even
     * when that load failed.
     */
    var currentAsset: String? = null
    private var restartOnEnd = true
    private var pet: PetBean? = null
    private val norAsset = "cat_action_nor.pag"
    private val hungerAsset = "cat_action_hunger.pag"
    private val sadAsset = "cat_action_sad.pag"
    private val comaAsset = "cat_action_coma.pag"
    private val illAsset = "cat_action_ill.pag"
    private val criticallyIllAsset = "cat_action_critically_ill.pag"
    private val giftAsset = "cat_action_gift.pag"
    private val giftDisAsset = "cat_action_gift_dis.pag"
    private val dieAsset = "cat_die.pag"

    fun refresh() {
        // During a remote one-shot restartOnEnd is false and refresh does nothing, leaving the
        // remote animation to finish first.
        if (!isPlaying && restartOnEnd) {
            playStateAnimation()
        } else if (restartOnEnd) {
            refreshIfStateChanged()
        }
    }

    private fun getStateActionAssetsName(): String {
        // Each known state code maps to its own asset; a null pet or any other code falls back to
        // the normal asset.
        return when (pet?.state) {
            0 -> norAsset
            2 -> hungerAsset
            1 -> sadAsset
            3 -> comaAsset
            4 -> illAsset
            5 -> criticallyIllAsset
            9 -> giftAsset
            10 -> giftDisAsset
            6 -> dieAsset
            else -> norAsset
        }
    }

    /**
     * Reports through the callback before returning: a null file or any exception from reading the
     * "pet/" asset folder both become onFailure.
     */
    private fun loadPagFromAssets(name: String, callback: LoadCallback) {
        try {
            val pagFile = PAGFile.Load(context.assets, "pet/$name")
            if (pagFile != null) {
                callback.onLoaded(pagFile)
            } else {
                callback.onFailure()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            callback.onFailure()
        }
    }

    private fun loadPagFromUrl(url: String, callback: LoadCallback) {
        // Glide downloads the URL to a local file, tied to this view through CustomViewTarget, and
        // libpag then parses that file; download failure and parse failure both call onFailure.
        Glide.with(this).downloadOnly().load(AuthRequest.fromUrl(url)).into(object : CustomViewTarget<PAGView, File>(this) {
            override fun onResourceCleared(placeholder: Drawable?) {}

            override fun onLoadFailed(errorDrawable: Drawable?) {
                callback.onFailure()
            }

            override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                val pagFile = PAGFile.Load(resource.absolutePath)
                if (pagFile != null) {
                    callback.onLoaded(pagFile)
                } else {
                    callback.onFailure()
                }
            }
        })
    }

    fun playRemoteOnce(url: String) {
        // Set before the download starts so refresh cannot restart the state loop while the file
        // is still loading.
        restartOnEnd = false
        loadPagFromUrl(url, object : LoadCallback {
            override fun onLoaded(pagFile: PAGFile) {
                restartOnEnd = false
                setComposition(pagFile)
                // A repeat count of one plays the file once, after which the end listener returns
                // to the state loop.
                setRepeatCount(1)
                play()
            }

            override fun onFailure() {
                // A failed download goes straight back to the state loop.
                playStateAnimation()
            }
        })
    }

    fun playStateAnimation() {
        val name = getStateActionAssetsName()
        if (name == null) {
            return
        }
        restartOnEnd = true
        currentAsset = name
        loadPagFromAssets(name, object : LoadCallback {
            override fun onLoaded(pagFile: PAGFile) {
                setComposition(pagFile)
                // In libpag a repeat count of 0 loops without end, so the state animation runs
                // until something replaces it.
                setRepeatCount(0)
                play()
            }

            override fun onFailure() {
                // A state asset that cannot be used falls back to the normal asset; if that
                // fails too, nothing is played.
                if (currentAsset != norAsset) {
                    currentAsset = norAsset
                    loadPagFromAssets(norAsset, this)
                }
            }
        })
    }

    private fun refreshIfStateChanged() {
        // Restarts only when the state maps to a different asset, so an unchanged state keeps
        // playing without a reload.
        if (currentAsset != getStateActionAssetsName()) {
            playStateAnimation()
        }
    }

    /**
     * Only stores the pet; the animation changes at the next refresh or playStateAnimation call.
     */
    fun setPet(pet: PetBean) {
        this.pet = pet
    }

    /**
     * One result path for both asset and URL loads; each load ends in one of these two methods.
     */
    interface LoadCallback {
        fun onFailure()
        fun onLoaded(pagFile: PAGFile)
    }
}
