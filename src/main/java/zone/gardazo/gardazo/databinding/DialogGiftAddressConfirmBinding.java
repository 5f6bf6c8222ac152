/*
 * Binds seven child views of a dialog layout with a LinearLayout root: a nested LinearLayout, five
 * TextViews and an ImageView. Callers either inflate through one of the two inflate methods or
 * pass an already inflated root to bind, and both paths end in bind. bind resolves the ids in
 * alphabetical order of resource name, and that order decides which missing id is reported first.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogGiftAddressConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * addressLayout and addressText are looked up independently from the root, so each needs its own
   * id even if the text sits inside the layout.
   */
  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView cancelText;

  /**
   * bind requires this view to be an ImageView; any other class with this id fails the cast on
   * assignment.
   */
  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView consigneeText;

  @NonNull
  public final TextView phoneText;

  private DialogGiftAddressConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addressLayout, @NonNull TextView addressText,
      @NonNull TextView cancelText, @NonNull ImageView closeImg, @NonNull TextView confirmText,
      @NonNull TextView consigneeText, @NonNull TextView phoneText) {
    this.rootView = rootView;
    this.addressLayout = addressLayout;
    this.addressText = addressText;
    this.cancelText = cancelText;
    this.closeImg = closeImg;
    this.confirmText = confirmText;
    this.consigneeText = consigneeText;
    this.phoneText = phoneText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftAddressConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftAddressConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The explicit false keeps the inflater from attaching, so the root joins parent only through
    // addView below, and only when attachToParent is true.
    View root = inflater.inflate(zone.gardazo.gardazo.R.layout.dialog_gift_address_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftAddressConfirmBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = zone.gardazo.gardazo.R.id.address_layout;
      LinearLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = zone.gardazo.gardazo.R.id.address_text;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = zone.gardazo.gardazo.R.id.cancel_text;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = zone.gardazo.gardazo.R.id.close_img;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = zone.gardazo.gardazo.R.id.confirm_text;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = zone.gardazo.gardazo.R.id.consignee_text;
      TextView consigneeText = ViewBindings.findChildViewById(rootView, id);
      if (consigneeText == null) {
        break missingId;
      }

      id = zone.gardazo.gardazo.R.id.phone_text;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      // Reached only after all seven lookups return non-null, so every field of the new instance
      // is set.
      return new DialogGiftAddressConfirmBinding((LinearLayout) rootView, addressLayout,
          addressText, cancelText, closeImg, confirmText, consigneeText, phoneText);
    }
    // If close_img is the first id missing, the lookups for address_layout, address_text and
    // cancel_text have succeeded and id still holds close_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
