/*
 * A frame layout that inflates the wish card binding into itself. As a HomeLayout scale target, it
 * reports the card's size and scales the card from its top-left corner.
 */
package zone.gardazo.gardazo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import zone.gardazo.gardazo.databinding.ViewHomeWishBinding;
import zone.gardazo.gardazo.entity.HomeWishData;

public class HomeWishView extends FrameLayout implements HomeLayout.ScaleTarget {

    public boolean shown = true;

    public ViewHomeWishBinding binding;

    public void bindData(HomeWishData data) {
        
    }

    public HomeWishView(@NonNull Context context) {
        this(context, null);
    }

    public HomeWishView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeWishView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateBinding();
    }

    /**
     * Clears existing children first, so a second call replaces the card instead of stacking
     * another one.
     */
    public final void inflateBinding() {
        removeAllViews();
        binding = ViewHomeWishBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    /**
     * Returns the root's laid-out width, which scaleX doesn't change, so callers get the unscaled
     * size.
     */
    @Override
    public int getItemWidth() {
        return binding.getRoot().getWidth();
    }

    public int getItemHeight() {
        return binding.getRoot().getHeight();
    }

    /**
     * A pivot at (0,0) keeps the top-left corner fixed. A scale of 0.5 on a 200px-wide card draws
     * it 100px wide from the same left edge.
     */
    @Override
    public void setScale(float scale) {
        binding.getRoot().setPivotX(0);
        binding.getRoot().setPivotY(0);
        binding.getRoot().setScaleX(scale);
        binding.getRoot().setScaleY(scale);
    }
}
