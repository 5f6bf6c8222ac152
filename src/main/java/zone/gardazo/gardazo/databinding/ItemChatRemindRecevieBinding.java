/*
 * Binds the item_chat_remind_recevie layout to typed references for ten child views: avatar, check
 * and arrow images, a generic imageView, status view, the title, content, module and time texts,
 * and the msgLayout container. inflate builds the view tree and delegates to bind. bind resolves
 * the children in declaration order and returns a fully populated instance or throws. The root
 * must be a MessageItemLayout. msg_layout must be a ShadowLayout and message_status_view a
 * MessageStatusView, because bind assigns each lookup to a variable of that type.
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
import zone.gardazo.gardazo.widget.ShadowLayout;

public final class ItemChatRemindRecevieBinding implements ViewBinding {
  @NonNull
  private final MessageItemLayout rootView;

  @NonNull
  public final ImageView avatarImg;

  @NonNull
  public final ImageView checkImg;

  @NonNull
  public final TextView contentText;

  /**
   * The field name follows the layout ID imageView as written, unlike the snake_case IDs of the
   * other children.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MessageStatusView messageStatusView;

  @NonNull
  public final TextView moduleText;

  @NonNull
  public final ImageView msgArrowImg;

  /**
   * Typed as ShadowLayout, so the view with ID msg_layout must be that class or a subclass.
   * Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShadowLayout msgLayout;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  /**
   * All ten children are required and stored once. A binding exists only when every one of them
   * was found.
   */
  private ItemChatRemindRecevieBinding(@NonNull MessageItemLayout rootView,
      @NonNull ImageView avatarImg, @NonNull ImageView checkImg, @NonNull TextView contentText,
      @NonNull ImageView imageView, @NonNull MessageStatusView messageStatusView,
      @NonNull TextView moduleText, @NonNull ImageView msgArrowImg,
      @NonNull ShadowLayout msgLayout, @NonNull TextView timeText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.avatarImg = avatarImg;
    this.checkImg = checkImg;
    this.contentText = contentText;
    this.imageView = imageView;
    this.messageStatusView = messageStatusView;
    this.moduleText = moduleText;
    this.msgArrowImg = msgArrowImg;
    this.msgLayout = msgLayout;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public MessageItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatRemindRecevieBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent-free form: nothing is attached, and the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatRemindRecevieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the item root, not parent, comes back. It is then added
    // with addView only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_remind_recevie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatRemindRecevieBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // The ten lookups stop at the first null. For example, if content_text is missing, the lookups
    // for imageView through title_text never run, and only content_text is reported.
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

      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.message_status_view;
      MessageStatusView messageStatusView = ViewBindings.findChildViewById(rootView, id);
      if (messageStatusView == null) {
        break missingId;
      }

      id = R.id.module_text;
      TextView moduleText = ViewBindings.findChildViewById(rootView, id);
      if (moduleText == null) {
        break missingId;
      }

      id = R.id.msg_arrow_img;
      ImageView msgArrowImg = ViewBindings.findChildViewById(rootView, id);
      if (msgArrowImg == null) {
        break missingId;
      }

      id = R.id.msg_layout;
      ShadowLayout msgLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgLayout == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast requires a MessageItemLayout at the top of the layout; any other root type
      // throws ClassCastException.
      return new ItemChatRemindRecevieBinding((MessageItemLayout) rootView, avatarImg, checkImg,
          contentText, imageView, messageStatusView, moduleText, msgArrowImg, msgLayout, timeText,
          titleText);
    }
    // The failing ID is converted to its package:id/name form so the exception names the missing
    // view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
