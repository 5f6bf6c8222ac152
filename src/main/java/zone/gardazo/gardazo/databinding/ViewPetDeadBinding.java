/*
 * Binds the view_pet_dead layout, whose FrameLayout root holds two TextViews, help_text and
 * revive_text. inflate creates the view tree and hands it to bind. bind looks up both ids in order
 * and either returns a binding with both fields set or throws NullPointerException naming the
 * first id not found.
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

public final class ViewPetDeadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView helpText;

  @NonNull
  public final TextView reviveText;

  private ViewPetDeadBinding(@NonNull FrameLayout rootView, @NonNull TextView helpText,
      @NonNull TextView reviveText) {
    this.rootView = rootView;
    this.helpText = helpText;
    this.reviveText = reviveText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPetDeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPetDeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters. The explicit addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_pet_dead, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPetDeadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If help_text is missing, revive_text is never looked up, so one failure reports only one id
    // even when both views are absent.
    missingId: {
      id = R.id.help_text;
      TextView helpText = ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }

      id = R.id.revive_text;
      TextView reviveText = ViewBindings.findChildViewById(rootView, id);
      if (reviveText == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed; otherwise ClassCastException is
      // thrown after both lookups pass.
      return new ViewPetDeadBinding((FrameLayout) rootView, helpText, reviveText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
