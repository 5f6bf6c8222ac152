/*
 * Binds the dialog_love_circle_pay layout to eleven typed fields: a title, two selectable rows
 * (each a container with an icon view, a radio image and a label), a cancel image and a pay text.
 * Either inflate overload creates the tree and delegates to bind, which resolves every child
 * before the private constructor runs. The binding only hands out views. Any selection state
 * between the two rows has to be kept by the caller, for example by swapping the radio images.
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

public final class DialogTalroLinPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View alipayIconView;

  @NonNull
  public final ConstraintLayout alipayLayout;

  @NonNull
  public final ImageView alipayRadioImg;

  @NonNull
  public final TextView alipayText;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final TextView payBtn;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View wxpayIconView;

  @NonNull
  public final ConstraintLayout wxpayLayout;

  @NonNull
  public final ImageView wxpayRadioImg;

  @NonNull
  public final TextView wxpayText;

  /**
   * Private, and reached only from bind once all eleven lookups returned a view.
   */
  private DialogTalroLinPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull View alipayIconView, @NonNull ConstraintLayout alipayLayout,
      @NonNull ImageView alipayRadioImg, @NonNull TextView alipayText,
      @NonNull ImageView cancelBtn, @NonNull TextView payBtn, @NonNull TextView titleText,
      @NonNull View wxpayIconView, @NonNull ConstraintLayout wxpayLayout,
      @NonNull ImageView wxpayRadioImg, @NonNull TextView wxpayText) {
    this.rootView = rootView;
    this.alipayIconView = alipayIconView;
    this.alipayLayout = alipayLayout;
    this.alipayRadioImg = alipayRadioImg;
    this.alipayText = alipayText;
    this.cancelBtn = cancelBtn;
    this.payBtn = payBtn;
    this.titleText = titleText;
    this.wxpayIconView = wxpayIconView;
    this.wxpayLayout = wxpayLayout;
    this.wxpayRadioImg = wxpayRadioImg;
    this.wxpayText = wxpayText;
  }

  /**
   * Returns ConstraintLayout rather than View; this is the object bind received, cast once.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTalroLinPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent, whose root layout_ attributes stay unresolved
    // until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTalroLinPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the result is always the layout root, even when a parent is
    // given; the parent only shapes the layout params.
    View root = inflater.inflate(R.layout.dialog_love_circle_pay, parent, false);
    if (attachToParent) {
      // If attachToParent is true but parent is null, addView throws NullPointerException before
      // bind is reached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTalroLinPayBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Because id is set before each search, a break leaves it holding the id that failed. Order is
    // alphabetical by id: with alipay_layout and wxpay_layout both missing, alipay_layout is the
    // one reported.
    missingId: {
      id = R.id.alipay_iconView;
      View alipayIconView = ViewBindings.findChildViewById(rootView, id);
      if (alipayIconView == null) {
        break missingId;
      }

      id = R.id.alipay_layout;
      ConstraintLayout alipayLayout = ViewBindings.findChildViewById(rootView, id);
      if (alipayLayout == null) {
        break missingId;
      }

      id = R.id.alipay_radio_img;
      ImageView alipayRadioImg = ViewBindings.findChildViewById(rootView, id);
      if (alipayRadioImg == null) {
        break missingId;
      }

      id = R.id.alipay_text;
      TextView alipayText = ViewBindings.findChildViewById(rootView, id);
      if (alipayText == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.pay_btn;
      TextView payBtn = ViewBindings.findChildViewById(rootView, id);
      if (payBtn == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.wxpay_iconView;
      View wxpayIconView = ViewBindings.findChildViewById(rootView, id);
      if (wxpayIconView == null) {
        break missingId;
      }

      id = R.id.wxpay_layout;
      ConstraintLayout wxpayLayout = ViewBindings.findChildViewById(rootView, id);
      if (wxpayLayout == null) {
        break missingId;
      }

      id = R.id.wxpay_radio_img;
      ImageView wxpayRadioImg = ViewBindings.findChildViewById(rootView, id);
      if (wxpayRadioImg == null) {
        break missingId;
      }

      id = R.id.wxpay_text;
      TextView wxpayText = ViewBindings.findChildViewById(rootView, id);
      if (wxpayText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new DialogTalroLinPayBinding((ConstraintLayout) rootView, alipayIconView,
          alipayLayout, alipayRadioImg, alipayText, cancelBtn, payBtn, titleText, wxpayIconView,
          wxpayLayout, wxpayRadioImg, wxpayText);
    }
    // Only reached via a break; the id is turned into its resource name so the message shows a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
