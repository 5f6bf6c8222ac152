/*
 * Gives typed access to the seven required children of the view_challenged_front layout, under a
 * ShadowLayout root. The inflate overloads build the tree and hand its root to bind, and bind can
 * also wrap a root the caller inflated elsewhere. bind checks each child in a fixed order and
 * stops at the first absent one, so a binding object only exists when every field can be set.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.widget.ShadowLayout;

public final class ViewChallengedFrontBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  /**
   * This field is typed only as View, so only plain View methods are reachable on it without a
   * cast; switchBackBtn is the same.
   */
  @NonNull
  public final View browseImageBtn;

  /**
   * This field is an ImageFilterView from ConstraintLayout, not a plain ImageView, so lookups
   * under this id must find that class.
   */
  @NonNull
  public final ImageFilterView imageView;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final ImageView moreBtn;

  @NonNull
  public final View switchBackBtn;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  private ViewChallengedFrontBinding(@NonNull ShadowLayout rootView,
      @NonNull View browseImageBtn, @NonNull ImageFilterView imageView,
      @NonNull TextView locationText, @NonNull ImageView moreBtn, @NonNull View switchBackBtn,
      @NonNull TextView timeText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.browseImageBtn = browseImageBtn;
    this.imageView = imageView;
    this.locationText = locationText;
    this.moreBtn = moreBtn;
    this.switchBackBtn = switchBackBtn;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChallengedFrontBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload supplies no parent, so it gives a detached root whose layout_ attributes are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChallengedFrontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params built for that
    // parent; the addView below attaches it only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_challenged_front, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChallengedFrontBinding bind(@NonNull View rootView) {
    int id;
    // When a lookup comes back null, the break skips the constructor call with id still set to
    // that lookup. For example, if browseImageBtn and imageView are found but locationText is not,
    // id is R.id.locationText when control reaches the throw.
    missingId: {
      id = R.id.browseImageBtn;
      View browseImageBtn = ViewBindings.findChildViewById(rootView, id);
      if (browseImageBtn == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageFilterView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.locationText;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.moreBtn;
      ImageView moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.switchBackBtn;
      View switchBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBackBtn == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ShadowLayout; any other root class fails here
      // with ClassCastException.
      return new ViewChallengedFrontBinding((ShadowLayout) rootView, browseImageBtn, imageView,
          locationText, moreBtn, switchBackBtn, timeText, titleText);
    }
    // getResourceName turns the numeric id into its full package:id/entry name, so the exception
    // names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
