/*
 * Binds the item_dress_up_wares layout, a FrameLayout root, to five typed child views. Inflation
 * and direct binding meet in bind. bind resolves the children under the root in order and throws
 * NullPointerException naming the first missing one. Four of its IDs match ones in
 * ItemSyviNexConsumptionOrderBinding; each class searches only beneath its own root, so the two
 * rows resolve separately.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;

public final class ItemSyviNexWaresBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as a plain View, so any widget carrying check_frame satisfies the lookup.
   */
  @NonNull
  public final View checkFrame;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView vipDiscountText;

  @NonNull
  public final ImageView waresImg;

  @NonNull
  public final TextView waresPriceText;

  private ItemSyviNexWaresBinding(@NonNull FrameLayout rootView, @NonNull View checkFrame,
      @NonNull TextView tagText, @NonNull TextView vipDiscountText, @NonNull ImageView waresImg,
      @NonNull TextView waresPriceText) {
    this.rootView = rootView;
    this.checkFrame = checkFrame;
    this.tagText = tagText;
    this.vipDiscountText = vipDiscountText;
    this.waresImg = waresImg;
    this.waresPriceText = waresPriceText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSyviNexWaresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSyviNexWaresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent lets it supply layout params, while attachToRoot false keeps the
    // returned view as the layout root that bind searches.
    View root = inflater.inflate(R.layout.item_dress_up_wares, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSyviNexWaresBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the ID of the missing view.
    int id;
    missingId: {
      // check_frame is looked up first, so a layout lacking both check_frame and wares_img reports
      // check_frame.
      id = R.id.check_frame;
      View checkFrame = ViewBindings.findChildViewById(rootView, id);
      if (checkFrame == null) {
        break missingId;
      }

      id = R.id.tag_text;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.vip_discount_text;
      TextView vipDiscountText = ViewBindings.findChildViewById(rootView, id);
      if (vipDiscountText == null) {
        break missingId;
      }

      id = R.id.wares_img;
      ImageView waresImg = ViewBindings.findChildViewById(rootView, id);
      if (waresImg == null) {
        break missingId;
      }

      id = R.id.wares_price_text;
      TextView waresPriceText = ViewBindings.findChildViewById(rootView, id);
      if (waresPriceText == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout. Any other root type throws ClassCastException here,
      // even after every child was found.
      return new ItemSyviNexWaresBinding((FrameLayout) rootView, checkFrame, tagText,
          vipDiscountText, waresImg, waresPriceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
