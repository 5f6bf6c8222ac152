/*
 * Inflates or attaches the activity_anniversary_detail layout and holds typed references to its
 * root ConstraintLayout and fifteen descendant views. Both inflate overloads create the tree
 * without attaching, add it to a parent only on request, and delegate to bind. bind looks up every
 * view by ID in a fixed order and either builds the binding from all of them or throws, naming the
 * first one it could not find. The fields are final and public, so callers read views directly
 * after binding, and a binding never changes which views it points to.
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
import zone.gardazo.gardazo.widget.NetworkErrorView;

public final class ActivityAnniversaryDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout anniversaryDeletedLayout;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final FrameLayout bgLayout;

  /**
   * Nested ConstraintLayouts such as this one are found as descendants of the root like any other
   * view; bind requires them in the same way as the leaf views.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final ImageView moreBtn;

  /**
   * Custom widget from the app's widget package; the layout element must be this class or a
   * subclass for the cast inside bind to succeed.
   */
  @NonNull
  public final NetworkErrorView networkErrorView;

  @NonNull
  public final ImageView remindArrowImg;

  @NonNull
  public final TextView remindContentText;

  @NonNull
  public final ImageView remindIconImg;

  @NonNull
  public final ConstraintLayout remindLayout;

  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final TextView titleSuffixText;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so the only path to an instance runs through bind's null checks.
   */
  private ActivityAnniversaryDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout anniversaryDeletedLayout, @NonNull ImageView bgImg,
      @NonNull FrameLayout bgLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView dateText, @NonNull TextView distanceText, @NonNull ImageView moreBtn,
      @NonNull NetworkErrorView networkErrorView, @NonNull ImageView remindArrowImg,
      @NonNull TextView remindContentText, @NonNull ImageView remindIconImg,
      @NonNull ConstraintLayout remindLayout, @NonNull FrameLayout titleBar,
      @NonNull TextView titleSuffixText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.anniversaryDeletedLayout = anniversaryDeletedLayout;
    this.bgImg = bgImg;
    this.bgLayout = bgLayout;
    this.contentLayout = contentLayout;
    this.dateText = dateText;
    this.distanceText = distanceText;
    this.moreBtn = moreBtn;
    this.networkErrorView = networkErrorView;
    this.remindArrowImg = remindArrowImg;
    this.remindContentText = remindContentText;
    this.remindIconImg = remindIconImg;
    this.remindLayout = remindLayout;
    this.titleBar = titleBar;
    this.titleSuffixText = titleSuffixText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnniversaryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnniversaryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view the layout root, which bind needs; when attaching
    // is requested the explicit addView that follows does it, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_anniversary_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnniversaryDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its ID kept for the error message.
    int id;
    // The label scopes every local view variable to this block; the only way out besides the
    // return is a break, which leaves id set to the ID that was not found.
    missingId: {
      id = R.id.anniversary_deleted_layout;
      // The lookup searches rootView's descendants only, so a required view whose ID sits on
      // rootView itself would not be found.
      LinearLayout anniversaryDeletedLayout = ViewBindings.findChildViewById(rootView, id);
      if (anniversaryDeletedLayout == null) {
        break missingId;
      }

      id = R.id.bg_img;
      ImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.bg_layout;
      FrameLayout bgLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.distance_text;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.more_btn;
      ImageView moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.network_error_view;
      NetworkErrorView networkErrorView = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorView == null) {
        break missingId;
      }

      id = R.id.remind_arrow_img;
      ImageView remindArrowImg = ViewBindings.findChildViewById(rootView, id);
      if (remindArrowImg == null) {
        break missingId;
      }

      id = R.id.remind_content_text;
      TextView remindContentText = ViewBindings.findChildViewById(rootView, id);
      if (remindContentText == null) {
        break missingId;
      }

      id = R.id.remind_icon_img;
      ImageView remindIconImg = ViewBindings.findChildViewById(rootView, id);
      if (remindIconImg == null) {
        break missingId;
      }

      id = R.id.remind_layout;
      ConstraintLayout remindLayout = ViewBindings.findChildViewById(rootView, id);
      if (remindLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      FrameLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_suffix_text;
      TextView titleSuffixText = ViewBindings.findChildViewById(rootView, id);
      if (titleSuffixText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeeded; a root of another type makes this cast
      // throw ClassCastException instead of the missing-view error.
      return new ActivityAnniversaryDetailBinding((ConstraintLayout) rootView,
          anniversaryDeletedLayout, bgImg, bgLayout, contentLayout, dateText, distanceText, moreBtn,
          networkErrorView, remindArrowImg, remindContentText, remindIconImg, remindLayout,
          titleBar, titleSuffixText, titleText);
    }
    // Translates the ID into its full resource name, for example zone.gardazo.gardazo:id/title_bar
    // when the title bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so neither bind nor inflate declares it; the
    // text is the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
