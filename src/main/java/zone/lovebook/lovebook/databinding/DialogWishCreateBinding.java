/*
 * Binds the dialog_wish_create layout, whose ConstraintLayout root holds a title, cancel and
 * confirm texts, an EditText for the wish and a separate count TextView. Nothing here links wishEt
 * to etCountText; keeping the count up to date is left to whoever holds the binding. inflate
 * creates the views and passes the root to bind, which finds all five children or throws.
 */
package zone.lovebook.lovebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.lovebook.lovebook.R;

public final class DialogWishCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView etCountText;

  @NonNull
  public final TextView titleText;

  /**
   * Looked up as EditText, so a subclass in the layout also satisfies the assignment in bind.
   */
  @NonNull
  public final EditText wishEt;

  private DialogWishCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelText, @NonNull TextView confirmText, @NonNull TextView etCountText,
      @NonNull TextView titleText, @NonNull EditText wishEt) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.etCountText = etCountText;
    this.titleText = titleText;
    this.wishEt = wishEt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWishCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWishCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // without adding the view. This keeps the returned view equal to the layout root that bind
    // casts. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_wish_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWishCreateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The five lookups run in the order cancel, confirm, et_count, title, wish. The first one that
    // returns null stops the search and leaves its id in id for the error message.
    missingId: {
      id = R.id.cancel_text;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.confirm_text;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.et_count_text;
      TextView etCountText = ViewBindings.findChildViewById(rootView, id);
      if (etCountText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.wish_et;
      EditText wishEt = ViewBindings.findChildViewById(rootView, id);
      if (wishEt == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout. A root of another class throws
      // ClassCastException here even though all five children were found.
      return new DialogWishCreateBinding((ConstraintLayout) rootView, cancelText, confirmText,
          etCountText, titleText, wishEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
