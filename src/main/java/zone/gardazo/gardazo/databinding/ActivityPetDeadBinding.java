/*
 * Binds two text views of activity_pet_dead and its LinearLayout root into final fields. The
 * inflate overloads create the layout, attach it to a parent on request, and pass the root to
 * bind. bind finds help_text and then revive_text, and throws on the first one that is absent.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;

public final class ActivityPetDeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView helpText;

  @NonNull
  public final TextView reviveText;

  private ActivityPetDeadBinding(@NonNull LinearLayout rootView, @NonNull TextView helpText,
      @NonNull TextView reviveText) {
    this.rootView = rootView;
    this.helpText = helpText;
    this.reviveText = reviveText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPetDeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPetDeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the view is added by hand below
    // rather than by the inflater.
    View root = inflater.inflate(R.layout.activity_pet_dead, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPetDeadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If help_text is found but revive_text is not, id still holds the revive_text id when the
    // block exits, so the exception names revive_text.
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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityPetDeadBinding((LinearLayout) rootView, helpText, reviveText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
