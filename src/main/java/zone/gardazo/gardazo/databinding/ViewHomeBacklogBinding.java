/*
 * Holds direct references to the views of the view_home_backlog layout, so callers reach them
 * without repeated lookups. Both inflate overloads inflate that layout and hand its root to bind.
 * bind looks up six required children by id and builds the instance only when every one is found;
 * otherwise it throws NullPointerException naming the first missing id. The root must be a
 * FrameLayout, because bind casts it.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;

public final class ViewHomeBacklogBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view bind received, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout backlogContent2Layout;

  @NonNull
  public final FrameLayout backlogContentLayout;

  @NonNull
  public final TextView todayDateText;

  @NonNull
  public final TextView todayDayText;

  @NonNull
  public final TextView tomorrowDateText;

  @NonNull
  public final TextView tomorrowDayText;

  private ViewHomeBacklogBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout backlogContent2Layout, @NonNull FrameLayout backlogContentLayout,
      @NonNull TextView todayDateText, @NonNull TextView todayDayText,
      @NonNull TextView tomorrowDateText, @NonNull TextView tomorrowDayText) {
    this.rootView = rootView;
    this.backlogContent2Layout = backlogContent2Layout;
    this.backlogContentLayout = backlogContentLayout;
    this.todayDateText = todayDateText;
    this.todayDayText = todayDayText;
    this.tomorrowDateText = tomorrowDateText;
    this.tomorrowDayText = tomorrowDayText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeBacklogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root is never attached and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeBacklogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root, while a non-null parent
    // can still supply matching layout params; with true, inflate would return parent and bind
    // would receive the wrong view.
    View root = inflater.inflate(R.layout.view_home_backlog, parent, false);
    // attachToParent true requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeBacklogBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id set to the first view not
    // found; the checks run in field order and stop at the first miss.
    missingId: {
      id = R.id.backlog_content2_layout;
      FrameLayout backlogContent2Layout = ViewBindings.findChildViewById(rootView, id);
      if (backlogContent2Layout == null) {
        break missingId;
      }

      id = R.id.backlog_content_layout;
      FrameLayout backlogContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (backlogContentLayout == null) {
        break missingId;
      }

      id = R.id.todayDateText;
      TextView todayDateText = ViewBindings.findChildViewById(rootView, id);
      if (todayDateText == null) {
        break missingId;
      }

      id = R.id.todayDayText;
      TextView todayDayText = ViewBindings.findChildViewById(rootView, id);
      if (todayDayText == null) {
        break missingId;
      }

      id = R.id.tomorrowDateText;
      TextView tomorrowDateText = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowDateText == null) {
        break missingId;
      }

      id = R.id.tomorrowDayText;
      TextView tomorrowDayText = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowDayText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if
      // rootView is not a FrameLayout.
      return new ViewHomeBacklogBinding((FrameLayout) rootView, backlogContent2Layout,
          backlogContentLayout, todayDateText, todayDayText, tomorrowDateText, tomorrowDayText);
    }
    // The message carries the full resource name, e.g. zone.gardazo.gardazo:id/todayDayText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
