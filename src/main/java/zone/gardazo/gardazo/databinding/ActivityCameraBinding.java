/*
 * Gives typed, final references to the views of the activity_camera layout, including a
 * CameraView, a capture button, a result image view, a video player and several text and image
 * controls. inflate builds that layout and hands its root to bind. bind must find all twelve
 * required children before the private constructor runs; otherwise it throws, naming the first
 * absent id. After that the binding is a fixed holder: getRoot returns the FrameLayout root and
 * the public fields never change.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.otaliastudios.cameraview.CameraView;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.widget.CaptureButton;
import zone.gardazo.gardazo.widget.EmptyControlVideo;

public final class ActivityCameraBinding implements ViewBinding {
  /**
   * Typed FrameLayout to match the cast in bind; exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView albumBtn;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final CaptureButton captureBtn;

  @NonNull
  public final FrameLayout captureResultLayout;

  @NonNull
  public final SubsamplingScaleImageView resultImg;

  @NonNull
  public final TextView saveBtn;

  /**
   * Declared as plain View, so only View methods are available on it without a cast, and bind
   * accepts any view class under this id.
   */
  @NonNull
  public final View switchCamera;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final EmptyControlVideo videoPlayer;

  private ActivityCameraBinding(@NonNull FrameLayout rootView, @NonNull ImageView albumBtn,
      @NonNull ImageView backBtn, @NonNull CameraView cameraView, @NonNull TextView cancelBtn,
      @NonNull CaptureButton captureBtn, @NonNull FrameLayout captureResultLayout,
      @NonNull SubsamplingScaleImageView resultImg, @NonNull TextView saveBtn,
      @NonNull View switchCamera, @NonNull TextView timeText, @NonNull TextView tipText,
      @NonNull EmptyControlVideo videoPlayer) {
    this.rootView = rootView;
    this.albumBtn = albumBtn;
    this.backBtn = backBtn;
    this.cameraView = cameraView;
    this.cancelBtn = cancelBtn;
    this.captureBtn = captureBtn;
    this.captureResultLayout = captureResultLayout;
    this.resultImg = resultImg;
    this.saveBtn = saveBtn;
    this.switchCamera = switchCamera;
    this.timeText = timeText;
    this.tipText = tipText;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout params on the root element are not applied until the
    // caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root, not the parent; attaching,
    // when asked for, is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress; the error path after the block reads it to name the
    // missing view.
    int id;
    // A break from this labeled block skips the return and falls through to the single throw
    // below.
    missingId: {
      id = R.id.album_btn;
      // Returns null if no descendant of the root has this id; the root itself is not matched.
      ImageView albumBtn = ViewBindings.findChildViewById(rootView, id);
      if (albumBtn == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.camera_view;
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.capture_btn;
      CaptureButton captureBtn = ViewBindings.findChildViewById(rootView, id);
      if (captureBtn == null) {
        break missingId;
      }

      id = R.id.capture_result_layout;
      FrameLayout captureResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (captureResultLayout == null) {
        break missingId;
      }

      id = R.id.result_img;
      SubsamplingScaleImageView resultImg = ViewBindings.findChildViewById(rootView, id);
      if (resultImg == null) {
        break missingId;
      }

      id = R.id.save_btn;
      TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.switch_camera;
      View switchCamera = ViewBindings.findChildViewById(rootView, id);
      if (switchCamera == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tip_text;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.video_player;
      EmptyControlVideo videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root must still be a FrameLayout or this
      // cast throws ClassCastException.
      return new ActivityCameraBinding((FrameLayout) rootView, albumBtn, backBtn, cameraView,
          cancelBtn, captureBtn, captureResultLayout, resultImg, saveBtn, switchCamera, timeText,
          tipText, videoPlayer);
    }
    // Example: if album_btn and back_btn are found but camera_view is not, id is R.id.camera_view,
    // so the NullPointerException message names camera_view and the remaining nine ids are not
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
