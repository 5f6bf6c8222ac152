// Stand-in for libpag's PAGImage: a bitmap to put into a PAGFile, with the size of that bitmap.
package org.libpag;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class PAGImage {

    private final Bitmap bitmap;

    private PAGImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static PAGImage FromBitmap(Bitmap bitmap) {
        return bitmap == null ? null : new PAGImage(bitmap);
    }

    public int width() {
        return bitmap.getWidth();
    }

    public int height() {
        return bitmap.getHeight();
    }

    public void setMatrix(Matrix matrix) {
    }
}
