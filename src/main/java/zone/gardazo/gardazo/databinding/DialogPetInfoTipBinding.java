/*
 * Binds the dialog_pet_info_tip layout: a ConstraintLayout root with a close ImageView and a
 * LinearLayout content container. Views arrive through bind, either called directly or through
 * inflate, which inflates the layout first. The constructor just stores what bind found.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;

public final class DialogPetInfoTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  /**
   * Typed as LinearLayout. If the view with this ID is some other class, bind's assignment throws
   * ClassCastException instead of taking the missing-view path.
   */
  @NonNull
  public final LinearLayout contentLayout;

  private DialogPetInfoTipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeBtn,
      @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPetInfoTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPetInfoTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pet_info_tip, parent, false);
    // A non-null parent is required when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPetInfoTipBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID name.
    int id;
    // On a failed lookup the break leaves id set to that view's ID, which is then turned into a
    // name for the exception.
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      return new DialogPetInfoTipBinding((ConstraintLayout) rootView, closeBtn, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying the resource name. For example,
    // if only the container is absent, the name ends in id/contentLayout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
