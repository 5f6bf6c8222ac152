/*
 * Binds the view_goods_quantity layout, a LinearLayout holding an add image, a quantity text and a
 * reduce image, to typed fields. inflate builds the views and passes the root to bind. bind
 * requires all three IDs and throws an exception naming the first one missing.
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

public final class ViewGoodsQuantityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addBtn;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final ImageView reduceBtn;

  private ViewGoodsQuantityBinding(@NonNull LinearLayout rootView, @NonNull ImageView addBtn,
      @NonNull TextView quantityText, @NonNull ImageView reduceBtn) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.quantityText = quantityText;
    this.reduceBtn = reduceBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoodsQuantityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoodsQuantityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching happens below. attachToParent true
    // with a null parent therefore throws NullPointerException.
    View root = inflater.inflate(R.layout.view_goods_quantity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoodsQuantityBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Checked in the order add_btn, quantity_text, reduce_btn. With both quantity_text and
      // reduce_btn absent, the exception names quantity_text.
      id = R.id.add_btn;
      ImageView addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.quantity_text;
      TextView quantityText = ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      id = R.id.reduce_btn;
      ImageView reduceBtn = ViewBindings.findChildViewById(rootView, id);
      if (reduceBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ViewGoodsQuantityBinding((LinearLayout) rootView, addBtn, quantityText,
          reduceBtn);
    }
    // id is the ID of the lookup that broke out; getResourceName gives its full package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
