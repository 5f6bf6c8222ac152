// Stand-in for SVGAPlayer's SVGAImageView (the real one renders SVGA animations): an ImageView that shows nothing moving.
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {

    private SVGACallback callback;

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SVGACallback getCallback() {
        return callback;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
    }

    /** Nothing is drawn and no frame steps, so the callback hears nothing. */
    public void startAnimation() {
    }
}
