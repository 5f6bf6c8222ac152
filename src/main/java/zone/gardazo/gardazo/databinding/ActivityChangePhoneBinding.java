/*
 * Binds the change-phone layout to public fields: a country-code row, a clearable phone input and
 * a send-code text under a ConstraintLayout root. inflate builds the tree and hands it to bind,
 * which resolves five ids in order. The binding is constructed only when all five resolve, so no
 * field is ever null. The first missing id ends the search with a NullPointerException.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.widget.ClearEditText;

public final class ActivityChangePhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LinearLayout countryCodeLayout;

  @NonNull
  public final TextView countryCodeText;

  @NonNull
  public final ClearEditText phoneEt;

  @NonNull
  public final TextView sendCodeText;

  /**
   * Stores views that were each checked for null in bind.
   */
  private ActivityChangePhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtn, @NonNull LinearLayout countryCodeLayout,
      @NonNull TextView countryCodeText, @NonNull ClearEditText phoneEt,
      @NonNull TextView sendCodeText) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.countryCodeLayout = countryCodeLayout;
    this.countryCodeText = countryCodeText;
    this.phoneEt = phoneEt;
    this.sendCodeText = sendCodeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching.
   */
  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies LayoutParams during inflation; when attachToParent is true, addView is
   * called on it, so it must then be non-null.
   */
  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePhoneBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // For example, if countryCodeText is missing, id equals R.id.countryCodeText and phoneEt and
    // sendCodeText are not searched.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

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
      // A view with this id but a class other than ClearEditText fails the implicit cast with
      // ClassCastException instead of reaching the missing-view error.
      ClearEditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.sendCodeText;
      TextView sendCodeText = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivityChangePhoneBinding((ConstraintLayout) rootView, backBtn, countryCodeLayout,
          countryCodeText, phoneEt, sendCodeText);
    }
    // The thrown message names the first missing id in field order, for example
    // zone.gardazo.gardazo:id/phoneEt.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break; a successful run returns above and never queries Resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
