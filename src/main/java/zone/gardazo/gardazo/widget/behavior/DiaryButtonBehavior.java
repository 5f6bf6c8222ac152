/*
 * Keeps a view moving with any AppBarLayout sibling in a CoordinatorLayout: whenever the bar
 * changes, the view's vertical translation is set to the bar's top, so a bar scrolled to a top of
 * -50 shifts the view up by 50 pixels.
 */
package zone.gardazo.gardazo.widget.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class DiaryButtonBehavior extends CoordinatorLayout.Behavior<View> {
    public DiaryButtonBehavior() {
    }

    public DiaryButtonBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        child.setTranslationY(dependency.getTop());
        // Returning true tells CoordinatorLayout that the child's position changed.
        return true;
    }
}
