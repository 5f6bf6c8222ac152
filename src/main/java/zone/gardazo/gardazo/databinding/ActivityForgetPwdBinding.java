/*
 * Gives typed access to the country code row and its text, the phone input and the send-code text
 * of the activity_forget_pwd layout. The inflate methods create the LinearLayout tree and bind
 * resolves the four children by ID. The fields are therefore either all set, or construction fails
 * with a NullPointerException.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;

/** View binding of activity_forget_pwd.xml. */
public final class ActivityForgetPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout countryCodeLayout;

  @NonNull
  public final TextView countryCodeText;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final TextView sendCodeText;

  private ActivityForgetPwdBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout countryCodeLayout, @NonNull TextView countryCodeText, @NonNull EditText phoneEt, @NonNull TextView sendCodeText) {
    this.rootView = rootView;
    this.countryCodeLayout = countryCodeLayout;
    this.countryCodeText = countryCodeText;
    this.phoneEt = phoneEt;
    this.sendCodeText = sendCodeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate with a null parent and no attaching, so the root is left detached.
   */
  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false, so the parent only supplies layout params. The root is added
   * with addView when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_forget_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPwdBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and on a null the break leaves id at the ID that failed. For
    // example, id is R.id.phoneEt when countryCodeLayout and countryCodeText exist but phoneEt
    // does not.
    missingId: {
      id = R.id.countryCodeLayout;
      LinearLayout countryCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeLayout == null) {
        break missingId;
      }

      id = R.id.countryCodeText;
      TextView countryCodeText = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeText == null) {
        break missingId;
      }

      id = R.id.phoneEt;
      EditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.sendCodeText;
      TextView sendCodeText = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeText == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or the cast fails.
      return new ActivityForgetPwdBinding((LinearLayout) rootView, countryCodeLayout, countryCodeText, phoneEt, sendCodeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
