/*
 * Collects the six views of the invite scan result layout under a LinearLayout root: a button,
 * close and image views, and title, main and sub texts. Both inflate paths end in bind, which
 * resolves each child by ID. It either returns a fully populated binding or throws, naming the
 * first ID it could not find.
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

/** View binding of activity_invite_scan_result.xml. */
public final class ActivityInviteScanResultBinding implements ViewBinding {
  /**
   * Not public; callers reach the root only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView button;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView mainText;

  @NonNull
  public final TextView subText;

  @NonNull
  public final TextView titleText;

  private ActivityInviteScanResultBinding(@NonNull LinearLayout rootView, @NonNull TextView button, @NonNull ImageView closeBtn, @NonNull ImageView imageView, @NonNull TextView mainText, @NonNull TextView subText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.button = button;
    this.closeBtn = closeBtn;
    this.imageView = imageView;
    this.mainText = mainText;
    this.subText = subText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with a null parent and no attaching, so the result gets no layout params
   * from a container.
   */
  @NonNull
  public static ActivityInviteScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false. When attachToParent is true the root is added with addView, which
   * throws NullPointerException if parent is null.
   */
  @NonNull
  public static ActivityInviteScanResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_invite_scan_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteScanResultBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id set to the
    // missing view. For example, a missing closeBtn stops the search before imageView is looked
    // up.
    missingId: {
      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.mainText;
      TextView mainText = ViewBindings.findChildViewById(rootView, id);
      if (mainText == null) {
        break missingId;
      }

      id = R.id.subText;
      TextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ActivityInviteScanResultBinding((LinearLayout) rootView, button, closeBtn, imageView, mainText, subText, titleText);
    }
    // getResourceName converts the integer ID into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
