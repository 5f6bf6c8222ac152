/*
 * Binds the views of the photo crop activity layout to typed fields, so callers can reach the crop
 * view, toolbar, title and buttons without repeated lookups. Callers get an instance from inflate,
 * which inflates the layout and hands the root to bind, or call bind directly on a view that is
 * already inflated. bind looks up each child by id and either builds the binding or throws, naming
 * the first id it could not find. Every field is final and set once in the private constructor, so
 * a binding always refers to the views of the single root it was built from.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.widget.LBUCropView;

/**
 * Instances come only from bind, because the constructor is private, so every field has already
 * been checked for null.
 */
public final class ActivityPhotoCropBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final FrameLayout controlsWrapper;

  @NonNull
  public final FrameLayout customLayout;

  @NonNull
  public final TextView finishBtn;

  @NonNull
  public final ImageView imageViewLogo;

  @NonNull
  public final TextView restoreBtn;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final LBUCropView ucrop;

  @NonNull
  public final FrameLayout ucropFrame;

  /**
   * This holds the same object as rootView, since bind casts the root for both arguments.
   */
  @NonNull
  public final RelativeLayout ucropPhotobox;

  private ActivityPhotoCropBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancelBtn,
      @NonNull FrameLayout controlsWrapper, @NonNull FrameLayout customLayout,
      @NonNull TextView finishBtn, @NonNull ImageView imageViewLogo, @NonNull TextView restoreBtn,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull LBUCropView ucrop,
      @NonNull FrameLayout ucropFrame, @NonNull RelativeLayout ucropPhotobox) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.controlsWrapper = controlsWrapper;
    this.customLayout = customLayout;
    this.finishBtn = finishBtn;
    this.imageViewLogo = imageViewLogo;
    this.restoreBtn = restoreBtn;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.ucrop = ucrop;
    this.ucropFrame = ucropFrame;
    this.ucropPhotobox = ucropPhotobox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoCropBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; it is added afterwards only on request, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_photo_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoCropBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // The lookups run in a fixed order, so the first absent view decides the reported id; for
      // example, if both the toolbar and ucrop are missing, the message names the toolbar.
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.controls_wrapper;
      FrameLayout controlsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (controlsWrapper == null) {
        break missingId;
      }

      id = R.id.custom_layout;
      FrameLayout customLayout = ViewBindings.findChildViewById(rootView, id);
      if (customLayout == null) {
        break missingId;
      }

      id = R.id.finish_btn;
      TextView finishBtn = ViewBindings.findChildViewById(rootView, id);
      if (finishBtn == null) {
        break missingId;
      }

      id = R.id.imageView_logo;
      ImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.restore_btn;
      TextView restoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (restoreBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.ucrop;
      LBUCropView ucrop = ViewBindings.findChildViewById(rootView, id);
      if (ucrop == null) {
        break missingId;
      }

      id = R.id.ucrop_frame;
      FrameLayout ucropFrame = ViewBindings.findChildViewById(rootView, id);
      if (ucropFrame == null) {
        break missingId;
      }

      // The root itself serves as the photobox, so there is no lookup here; a root that is not a
      // RelativeLayout fails this cast with a ClassCastException instead.
      RelativeLayout ucropPhotobox = (RelativeLayout) rootView;

      return new ActivityPhotoCropBinding((RelativeLayout) rootView, cancelBtn, controlsWrapper,
          customLayout, finishBtn, imageViewLogo, restoreBtn, toolbar, toolbarTitle, ucrop,
          ucropFrame, ucropPhotobox);
    }
    // getResourceName gives the full package:type/entry name, which makes the message point at the
    // exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
