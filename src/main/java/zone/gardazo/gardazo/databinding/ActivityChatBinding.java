/*
 * Collects typed references to twelve required views of the activity_chat layout, rooted in a
 * FrameLayout, into one holder whose fields never change. inflate creates the view tree from the
 * layout and passes its root to bind; callers that already have the tree call bind themselves.
 * bind resolves each id under the root in declaration order. It stops at the first absent id to
 * throw with its resource name, and otherwise builds the holder through the private constructor.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.widget.StatusBarPaddingLayout;

public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final ImageView chatBackgroundImg;

  @NonNull
  public final ImageView moreBtn;

  @NonNull
  public final ImageView onlineIcon;

  @NonNull
  public final LinearLayout onlineLayout;

  @NonNull
  public final TextView onlineText;

  @NonNull
  public final ImageView subtitleIntoIcon;

  @NonNull
  public final LinearLayout subtitleLayout;

  @NonNull
  public final StatusBarPaddingLayout titleBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout topLayout;

  private ActivityChatBinding(@NonNull FrameLayout rootView, @NonNull ImageView backBtn,
      @NonNull TextView cancelBtn, @NonNull ImageView chatBackgroundImg,
      @NonNull ImageView moreBtn, @NonNull ImageView onlineIcon,
      @NonNull LinearLayout onlineLayout, @NonNull TextView onlineText,
      @NonNull ImageView subtitleIntoIcon, @NonNull LinearLayout subtitleLayout,
      @NonNull StatusBarPaddingLayout titleBar, @NonNull TextView titleText,
      @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.cancelBtn = cancelBtn;
    this.chatBackgroundImg = chatBackgroundImg;
    this.moreBtn = moreBtn;
    this.onlineIcon = onlineIcon;
    this.onlineLayout = onlineLayout;
    this.onlineText = onlineText;
    this.subtitleIntoIcon = subtitleIntoIcon;
    this.subtitleLayout = subtitleLayout;
    this.titleBar = titleBar;
    this.titleText = titleText;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container: the root comes back detached, and its layout params are left
    // for whoever attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the inflater never attaches, the returned view is always the layout's own
    // FrameLayout, which bind needs for its cast.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.backBtn;
      // findChildViewById takes its return type from the assignment. A view of a different class
      // under this id therefore surfaces as ClassCastException here, not as a null that would
      // reach the missing-id path.
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.chatBackgroundImg;
      ImageView chatBackgroundImg = ViewBindings.findChildViewById(rootView, id);
      if (chatBackgroundImg == null) {
        break missingId;
      }

      id = R.id.moreBtn;
      ImageView moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.onlineIcon;
      ImageView onlineIcon = ViewBindings.findChildViewById(rootView, id);
      if (onlineIcon == null) {
        break missingId;
      }

      id = R.id.onlineLayout;
      LinearLayout onlineLayout = ViewBindings.findChildViewById(rootView, id);
      if (onlineLayout == null) {
        break missingId;
      }

      id = R.id.onlineText;
      TextView onlineText = ViewBindings.findChildViewById(rootView, id);
      if (onlineText == null) {
        break missingId;
      }

      id = R.id.subtitleIntoIcon;
      ImageView subtitleIntoIcon = ViewBindings.findChildViewById(rootView, id);
      if (subtitleIntoIcon == null) {
        break missingId;
      }

      id = R.id.subtitleLayout;
      LinearLayout subtitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      StatusBarPaddingLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // topLayout is checked last of the twelve, so it is named only when every other view was
      // found. For example, a layout missing both titleBar and topLayout reports titleBar.
      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      return new ActivityChatBinding((FrameLayout) rootView, backBtn, cancelBtn, chatBackgroundImg,
          moreBtn, onlineIcon, onlineLayout, onlineText, subtitleIntoIcon, subtitleLayout, titleBar,
          titleText, topLayout);
    }
    // id still holds the value set just before the failing check, which is why each step writes id
    // before calling findChildViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
