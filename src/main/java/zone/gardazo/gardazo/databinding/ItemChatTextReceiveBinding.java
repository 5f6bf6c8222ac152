/*
 * Inflates the item_chat_text_receive layout, or wraps one that is already inflated, and keeps
 * typed references to its root and five child views so callers can use fields instead of repeated
 * lookups. Both inflate overloads end in bind, which finds every required child and then either
 * builds an instance or throws. Because the constructor is private and only bind calls it, no
 * field of a returned binding is ever null.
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

public final class ItemChatTextReceiveBinding implements ViewBinding {
  @NonNull
  private final MessageItemLayout rootView;

  @NonNull
  public final ImageView avatarImg;

  @NonNull
  public final ImageView checkImg;

  @NonNull
  public final ImageView msgArrowImg;

  @NonNull
  public final TextView msgText;

  @NonNull
  public final TextView timeText;

  /**
   * Reached only after bind has found every child, so every argument is non-null.
   */
  private ItemChatTextReceiveBinding(@NonNull MessageItemLayout rootView,
      @NonNull ImageView avatarImg, @NonNull ImageView checkImg, @NonNull ImageView msgArrowImg,
      @NonNull TextView msgText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.avatarImg = avatarImg;
    this.checkImg = checkImg;
    this.msgArrowImg = msgArrowImg;
    this.msgText = msgText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public MessageItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatTextReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatTextReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only supplies layout params, and attaching is done
    // below. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_chat_text_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatTextReceiveBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it.
    int id;
    // id is set before each lookup so that after a break it still holds the failed one. For
    // example, if avatar_img is found but check_img is not, control reaches the throw with id
    // equal to R.id.check_img, and the later ids are never checked.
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

      id = R.id.msg_arrow_img;
      ImageView msgArrowImg = ViewBindings.findChildViewById(rootView, id);
      if (msgArrowImg == null) {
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

      // The cast throws a ClassCastException if the root is not a MessageItemLayout.
      return new ItemChatTextReceiveBinding((MessageItemLayout) rootView, avatarImg, checkImg,
          msgArrowImg, msgText, timeText);
    }
    // getResourceName returns the package:id/entry form, so the message ends with the entry name,
    // such as "id/check_img".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
