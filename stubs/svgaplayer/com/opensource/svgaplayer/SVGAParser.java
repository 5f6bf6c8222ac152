// Stand-in for SVGAPlayer's SVGAParser (the real one decodes SVGA files): an asset that can be opened completes as an
// empty animation, one that cannot reports an error.
package com.opensource.svgaplayer;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public class SVGAParser {

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private final Context context;

    public SVGAParser(Context context) {
        this.context = context;
    }

    public void decodeFromAssets(String name, ParseCompletion callback, Object playCallback) {
        try (InputStream ignored = context.getAssets().open(name)) {
        } catch (IOException e) {
            callback.onError();
            return;
        }
        callback.onComplete(new SVGAVideoEntity());
    }
}
