/*
 * Holds typed references to six views of the item_chat_emoji_send layout, including a mask image
 * and a MessageStatusView, under a MessageItemLayout root. inflate builds the tree and hands it to
 * bind, which resolves the views in declaration order and either returns a binding with every
 * field non-null or throws. Callers therefore never receive a partly filled binding.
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

public final class ItemChatEmojiSendBinding implements ViewBinding {
  @NonNull
  private final MessageItemLayout rootView;

  @NonNull
  public final ImageView avatarImg;

  @NonNull
  public final ImageView checkImg;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView maskView;

  @NonNull
  public final MessageStatusView messageStatusView;

  @NonNull
  public final TextView timeText;

  /**
   * Private: bind is the only caller, and it passes only views it has already found.
   */
  private ItemChatEmojiSendBinding(@NonNull MessageItemLayout rootView,
      @NonNull ImageView avatarImg, @NonNull ImageView checkImg, @NonNull ImageView imageView,
      @NonNull ImageView maskView, @NonNull MessageStatusView messageStatusView,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.avatarImg = avatarImg;
    this.checkImg = checkImg;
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
  public static ItemChatEmojiSendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to produce params from, so
    // the caller supplies params when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatEmojiSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root rather than the parent, which
    // bind needs for its cast.
    View root = inflater.inflate(R.layout.item_chat_emoji_send, parent, false);
    if (attachToParent) {
      // parent must be non-null here; attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatEmojiSendBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.avatarImg;
      ImageView avatarImg = ViewBindings.findChildViewById(rootView, id);
      if (avatarImg == null) {
        break missingId;
      }

      id = R.id.checkImg;
      ImageView checkImg = ViewBindings.findChildViewById(rootView, id);
      if (checkImg == null) {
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

      id = R.id.messageStatusView;
      // findChildViewById is generic, so if this ID belongs to a view of another class the
      // assignment fails with ClassCastException instead of taking the missing-view path.
      MessageStatusView messageStatusView = ViewBindings.findChildViewById(rootView, id);
      if (messageStatusView == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      return new ItemChatEmojiSendBinding((MessageItemLayout) rootView, avatarImg, checkImg,
          imageView, maskView, messageStatusView, timeText);
    }
    // id holds the first ID that was not found; for example, if maskView is absent, the three
    // views before it were found, messageStatusView and timeText are never checked, and the
    // message ends with package:id/maskView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
