/*
 * Binds R.layout.activity_verify_login to an object that exposes its 17 required child views as
 * typed final fields: login and password-login texts and containers, phone and password inputs,
 * agreement checkbox and texts, and country-code views. Each inflate overload inflates the layout
 * and passes the tree to bind. bind looks up the children in field-name order and either throws
 * naming the first missing ID or calls the private constructor. Every field then refers into the
 * tree returned by getRoot.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.widget.ClearEditText;

public final class ActivityVerifyLoginBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It is typed as ConstraintLayout because bind casts
   * the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox agreementCb;

  @NonNull
  public final LinearLayout agreementLayout;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LinearLayout countryCodeLayout;

  @NonNull
  public final TextView countryCodeText;

  @NonNull
  public final TextView forgetPwdText;

  @NonNull
  public final TextView loginText;

  /**
   * Typed as the app's ClearEditText, so the layout must declare that class under phone_et.
   * Otherwise the typed assignment in bind throws a ClassCastException rather than the missing-ID
   * exception.
   */
  @NonNull
  public final ClearEditText phoneEt;

  @NonNull
  public final TextView privacyPolicyText;

  /**
   * Unlike phoneEt, this is a plain EditText. Any EditText subclass in the layout satisfies the
   * lookup.
   */
  @NonNull
  public final EditText pwdEt;

  @NonNull
  public final LinearLayout pwdLayout;

  @NonNull
  public final FrameLayout pwdLoginControllerLayout;

  @NonNull
  public final TextView pwdLoginText;

  @NonNull
  public final ImageView pwdVisibleImg;

  @NonNull
  public final FrameLayout smsLoginControllerLayout;

  @NonNull
  public final TextView smsLoginText;

  @NonNull
  public final TextView userAgreementText;

  /**
   * Private, so the only route to an instance is bind, after all 17 views are known to exist. The
   * constructor performs no checks of its own.
   */
  private ActivityVerifyLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox agreementCb, @NonNull LinearLayout agreementLayout,
      @NonNull ImageView backBtn, @NonNull LinearLayout countryCodeLayout,
      @NonNull TextView countryCodeText, @NonNull TextView forgetPwdText,
      @NonNull TextView loginText, @NonNull ClearEditText phoneEt,
      @NonNull TextView privacyPolicyText, @NonNull EditText pwdEt,
      @NonNull LinearLayout pwdLayout, @NonNull FrameLayout pwdLoginControllerLayout,
      @NonNull TextView pwdLoginText, @NonNull ImageView pwdVisibleImg,
      @NonNull FrameLayout smsLoginControllerLayout, @NonNull TextView smsLoginText,
      @NonNull TextView userAgreementText) {
    this.rootView = rootView;
    this.agreementCb = agreementCb;
    this.agreementLayout = agreementLayout;
    this.backBtn = backBtn;
    this.countryCodeLayout = countryCodeLayout;
    this.countryCodeText = countryCodeText;
    this.forgetPwdText = forgetPwdText;
    this.loginText = loginText;
    this.phoneEt = phoneEt;
    this.privacyPolicyText = privacyPolicyText;
    this.pwdEt = pwdEt;
    this.pwdLayout = pwdLayout;
    this.pwdLoginControllerLayout = pwdLoginControllerLayout;
    this.pwdLoginText = pwdLoginText;
    this.pwdVisibleImg = pwdVisibleImg;
    this.smsLoginControllerLayout = smsLoginControllerLayout;
    this.smsLoginText = smsLoginText;
    this.userAgreementText = userAgreementText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached. The caller must place getRoot() in a
    // view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the layout's own root for bind.
    // Attachment, when requested, is done separately below.
    View root = inflater.inflate(R.layout.activity_verify_login, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // without a check. The view is attached before bind can throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before each lookup, so on a break it holds the ID that was not found. The
    // search stops at the first gap in field-name order: if both agreement_cb and
    // user_agreement_text were missing, only agreement_cb would be reported.
    missingId: {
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

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.country_code_layout;
      LinearLayout countryCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeLayout == null) {
        break missingId;
      }

      id = R.id.country_code_text;
      TextView countryCodeText = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeText == null) {
        break missingId;
      }

      id = R.id.forget_pwd_text;
      TextView forgetPwdText = ViewBindings.findChildViewById(rootView, id);
      if (forgetPwdText == null) {
        break missingId;
      }

      id = R.id.login_text;
      TextView loginText = ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      id = R.id.phone_et;
      // The lookup returns its result through an unchecked cast. A view with this ID that is not a
      // ClearEditText fails at this assignment, not at the null check.
      ClearEditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.privacy_policy_text;
      TextView privacyPolicyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyText == null) {
        break missingId;
      }

      id = R.id.pwd_et;
      EditText pwdEt = ViewBindings.findChildViewById(rootView, id);
      if (pwdEt == null) {
        break missingId;
      }

      id = R.id.pwd_layout;
      LinearLayout pwdLayout = ViewBindings.findChildViewById(rootView, id);
      if (pwdLayout == null) {
        break missingId;
      }

      id = R.id.pwd_login_controller_layout;
      FrameLayout pwdLoginControllerLayout = ViewBindings.findChildViewById(rootView, id);
      if (pwdLoginControllerLayout == null) {
        break missingId;
      }

      id = R.id.pwd_login_text;
      TextView pwdLoginText = ViewBindings.findChildViewById(rootView, id);
      if (pwdLoginText == null) {
        break missingId;
      }

      id = R.id.pwd_visible_img;
      ImageView pwdVisibleImg = ViewBindings.findChildViewById(rootView, id);
      if (pwdVisibleImg == null) {
        break missingId;
      }

      id = R.id.sms_login_controller_layout;
      FrameLayout smsLoginControllerLayout = ViewBindings.findChildViewById(rootView, id);
      if (smsLoginControllerLayout == null) {
        break missingId;
      }

      id = R.id.sms_login_text;
      TextView smsLoginText = ViewBindings.findChildViewById(rootView, id);
      if (smsLoginText == null) {
        break missingId;
      }

      // Last of the required lookups. Once it passes, all 17 child views exist.
      id = R.id.user_agreement_text;
      TextView userAgreementText = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementText == null) {
        break missingId;
      }

      // The root cast is checked only now, so a tree whose top view is not a ConstraintLayout
      // throws a ClassCastException after every child was found.
      return new ActivityVerifyLoginBinding((ConstraintLayout) rootView, agreementCb, agreementLayout,
          backBtn, countryCodeLayout, countryCodeText, forgetPwdText, loginText, phoneEt,
          privacyPolicyText, pwdEt, pwdLayout, pwdLoginControllerLayout, pwdLoginText, pwdVisibleImg,
          smsLoginControllerLayout, smsLoginText, userAgreementText);
    }
    // Resolves the numeric ID into its package:type/entry resource name, so the message identifies
    // the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns a partial binding. Any absent view surfaces as this NullPointerException,
    // including through inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
