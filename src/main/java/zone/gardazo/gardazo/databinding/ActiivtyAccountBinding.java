/*
 * Holds typed references to the five required child views of the actiivty_account layout and to
 * its root. inflate builds the view tree and passes its root to bind. bind looks up each child by
 * id in a fixed order and either builds the binding or throws, naming the first id it could not
 * find.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;

public final class ActiivtyAccountBinding implements ViewBinding {
  /**
   * The layout's root view. bind casts it to LinearLayout, so a root of any other type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelAccountText;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final LinearLayout pwdLayout;

  @NonNull
  public final TextView pwdStateText;

  private ActiivtyAccountBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelAccountText, @NonNull LinearLayout phoneLayout,
      @NonNull TextView phoneText, @NonNull LinearLayout pwdLayout, @NonNull TextView pwdStateText) {
    this.rootView = rootView;
    this.cancelAccountText = cancelAccountText;
    this.phoneLayout = phoneLayout;
    this.phoneText = phoneText;
    this.pwdLayout = pwdLayout;
    this.pwdStateText = pwdStateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActiivtyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the root, for example through
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActiivtyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When attachToParent is true the root is added
    // here instead, which needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.actiivty_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActiivtyAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the error names
      // cancel_account_text first.
      id = R.id.cancel_account_text;
      TextView cancelAccountText = ViewBindings.findChildViewById(rootView, id);
      if (cancelAccountText == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      LinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.phone_text;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.pwd_layout;
      LinearLayout pwdLayout = ViewBindings.findChildViewById(rootView, id);
      if (pwdLayout == null) {
        break missingId;
      }

      id = R.id.pwd_state_text;
      TextView pwdStateText = ViewBindings.findChildViewById(rootView, id);
      if (pwdStateText == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view, so every public field of the result is
      // non-null.
      return new ActiivtyAccountBinding((LinearLayout) rootView, cancelAccountText, phoneLayout,
          phoneText, pwdLayout, pwdStateText);
    }
    // Turns the numeric id into its resource name, so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
