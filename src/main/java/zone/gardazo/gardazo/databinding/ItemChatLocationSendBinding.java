/*
 * Binds the eight views of the item_chat_location_send layout, adding a MessageStatusView to the
 * location image, text, ShadowLayout and time views, under a MessageItemLayout root. Both inflate
 * overloads build the tree and pass it to bind, which is the only path to an instance. bind looks
 * the views up in declaration order, stops at the first absent one and throws naming it, so a
 * returned binding always has all eight fields set. Callers then use the fields directly without
 * searching again.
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

public final class ItemChatLocationSendBinding implements ViewBinding {
  @NonNull
  private final MessageItemLayout rootView;

  @NonNull
  public final ImageView avatarImg;

  @NonNull
  public final ImageView checkImg;

  @NonNull
  public final TextView locationDetailsText;

  @NonNull
  public final ImageView locationImg;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final MessageStatusView messageStatusView;

  @NonNull
  public final ShadowLayout msgLayout;

  @NonNull
  public final TextView timeText;

  /**
   * Private; bind calls it only after checking all eight views for null.
   */
  private ItemChatLocationSendBinding(@NonNull MessageItemLayout rootView,
      @NonNull ImageView avatarImg, @NonNull ImageView checkImg,
      @NonNull TextView locationDetailsText, @NonNull ImageView locationImg,
      @NonNull TextView locationText, @NonNull MessageStatusView messageStatusView,
      @NonNull ShadowLayout msgLayout, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.avatarImg = avatarImg;
    this.checkImg = checkImg;
    this.locationDetailsText = locationDetailsText;
    this.locationImg = locationImg;
    this.locationText = locationText;
    this.messageStatusView = messageStatusView;
    this.msgLayout = msgLayout;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public MessageItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatLocationSendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes have nothing to build params from, so the
    // caller must set params when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatLocationSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's own root, not the parent, which bind needs for its
    // cast; parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_chat_location_send, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatLocationSendBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    missingId: {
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

      id = R.id.locationDetailsText;
      TextView locationDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (locationDetailsText == null) {
        break missingId;
      }

      id = R.id.locationImg;
      ImageView locationImg = ViewBindings.findChildViewById(rootView, id);
      if (locationImg == null) {
        break missingId;
      }

      id = R.id.locationText;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.messageStatusView;
      // The generic lookup is cast to MessageStatusView at this assignment, so a view of another
      // class under this ID throws ClassCastException rather than being reported missing.
      MessageStatusView messageStatusView = ViewBindings.findChildViewById(rootView, id);
      if (messageStatusView == null) {
        break missingId;
      }

      id = R.id.msgLayout;
      ShadowLayout msgLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgLayout == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a MessageItemLayout throws
      // ClassCastException only once every child was found.
      return new ItemChatLocationSendBinding((MessageItemLayout) rootView, avatarImg, checkImg,
          locationDetailsText, locationImg, locationText, messageStatusView, msgLayout, timeText);
    }
    // id is the first view not found; for example, with msgLayout absent, the six views before it
    // were found, timeText is never checked, and the message ends with package:id/msgLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
