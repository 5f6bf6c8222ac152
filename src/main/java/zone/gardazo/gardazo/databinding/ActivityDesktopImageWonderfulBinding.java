/*
 * Holds direct references to the views of the activity_desktop_image_wonderful layout, so callers
 * need not look them up again. Either inflate builds the view tree from the layout resource and
 * passes its root to bind, or a caller passes an already inflated tree to bind. bind resolves the
 * eleven required children by id in a fixed order and constructs the binding only when all of them
 * are found. Otherwise it throws, naming the first absent id.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.widget.NetworkErrorView;

public final class ActivityDesktopImageWonderfulBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it typed as a ConstraintLayout
   * rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is set once by the constructor from a lookup in bind, so none is null
   * on a binding that bind returned.
   */
  @NonNull
  public final ImageView albumBtn;

  @NonNull
  public final ImageView backPhotographBtn;

  @NonNull
  public final ImageView delBtn;

  @NonNull
  public final ImageView downloadBtn;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ConstraintLayout loadingLayout;

  @NonNull
  public final RelativeLayout networkErrorLayout;

  @NonNull
  public final NetworkErrorView networkErrorView;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ImageView wonderfulImg;

  @NonNull
  public final CardView wonderfulImgFrame;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ActivityDesktopImageWonderfulBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView albumBtn, @NonNull ImageView backPhotographBtn,
      @NonNull ImageView delBtn, @NonNull ImageView downloadBtn,
      @NonNull LinearLayout emptyLayout, @NonNull ConstraintLayout loadingLayout,
      @NonNull RelativeLayout networkErrorLayout, @NonNull NetworkErrorView networkErrorView,
      @NonNull ViewPager2 viewPager, @NonNull ImageView wonderfulImg,
      @NonNull CardView wonderfulImgFrame) {
    this.rootView = rootView;
    this.albumBtn = albumBtn;
    this.backPhotographBtn = backPhotographBtn;
    this.delBtn = delBtn;
    this.downloadBtn = downloadBtn;
    this.emptyLayout = emptyLayout;
    this.loadingLayout = loadingLayout;
    this.networkErrorLayout = networkErrorLayout;
    this.networkErrorView = networkErrorView;
    this.viewPager = viewPager;
    this.wonderfulImg = wonderfulImg;
    this.wonderfulImgFrame = wonderfulImgFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivityDesktopImageWonderfulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDesktopImageWonderfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; passing parent
    // still lets it derive layout params for the root, and attaching is left to the addView below.
    View root = inflater.inflate(R.layout.activity_desktop_image_wonderful, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDesktopImageWonderfulBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if delBtn is absent, id holds R.id.delBtn when the break runs and the checks from
    // downloadBtn onward never run, so only the first missing view in this order is reported.
    missingId: {
      id = R.id.albumBtn;
      // findChildViewById searches the descendants of rootView, not rootView itself.
      ImageView albumBtn = ViewBindings.findChildViewById(rootView, id);
      if (albumBtn == null) {
        break missingId;
      }

      id = R.id.backPhotographBtn;
      ImageView backPhotographBtn = ViewBindings.findChildViewById(rootView, id);
      if (backPhotographBtn == null) {
        break missingId;
      }

      id = R.id.delBtn;
      ImageView delBtn = ViewBindings.findChildViewById(rootView, id);
      if (delBtn == null) {
        break missingId;
      }

      id = R.id.downloadBtn;
      ImageView downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      ConstraintLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.networkErrorLayout;
      RelativeLayout networkErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorLayout == null) {
        break missingId;
      }

      id = R.id.networkErrorView;
      NetworkErrorView networkErrorView = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.wonderfulImg;
      ImageView wonderfulImg = ViewBindings.findChildViewById(rootView, id);
      if (wonderfulImg == null) {
        break missingId;
      }

      id = R.id.wonderfulImgFrame;
      CardView wonderfulImgFrame = ViewBindings.findChildViewById(rootView, id);
      if (wonderfulImgFrame == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type fails here with a
      // ClassCastException, even though every lookup succeeded.
      return new ActivityDesktopImageWonderfulBinding((ConstraintLayout) rootView, albumBtn,
          backPhotographBtn, delBtn, downloadBtn, emptyLayout, loadingLayout, networkErrorLayout,
          networkErrorView, viewPager, wonderfulImg, wonderfulImgFrame);
    }
    // Reached only through a break, so id is always assigned; getResourceName turns it into the
    // full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
