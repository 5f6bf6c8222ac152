/*
 * Binds the item_recovery_space layout: a ConstraintLayout root with countText, iconImg and
 * nameText. inflate produces the view tree, attaches it only when told to, and hands it to bind.
 * bind resolves the three IDs in order and builds the binding only when every one is present;
 * otherwise it throws, naming the first absent ID.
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

public final class ItemRecoverySpaceBinding implements ViewBinding {
  /**
   * Cast from the root view in bind; a top element of another type ends in ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView iconImg;

  @NonNull
  public final TextView nameText;

  private ItemRecoverySpaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countText, @NonNull ImageView iconImg, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.countText = countText;
    this.iconImg = iconImg;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecoverySpaceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecoverySpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps inflation from attaching, even when a parent is given. A true
    // attachToParent then calls addView on that parent, so it must not be null.
    View root = inflater.inflate(R.layout.item_recovery_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecoverySpaceBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // The order is countText, iconImg, nameText. If nameText is the only missing view, the first
    // two lookups succeed and the exception names nameText.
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

      // All three lookups succeeded; the instance keeps these exact view references.
      return new ItemRecoverySpaceBinding((ConstraintLayout) rootView, countText, iconImg,
          nameText);
    }
    // The numeric ID that stopped the search is translated into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
