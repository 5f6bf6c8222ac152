/*
 * Wraps the view_home_love_days layout. Its FrameLayout root must contain one TextView with id
 * loveEachOtherDaysText, and bind throws NullPointerException naming that id when it is absent.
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

public final class ViewHomeLoveDaysBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView loveEachOtherDaysText;

  private ViewHomeLoveDaysBinding(@NonNull FrameLayout rootView,
      @NonNull TextView loveEachOtherDaysText) {
    this.rootView = rootView;
    this.loveEachOtherDaysText = loveEachOtherDaysText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeLoveDaysBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeLoveDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root, not the parent, is passed to bind; a true attachToParent
    // with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.view_home_love_days, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeLoveDaysBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the labeled block only decides between returning the binding and
    // falling through to the exception below.
    missingId: {
      id = R.id.loveEachOtherDaysText;
      TextView loveEachOtherDaysText = ViewBindings.findChildViewById(rootView, id);
      if (loveEachOtherDaysText == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast throws ClassCastException.
      return new ViewHomeLoveDaysBinding((FrameLayout) rootView, loveEachOtherDaysText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
