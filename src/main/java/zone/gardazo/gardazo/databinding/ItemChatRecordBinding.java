/*
 * Binds the item_chat_record layout, whose root is a ConstraintLayout, to typed references for an
 * avatar image and for content, nickname and time text. inflate turns the layout resource into a
 * view tree and hands its root to bind. bind resolves the four children by ID and builds the
 * instance. If any child is missing, no binding is produced and a NullPointerException names the
 * missing ID.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;

public final class ItemChatRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImg;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView timeText;

  /**
   * All four child views and the root are fixed at construction. A binding therefore always refers
   * to the same inflated row.
   */
  private ItemChatRecordBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatarImg,
      @NonNull TextView contentText, @NonNull TextView nicknameText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.avatarImg = avatarImg;
    this.contentText = contentText;
    this.nicknameText = nicknameText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent without attaching, so the root gets no layout params from a container
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is not done inside inflate here, so the returned view is the row root and can be
    // passed straight to bind. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_chat_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A missing child exits the block via break with id naming the failure. The final return is
    // reached only if avatar, content, nickname and time are all present.
    missingId: {
      id = R.id.avatar_img;
      ImageView avatarImg = ViewBindings.findChildViewById(rootView, id);
      if (avatarImg == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.nickname_text;
      TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Unlike the message-item bindings, this cast expects a ConstraintLayout root and throws
      // ClassCastException for any other class.
      return new ItemChatRecordBinding((ConstraintLayout) rootView, avatarImg, contentText,
          nicknameText, timeText);
    }
    // getResourceName turns the integer ID into a readable package:id/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
