/*
 * Binds thirteen child views of a dialog layout with a LinearLayout root: three ImageViews, a
 * RecyclerView, three LinearLayouts and six TextViews. The inflate methods load the layout and
 * hand the root to bind. bind finds each id in alphabetical order and constructs the binding only
 * when all are present. The class sets no text, images or adapter, so filling the views is left to
 * callers.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogSyviNexStoreConsumptionOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bottomBgImg;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ImageView orderHeadImg;

  /**
   * This class sets neither an adapter nor a layout manager on the list; anything beyond what the
   * layout declares is left to callers.
   */
  @NonNull
  public final RecyclerView orderRv;

  /**
   * Each price row is a LinearLayout paired with a separately bound TextView (paidInPrice,
   * totalPrice, vipPrice), so a caller can act on a whole row through the layout field and on the
   * amount through the text field.
   */
  @NonNull
  public final LinearLayout paidInPriceLayout;

  @NonNull
  public final TextView paidInPriceText;

  @NonNull
  public final TextView payBtn;

  @NonNull
  public final LinearLayout totalPriceLayout;

  @NonNull
  public final TextView totalPriceText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final LinearLayout vipPriceLayout;

  @NonNull
  public final TextView vipPriceText;

  private DialogSyviNexStoreConsumptionOrderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bottomBgImg, @NonNull TextView cancelBtn, @NonNull ImageView closeBtn,
      @NonNull ImageView orderHeadImg, @NonNull RecyclerView orderRv,
      @NonNull LinearLayout paidInPriceLayout, @NonNull TextView paidInPriceText,
      @NonNull TextView payBtn, @NonNull LinearLayout totalPriceLayout,
      @NonNull TextView totalPriceText, @NonNull TextView totalText,
      @NonNull LinearLayout vipPriceLayout, @NonNull TextView vipPriceText) {
    this.rootView = rootView;
    this.bottomBgImg = bottomBgImg;
    this.cancelBtn = cancelBtn;
    this.closeBtn = closeBtn;
    this.orderHeadImg = orderHeadImg;
    this.orderRv = orderRv;
    this.paidInPriceLayout = paidInPriceLayout;
    this.paidInPriceText = paidInPriceText;
    this.payBtn = payBtn;
    this.totalPriceLayout = totalPriceLayout;
    this.totalPriceText = totalPriceText;
    this.totalText = totalText;
    this.vipPriceLayout = vipPriceLayout;
    this.vipPriceText = vipPriceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSyviNexStoreConsumptionOrderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root stands alone until the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSyviNexStoreConsumptionOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource name does not match the class name, so changes to this dialog's views go
    // into the resource named here.
    View root = inflater.inflate(zone.gardazo.gardazo.R.layout.dialog_dress_up_store_consumption_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSyviNexStoreConsumptionOrderBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // Lookups run in alphabetical order of resource name, from bottom_bg_img to vip_price_text, so
    // when several ids are missing, the message names the earliest in that order.
    missingId: {
      id = zone.gardazo.gardazo.R.id.bottom_bg_img;
      ImageView bottomBgImg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBgImg == null) {
        break missingId;
      }

      // cancel_btn and close_btn are also used by other layouts in this package; findChildViewById
      // searches only under rootView, so those other layouts do not interfere.
      id = zone.gardazo.gardazo.R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = zone.gardazo.gardazo.R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = zone.gardazo.gardazo.R.id.order_head_img;
      ImageView orderHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (orderHeadImg == null) {
        break missingId;
      }

      id = zone.gardazo.gardazo.R.id.order_rv;
      // The result is cast to RecyclerView on assignment, so a plain view with this id would throw
      // ClassCastException.
      RecyclerView orderRv = ViewBindings.findChildViewById(rootView, id);
      if (orderRv == null) {
        break missingId;
      }

      id = zone.gardazo.gardazo.R.id.paid_in_price_layout;
      LinearLayout paidInPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (paidInPriceLayout == null) {
        break missingId;
      }

      id = zone.gardazo.gardazo.R.id.paid_in_price_text;
      TextView paidInPriceText = ViewBindings.findChildViewById(rootView, id);
      if (paidInPriceText == null) {
        break missingId;
      }

      id = zone.gardazo.gardazo.R.id.pay_btn;
      TextView payBtn = ViewBindings.findChildViewById(rootView, id);
      if (payBtn == null) {
        break missingId;
      }

      id = zone.gardazo.gardazo.R.id.total_price_layout;
      LinearLayout totalPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceLayout == null) {
        break missingId;
      }

      id = zone.gardazo.gardazo.R.id.total_price_text;
      TextView totalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceText == null) {
        break missingId;
      }

      id = zone.gardazo.gardazo.R.id.total_text;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = zone.gardazo.gardazo.R.id.vip_price_layout;
      LinearLayout vipPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipPriceLayout == null) {
        break missingId;
      }

      id = zone.gardazo.gardazo.R.id.vip_price_text;
      TextView vipPriceText = ViewBindings.findChildViewById(rootView, id);
      if (vipPriceText == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; several neighbours share a type,
      // so swapping two of them would still compile but bind the wrong views.
      return new DialogSyviNexStoreConsumptionOrderBinding((LinearLayout) rootView, bottomBgImg,
          cancelBtn, closeBtn, orderHeadImg, orderRv, paidInPriceLayout, paidInPriceText, payBtn,
          totalPriceLayout, totalPriceText, totalText, vipPriceLayout, vipPriceText);
    }
    // Resolves the id left from the failed lookup into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
