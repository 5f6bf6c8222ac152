/*
 * Holds typed references to the views of the activity_chat_notification layout: a back button, two
 * text views, a top layout and three SwitchCompat toggles. The inflate overloads create the view
 * tree and hand its root to bind. bind resolves all seven views by ID before constructing the
 * object and throws on the first one it cannot find. The fields are final, so a binding keeps the
 * same views for its whole life.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;

public final class ActivityChatNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final SwitchCompat notificationShowDetailsSw;

  @NonNull
  public final TextView notificationTitleText;

  @NonNull
  public final SwitchCompat ringSw;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public final SwitchCompat vibrateSw;

  private ActivityChatNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backBtn, @NonNull SwitchCompat notificationShowDetailsSw,
      @NonNull TextView notificationTitleText, @NonNull SwitchCompat ringSw,
      @NonNull TextView titleText, @NonNull FrameLayout topLayout,
      @NonNull SwitchCompat vibrateSw) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.notificationShowDetailsSw = notificationShowDetailsSw;
    this.notificationTitleText = notificationTitleText;
    this.ringSw = ringSw;
    this.titleText = titleText;
    this.topLayout = topLayout;
    this.vibrateSw = vibrateSw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root itself, which is what
    // bind needs. parent, if given, still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_chat_notification, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatNotificationBinding bind(@NonNull View rootView) {
    // On the first missing view, id keeps its ID for the error message.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming exactly the view that
    // failed. Views after it in the order are not searched at all.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.notificationShowDetailsSw;
      // findChildViewById returns a generic type. A view that has this ID but is not a
      // SwitchCompat fails here with ClassCastException instead of being treated as missing.
      SwitchCompat notificationShowDetailsSw = ViewBindings.findChildViewById(rootView, id);
      if (notificationShowDetailsSw == null) {
        break missingId;
      }

      id = R.id.notificationTitleText;
      TextView notificationTitleText = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitleText == null) {
        break missingId;
      }

      id = R.id.ringSw;
      SwitchCompat ringSw = ViewBindings.findChildViewById(rootView, id);
      if (ringSw == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.topLayout;
      FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.vibrateSw;
      SwitchCompat vibrateSw = ViewBindings.findChildViewById(rootView, id);
      if (vibrateSw == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout. Any other root class throws
      // ClassCastException at this point.
      return new ActivityChatNotificationBinding((LinearLayout) rootView, backBtn,
          notificationShowDetailsSw, notificationTitleText, ringSw, titleText, topLayout, vibrateSw);
    }
    // Reached only through a break; when all seven views are found, the method returns from inside
    // the block.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full name, such as zone.gardazo.gardazo:id/ringSw when ringSw is
    // the first view missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
