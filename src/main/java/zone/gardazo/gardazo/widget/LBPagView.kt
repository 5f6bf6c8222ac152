/*
 * A PAGView that reads a file path, repeat count and auto-play flag from XML attributes and loads
 * the composition from assets while it is being constructed.
 */
package zone.gardazo.gardazo.widget

import android.content.Context
import android.util.AttributeSet
import org.libpag.PAGFile
import org.libpag.PAGView
import zone.gardazo.gardazo.R

class LBPagView : PAGView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        // The property initializers below run before this constructor body, so their defaults do
        // not overwrite the values read here.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.LBPagView)
        filePath = ta.getString(R.styleable.LBPagView_pagViewFile)
        repeatCount = ta.getInt(R.styleable.LBPagView_pagViewRepeatCount, 1)
        autoPlay = ta.getBoolean(R.styleable.LBPagView_pagViewAutoPlay, false)
        ta.recycle()

        loadComposition()
    }


    private var repeatCount = 1
    var filePath: String? = null
    var autoPlay = false

    /**
     * A null filePath skips everything. After changing filePath or autoPlay, call this again for
     * the change to take effect.
     */
    fun loadComposition() {
        filePath?.apply {
            setComposition(PAGFile.Load(context.assets, this))
            setRepeatCount(repeatCount)

            if (autoPlay) {
                post {
                    play()
                }
            }
        }
    }
}
