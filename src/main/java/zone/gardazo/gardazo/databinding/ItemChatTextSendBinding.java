/*
 * Inflates item_chat_text_send, or binds a view already inflated from it, and exposes its root and
 * six child views as fields. Besides the views in the receive item, it also holds a
 * MessageStatusView. Both inflate overloads call bind, which looks up each child in a fixed order
 * and throws on the first one it cannot find. Since the private constructor is only reached from
 * bind, a returned binding never has a null field.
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

public final class ItemChatTextSendBinding implements ViewBinding {
  @NonNull
  private final MessageItemLayout rootView;

  @NonNull
  public final ImageView avatarImg;

  @NonNull
  public final ImageView checkImg;

  @NonNull
  public final MessageStatusView messageStatusView;

  @NonNull
  public final ImageView msgArrowImg;

  @NonNull
  public final TextView msgText;

  @NonNull
  public final TextView timeText;

  /**
   * Only bind calls this, and only after all six lookups have returned non-null views.
   */
  private ItemChatTextSendBinding(@NonNull MessageItemLayout rootView,
      @NonNull ImageView avatarImg, @NonNull ImageView checkImg,
      @NonNull MessageStatusView messageStatusView, @NonNull ImageView msgArrowImg,
      @NonNull TextView msgText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.avatarImg = avatarImg;
    this.checkImg = checkImg;
    this.messageStatusView = messageStatusView;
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
  public static ItemChatTextSendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatTextSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, while the parent still provides layout params. Passing
    // attachToParent as true with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.item_chat_text_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatTextSendBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it.
    int id;
    // The lookups run in a fixed order, and id is updated before each one. If both
    // message_status_view and time_text are absent, only message_status_view is reported, because
    // the break happens at the first null.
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

      // The found view is assigned straight to a MessageStatusView variable, so a view with this
      // id of another type fails with a ClassCastException rather than returning null.
      id = R.id.message_status_view;
      MessageStatusView messageStatusView = ViewBindings.findChildViewById(rootView, id);
      if (messageStatusView == null) {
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

      // The root must itself be a MessageItemLayout; any other view type throws a
      // ClassCastException here.
      return new ItemChatTextSendBinding((MessageItemLayout) rootView, avatarImg, checkImg,
          messageStatusView, msgArrowImg, msgText, timeText);
    }
    // The resource name is built only on failure, so the success path does no string work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
