/*
 * Inflates item_chat_video_send, or binds an existing view from it, and holds its root and seven
 * children. These are the same views as in the video receive item, plus maskView and a
 * MessageStatusView. Control goes from either inflate overload to bind. bind looks up the children
 * one after another and builds an instance only when all of them are found, otherwise it throws
 * naming the first missing id. Because the constructor is private, every instance has all its
 * fields set.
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
import zone.gardazo.gardazo.widget.MessageStatusView;

public final class ItemChatVideoSendBinding implements ViewBinding {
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
  public final ImageView maskView;

  @NonNull
  public final MessageStatusView messageStatusView;

  @NonNull
  public final TextView timeText;

  /**
   * Called from bind alone, after all seven lookups have succeeded.
   */
  private ItemChatVideoSendBinding(@NonNull MessageItemLayout rootView,
      @NonNull ImageView avatarImg, @NonNull ImageView checkImg, @NonNull TextView durationText,
      @NonNull ImageView imageView, @NonNull ImageView maskView,
      @NonNull MessageStatusView messageStatusView, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.avatarImg = avatarImg;
    this.checkImg = checkImg;
    this.durationText = durationText;
    this.imageView = imageView;
    this.maskView = maskView;
    this.messageStatusView = messageStatusView;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public MessageItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatVideoSendBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatVideoSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only shapes the layout params, and attaching happens in
    // the addView call below. attachToParent true with a null parent throws a NullPointerException
    // there.
    View root = inflater.inflate(R.layout.item_chat_video_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatVideoSendBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it.
    int id;
    // Checks stop at the first missing view, so at most one id is ever reported. For example, if
    // maskView and time_text are both missing, only maskView is reported, because it is checked
    // earlier.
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

      id = R.id.maskView;
      ImageView maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.message_status_view;
      // The result is assigned to a MessageStatusView variable, so a view with this id of another
      // class causes a ClassCastException instead of a clean missing-view error.
      MessageStatusView messageStatusView = ViewBindings.findChildViewById(rootView, id);
      if (messageStatusView == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The root view itself has to be a MessageItemLayout, or this cast throws.
      return new ItemChatVideoSendBinding((MessageItemLayout) rootView, avatarImg, checkImg,
          durationText, imageView, maskView, messageStatusView, timeText);
    }
    // The message carries the full resource name of the missing id, in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
