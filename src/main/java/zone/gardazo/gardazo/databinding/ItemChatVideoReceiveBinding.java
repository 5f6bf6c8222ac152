/*
 * Inflates item_chat_video_receive, or binds an existing view from it, and holds its root together
 * with five children: an avatar, a check image, a duration text, an image view and a time text.
 * The inflate overloads pass the new root to bind. bind either returns an instance with every
 * field set or throws naming the first missing id, so callers never need null checks on these
 * fields.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;
import zone.lovebook.lovebook.widget.MessageItemLayout;

public final class ItemChatVideoReceiveBinding implements ViewBinding {
  @NonNull
  private final MessageItemLayout rootView;

  @NonNull
  public final ImageView avatarImg;

  @NonNull
  public final ImageView checkImg;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView timeText;

  /**
   * Private so that every instance comes from bind and has passed all its lookups.
   */
  private ItemChatVideoReceiveBinding(@NonNull MessageItemLayout rootView,
      @NonNull ImageView avatarImg, @NonNull ImageView checkImg, @NonNull TextView durationText,
      @NonNull ImageView imageView, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.avatarImg = avatarImg;
    this.checkImg = checkImg;
    this.durationText = durationText;
    this.imageView = imageView;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public MessageItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatVideoReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatVideoReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, and inflation itself does not attach. A true
    // attachToParent with a null parent leads to a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_chat_video_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatVideoReceiveBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it.
    int id;
    // After a break, id holds the last id that was assigned. For example, with avatar_img,
    // check_img and duration_text present but imageView absent, id is R.id.imageView and time_text
    // is not checked.
    missingId: {
      id = R.id.avatar_img;
      ImageView avatarImg = ViewBindings.findChildViewById(rootView, id);
      if (avatarImg == null) {
        break missingId;
      }

      id = R.id.check_img;
      ImageView checkImg = ViewBindings.findChildViewById(rootView, id);
      if (checkImg == null) {
        break missingId;
      }

      id = R.id.duration_text;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // If the root is not a MessageItemLayout, this cast throws a ClassCastException even when
      // all the children were found.
      return new ItemChatVideoReceiveBinding((MessageItemLayout) rootView, avatarImg, checkImg,
          durationText, imageView, timeText);
    }
    // The thrown message appends the package:id/entry name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
