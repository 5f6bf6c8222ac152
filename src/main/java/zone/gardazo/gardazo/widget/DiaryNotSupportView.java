/*
 * A FrameLayout holding a single diary_version_low image at a fixed 703 by 432 dp, used in place
 * of diary content the other views cannot display.
 */
package zone.gardazo.gardazo.widget;

import app.core.ResourceUtils;
import app.core.DensityUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import zone.gardazo.gardazo.R;

public class DiaryNotSupportView extends FrameLayout {
    public DiaryNotSupportView(@NonNull Context context) {
        this(context, null);
    }

    public DiaryNotSupportView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiaryNotSupportView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ImageView img = new ImageView(context);
        img.setImageDrawable(ResourceUtils.getDrawable(R.drawable.diary_version_low));
        img.setAdjustViewBounds(true);
        LayoutParams params = generateDefaultLayoutParams();
        // Both sizes are fixed in dp, so they do not follow the drawable or the parent's size.
        params.width = DensityUtils.dpToPx(context, 703);
        params.height = DensityUtils.dpToPx(context, 432);
        addView(img, params);
    }
}
