/*
 * Wraps the popup_frequency_more layout, a FrameLayout root holding one TextView, in a typed
 * binding. The inflate overloads build the view tree and pass it to bind, which finds
 * frequencyText below the root and throws a NullPointerException naming the ID if it is absent, so
 * a returned binding always has the text view.
 */
package zone.lovebook.lovebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.lovebook.lovebook.R;

public final class PopupFrequencyMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView frequencyText;

  private PopupFrequencyMoreBinding(@NonNull FrameLayout rootView,
      @NonNull TextView frequencyText) {
    this.rootView = rootView;
    this.frequencyText = frequencyText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFrequencyMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller must add getRoot() to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFrequencyMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; the flag below adds the root, and true with a
    // null parent fails in addView.
    View root = inflater.inflate(R.layout.popup_frequency_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFrequencyMoreBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // The search covers descendants of the root, so the root itself carrying this ID would not
      // count.
      id = R.id.frequencyText;
      TextView frequencyText = ViewBindings.findChildViewById(rootView, id);
      if (frequencyText == null) {
        break missingId;
      }

      // The cast needs a FrameLayout as the layout's top element, else ClassCastException.
      return new PopupFrequencyMoreBinding((FrameLayout) rootView, frequencyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
