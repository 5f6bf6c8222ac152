/*
 * Binds item_message_system_text, a ConstraintLayout root holding content, date and title text
 * views. These are the same three ids and field types used by the not-supported message binding.
 * Both inflate overloads route into bind. bind checks the ids one by one and constructs the
 * binding only after all three resolve. Otherwise it throws with the resource name of the first
 * missing id.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;

public final class ItemMessageSystemTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView titleText;

  /**
   * Reached only from bind, which has already confirmed each TextView, so all fields stay
   * non-null.
   */
  private ItemMessageSystemTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentText, @NonNull TextView dateText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.dateText = dateText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageSystemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageSystemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the same bind call serve both attached and detached use.
    // With attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_message_system_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageSystemTextBinding bind(@NonNull View rootView) {
    // id keeps the first missing view's id for the error below.
    int id;
    // Order matters for reporting: title_text is checked last, so it is named only when the other
    // two were found.
    missingId: {
      id = R.id.content_text;
      // The result is cast to TextView on assignment. A non-TextView under this id raises
      // ClassCastException rather than the missing-view error.
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemMessageSystemTextBinding((ConstraintLayout) rootView, contentText, dateText,
          titleText);
    }
    // The int id is turned into its package:type/entry resource name so the message shows which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
