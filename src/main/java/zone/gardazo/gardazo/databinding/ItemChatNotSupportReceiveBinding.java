/*
 * Binds the item_chat_not_support_receive layout to typed view references. Either inflate overload
 * builds the view tree from the layout and passes its root to bind. bind looks up the avatar,
 * check, message and time children by ID and returns an instance that holds them. The root is cast
 * to MessageItemLayout, so the layout's top element must be that class. Instances can only be
 * obtained through bind or inflate, because the constructor is private.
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

public final class ItemChatNotSupportReceiveBinding implements ViewBinding {
  @NonNull
  private final MessageItemLayout rootView;

  @NonNull
  public final ImageView avatarImg;

  @NonNull
  public final ImageView checkImg;

  @NonNull
  public final TextView msgText;

  @NonNull
  public final TextView timeText;

  /**
   * Each reference is stored once here and never reassigned, so a binding stays tied to the single
   * view tree it was built from.
   */
  private ItemChatNotSupportReceiveBinding(@NonNull MessageItemLayout rootView,
      @NonNull ImageView avatarImg, @NonNull ImageView checkImg, @NonNull TextView msgText,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.avatarImg = avatarImg;
    this.checkImg = checkImg;
    this.msgText = msgText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public MessageItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatNotSupportReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatNotSupportReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachment is left false, so inflate returns the layout's own root
    // rather than parent, and parent's layout params still size that root. When attachToParent is
    // true, parent must be non-null, or addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.item_chat_not_support_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatNotSupportReceiveBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this labeled block with id still holding the ID that failed. The
    // return at the end runs only when all four views were found.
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

      id = R.id.msg_text;
      TextView msgText = ViewBindings.findChildViewById(rootView, id);
      if (msgText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      return new ItemChatNotSupportReceiveBinding((MessageItemLayout) rootView, avatarImg,
          checkImg, msgText, timeText);
    }
    // The numeric ID becomes its resource name, so a missing time_text yields a message ending in
    // ":id/time_text" rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
