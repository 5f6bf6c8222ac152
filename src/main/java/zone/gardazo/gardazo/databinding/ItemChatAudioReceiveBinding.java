/*
 * Wraps an inflated item_chat_audio_receive layout and gives callers typed references to its nine
 * child views and its MessageItemLayout root. Every instance comes from bind, either directly or
 * through inflate, which builds the view tree and passes it to bind. bind looks up each required
 * child by ID and calls the private constructor only after all of them are found, so a returned
 * binding holds no null views. If any child is absent, bind throws rather than return a partial
 * binding.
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

public final class ItemChatAudioReceiveBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It is typed as MessageItemLayout because bind casts
   * the inflated root to that class.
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
  public final ImageView msgArrowImg;

  @NonNull
  public final LinearLayout msgLayout;

  @NonNull
  public final ImageView secondIconImg;

  @NonNull
  public final TextView timeText;

  private ItemChatAudioReceiveBinding(@NonNull MessageItemLayout rootView,
      @NonNull ImageView audioPlayImg, @NonNull ImageView avatarImg, @NonNull ImageView checkImg,
      @NonNull LinearLayout durationLayout, @NonNull TextView durationText,
      @NonNull ImageView msgArrowImg, @NonNull LinearLayout msgLayout,
      @NonNull ImageView secondIconImg, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.audioPlayImg = audioPlayImg;
    this.avatarImg = avatarImg;
    this.checkImg = checkImg;
    this.durationLayout = durationLayout;
    this.durationText = durationText;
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
  public static ItemChatAudioReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build layout params from, and the new view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatAudioReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true, so it returns the
    // layout's own root instead of parent. A non-null parent still supplies the layout params for
    // that root, and the attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_chat_audio_receive, parent, false);
    // Calling with attachToParent true and a null parent fails with a NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatAudioReceiveBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so when a lookup returns null and breaks out of this block, id
    // names exactly that view. For example, if avatarImg is missing, id is R.id.avatarImg and the
    // checks stop there, so any later missing views go unreported.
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

      // Throws ClassCastException if bind is given a root whose class is not MessageItemLayout,
      // such as the root of another layout.
      return new ItemChatAudioReceiveBinding((MessageItemLayout) rootView, audioPlayImg, avatarImg,
          checkImg, durationLayout, durationText, msgArrowImg, msgLayout, secondIconImg, timeText);
    }
    // Reached only through a break. It turns the failing numeric ID into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
