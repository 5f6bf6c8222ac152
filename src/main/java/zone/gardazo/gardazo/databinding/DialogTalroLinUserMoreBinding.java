/*
 * Wraps the dialog_love_circle_user_more layout, whose root is a LinearLayout, and exposes twelve
 * of its child views as public final fields. These are a cancel text, a switch with its title and
 * tip texts, and four ConstraintLayout rows, each with an icon image. The inflate overloads build
 * the tree and pass it to bind, which also serves trees inflated elsewhere. bind looks up every
 * child first and builds the instance only when all were found. Otherwise it throws a
 * NullPointerException naming the first missing id.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;

public final class DialogTalroLinUserMoreBinding implements ViewBinding {
  /**
   * Unlike the other dialog bindings this root is a LinearLayout, so bind casts to LinearLayout
   * and getRoot returns that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelText;

  /**
   * helpBtn, messageSettingBtn, orderBtn and termsBtn are ConstraintLayout containers; each row's
   * icon is a separate field found under its own id.
   */
  @NonNull
  public final ConstraintLayout helpBtn;

  @NonNull
  public final ImageView helpIconImg;

  /**
   * The binding only exposes this switch; its checked state lives on the view and is not mirrored
   * anywhere in this class.
   */
  @NonNull
  public final SwitchCompat homeSw;

  @NonNull
  public final TextView homeTipText;

  @NonNull
  public final TextView homeTitleText;

  @NonNull
  public final ConstraintLayout messageSettingBtn;

  @NonNull
  public final ImageView messageSettingIconImg;

  @NonNull
  public final ConstraintLayout orderBtn;

  @NonNull
  public final ImageView orderIconView;

  @NonNull
  public final ConstraintLayout termsBtn;

  @NonNull
  public final ImageView termsIconImg;

  /**
   * Only bind calls this, after all twelve lookups returned non-null views.
   */
  private DialogTalroLinUserMoreBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelText, @NonNull ConstraintLayout helpBtn,
      @NonNull ImageView helpIconImg, @NonNull SwitchCompat homeSw, @NonNull TextView homeTipText,
      @NonNull TextView homeTitleText, @NonNull ConstraintLayout messageSettingBtn,
      @NonNull ImageView messageSettingIconImg, @NonNull ConstraintLayout orderBtn,
      @NonNull ImageView orderIconView, @NonNull ConstraintLayout termsBtn,
      @NonNull ImageView termsIconImg) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.helpBtn = helpBtn;
    this.helpIconImg = helpIconImg;
    this.homeSw = homeSw;
    this.homeTipText = homeTipText;
    this.homeTitleText = homeTitleText;
    this.messageSettingBtn = messageSettingBtn;
    this.messageSettingIconImg = messageSettingIconImg;
    this.orderBtn = orderBtn;
    this.orderIconView = orderIconView;
    this.termsBtn = termsBtn;
    this.termsIconImg = termsIconImg;
  }

  /**
   * Returns the root as LinearLayout, narrowing the View type declared by ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTalroLinUserMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the inflater creates no layout params for the root, so its layout_
    // attributes wait until it is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTalroLinUserMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root; a given parent only
    // supplies layout params, and attaching is done below.
    View root = inflater.inflate(R.layout.dialog_love_circle_user_more, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true; with a null parent this throws NullPointerException and
      // bind never runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTalroLinUserMoreBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // id is set before every search, so after a break it names the failed child. The order is
    // alphabetical by id: if home_sw and terms_btn are both missing, home_sw is reported.
    missingId: {
      // R.id.cancel_text is also looked up by the more dialog binding; since the search stays
      // within this rootView, each binding gets its own view.
      id = R.id.cancel_text;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.help_btn;
      ConstraintLayout helpBtn = ViewBindings.findChildViewById(rootView, id);
      if (helpBtn == null) {
        break missingId;
      }

      id = R.id.help_icon_img;
      ImageView helpIconImg = ViewBindings.findChildViewById(rootView, id);
      if (helpIconImg == null) {
        break missingId;
      }

      id = R.id.home_sw;
      SwitchCompat homeSw = ViewBindings.findChildViewById(rootView, id);
      if (homeSw == null) {
        break missingId;
      }

      id = R.id.home_tip_text;
      TextView homeTipText = ViewBindings.findChildViewById(rootView, id);
      if (homeTipText == null) {
        break missingId;
      }

      id = R.id.home_title_text;
      TextView homeTitleText = ViewBindings.findChildViewById(rootView, id);
      if (homeTitleText == null) {
        break missingId;
      }

      id = R.id.message_setting_btn;
      ConstraintLayout messageSettingBtn = ViewBindings.findChildViewById(rootView, id);
      if (messageSettingBtn == null) {
        break missingId;
      }

      id = R.id.message_setting_icon_img;
      ImageView messageSettingIconImg = ViewBindings.findChildViewById(rootView, id);
      if (messageSettingIconImg == null) {
        break missingId;
      }

      id = R.id.order_btn;
      ConstraintLayout orderBtn = ViewBindings.findChildViewById(rootView, id);
      if (orderBtn == null) {
        break missingId;
      }

      id = R.id.order_iconView;
      ImageView orderIconView = ViewBindings.findChildViewById(rootView, id);
      if (orderIconView == null) {
        break missingId;
      }

      id = R.id.terms_btn;
      ConstraintLayout termsBtn = ViewBindings.findChildViewById(rootView, id);
      if (termsBtn == null) {
        break missingId;
      }

      id = R.id.terms_icon_img;
      ImageView termsIconImg = ViewBindings.findChildViewById(rootView, id);
      if (termsIconImg == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, even after every
      // child was found.
      return new DialogTalroLinUserMoreBinding((LinearLayout) rootView, cancelText, helpBtn,
          helpIconImg, homeSw, homeTipText, homeTitleText, messageSettingBtn, messageSettingIconImg,
          orderBtn, orderIconView, termsBtn, termsIconImg);
    }
    // Only reached through a break; the numeric id becomes its resource name so the message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
