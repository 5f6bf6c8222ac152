/*
 * Wraps the activity_scan_error layout, whose root is a FrameLayout, and exposes fourteen child
 * views as typed final fields: texts, images, a LinearLayout, frames and a StatusBarPaddingLayout.
 * Callers either inflate the layout through one of the inflate overloads or pass an existing tree
 * to bind. Both paths end in bind, which resolves the fourteen ids in sequence and constructs the
 * object only when all of them are found. On the first absent id it throws instead, so code
 * holding an instance can use every field without null checks.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.widget.StatusBarPaddingLayout;

public final class ActivityScanErrorBinding implements ViewBinding {
  /**
   * The root type is FrameLayout, so this field, getRoot and the cast in bind all use it; changing
   * the layout root means changing all three.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as TextView, so the view with id button must be a TextView or a subclass, or the
   * typed assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final TextView button;

  @NonNull
  public final LinearLayout cameraErrorLayout;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ImageView errorBackBtn;

  @NonNull
  public final ImageView errorBgImg;

  @NonNull
  public final TextView errorContent;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView mainText;

  @NonNull
  public final FrameLayout photoErrorLayout;

  @NonNull
  public final StatusBarPaddingLayout statusBarPaddingLayout;

  @NonNull
  public final TextView subText;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Argument order must match the call in bind. Several neighbours share a type (errorBackBtn and
   * errorBgImg are both ImageView), so a swapped pair would compile but bind the wrong views.
   */
  private ActivityScanErrorBinding(@NonNull FrameLayout rootView, @NonNull TextView button,
      @NonNull LinearLayout cameraErrorLayout, @NonNull ImageView closeBtn,
      @NonNull ImageView errorBackBtn, @NonNull ImageView errorBgImg, @NonNull TextView errorContent,
      @NonNull TextView errorText, @NonNull ImageView imageView, @NonNull TextView mainText,
      @NonNull FrameLayout photoErrorLayout,
      @NonNull StatusBarPaddingLayout statusBarPaddingLayout, @NonNull TextView subText,
      @NonNull FrameLayout titleLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.button = button;
    this.cameraErrorLayout = cameraErrorLayout;
    this.closeBtn = closeBtn;
    this.errorBackBtn = errorBackBtn;
    this.errorBgImg = errorBgImg;
    this.errorContent = errorContent;
    this.errorText = errorText;
    this.imageView = imageView;
    this.mainText = mainText;
    this.photoErrorLayout = photoErrorLayout;
    this.statusBarPaddingLayout = statusBarPaddingLayout;
    this.subText = subText;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, inflate does not apply the root's XML layout params, and the caller
    // attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the return value is the inflated FrameLayout root that
    // bind needs; attaching happens explicitly afterwards.
    View root = inflater.inflate(R.layout.activity_scan_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanErrorBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // Each lookup overwrites id first. On failure, the labelled break leaves id at the failing
      // entry, which the throw below turns into a name.
      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.cameraErrorLayout;
      LinearLayout cameraErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraErrorLayout == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.errorBackBtn;
      ImageView errorBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (errorBackBtn == null) {
        break missingId;
      }

      id = R.id.errorBgImg;
      ImageView errorBgImg = ViewBindings.findChildViewById(rootView, id);
      if (errorBgImg == null) {
        break missingId;
      }

      id = R.id.errorContent;
      TextView errorContent = ViewBindings.findChildViewById(rootView, id);
      if (errorContent == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.mainText;
      TextView mainText = ViewBindings.findChildViewById(rootView, id);
      if (mainText == null) {
        break missingId;
      }

      id = R.id.photoErrorLayout;
      FrameLayout photoErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoErrorLayout == null) {
        break missingId;
      }

      id = R.id.statusBarPaddingLayout;
      // The view under this id must be a StatusBarPaddingLayout or the typed assignment throws
      // ClassCastException.
      StatusBarPaddingLayout statusBarPaddingLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusBarPaddingLayout == null) {
        break missingId;
      }

      id = R.id.subText;
      TextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. If, for example, subText were missing,
      // the first eleven would resolve, id would hold R.id.subText, and titleLayout and titleText
      // would never be looked up.
      return new ActivityScanErrorBinding((FrameLayout) rootView, button, cameraErrorLayout,
          closeBtn, errorBackBtn, errorBgImg, errorContent, errorText, imageView, mainText,
          photoErrorLayout, statusBarPaddingLayout, subText, titleLayout, titleText);
    }
    // getResourceName yields package:type/entry, so the message reads like Missing required view
    // with ID: <package>:id/subText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
