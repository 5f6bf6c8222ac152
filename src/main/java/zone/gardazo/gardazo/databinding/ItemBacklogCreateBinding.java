/*
 * Binds an editable backlog entry row built from R.layout.item_backlog_create. It gives typed
 * access to its check toggle, content container, delete and slide buttons, and a SimpleEditText
 * for the description. A binding comes either from inflate, which creates the tree and calls bind,
 * or from bind on an existing row. bind looks up the five children in a fixed order and stops at
 * the first absent one, so a layout lacking several of them reports only the earliest.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.widget.SimpleEditText;

public final class ItemBacklogCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckedTextView checkBtn;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView deleteBtn;

  /**
   * The view found under this ID is assigned to a SimpleEditText local in bind, so it must be that
   * class or a subclass, otherwise the assignment throws ClassCastException.
   */
  @NonNull
  public final SimpleEditText descriptionText;

  @NonNull
  public final ImageView slideBtn;

  private ItemBacklogCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckedTextView checkBtn, @NonNull LinearLayout contentLayout,
      @NonNull ImageView deleteBtn, @NonNull SimpleEditText descriptionText,
      @NonNull ImageView slideBtn) {
    this.rootView = rootView;
    this.checkBtn = checkBtn;
    this.contentLayout = contentLayout;
    this.deleteBtn = deleteBtn;
    this.descriptionText = descriptionText;
    this.slideBtn = slideBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBacklogCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container: the root gets no layout parameters from a parent and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBacklogCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_backlog_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBacklogCreateBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Example: if deleteBtn is absent, checkBtn and contentLayout are found first, id is left at
      // R.id.deleteBtn, and the lookups for descriptionText and slideBtn never run.
      id = R.id.checkBtn;
      CheckedTextView checkBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkBtn == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      ImageView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      SimpleEditText descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.slideBtn;
      ImageView slideBtn = ViewBindings.findChildViewById(rootView, id);
      if (slideBtn == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null, so every public field of the result
      // is set.
      return new ItemBacklogCreateBinding((ConstraintLayout) rootView, checkBtn, contentLayout,
          deleteBtn, descriptionText, slideBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
