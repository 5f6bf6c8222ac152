/*
 * Binds the item_chat_revoke layout to references for its message text and time text. inflate
 * builds the view tree and passes its root to bind. bind resolves both children by ID and returns
 * the binding, or throws if either is missing. The root must be a MessageItemLayout.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;
import zone.lovebook.lovebook.widget.MessageItemLayout;

public final class ItemChatRevokeBinding implements ViewBinding {
  @NonNull
  private final MessageItemLayout rootView;

  @NonNull
  public final TextView msgText;

  @NonNull
  public final TextView timeText;

  /**
   * Both text views and the root are set once here. Callers read them through the public final
   * fields and getRoot.
   */
  private ItemChatRevokeBinding(@NonNull MessageItemLayout rootView, @NonNull TextView msgText,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.msgText = msgText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public MessageItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatRevokeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatRevokeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the item root is returned. It is attached afterwards
    // only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_revoke, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatRevokeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // msg_text is checked before time_text. If both are absent, the error names msg_text.
    missingId: {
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

      // The root cast fails with ClassCastException unless the layout's top element is a
      // MessageItemLayout.
      return new ItemChatRevokeBinding((MessageItemLayout) rootView, msgText, timeText);
    }
    // The integer ID is mapped to its package:id/name string for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
