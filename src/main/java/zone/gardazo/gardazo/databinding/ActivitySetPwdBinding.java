/*
 * Wraps the activity_set_pwd layout under a FrameLayout root and exposes ten child views as typed
 * final fields, including two EditTexts, each paired with a LinearLayout and an ImageView. inflate
 * builds the tree and optionally adds it to a parent. bind then resolves the ten ids in order and
 * either builds the object or throws, naming the first one that is absent.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;

public final class ActivitySetPwdBinding implements ViewBinding {
  /**
   * Private and exposed only via getRoot, while the child views are public fields that callers
   * read directly.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final EditText confirmPwdEt;

  @NonNull
  public final LinearLayout confirmPwdLayout;

  @NonNull
  public final ImageView confirmPwdVisibleImg;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final EditText pwdEt;

  @NonNull
  public final LinearLayout pwdLayout;

  @NonNull
  public final ImageView pwdVisibleImg;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Called only from bind, with values already checked against null. Keep the argument order in
   * step with that call, since pwdEt and confirmPwdEt share a type and would silently swap.
   */
  private ActivitySetPwdBinding(@NonNull FrameLayout rootView, @NonNull ImageView backBtn,
      @NonNull EditText confirmPwdEt, @NonNull LinearLayout confirmPwdLayout,
      @NonNull ImageView confirmPwdVisibleImg, @NonNull TextView confirmText,
      @NonNull EditText pwdEt, @NonNull LinearLayout pwdLayout, @NonNull ImageView pwdVisibleImg,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.confirmPwdEt = confirmPwdEt;
    this.confirmPwdLayout = confirmPwdLayout;
    this.confirmPwdVisibleImg = confirmPwdVisibleImg;
    this.confirmText = confirmText;
    this.pwdEt = pwdEt;
    this.pwdLayout = pwdLayout;
    this.pwdVisibleImg = pwdVisibleImg;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so nothing is attached and the caller places
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's layout params here. The explicit addView below keeps
    // the inflated root, not the parent, as the input to bind.
    View root = inflater.inflate(R.layout.activity_set_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPwdBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // The last id assigned before a break is the one reported. For example, a layout lacking
      // pwdLayout lets the first six lookups pass and stops with id equal to R.id.pwdLayout.
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.confirmPwdEt;
      // The view under confirmPwdEt must be an EditText or a subclass; a view of another type
      // fails with ClassCastException at this assignment, before the null check.
      EditText confirmPwdEt = ViewBindings.findChildViewById(rootView, id);
      if (confirmPwdEt == null) {
        break missingId;
      }

      id = R.id.confirmPwdLayout;
      LinearLayout confirmPwdLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmPwdLayout == null) {
        break missingId;
      }

      id = R.id.confirmPwdVisibleImg;
      ImageView confirmPwdVisibleImg = ViewBindings.findChildViewById(rootView, id);
      if (confirmPwdVisibleImg == null) {
        break missingId;
      }

      id = R.id.confirmText;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.pwdEt;
      EditText pwdEt = ViewBindings.findChildViewById(rootView, id);
      if (pwdEt == null) {
        break missingId;
      }

      id = R.id.pwdLayout;
      LinearLayout pwdLayout = ViewBindings.findChildViewById(rootView, id);
      if (pwdLayout == null) {
        break missingId;
      }

      id = R.id.pwdVisibleImg;
      ImageView pwdVisibleImg = ViewBindings.findChildViewById(rootView, id);
      if (pwdVisibleImg == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException at this cast, after all ten
      // lookups have already succeeded.
      return new ActivitySetPwdBinding((FrameLayout) rootView, backBtn, confirmPwdEt,
          confirmPwdLayout, confirmPwdVisibleImg, confirmText, pwdEt, pwdLayout, pwdVisibleImg,
          subtitleText, titleText);
    }
    // Throws a NullPointerException with the resource name rather than the raw integer, so the
    // message identifies the missing view by its XML id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
