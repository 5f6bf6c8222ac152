/*
 * Binds the dialog_update layout, whose ConstraintLayout root holds a background image, a content
 * area inside a ScrollView, cancel and update Buttons, and a progress section with a ProgressBar
 * and several TextViews. inflate creates the view tree, bind resolves all thirteen child ids and
 * passes them to the private constructor, and callers read the public final fields afterwards. The
 * binding only stores references: it sets no text, visibility or listeners. bind stops at the
 * first missing id and throws an exception that names it.
 */
package zone.lovebook.lovebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.lovebook.lovebook.R;

public final class DialogUpdateBinding implements ViewBinding {
  /**
   * The root of the inflated layout; bind casts it to ConstraintLayout before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button updateBtn;

  @NonNull
  public final ConstraintLayout updateContentLayout;

  @NonNull
  public final TextView updateContentText;

  /**
   * Typed as TextView. The layout may still use a Button here, because Button extends TextView.
   */
  @NonNull
  public final TextView updateInstallBtn;

  @NonNull
  public final ProgressBar updateProgressBar;

  @NonNull
  public final ConstraintLayout updateProgressLayout;

  @NonNull
  public final TextView updateProgressText;

  @NonNull
  public final TextView updateRetryBtn;

  @NonNull
  public final TextView updateVersionNameText;

  /**
   * Private, so instances exist only through bind, which null-checks every view first.
   */
  private DialogUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgImg,
      @NonNull Button cancelBtn, @NonNull ConstraintLayout contentLayout,
      @NonNull ScrollView scrollView, @NonNull Button updateBtn,
      @NonNull ConstraintLayout updateContentLayout, @NonNull TextView updateContentText,
      @NonNull TextView updateInstallBtn, @NonNull ProgressBar updateProgressBar,
      @NonNull ConstraintLayout updateProgressLayout, @NonNull TextView updateProgressText,
      @NonNull TextView updateRetryBtn, @NonNull TextView updateVersionNameText) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.cancelBtn = cancelBtn;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.updateBtn = updateBtn;
    this.updateContentLayout = updateContentLayout;
    this.updateContentText = updateContentText;
    this.updateInstallBtn = updateInstallBtn;
    this.updateProgressBar = updateProgressBar;
    this.updateProgressLayout = updateProgressLayout;
    this.updateProgressText = updateProgressText;
    this.updateRetryBtn = updateRetryBtn;
    this.updateVersionNameText = updateVersionNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the dialog content is inflated detached and without container layout
   * params.
   */
  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent still supplies layout params; addView attaches the root
    // only when asked, and a null parent then fails.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each child id under rootView in a fixed order and records the current id for the
   * error path. A root that is not a ConstraintLayout fails at the cast with ClassCastException.
   */
  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bg_img;
      ImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The id constants mix camelCase and snake_case spellings, such as scrollView,
      // updateContentText and update_progressBar, and must be used exactly as spelled.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.update_btn;
      Button updateBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateBtn == null) {
        break missingId;
      }

      id = R.id.update_content_layout;
      ConstraintLayout updateContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (updateContentLayout == null) {
        break missingId;
      }

      id = R.id.updateContentText;
      TextView updateContentText = ViewBindings.findChildViewById(rootView, id);
      if (updateContentText == null) {
        break missingId;
      }

      id = R.id.update_install_btn;
      TextView updateInstallBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateInstallBtn == null) {
        break missingId;
      }

      id = R.id.update_progressBar;
      ProgressBar updateProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (updateProgressBar == null) {
        break missingId;
      }

      id = R.id.update_progress_layout;
      ConstraintLayout updateProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (updateProgressLayout == null) {
        break missingId;
      }

      id = R.id.update_progress_text;
      TextView updateProgressText = ViewBindings.findChildViewById(rootView, id);
      if (updateProgressText == null) {
        break missingId;
      }

      id = R.id.update_retry_btn;
      TextView updateRetryBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateRetryBtn == null) {
        break missingId;
      }

      id = R.id.update_version_name_text;
      TextView updateVersionNameText = ViewBindings.findChildViewById(rootView, id);
      if (updateVersionNameText == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views.
      return new DialogUpdateBinding((ConstraintLayout) rootView, bgImg, cancelBtn, contentLayout,
          scrollView, updateBtn, updateContentLayout, updateContentText, updateInstallBtn,
          updateProgressBar, updateProgressLayout, updateProgressText, updateRetryBtn,
          updateVersionNameText);
    }
    // Turns the numeric id of the first missing view into its full resource name for the message.
    // For example, if cancel_btn and update_btn are both absent, the message names cancel_btn,
    // because it is looked up earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
