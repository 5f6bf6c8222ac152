/*
 * Binds item_address, a ConstraintLayout holding seven TextViews. inflate inflates the layout and
 * hands the root to bind, or bind is called on an existing view. bind resolves each id in a fixed
 * order and constructs an instance only when all seven are found. Callers therefore get either a
 * fully populated binding or a NullPointerException naming the first missing id.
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

public final class ItemAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView detailedAddressText;

  @NonNull
  public final TextView editText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView setGiftAddressText;

  /**
   * Private and called only from bind; it stores the references as given, without checks of its
   * own.
   */
  private ItemAddressBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addressText,
      @NonNull TextView deleteText, @NonNull TextView detailedAddressText,
      @NonNull TextView editText, @NonNull TextView nameText, @NonNull TextView phoneText,
      @NonNull TextView setGiftAddressText) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.deleteText = deleteText;
    this.detailedAddressText = detailedAddressText;
    this.editText = editText;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.setGiftAddressText = setGiftAddressText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not turned into layout params, so the
    // caller must supply params when adding getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so its layout params apply to the root; attachToRoot false keeps the
    // returned view the inflated root that bind expects.
    View root = inflater.inflate(R.layout.item_address, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The checks run in a fixed order, so if address_text and set_gift_address_text are both
      // missing, only address_text is reported.
      id = R.id.address_text;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.delete_text;
      TextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.detailed_address_text;
      TextView detailedAddressText = ViewBindings.findChildViewById(rootView, id);
      if (detailedAddressText == null) {
        break missingId;
      }

      id = R.id.edit_text;
      TextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.phone_text;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.set_gift_address_text;
      TextView setGiftAddressText = ViewBindings.findChildViewById(rootView, id);
      if (setGiftAddressText == null) {
        break missingId;
      }

      // Every lookup succeeded; the cast still requires the root to be a ConstraintLayout, or
      // ClassCastException is thrown.
      return new ItemAddressBinding((ConstraintLayout) rootView, addressText, deleteText,
          detailedAddressText, editText, nameText, phoneText, setGiftAddressText);
    }
    // For example, a missing phone_text gives "Missing required view with ID:
    // zone.gardazo.gardazo:id/phone_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
