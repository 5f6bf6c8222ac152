/*
 * Inflates item_chat_voice_call_send, or binds an already inflated view from it, and holds its
 * root and seven children. It has the same view set as the voice call receive item, and msg_layout
 * is again a LinearLayout. Both inflate paths pass through bind. bind checks the children in order
 * and throws on the first one it cannot find, so an instance exists only when all seven views were
 * found. Because the constructor is private, every field is non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;
import zone.lovebook.lovebook.widget.MessageItemLayout;

public final class ItemChatVoiceCallSendBinding implements ViewBinding {
  @NonNull
  private final MessageItemLayout rootView;

  @NonNull
  public final ImageView avatarImg;

  @NonNull
  public final ImageView checkImg;

  @NonNull
  public final ImageView msgArrowImg;

  @NonNull
  public final LinearLayout msgLayout;

  @NonNull
  public final TextView msgText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ImageView voiceCallIconImg;

  /**
   * Private so that construction goes through bind, which has already checked every view for null.
   */
  private ItemChatVoiceCallSendBinding(@NonNull MessageItemLayout rootView,
      @NonNull ImageView avatarImg, @NonNull ImageView checkImg, @NonNull ImageView msgArrowImg,
      @NonNull LinearLayout msgLayout, @NonNull TextView msgText, @NonNull TextView timeText,
      @NonNull ImageView voiceCallIconImg) {
    this.rootView = rootView;
    this.avatarImg = avatarImg;
    this.checkImg = checkImg;
    this.msgArrowImg = msgArrowImg;
    this.msgLayout = msgLayout;
    this.msgText = msgText;
    this.timeText = timeText;
    this.voiceCallIconImg = voiceCallIconImg;
  }

  @Override
  @NonNull
  public MessageItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatVoiceCallSendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and receives no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatVoiceCallSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; the parent only sets the layout params. When
    // attachToParent is true, a null parent makes the following addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_chat_voice_call_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatVoiceCallSendBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it.
    int id;
    // The order of the checks decides which id is reported when several are missing. For example,
    // with both check_img and time_text absent, id is R.id.check_img when control reaches the
    // throw.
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

      id = R.id.msg_layout;
      // The lookup result is assigned to a LinearLayout, so any other view type with this id
      // throws a ClassCastException here.
      LinearLayout msgLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgLayout == null) {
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

      id = R.id.voice_call_icon_img;
      ImageView voiceCallIconImg = ViewBindings.findChildViewById(rootView, id);
      if (voiceCallIconImg == null) {
        break missingId;
      }

      // All children have been found at this point; only a root that is not a MessageItemLayout
      // can still fail, at the cast.
      return new ItemChatVoiceCallSendBinding((MessageItemLayout) rootView, avatarImg, checkImg,
          msgArrowImg, msgLayout, msgText, timeText, voiceCallIconImg);
    }
    // The resource name looked up here, in package:id/entry form, is what the exception reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
