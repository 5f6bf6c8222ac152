/*
 * Binds the view_calendar_week_bar layout by inflating it straight into a required parent, so the
 * binding's root is that parent rather than a view of its own. No child views are exposed.
 */
package zone.lovebook.lovebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import zone.lovebook.lovebook.R;

public final class ViewCalendarWeekBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewCalendarWeekBarBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCalendarWeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Unlike the other inflate methods, a parent is mandatory, since the content is attached into
    // it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent, so it must not be added again.
    inflater.inflate(R.layout.view_calendar_week_bar, parent);
    // bind receives the parent, so getRoot() returns the caller's ViewGroup.
    return bind(parent);
  }

  @NonNull
  public static ViewCalendarWeekBarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewCalendarWeekBarBinding(rootView);
  }
}
