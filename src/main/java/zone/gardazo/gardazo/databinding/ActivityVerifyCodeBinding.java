/*
 * Binds R.layout.activity_verify_code to an object that holds its back image, one edit field, four
 * numbered text views, and the resend and subtitle texts as final fields. inflate inflates the
 * layout and passes it to bind. bind checks the eight children in turn, throws naming the first
 * missing ID, and otherwise builds the binding around the same tree that getRoot returns.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;

public final class ActivityVerifyCodeBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout to match the cast in bind. It is reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final EditText codeEt;

  @NonNull
  public final TextView codeText1;

  @NonNull
  public final TextView codeText2;

  @NonNull
  public final TextView codeText3;

  @NonNull
  public final TextView codeText4;

  @NonNull
  public final TextView resendText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Private, so instances exist only after bind has found every argument. It stores the references
   * without checking them.
   */
  private ActivityVerifyCodeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
      @NonNull EditText codeEt, @NonNull TextView codeText1, @NonNull TextView codeText2,
      @NonNull TextView codeText3, @NonNull TextView codeText4, @NonNull TextView resendText,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.codeEt = codeEt;
    this.codeText1 = codeText1;
    this.codeText2 = codeText2;
    this.codeText3 = codeText3;
    this.codeText4 = codeText4;
    this.resendText = resendText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so bind receives the layout's own root. parent is used
    // only to build fitting layout params.
    View root = inflater.inflate(R.layout.activity_verify_code, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so it names the failed view when control breaks out of this
    // block. The order is back_btn, code_et, code_text_1 to code_text_4, resend_text,
    // subtitle_text. If both code_text_2 and resend_text were absent, code_text_2 would be
    // reported.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.code_et;
      EditText codeEt = ViewBindings.findChildViewById(rootView, id);
      if (codeEt == null) {
        break missingId;
      }

      id = R.id.code_text_1;
      TextView codeText1 = ViewBindings.findChildViewById(rootView, id);
      if (codeText1 == null) {
        break missingId;
      }

      id = R.id.code_text_2;
      TextView codeText2 = ViewBindings.findChildViewById(rootView, id);
      if (codeText2 == null) {
        break missingId;
      }

      id = R.id.code_text_3;
      TextView codeText3 = ViewBindings.findChildViewById(rootView, id);
      if (codeText3 == null) {
        break missingId;
      }

      id = R.id.code_text_4;
      TextView codeText4 = ViewBindings.findChildViewById(rootView, id);
      if (codeText4 == null) {
        break missingId;
      }

      id = R.id.resend_text;
      TextView resendText = ViewBindings.findChildViewById(rootView, id);
      if (resendText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeeded. A root that is not a ConstraintLayout
      // throws a ClassCastException here instead.
      return new ActivityVerifyCodeBinding((ConstraintLayout) rootView, backBtn, codeEt, codeText1,
          codeText2, codeText3, codeText4, resendText, subtitleText);
    }
    // The ID is turned into its package:type/entry resource name, so the exception message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
