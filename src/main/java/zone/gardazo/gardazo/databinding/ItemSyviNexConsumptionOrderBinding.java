/*
 * Binds the item_dress_up_consumption_order layout, a ConstraintLayout root, to seven typed child
 * views. Either inflate overload passes the new tree to bind. bind searches the children in field
 * order, stops at the first one absent, and builds the instance only when all seven were found.
 * The instance holds view references and nothing else, so it stays valid for as long as the
 * inflated row does.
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

public final class ItemSyviNexConsumptionOrderBinding implements ViewBinding {
  /**
   * Root of the row. bind casts the view it receives to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImg;

  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final ImageView lbIcon;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView vipDiscountText;

  @NonNull
  public final ImageView waresImg;

  @NonNull
  public final TextView waresPriceText;

  /**
   * Private, so bind is the single source of instances and every argument has already passed a
   * null check.
   */
  private ItemSyviNexConsumptionOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImg, @NonNull ImageView deleteBtn, @NonNull ImageView lbIcon,
      @NonNull TextView tagText, @NonNull TextView vipDiscountText, @NonNull ImageView waresImg,
      @NonNull TextView waresPriceText) {
    this.rootView = rootView;
    this.backgroundImg = backgroundImg;
    this.deleteBtn = deleteBtn;
    this.lbIcon = lbIcon;
    this.tagText = tagText;
    this.vipDiscountText = vipDiscountText;
    this.waresImg = waresImg;
    this.waresPriceText = waresPriceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSyviNexConsumptionOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is created without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSyviNexConsumptionOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root, which bind needs.
    // Attaching happens afterwards, and only with a non-null parent.
    View root = inflater.inflate(R.layout.item_dress_up_consumption_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSyviNexConsumptionOrderBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the ID of the missing view.
    int id;
    // tag_text, vip_discount_text, wares_img and wares_price_text also appear in
    // ItemSyviNexWaresBinding. Lookups stay under this rootView, so the shared IDs never reach the
    // other row's views.
    missingId: {
      // background_img, delete_btn and lb_icon come first, ahead of the IDs shared with the other
      // row binding. For example, if delete_btn is missing, the exception names it and no later
      // child is searched.
      id = R.id.background_img;
      ImageView backgroundImg = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImg == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      ImageView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.lb_icon;
      ImageView lbIcon = ViewBindings.findChildViewById(rootView, id);
      if (lbIcon == null) {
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

      return new ItemSyviNexConsumptionOrderBinding((ConstraintLayout) rootView, backgroundImg,
          deleteBtn, lbIcon, tagText, vipDiscountText, waresImg, waresPriceText);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
