/*
 * Holds typed references to the fourteen views of the activity_desktop_image layout under a
 * ConstraintLayout root. These include a CameraView inside a CornersFrameLayout, an image view and
 * a row of ImageView buttons. The inflate overloads build the tree and pass its root to bind. bind
 * resolves every view by ID in a fixed sequence and constructs the object only when all are
 * present. On the first missing view it throws with that view's resource name. The public final
 * fields then give direct access for the binding's lifetime.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.otaliastudios.cameraview.CameraView;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.widget.CornersFrameLayout;
import zone.gardazo.gardazo.widget.StatusBarPaddingLayout;

public final class ActivityDesktopImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView againBtn;

  @NonNull
  public final ImageView albumBtn;

  @NonNull
  public final CornersFrameLayout cameraFrameLayout;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ImageView downloadBtn;

  @NonNull
  public final ImageView filpBtn;

  @NonNull
  public final ImageView helpImg;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView moreImg;

  @NonNull
  public final ImageView photographBtn;

  @NonNull
  public final ImageView sendBtn;

  @NonNull
  public final ImageView titleLayout;

  @NonNull
  public final StatusBarPaddingLayout topLayout;

  @NonNull
  public final ImageView wonderfulBtn;

  private ActivityDesktopImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView againBtn, @NonNull ImageView albumBtn,
      @NonNull CornersFrameLayout cameraFrameLayout, @NonNull CameraView cameraView,
      @NonNull ImageView downloadBtn, @NonNull ImageView filpBtn, @NonNull ImageView helpImg,
      @NonNull ImageView image, @NonNull ImageView moreImg, @NonNull ImageView photographBtn,
      @NonNull ImageView sendBtn, @NonNull ImageView titleLayout,
      @NonNull StatusBarPaddingLayout topLayout, @NonNull ImageView wonderfulBtn) {
    this.rootView = rootView;
    this.againBtn = againBtn;
    this.albumBtn = albumBtn;
    this.cameraFrameLayout = cameraFrameLayout;
    this.cameraView = cameraView;
    this.downloadBtn = downloadBtn;
    this.filpBtn = filpBtn;
    this.helpImg = helpImg;
    this.image = image;
    this.moreImg = moreImg;
    this.photographBtn = photographBtn;
    this.sendBtn = sendBtn;
    this.titleLayout = titleLayout;
    this.topLayout = topLayout;
    this.wonderfulBtn = wonderfulBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDesktopImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDesktopImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater returns the layout root and not parent. parent, when
    // given, still provides the layout params used for the root.
    View root = inflater.inflate(R.layout.activity_desktop_image, parent, false);
    // If attachToParent is true, parent must be non-null, or this addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDesktopImageBinding bind(@NonNull View rootView) {
    // On the first missing view, id keeps its ID for the error message.
    int id;
    // Fourteen lookups run in field order and stop at the first failure. For example, if image is
    // missing, the eight lookups from againBtn to image run, and the six views from moreImg to
    // wonderfulBtn are never searched.
    missingId: {
      id = R.id.againBtn;
      ImageView againBtn = ViewBindings.findChildViewById(rootView, id);
      if (againBtn == null) {
        break missingId;
      }

      id = R.id.albumBtn;
      ImageView albumBtn = ViewBindings.findChildViewById(rootView, id);
      if (albumBtn == null) {
        break missingId;
      }

      id = R.id.cameraFrameLayout;
      CornersFrameLayout cameraFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraFrameLayout == null) {
        break missingId;
      }

      id = R.id.cameraView;
      // The generic result is cast to CameraView. A view with this ID of another class throws
      // ClassCastException here instead of being reported as missing.
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.downloadBtn;
      ImageView downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.filpBtn;
      ImageView filpBtn = ViewBindings.findChildViewById(rootView, id);
      if (filpBtn == null) {
        break missingId;
      }

      id = R.id.helpImg;
      ImageView helpImg = ViewBindings.findChildViewById(rootView, id);
      if (helpImg == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.moreImg;
      ImageView moreImg = ViewBindings.findChildViewById(rootView, id);
      if (moreImg == null) {
        break missingId;
      }

      id = R.id.photographBtn;
      ImageView photographBtn = ViewBindings.findChildViewById(rootView, id);
      if (photographBtn == null) {
        break missingId;
      }

      id = R.id.sendBtn;
      ImageView sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      // Declared as ImageView despite its name. The view carrying this ID must be an ImageView or
      // a subclass, or the cast fails.
      ImageView titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.topLayout;
      StatusBarPaddingLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.wonderfulBtn;
      ImageView wonderfulBtn = ViewBindings.findChildViewById(rootView, id);
      if (wonderfulBtn == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the root is a ConstraintLayout, even after
      // every lookup succeeds.
      return new ActivityDesktopImageBinding((ConstraintLayout) rootView, againBtn, albumBtn,
          cameraFrameLayout, cameraView, downloadBtn, filpBtn, helpImg, image, moreImg,
          photographBtn, sendBtn, titleLayout, topLayout, wonderfulBtn);
    }
    // Only a break reaches this line; a full match has already returned inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name, for example zone.gardazo.gardazo:id/cameraView, goes into the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
