/*
 * Exposes the duration label and image view of the item_chat_media_record layout, whose root is a
 * FrameLayout. inflate builds the tree and passes it to bind, which finds both children or throws,
 * so a returned binding always has both fields set.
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

import zone.gardazo.gardazo.R;

public final class ItemChatMediaRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final ImageView imageView;

  /**
   * Private, so instances exist only after bind has found both views.
   */
  private ItemChatMediaRecordBinding(@NonNull FrameLayout rootView,
      @NonNull TextView durationText, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.durationText = durationText;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatMediaRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMediaRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root, which bind casts; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_chat_media_record, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMediaRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.durationText;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a root that is not a FrameLayout throws
      // ClassCastException.
      return new ItemChatMediaRecordBinding((FrameLayout) rootView, durationText, imageView);
    }
    // id names the first absent view; for example, if durationText is missing, imageView is never
    // checked and the message ends with package:id/durationText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
