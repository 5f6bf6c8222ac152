/*
 * Gives typed, final references to the twelve required child views of the
 * activity_challenge_complete layout, including image, text and layout views, an
 * OverScrollEditText and a Button. inflate creates that layout and passes its root to bind. bind
 * checks every child in a fixed order and calls the private constructor only when all are present.
 * The result is an unchanging holder whose root is a LinearLayout.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;
import zone.lovebook.lovebook.widget.OverScrollEditText;

public final class ActivityChallengeCompleteBinding implements ViewBinding {
  /**
   * LinearLayout to match the cast in bind; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final OverScrollEditText descriptionEd;

  /**
   * Plain View, so bind accepts any view class under photo_delete_btn.
   */
  @NonNull
  public final View photoDeleteBtn;

  @NonNull
  public final ImageView photoImg;

  /**
   * Held as FrameLayout, and pickerDateBtn as LinearLayout, so each must be that class or a
   * subclass in the layout, or bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout pickPhotoBtn;

  @NonNull
  public final LinearLayout pickerDateBtn;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final TextView textCountText;

  @NonNull
  public final FrameLayout titleBarLayout;

  @NonNull
  public final TextView titleText;

  private ActivityChallengeCompleteBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backBtn, @NonNull LinearLayout contentLayout, @NonNull TextView dateText,
      @NonNull OverScrollEditText descriptionEd, @NonNull View photoDeleteBtn,
      @NonNull ImageView photoImg, @NonNull FrameLayout pickPhotoBtn,
      @NonNull LinearLayout pickerDateBtn, @NonNull Button submitBtn,
      @NonNull TextView textCountText, @NonNull FrameLayout titleBarLayout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.contentLayout = contentLayout;
    this.dateText = dateText;
    this.descriptionEd = descriptionEd;
    this.photoDeleteBtn = photoDeleteBtn;
    this.photoImg = photoImg;
    this.pickPhotoBtn = pickPhotoBtn;
    this.pickerDateBtn = pickerDateBtn;
    this.submitBtn = submitBtn;
    this.textCountText = textCountText;
    this.titleBarLayout = titleBarLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChallengeCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChallengeCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root rather than the parent; the
    // parent, if given, only supplies layout params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_challenge_complete, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChallengeCompleteBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds the id that was not found.
    int id;
    missingId: {
      id = R.id.back_btn;
      // Searches the root's descendants only; null means no view with this id exists below the
      // root.
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.description_ed;
      OverScrollEditText descriptionEd = ViewBindings.findChildViewById(rootView, id);
      if (descriptionEd == null) {
        break missingId;
      }

      id = R.id.photo_delete_btn;
      View photoDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (photoDeleteBtn == null) {
        break missingId;
      }

      id = R.id.photo_img;
      ImageView photoImg = ViewBindings.findChildViewById(rootView, id);
      if (photoImg == null) {
        break missingId;
      }

      id = R.id.pick_photo_btn;
      FrameLayout pickPhotoBtn = ViewBindings.findChildViewById(rootView, id);
      if (pickPhotoBtn == null) {
        break missingId;
      }

      id = R.id.picker_date_btn;
      LinearLayout pickerDateBtn = ViewBindings.findChildViewById(rootView, id);
      if (pickerDateBtn == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.text_count_text;
      TextView textCountText = ViewBindings.findChildViewById(rootView, id);
      if (textCountText == null) {
        break missingId;
      }

      id = R.id.title_bar_layout;
      FrameLayout titleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // All twelve views were found; this cast fails with ClassCastException if the root is not a
      // LinearLayout.
      return new ActivityChallengeCompleteBinding((LinearLayout) rootView, backBtn, contentLayout,
          dateText, descriptionEd, photoDeleteBtn, photoImg, pickPhotoBtn, pickerDateBtn, submitBtn,
          textCountText, titleBarLayout, titleText);
    }
    // Example: if back_btn, content_layout and date_text exist but description_ed does not, id is
    // R.id.description_ed and the message ends in its package:id/description_ed name;
    // photo_delete_btn and the later ids are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
