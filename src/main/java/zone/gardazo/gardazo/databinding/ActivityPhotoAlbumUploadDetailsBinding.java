/*
 * Gives the activity_photo_album_upload_details layout typed references to its root LinearLayout
 * and eight child views: text views, a status image, two LinearLayouts and a RecyclerView. The
 * inflate methods create the view tree and pass it to bind, and bind also accepts a tree inflated
 * elsewhere. bind looks up each child in a fixed order, throws with the resource name of the first
 * one it cannot find, and otherwise stores all eight through the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;

public final class ActivityPhotoAlbumUploadDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backText;

  @NonNull
  public final TextView clearText;

  @NonNull
  public final TextView retryText;

  @NonNull
  public final ImageView statusImg;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final RecyclerView uploadRecycle;

  /**
   * Only bind calls this, and only once every view is known to exist, so no field can end up null.
   */
  private ActivityPhotoAlbumUploadDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView backText, @NonNull TextView clearText, @NonNull TextView retryText,
      @NonNull ImageView statusImg, @NonNull LinearLayout statusLayout,
      @NonNull TextView statusText, @NonNull LinearLayout titleLayout,
      @NonNull RecyclerView uploadRecycle) {
    this.rootView = rootView;
    this.backText = backText;
    this.clearText = clearText;
    this.retryText = retryText;
    this.statusImg = statusImg;
    this.statusLayout = statusLayout;
    this.statusText = statusText;
    this.titleLayout = titleLayout;
    this.uploadRecycle = uploadRecycle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoAlbumUploadDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the root unattached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoAlbumUploadDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so the root gets matching layout params. attachToRoot is false so
    // that the return value is the layout root, which bind needs, and not the parent.
    View root = inflater.inflate(R.layout.activity_photo_album_upload_details, parent, false);
    // addView is called on parent without a check, so a true attachToParent needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoAlbumUploadDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups run back_text, clear_text, retry_text, status_img, status_layout, status_text,
    // title_layout, upload_recycle. Each failed check breaks out with id left at that lookup's ID,
    // so a layout missing retry_text and upload_recycle reports only retry_text.
    missingId: {
      id = R.id.back_text;
      TextView backText = ViewBindings.findChildViewById(rootView, id);
      if (backText == null) {
        break missingId;
      }

      id = R.id.clear_text;
      TextView clearText = ViewBindings.findChildViewById(rootView, id);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.retry_text;
      TextView retryText = ViewBindings.findChildViewById(rootView, id);
      if (retryText == null) {
        break missingId;
      }

      id = R.id.status_img;
      ImageView statusImg = ViewBindings.findChildViewById(rootView, id);
      if (statusImg == null) {
        break missingId;
      }

      id = R.id.status_layout;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.upload_recycle;
      RecyclerView uploadRecycle = ViewBindings.findChildViewById(rootView, id);
      if (uploadRecycle == null) {
        break missingId;
      }

      // Reached only when all eight lookups found their view. The cast requires the inflated root
      // to be a LinearLayout.
      return new ActivityPhotoAlbumUploadDetailsBinding((LinearLayout) rootView, backText, clearText,
          retryText, statusImg, statusLayout, statusText, titleLayout, uploadRecycle);
    }
    // Builds the message from the package:id/name form of the ID that failed, which identifies the
    // absent view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
