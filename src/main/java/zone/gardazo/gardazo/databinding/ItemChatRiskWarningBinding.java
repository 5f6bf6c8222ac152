/*
 * Binds the item_chat_risk_warning layout to references for an icon image and a title text.
 * inflate creates the view tree from the layout and calls bind on its root. bind finds both
 * children by ID and returns a binding, or throws a NullPointerException naming whichever child is
 * missing first. The root is cast to MessageItemLayout.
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

public final class ItemChatRiskWarningBinding implements ViewBinding {
  @NonNull
  private final MessageItemLayout rootView;

  @NonNull
  public final ImageView iconImg;

  @NonNull
  public final TextView titleText;

  /**
   * Only the icon and title are exposed; the root is reachable through getRoot.
   */
  private ItemChatRiskWarningBinding(@NonNull MessageItemLayout rootView,
      @NonNull ImageView iconImg, @NonNull TextView titleText) {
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
  public static ItemChatRiskWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container or attachment, so the caller must add the root to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatRiskWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView so inflate returns the item's own root for bind. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_risk_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatRiskWarningBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // icon_img is looked up before title_text, and the first missing one ends the block with its
    // ID kept in id.
    missingId: {
      id = R.id.icon_img;
      ImageView iconImg = ViewBindings.findChildViewById(rootView, id);
      if (iconImg == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The layout's root must be a MessageItemLayout, or this cast throws ClassCastException.
      return new ItemChatRiskWarningBinding((MessageItemLayout) rootView, iconImg, titleText);
    }
    // The failing ID is reported by name, for example a message ending in ":id/title_text" when
    // the title is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
