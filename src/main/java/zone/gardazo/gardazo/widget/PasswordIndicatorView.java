/*
 * A frame layout that shows a fixed row of circular indicators spread evenly across its width. It
 * places them itself in onLayout instead of relying on FrameLayout's stacking.
 */
package zone.gardazo.gardazo.widget;

import app.core.DensityUtils;
import app.core.ResourceUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import zone.gardazo.gardazo.LoveApplication;
import zone.gardazo.gardazo.R;

public class PasswordIndicatorView extends FrameLayout {

    public PasswordIndicatorView(Context context) {
        this(context, null);
    }

    public PasswordIndicatorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PasswordIndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addIndicators();
    }

    /**
     * Field initializers run right after the superclass constructor, so indicatorCount and
     * indicatorSize are set when the constructor calls this. Each child is a plain View with the
     * light circle drawable.
     */
    public final void addIndicators() {
        for (int i = 0; i < indicatorCount; i++) {
            View view = new View(getContext());
            LayoutParams layoutParams = new LayoutParams(indicatorSize, indicatorSize);
            view.setLayoutParams(layoutParams);
            view.setBackground(ResourceUtils.getDrawable(R.drawable.shape_circle_point_light));
            addView(view);
        }
    }

    public int indicatorCount = 4;

    /**
     * 26dp converted to pixels through the application context, once per instance.
     */
    public int indicatorSize = DensityUtils.dpToPx(LoveApplication.getAppContext(), 26);

    public StringBuilder password = new StringBuilder();

    /**
     * FrameLayout lays out first; then the first indicatorCount children are moved into one row at
     * the top padding. The outer two touch the side paddings. Example: 400px of content and 4
     * indicators of 78px leave 88px, so each of the 3 gaps is 29px.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int contentWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int spacing = (contentWidth - indicatorSize * indicatorCount) / (indicatorCount - 1);
        int indicatorLeft = getPaddingLeft();
        int indicatorTop = getPaddingTop();
        for (int i = 0; i < indicatorCount; i++) {
            View view = getChildAt(i);
            view.layout(indicatorLeft, indicatorTop, indicatorLeft + indicatorSize, indicatorTop + indicatorSize);
            indicatorLeft += indicatorSize + spacing;
        }
    }


    public void setOnPasswordResultListener(PasswordResultListener listener) {

    }

    public interface PasswordResultListener {

    }
}
