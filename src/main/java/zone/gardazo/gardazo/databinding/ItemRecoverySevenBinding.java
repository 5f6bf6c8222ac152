/*
 * Binds the item_recovery_seven layout, a ConstraintLayout root holding two text views and two
 * image views. An inflate call inflates the layout, attaches it only if asked, then passes the
 * root to bind. bind finds each child by ID in field order and returns an instance only when all
 * four exist; the first absent one ends the search with a NullPointerException naming it.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;

public final class ItemRecoverySevenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView iconImg;

  @NonNull
  public final TextView nameText;

  /**
   * Unlike ItemRecoverySpaceBinding, which otherwise looks up the same three IDs, this binding
   * also requires selectedImg.
   */
  @NonNull
  public final ImageView selectedImg;

  private ItemRecoverySevenBinding(@NonNull ConstraintLayout rootView, @NonNull TextView countText,
      @NonNull ImageView iconImg, @NonNull TextView nameText, @NonNull ImageView selectedImg) {
    this.rootView = rootView;
    this.countText = countText;
    this.iconImg = iconImg;
    this.nameText = nameText;
    this.selectedImg = selectedImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecoverySevenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given a container's
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecoverySevenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the addView below does that only when asked, which
    // requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.item_recovery_seven, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecoverySevenBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // If iconImg is missing, countText has already been found, but the search stops at iconImg and
    // that ID is the one reported.
    missingId: {
      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.iconImg;
      ImageView iconImg = ViewBindings.findChildViewById(rootView, id);
      if (iconImg == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.selectedImg;
      ImageView selectedImg = ViewBindings.findChildViewById(rootView, id);
      if (selectedImg == null) {
        break missingId;
      }

      // Reached only with all four views non-null, and the root must be a ConstraintLayout for the
      // cast to succeed.
      return new ItemRecoverySevenBinding((ConstraintLayout) rootView, countText, iconImg, nameText,
          selectedImg);
    }
    // The full resource name of the failing ID becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
