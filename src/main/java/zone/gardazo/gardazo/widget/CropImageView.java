/*
 * An ImageView that positions its drawable with its own matrix instead of a stock scale type. It
 * either fits the view's width, anchored at top or bottom with a vertical offset, or fits the
 * view's height, centered horizontally. The matrix is rebuilt from the padded view size and the
 * drawable's intrinsic size whenever the frame changes or the crop type is set.
 */
package zone.gardazo.gardazo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import zone.gardazo.gardazo.R;

public class CropImageView extends AppCompatImageView {

    public int cropType; // 0: top; other: bottom;
    public int alignment; // 0: auto; 1: fit width; 2: fit height, centered horizontally;
    public int offsetY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The MATRIX scale type is required for setImageMatrix to take effect.
        setScaleType(ScaleType.MATRIX);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CropImageView, defStyleAttr, 0);
        cropType = a.getInt(0, 0);
        alignment = a.getInt(1, 0);
        a.recycle();
    }

    /**
     * 选择crop的方式: 按照顶部或底部
     * @param cropType 0: 顶部对齐, 其他: 底部对齐
     */
    public void setCropType(int cropType) {
        this.cropType = cropType;
        applyCrop();
    }

    /**
     * Only stored; it takes effect at the next applyCrop, from a layout change or setCropType.
     */
    public void setOffset(int offset) {
        this.offsetY = offset;
    }

    @Override
    public boolean setFrame(int l, int t, int r, int b) {
        boolean result = super.setFrame(l, t, r, b);
        // Runs on every frame change, so the matrix follows the new size.
        applyCrop();
        return result;
    }

    public final void applyCrop() {
        try {
            Drawable mDrawable = getDrawable();
            if (mDrawable == null) {
                return;
            }
            int dWidth = mDrawable.getIntrinsicWidth();
            int dHeight = mDrawable.getIntrinsicHeight();
            int vWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            int vHeight = getHeight() - getPaddingTop() - getPaddingBottom();
            // Returns before layout and for drawables without an intrinsic size, leaving the
            // matrix as it was.
            if (dWidth <= 0 || dHeight <= 0 || vWidth <= 0 || vHeight <= 0) {
                return;
            }
            if (alignment == 0) {
                // Compares height-to-width ratios. A 1000x500 view (0.5) with an 800x800 drawable
                // (1.0) takes the width fit, which scales by 1.25 and overflows the height.
                // Alignment values other than 0, 1 and 2 apply nothing.
                float heightScale = (float) vHeight / (float) vWidth;
                float b = (float) dHeight / (float) dWidth;
                if (heightScale <= b) {
                    alignTopWithOffset(vWidth, vHeight, dWidth, dHeight);
                } else {
                    alignCenterX(vWidth, vHeight, dWidth, dHeight);
                }
            } else if (alignment == 1) {
                alignTopWithOffset(vWidth, vHeight, dWidth, dHeight);
            } else if (alignment == 2) {
                alignCenterX(vWidth, vHeight, dWidth, dHeight);
            }
        } catch (Exception e) {
            // Any exception is printed and the previous matrix stays in place.
            e.printStackTrace();
        }
    }

    public final void alignTopWithOffset(int vWidth, int vHeight, int dWidth, int dHeight) {
        Matrix matrix = new Matrix();
        float scale = (float) vWidth / (float) dWidth;
        float dx = 0;
        float dy = 0;
        if (cropType == 0) { // top
            dy += offsetY;
        } else {
            // Bottom mode moves the image up by its overflow: a scaled height of 1000 in a 500
            // view gives dy = offsetY - 500, so the bottom edges meet.
            dy += offsetY + -(dHeight * scale - vHeight);
        }
        matrix.setScale(scale, scale);
        matrix.postTranslate(dx, dy);
        setImageMatrix(matrix);
    }

    public final void alignCenterX(int vWidth, int vHeight, int dWidth, int dHeight) {
        Matrix matrix = new Matrix();
        float scale = vHeight / (float) dHeight;
        float dx = 0;
        float dy = 0;
        // The excess width is split evenly: an 800x400 drawable in a 500x500 view scales by 1.25
        // to 1000 wide and shifts by -250. cropType and offsetY do not apply here.
        dx += -(dWidth * scale - vWidth ) / 2F;
        matrix.setScale(scale, scale);
        matrix.postTranslate(dx, dy);
        setImageMatrix(matrix);
    }
}
