/*
 * Binds the item_chat_not_support_send layout to typed references for its avatar, check icon,
 * message status view, message text and time text. inflate creates the view tree and always
 * finishes in bind, which finds each child by ID and fails fast if any is absent. The root must be
 * a MessageItemLayout, and messageStatusView must be a MessageStatusView. Every field is final and
 * set only through the private constructor, so one binding maps to exactly one view tree.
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

public final class ItemChatNotSupportSendBinding implements ViewBinding {
  @NonNull
  private final MessageItemLayout rootView;

  @NonNull
  public final ImageView avatarImg;

  @NonNull
  public final ImageView checkImg;

  /**
   * The child with ID message_status_view is assigned to this type in bind, so a view of another
   * class there causes a ClassCastException at binding time.
   */
  @NonNull
  public final MessageStatusView messageStatusView;

  @NonNull
  public final TextView msgText;

  @NonNull
  public final TextView timeText;

  private ItemChatNotSupportSendBinding(@NonNull MessageItemLayout rootView,
      @NonNull ImageView avatarImg, @NonNull ImageView checkImg,
      @NonNull MessageStatusView messageStatusView, @NonNull TextView msgText,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.avatarImg = avatarImg;
    this.checkImg = checkImg;
    this.messageStatusView = messageStatusView;
    this.msgText = msgText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public MessageItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatNotSupportSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the returned root is unattached, and the caller must place
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatNotSupportSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as the item's own root. Attachment
    // happens separately below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_not_support_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatNotSupportSendBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order: avatar, check, status, message, time. Only the first missing
    // view is reported. If both check_img and time_text are absent, the exception names check_img.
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

      id = R.id.message_status_view;
      MessageStatusView messageStatusView = ViewBindings.findChildViewById(rootView, id);
      if (messageStatusView == null) {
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

      // The cast requires the layout's top element to be a MessageItemLayout; any other root class
      // throws ClassCastException here.
      return new ItemChatNotSupportSendBinding((MessageItemLayout) rootView, avatarImg, checkImg,
          messageStatusView, msgText, timeText);
    }
    // Resolves the failing ID to a name of the form package:id/entry, so the exception message
    // identifies which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
