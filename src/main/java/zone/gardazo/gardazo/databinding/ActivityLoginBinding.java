/*
 * Gives the login screen's layout, R.layout.activity_login, a typed holder for its seven child
 * views. The view types are six TextViews or LinearLayouts and one CheckBox. inflate builds the
 * tree, optionally attaches it, and then passes the root to bind. bind finds each id in the fixed
 * order of the fields. It builds the binding only when every lookup succeeds, and otherwise throws
 * a NullPointerException naming the first id it could not find.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agreeAgreementTip;

  @NonNull
  public final TextView agreementBtn;

  /**
   * Typed as CheckBox, so the layout's agreementCb must be a CheckBox or a subclass of it, or the
   * lookup in bind fails its cast.
   */
  @NonNull
  public final CheckBox agreementCb;

  @NonNull
  public final LinearLayout agreementLayout;

  @NonNull
  public final TextView guestBtn;

  @NonNull
  public final TextView loginBtn;

  @NonNull
  public final TextView privacyPolicyBtn;

  /**
   * The constructor is private, so callers get instances only through bind or inflate, with every
   * field already non-null.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agreeAgreementTip, @NonNull TextView agreementBtn,
      @NonNull CheckBox agreementCb, @NonNull LinearLayout agreementLayout,
      @NonNull TextView guestBtn, @NonNull TextView loginBtn, @NonNull TextView privacyPolicyBtn) {
    this.rootView = rootView;
    this.agreeAgreementTip = agreeAgreementTip;
    this.agreementBtn = agreementBtn;
    this.agreementCb = agreementCb;
    this.agreementLayout = agreementLayout;
    this.guestBtn = guestBtn;
    this.loginBtn = loginBtn;
    this.privacyPolicyBtn = privacyPolicyBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, whatever attachToParent says. The parent, if given, only
    // provides layout params.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // attachToParent true with a null parent fails at addView, so callers must pass both or
    // neither.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in the same order as the fields. If both agreementCb and loginBtn are absent,
      // only agreementCb is reported, because the break happens there.
      id = R.id.agreeAgreementTip;
      // A null result means no view below rootView has this id. A view with the id but of another
      // type throws ClassCastException here.
      TextView agreeAgreementTip = ViewBindings.findChildViewById(rootView, id);
      if (agreeAgreementTip == null) {
        break missingId;
      }

      id = R.id.agreementBtn;
      TextView agreementBtn = ViewBindings.findChildViewById(rootView, id);
      if (agreementBtn == null) {
        break missingId;
      }

      id = R.id.agreementCb;
      CheckBox agreementCb = ViewBindings.findChildViewById(rootView, id);
      if (agreementCb == null) {
        break missingId;
      }

      id = R.id.agreementLayout;
      LinearLayout agreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreementLayout == null) {
        break missingId;
      }

      id = R.id.guestBtn;
      TextView guestBtn = ViewBindings.findChildViewById(rootView, id);
      if (guestBtn == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      TextView loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.privacyPolicyBtn;
      TextView privacyPolicyBtn = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyBtn == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. It runs only after all seven
      // children were found.
      return new ActivityLoginBinding((ConstraintLayout) rootView, agreeAgreementTip, agreementBtn,
          agreementCb, agreementLayout, guestBtn, loginBtn, privacyPolicyBtn);
    }
    // Reached only through a break. id still holds the failed lookup's value, so getResourceName
    // turns it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
