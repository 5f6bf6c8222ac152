/*
 * A uCrop view that rewires the crop image and the overlay so their changes also reach an optional
 * grid view and record a restore state. Each aspect-ratio change stores the ratio and the image
 * scale at that moment. resetToRestoreState later zooms, unrotates and reapplies the ratio from
 * those two values. The grid is created on demand by ensureGridView and then follows every
 * crop-rect change from the overlay.
 */
package zone.gardazo.gardazo.widget;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.yalantis.ucrop.callback.CropBoundsChangeListener;
import com.yalantis.ucrop.callback.OverlayViewChangeListener;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.OverlayView;
import com.yalantis.ucrop.view.UCropView;

import zone.gardazo.gardazo.R;

public class LBUCropView extends UCropView {

    public GestureCropImageView cropImageView;

    /**
     * Both stay 0 until the first aspect-ratio callback.
     */
    public float restoreScale, restoreCropRatio;

    public DiaryCoverCropGridView gridView;

    public final OverlayView overlayView;

    public LBUCropView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LBUCropView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        cropImageView = findViewById(R.id.image_view_crop);
        overlayView = findViewById(R.id.view_overlay);
        setListenersToViews();
    }

    /**
     * Replaces the listeners UCropView set so the image, overlay and grid stay in step.
     * postTranslate forwards overlay drags to the image.
     */
    public final void setListenersToViews() {
        cropImageView.setCropBoundsChangeListener(new CropBoundsChangeListener() {
            @Override
            public void onCropAspectRatioChanged(float cropRatio) {
                overlayView.setTargetAspectRatio(cropRatio);
                restoreCropRatio = cropRatio;
                restoreScale = cropImageView.getCurrentScale();
            }
        });
        overlayView.setOverlayViewChangeListener(new OverlayViewChangeListener() {
            @Override
            public void onCropRectUpdated(RectF cropRect) {
                cropImageView.setCropRect(cropRect);
                // The grid is optional: before ensureGridView runs, only the image gets the rect.
                if (gridView != null) {
                    gridView.setCropRect(cropRect);
                }
            }

            @Override
            public void postTranslate(float deltaX, float deltaY) {
                cropImageView.postTranslate(deltaX, deltaY);
            }
        });
    }

    /**
     * Worked example: a restore scale of 2.0 becomes 1.998 after the 0.1% cut. If the minimum
     * scale is 2.5, the image zooms to 2.5 instead. Rotating by the negative current angle returns
     * the image to 0 degrees.
     */
    public void resetToRestoreState() {
        float scale = getRestoreScale();
        scale -= scale * 0.001f;
        scale = Math.max(cropImageView.getMinScale(), scale);
        cropImageView.zoomOutImage(scale);
        cropImageView.postRotate(-cropImageView.getCurrentAngle());
        overlayView.setTargetAspectRatio(getRestoreCropRatio());
    }

    /**
     * Creates the grid only once and seeds it with the overlay's current rect, since no update may
     * follow. It is added last, so it draws above the crop views.
     */
    public void ensureGridView() {
        if (gridView == null) {
            gridView = new DiaryCoverCropGridView(getContext());
            gridView.setCropRect(overlayView.getCropViewRect());
            addView(gridView);
        }
    }

    public float getRestoreCropRatio() {
        return restoreCropRatio;
    }

    public float getRestoreScale() {
        return restoreScale;
    }
}
