/*
 * Binds the item_region_picker layout: a ConstraintLayout root with checkedImg, letterIndexText
 * and nameText. Either inflate overload creates the tree, optionally adds it to a parent, and
 * calls bind. bind looks up the three IDs in that order, returns the binding only when all are
 * found, and otherwise throws a NullPointerException naming the first ID it could not find.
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

public final class ItemRegionPickerBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout must have one at its top.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkedImg;

  @NonNull
  public final TextView letterIndexText;

  @NonNull
  public final TextView nameText;

  private ItemRegionPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkedImg, @NonNull TextView letterIndexText,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.checkedImg = checkedImg;
    this.letterIndexText = letterIndexText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegionPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegionPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the branch below does it, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_region_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegionPickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // With checkedImg present but letterIndexText and nameText missing, the search stops at
    // letterIndexText, and that is the ID reported.
    missingId: {
      id = R.id.checkedImg;
      ImageView checkedImg = ViewBindings.findChildViewById(rootView, id);
      if (checkedImg == null) {
        break missingId;
      }

      id = R.id.letterIndexText;
      TextView letterIndexText = ViewBindings.findChildViewById(rootView, id);
      if (letterIndexText == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // Only reached after all three IDs resolve to views.
      return new ItemRegionPickerBinding((ConstraintLayout) rootView, checkedImg, letterIndexText,
          nameText);
    }
    // Converts the failing ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
