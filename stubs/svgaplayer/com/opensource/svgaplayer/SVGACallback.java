// Stand-in for SVGAPlayer's SVGACallback: the animation callbacks SVGAImageView users implement.
package com.opensource.svgaplayer;

public interface SVGACallback {
    void onStep(int frame, double percentage);

    void onRepeat();

    void onFinished();
}
