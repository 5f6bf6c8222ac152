/*
 * Binds the item_location_search layout, a ConstraintLayout root with two images and two texts, to
 * a typed holder exposing each child as a final field. The inflate overloads build the tree and
 * pass it to bind. bind resolves customAddressIcon, msgText, tickImg and titleText in that order
 * and builds the holder only when all four exist. The root and fields are fixed at construction
 * and never reassigned.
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

public final class ItemLocationSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView customAddressIcon;

  @NonNull
  public final TextView msgText;

  @NonNull
  public final ImageView tickImg;

  @NonNull
  public final TextView titleText;

  private ItemLocationSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView customAddressIcon, @NonNull TextView msgText, @NonNull ImageView tickImg,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.customAddressIcon = customAddressIcon;
    this.msgText = msgText;
    this.tickImg = tickImg;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_location_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationSearchBinding bind(@NonNull View rootView) {
    // Every required child view must exist; the first missing one is reported by name.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null. If msgText and titleText were both
      // absent, id would still hold msgText's id when the block is left, and only that one is
      // named.
      id = R.id.customAddressIcon;
      ImageView customAddressIcon = ViewBindings.findChildViewById(rootView, id);
      if (customAddressIcon == null) {
        break missingId;
      }

      id = R.id.msgText;
      TextView msgText = ViewBindings.findChildViewById(rootView, id);
      if (msgText == null) {
        break missingId;
      }

      id = R.id.tickImg;
      ImageView tickImg = ViewBindings.findChildViewById(rootView, id);
      if (tickImg == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Argument order must match the private constructor: icon, message text, tick image, then
      // title text. Swapping two views of the same type would compile but bind the wrong ones.
      return new ItemLocationSearchBinding((ConstraintLayout) rootView, customAddressIcon, msgText,
          tickImg, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
