/*
 * Holds the six views of a VIP goods item inside a LinearLayout root: discount image and text,
 * name, price, recommended label and selected marker. inflate creates the views from the layout
 * and bind collects them by ID. A binding exists only if all six were found, so its final fields
 * are never null after construction.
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

import zone.gardazo.gardazo.R;

/** View binding of item_vip_goods.xml. */
public final class ItemVipGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView discountImg;

  @NonNull
  public final TextView discountTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final ImageView recommendedLabelImg;

  @NonNull
  public final ImageView selectedImg;

  private ItemVipGoodsBinding(@NonNull LinearLayout rootView, @NonNull ImageView discountImg, @NonNull TextView discountTv, @NonNull TextView nameTv, @NonNull TextView priceTv, @NonNull ImageView recommendedLabelImg, @NonNull ImageView selectedImg) {
    this.rootView = rootView;
    this.discountImg = discountImg;
    this.discountTv = discountTv;
    this.nameTv = nameTv;
    this.priceTv = priceTv;
    this.recommendedLabelImg = recommendedLabelImg;
    this.selectedImg = selectedImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, leaving the root detached and without container layout params.
   */
  @NonNull
  public static ItemVipGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent decides attaching through addView rather than through the inflater, whose
   * attachToRoot is fixed at false. A true flag with a null parent throws NullPointerException.
   */
  @NonNull
  public static ItemVipGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vip_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipGoodsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order and stop at the first null, with id left at that view's ID. If
    // discountImg and discount_tv exist but name_tv does not, price_tv and the rest are not
    // searched and the message names name_tv.
    missingId: {
      id = R.id.discountImg;
      ImageView discountImg = ViewBindings.findChildViewById(rootView, id);
      if (discountImg == null) {
        break missingId;
      }

      id = R.id.discount_tv;
      TextView discountTv = ViewBindings.findChildViewById(rootView, id);
      if (discountTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.recommended_label_img;
      ImageView recommendedLabelImg = ViewBindings.findChildViewById(rootView, id);
      if (recommendedLabelImg == null) {
        break missingId;
      }

      id = R.id.selectedImg;
      ImageView selectedImg = ViewBindings.findChildViewById(rootView, id);
      if (selectedImg == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new ItemVipGoodsBinding((LinearLayout) rootView, discountImg, discountTv, nameTv, priceTv, recommendedLabelImg, selectedImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
