/*
 * Binds an inflated item_chat_blacklist layout: a MessageItemLayout root holding two required
 * views, an ImageView and a TextView. bind looks up both by ID and builds the binding only when
 * both exist. inflate creates the tree first and then defers to bind.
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

public final class ItemChatBlacklistBinding implements ViewBinding {
  @NonNull
  private final MessageItemLayout rootView;

  @NonNull
  public final ImageView iconImg;

  @NonNull
  public final TextView titleText;

  private ItemChatBlacklistBinding(@NonNull MessageItemLayout rootView, @NonNull ImageView iconImg,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.iconImg = iconImg;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public MessageItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatBlacklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatBlacklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the item root is returned. A non-null parent still supplies
    // its layout params, and attachToParent true adds the view afterwards, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_chat_blacklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatBlacklistBinding bind(@NonNull View rootView) {
    int id;
    // iconImg is checked before titleText. If both are missing, id is left on R.id.iconImg and
    // only that ID is reported.
    missingId: {
      id = R.id.iconImg;
      ImageView iconImg = ViewBindings.findChildViewById(rootView, id);
      if (iconImg == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Both views were found. The cast still throws if the root is not a MessageItemLayout.
      return new ItemChatBlacklistBinding((MessageItemLayout) rootView, iconImg, titleText);
    }
    // Only reached through a break, with id set to the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
