/*
 * Binds the dialog_pay layout to typed fields so callers can reach its views without their own
 * lookups. Callers get an instance from an inflate overload, which inflates the layout and passes
 * its root to bind, or they call bind directly on a root that is already inflated. bind resolves
 * every child ID in a fixed order. The private constructor only stores what bind found, so a
 * binding it returns has no null view fields.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;

public final class DialogPayBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed as ConstraintLayout because bind casts
   * the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Layer is a ConstraintLayout helper that acts on the views it references and holds no children
   * of its own. The layout decides which views each of the two Layers references.
   */
  @NonNull
  public final Layer alipayBtn;

  @NonNull
  public final View alipayIconView;

  @NonNull
  public final ImageView alipayRadioImg;

  @NonNull
  public final TextView alipayText;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView payBtn;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Layer wxpayBtn;

  @NonNull
  public final View wxpayIconView;

  @NonNull
  public final ImageView wxpayRadioImg;

  @NonNull
  public final TextView wxpayText;

  private DialogPayBinding(@NonNull ConstraintLayout rootView, @NonNull Layer alipayBtn,
      @NonNull View alipayIconView, @NonNull ImageView alipayRadioImg,
      @NonNull TextView alipayText, @NonNull TextView cancelBtn, @NonNull View divider,
      @NonNull TextView payBtn, @NonNull TextView titleText, @NonNull Layer wxpayBtn,
      @NonNull View wxpayIconView, @NonNull ImageView wxpayRadioImg, @NonNull TextView wxpayText) {
    this.rootView = rootView;
    this.alipayBtn = alipayBtn;
    this.alipayIconView = alipayIconView;
    this.alipayRadioImg = alipayRadioImg;
    this.alipayText = alipayText;
    this.cancelBtn = cancelBtn;
    this.divider = divider;
    this.payBtn = payBtn;
    this.titleText = titleText;
    this.wxpayBtn = wxpayBtn;
    this.wxpayIconView = wxpayIconView;
    this.wxpayRadioImg = wxpayRadioImg;
    this.wxpayText = wxpayText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the call returns this layout's root rather than the parent,
    // which is what bind needs. The parent, when given, only lets the inflater build layout params
    // for the root.
    View root = inflater.inflate(R.layout.dialog_pay, parent, false);
    // In this branch parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing ID,
    // which skips the return. Lookups run in field order, so if both alipayBtn and payBtn were
    // absent the message would name alipayBtn.
    missingId: {
      id = R.id.alipayBtn;
      Layer alipayBtn = ViewBindings.findChildViewById(rootView, id);
      if (alipayBtn == null) {
        break missingId;
      }

      id = R.id.alipayIconView;
      View alipayIconView = ViewBindings.findChildViewById(rootView, id);
      if (alipayIconView == null) {
        break missingId;
      }

      id = R.id.alipayRadioImg;
      ImageView alipayRadioImg = ViewBindings.findChildViewById(rootView, id);
      if (alipayRadioImg == null) {
        break missingId;
      }

      id = R.id.alipayText;
      TextView alipayText = ViewBindings.findChildViewById(rootView, id);
      if (alipayText == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.payBtn;
      TextView payBtn = ViewBindings.findChildViewById(rootView, id);
      if (payBtn == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.wxpayBtn;
      Layer wxpayBtn = ViewBindings.findChildViewById(rootView, id);
      if (wxpayBtn == null) {
        break missingId;
      }

      id = R.id.wxpayIconView;
      View wxpayIconView = ViewBindings.findChildViewById(rootView, id);
      if (wxpayIconView == null) {
        break missingId;
      }

      id = R.id.wxpayRadioImg;
      ImageView wxpayRadioImg = ViewBindings.findChildViewById(rootView, id);
      if (wxpayRadioImg == null) {
        break missingId;
      }

      id = R.id.wxpayText;
      TextView wxpayText = ViewBindings.findChildViewById(rootView, id);
      if (wxpayText == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new DialogPayBinding((ConstraintLayout) rootView, alipayBtn, alipayIconView,
          alipayRadioImg, alipayText, cancelBtn, divider, payBtn, titleText, wxpayBtn,
          wxpayIconView, wxpayRadioImg, wxpayText);
    }
    // getResourceName returns the full package:type/entry name of the failing ID. For example, if
    // only wxpayText is absent, the name ends in id/wxpayText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
