/*
 * Holds typed references to eight views of activity_one_click_login, with a ConstraintLayout as
 * the root. Both inflate overloads build the layout and pass its root to bind. bind checks each id
 * in the listed order and constructs the object only after all of them are found. The first absent
 * id ends the search and becomes part of the exception message; ids after it are not checked.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;

public final class ActivityOneClickLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agreementBtn;

  @NonNull
  public final CheckBox agreementCb;

  @NonNull
  public final LinearLayout agreementLayout;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView certificationServicesText;

  @NonNull
  public final TextView oneClickLoginBtn;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView switchPhoneBtn;

  /**
   * The constructor is private, so instances come only from bind, which has already confirmed that
   * every argument is non-null.
   */
  private ActivityOneClickLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agreementBtn, @NonNull CheckBox agreementCb,
      @NonNull LinearLayout agreementLayout, @NonNull ImageView backBtn,
      @NonNull TextView certificationServicesText, @NonNull TextView oneClickLoginBtn,
      @NonNull TextView phoneText, @NonNull TextView switchPhoneBtn) {
    this.rootView = rootView;
    this.agreementBtn = agreementBtn;
    this.agreementCb = agreementCb;
    this.agreementLayout = agreementLayout;
    this.backBtn = backBtn;
    this.certificationServicesText = certificationServicesText;
    this.oneClickLoginBtn = oneClickLoginBtn;
    this.phoneText = phoneText;
    this.switchPhoneBtn = switchPhoneBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneClickLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneClickLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the layout params match the parent; the
    // view joins the parent only through the explicit addView when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_one_click_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneClickLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the written order, and each failure jumps past the return to the throw.
    // If both phone_text and switch_phone_btn were absent, only phone_text would be named, because
    // the check stops at the first gap.
    missingId: {
      id = R.id.agreement_btn;
      TextView agreementBtn = ViewBindings.findChildViewById(rootView, id);
      if (agreementBtn == null) {
        break missingId;
      }

      id = R.id.agreement_cb;
      CheckBox agreementCb = ViewBindings.findChildViewById(rootView, id);
      if (agreementCb == null) {
        break missingId;
      }

      id = R.id.agreement_layout;
      LinearLayout agreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreementLayout == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.certification_services_text;
      TextView certificationServicesText = ViewBindings.findChildViewById(rootView, id);
      if (certificationServicesText == null) {
        break missingId;
      }

      id = R.id.one_click_login_btn;
      TextView oneClickLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (oneClickLoginBtn == null) {
        break missingId;
      }

      id = R.id.phone_text;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.switch_phone_btn;
      TextView switchPhoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchPhoneBtn == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; a different root type throws
      // ClassCastException here instead of the missing-view exception.
      return new ActivityOneClickLoginBinding((ConstraintLayout) rootView, agreementBtn,
          agreementCb, agreementLayout, backBtn, certificationServicesText, oneClickLoginBtn,
          phoneText, switchPhoneBtn);
    }
    // This point is reached only through a break, so id always holds the lookup that just failed;
    // every successful path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
