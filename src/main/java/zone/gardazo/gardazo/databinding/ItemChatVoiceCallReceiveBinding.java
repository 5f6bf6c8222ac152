/*
 * Inflates item_chat_voice_call_receive, or binds an existing view from it, and exposes its root
 * and seven children. The children include msg_layout, a LinearLayout, alongside its message text
 * and a voice call icon. Either inflate overload hands the inflated root to bind. bind resolves
 * every child in a fixed order and constructs the binding only if none is missing, otherwise it
 * throws with the name of the first missing id. The private constructor ensures that no field is
 * null.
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

public final class ItemChatVoiceCallReceiveBinding implements ViewBinding {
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
   * Reached only from bind, after every one of the seven lookups has returned a view.
   */
  private ItemChatVoiceCallReceiveBinding(@NonNull MessageItemLayout rootView,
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
  public static ItemChatVoiceCallReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent yields a detached root that has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatVoiceCallReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies only layout params; attaching is done separately by
    // addView. With attachToParent true, parent must not be null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_chat_voice_call_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatVoiceCallReceiveBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it.
    int id;
    // Each assignment to id comes before its lookup, so a break leaves the failing id in place.
    // For example, if everything through msg_layout is present but msg_text is missing, id is
    // R.id.msg_text and the checks for time_text and voice_call_icon_img are skipped.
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
      // msg_layout is typed as a LinearLayout, so a view with this id of another type causes a
      // ClassCastException.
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

      // The root must be a MessageItemLayout, or this cast throws a ClassCastException.
      return new ItemChatVoiceCallReceiveBinding((MessageItemLayout) rootView, avatarImg, checkImg,
          msgArrowImg, msgLayout, msgText, timeText, voiceCallIconImg);
    }
    // The id that failed is turned into its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
