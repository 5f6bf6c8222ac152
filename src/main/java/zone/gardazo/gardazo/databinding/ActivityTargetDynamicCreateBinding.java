/*
 * Binds the activity_target_dynamic_create layout to nine final typed fields, among them a
 * SimpleEditText from the app's widget package. Both inflate methods end in bind, the only caller
 * of the private constructor. A binding therefore exists only when every view was found, and each
 * field is then non-null. getRoot gives back the LinearLayout root.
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
import zone.gardazo.gardazo.widget.SimpleEditText;

public final class ActivityTargetDynamicCreateBinding implements ViewBinding {
  /**
   * Root view, cast to LinearLayout in bind and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  /**
   * Typed only as View, so bind accepts any view class under this id and callers get the base View
   * API.
   */
  @NonNull
  public final View photoDeleteBtn;

  @NonNull
  public final ImageView photoImg;

  @NonNull
  public final FrameLayout pickPhotoBtn;

  @NonNull
  public final TextView submitBtn;

  /**
   * An app widget found and cast like the platform views. A view of another class under this id
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final SimpleEditText summaryEd;

  @NonNull
  public final TextView textCountText;

  @NonNull
  public final FrameLayout titleBarLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Only bind calls this. submitBtn, textCountText and titleText are all TextViews, so the
   * compiler cannot catch a wrong argument order for them in bind's call.
   */
  private ActivityTargetDynamicCreateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backBtn, @NonNull View photoDeleteBtn, @NonNull ImageView photoImg,
      @NonNull FrameLayout pickPhotoBtn, @NonNull TextView submitBtn,
      @NonNull SimpleEditText summaryEd, @NonNull TextView textCountText,
      @NonNull FrameLayout titleBarLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.photoDeleteBtn = photoDeleteBtn;
    this.photoImg = photoImg;
    this.pickPhotoBtn = pickPhotoBtn;
    this.submitBtn = submitBtn;
    this.summaryEd = summaryEd;
    this.textCountText = textCountText;
    this.titleBarLayout = titleBarLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so nothing is attached and the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityTargetDynamicCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTargetDynamicCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here. Attaching is done below with addView, which throws if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_target_dynamic_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks views in field order and reports the first missing one; with both photoImg and
   * titleText absent, only photoImg is named. Lookups search the children of rootView, not
   * rootView itself.
   */
  @NonNull
  public static ActivityTargetDynamicCreateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.photoDeleteBtn;
      View photoDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (photoDeleteBtn == null) {
        break missingId;
      }

      id = R.id.photoImg;
      ImageView photoImg = ViewBindings.findChildViewById(rootView, id);
      if (photoImg == null) {
        break missingId;
      }

      id = R.id.pickPhotoBtn;
      FrameLayout pickPhotoBtn = ViewBindings.findChildViewById(rootView, id);
      if (pickPhotoBtn == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.summaryEd;
      SimpleEditText summaryEd = ViewBindings.findChildViewById(rootView, id);
      if (summaryEd == null) {
        break missingId;
      }

      id = R.id.textCountText;
      TextView textCountText = ViewBindings.findChildViewById(rootView, id);
      if (textCountText == null) {
        break missingId;
      }

      id = R.id.titleBarLayout;
      FrameLayout titleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only once all nine views were found. The cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityTargetDynamicCreateBinding((LinearLayout) rootView, backBtn, photoDeleteBtn,
          photoImg, pickPhotoBtn, submitBtn, summaryEd, textCountText, titleBarLayout, titleText);
    }
    // Turns the numeric id into a readable package:id/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
