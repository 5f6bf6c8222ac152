/*
 * Binds an inflated item_chat_audio_send layout: a MessageItemLayout root with ten required
 * children, including a MessageStatusView. inflate builds the tree and passes it to bind, which
 * finds every child by ID in a fixed order. bind builds the binding only when all ten exist, so
 * every public field is non-null once construction succeeds. Otherwise it throws, naming the first
 * ID it could not find.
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
import zone.gardazo.gardazo.widget.MessageStatusView;

public final class ItemChatAudioSendBinding implements ViewBinding {
  /**
   * Exposed through getRoot. Its type relies on the cast in bind succeeding.
   */
  @NonNull
  private final MessageItemLayout rootView;

  @NonNull
  public final ImageView audioPlayImg;

  @NonNull
  public final ImageView avatarImg;

  @NonNull
  public final ImageView checkImg;

  @NonNull
  public final LinearLayout durationLayout;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final MessageStatusView messageStatusView;

  @NonNull
  public final ImageView msgArrowImg;

  @NonNull
  public final LinearLayout msgLayout;

  @NonNull
  public final ImageView secondIconImg;

  @NonNull
  public final TextView timeText;

  private ItemChatAudioSendBinding(@NonNull MessageItemLayout rootView,
      @NonNull ImageView audioPlayImg, @NonNull ImageView avatarImg, @NonNull ImageView checkImg,
      @NonNull LinearLayout durationLayout, @NonNull TextView durationText,
      @NonNull MessageStatusView messageStatusView, @NonNull ImageView msgArrowImg,
      @NonNull LinearLayout msgLayout, @NonNull ImageView secondIconImg,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.audioPlayImg = audioPlayImg;
    this.avatarImg = avatarImg;
    this.checkImg = checkImg;
    this.durationLayout = durationLayout;
    this.durationText = durationText;
    this.messageStatusView = messageStatusView;
    this.msgArrowImg = msgArrowImg;
    this.msgLayout = msgLayout;
    this.secondIconImg = secondIconImg;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public MessageItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatAudioSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching. The root's layout params are then
    // left for whoever adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatAudioSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the returned view is the item root and not parent. The layout
    // params still come from parent when one is given.
    View root = inflater.inflate(R.layout.item_chat_audio_send, parent, false);
    // Attaching is manual, and it throws NullPointerException if parent is null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatAudioSendBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID in id and then searches. The first null result jumps past the
    // constructor call, with id still holding that view's ID for the error below.
    missingId: {
      id = R.id.audioPlayImg;
      ImageView audioPlayImg = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayImg == null) {
        break missingId;
      }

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

      id = R.id.durationLayout;
      LinearLayout durationLayout = ViewBindings.findChildViewById(rootView, id);
      if (durationLayout == null) {
        break missingId;
      }

      id = R.id.durationText;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      // Checked between durationText and msgArrowImg. When several views are missing, this order
      // decides which ID the exception reports.
      id = R.id.messageStatusView;
      MessageStatusView messageStatusView = ViewBindings.findChildViewById(rootView, id);
      if (messageStatusView == null) {
        break missingId;
      }

      id = R.id.msgArrowImg;
      ImageView msgArrowImg = ViewBindings.findChildViewById(rootView, id);
      if (msgArrowImg == null) {
        break missingId;
      }

      id = R.id.msgLayout;
      LinearLayout msgLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgLayout == null) {
        break missingId;
      }

      id = R.id.secondIconImg;
      ImageView secondIconImg = ViewBindings.findChildViewById(rootView, id);
      if (secondIconImg == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast fails with ClassCastException if the
      // root is not a MessageItemLayout.
      return new ItemChatAudioSendBinding((MessageItemLayout) rootView, audioPlayImg, avatarImg,
          checkImg, durationLayout, durationText, messageStatusView, msgArrowImg, msgLayout,
          secondIconImg, timeText);
    }
    // getResourceName expands the int ID into the resource's full name, so the message identifies
    // the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
