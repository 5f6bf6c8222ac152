/*
 * Binds the dialog_simple_more layout to a LinearLayout root and four children: cancelBtn,
 * menuLayout, titleLayout and titleText. Both inflate overloads call bind, which looks up each
 * child by id and throws on the first missing one. The constructor is private, so every instance
 * comes from bind with all four fields set.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;

public final class DialogSimpleMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Although it is named as a button, it is bound as a TextView, so the view with this id must be
   * a TextView or one of its subclasses.
   */
  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final TextView titleText;

  private DialogSimpleMoreBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn,
      @NonNull LinearLayout menuLayout, @NonNull FrameLayout titleLayout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.menuLayout = menuLayout;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSimpleMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is unattached and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSimpleMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and attaches by hand, so bind always gets the inflated root and
    // not the parent.
    View root = inflater.inflate(R.layout.dialog_simple_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSimpleMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run alphabetically by id name, so with titleLayout and titleText both absent the
      // exception names titleLayout.
      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.menuLayout;
      LinearLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new DialogSimpleMoreBinding((LinearLayout) rootView, cancelBtn, menuLayout,
          titleLayout, titleText);
    }
    // id holds the value of the failed lookup, which getResourceName expands into the full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
