/*
 * Keeps a view just under any AppBarLayout sibling in a CoordinatorLayout by setting its vertical
 * translation to the bar's bottom whenever the bar changes; for example, a bar bottom at 300
 * shifts the view 300 pixels down from its laid-out position.
 */
package zone.gardazo.gardazo.widget.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class DiaryRecyclerViewBehavior extends CoordinatorLayout.Behavior<View> {
    public DiaryRecyclerViewBehavior() {
    }

    public DiaryRecyclerViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        child.setTranslationY(dependency.getBottom());
        // Returning true reports that the child moved.
        return true;
    }
}
