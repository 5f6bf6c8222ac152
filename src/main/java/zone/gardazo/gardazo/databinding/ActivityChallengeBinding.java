/*
 * Gives typed, final references to the fourteen required child views of the activity_challenge
 * layout, among them a ViewPager2, a NetworkErrorView, several layouts, and image and text views.
 * Both inflate methods create the tree and route it through bind, the only producer of instances.
 * bind looks the children up in a fixed order and fails on the first one missing. Once built, the
 * binding only hands out the FrameLayout root and the public fields, and it holds no mutable
 * state.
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
import androidx.viewpager2.widget.ViewPager2;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.widget.NetworkErrorView;

public final class ActivityChallengeBinding implements ViewBinding {
  /**
   * Typed FrameLayout because bind casts the root to that class; every getRoot call returns this
   * same view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView challengeBgImg;

  @NonNull
  public final TextView challengeCountText;

  @NonNull
  public final TextView completeCountText;

  /**
   * A ConstraintLayout here, while the activity_challenge_complete binding binds the same
   * content_layout id as a LinearLayout, so each binding casts to the class used in its own
   * layout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView dareCompletedImg;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final FrameLayout emptyShadowLayout;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final NetworkErrorView networkErrorView;

  @NonNull
  public final TextView receiveNewChallengeBtn;

  @NonNull
  public final ImageView titleImg;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private and only called by bind after all fourteen lookups succeed, so the non-null
   * annotations hold for every instance.
   */
  private ActivityChallengeBinding(@NonNull FrameLayout rootView, @NonNull ImageView backBtn,
      @NonNull ImageView challengeBgImg, @NonNull TextView challengeCountText,
      @NonNull TextView completeCountText, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView contentText, @NonNull ImageView dareCompletedImg,
      @NonNull LinearLayout emptyLayout, @NonNull FrameLayout emptyShadowLayout,
      @NonNull ConstraintLayout layoutTop, @NonNull NetworkErrorView networkErrorView,
      @NonNull TextView receiveNewChallengeBtn, @NonNull ImageView titleImg,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.challengeBgImg = challengeBgImg;
    this.challengeCountText = challengeCountText;
    this.completeCountText = completeCountText;
    this.contentLayout = contentLayout;
    this.contentText = contentText;
    this.dareCompletedImg = dareCompletedImg;
    this.emptyLayout = emptyLayout;
    this.emptyShadowLayout = emptyShadowLayout;
    this.layoutTop = layoutTop;
    this.networkErrorView = networkErrorView;
    this.receiveNewChallengeBtn = receiveNewChallengeBtn;
    this.titleImg = titleImg;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the returned root is detached, and its layout params are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root; with true, inflate
    // would return the parent, and bind would search and cast the parent instead.
    View root = inflater.inflate(R.layout.activity_challenge, parent, false);
    // When this is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChallengeBinding bind(@NonNull View rootView) {
    // Last id tried; it is still set when a break leaves the block, which is how the message below
    // names the missing view.
    int id;
    missingId: {
      id = R.id.back_btn;
      // Finds a view with this id among the root's descendants or returns null; the generic result
      // is cast to ImageView on assignment, so a view of another class throws ClassCastException.
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.challenge_bg_img;
      ImageView challengeBgImg = ViewBindings.findChildViewById(rootView, id);
      if (challengeBgImg == null) {
        break missingId;
      }

      id = R.id.challenge_count_text;
      TextView challengeCountText = ViewBindings.findChildViewById(rootView, id);
      if (challengeCountText == null) {
        break missingId;
      }

      id = R.id.complete_count_text;
      TextView completeCountText = ViewBindings.findChildViewById(rootView, id);
      if (completeCountText == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.dare_completed_img;
      ImageView dareCompletedImg = ViewBindings.findChildViewById(rootView, id);
      if (dareCompletedImg == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.empty_shadow_layout;
      FrameLayout emptyShadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyShadowLayout == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.network_error_view;
      NetworkErrorView networkErrorView = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorView == null) {
        break missingId;
      }

      id = R.id.receive_new_challenge_btn;
      TextView receiveNewChallengeBtn = ViewBindings.findChildViewById(rootView, id);
      if (receiveNewChallengeBtn == null) {
        break missingId;
      }

      id = R.id.title_img;
      ImageView titleImg = ViewBindings.findChildViewById(rootView, id);
      if (titleImg == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Every lookup succeeded; the root cast can still throw ClassCastException if the root is
      // not a FrameLayout.
      return new ActivityChallengeBinding((FrameLayout) rootView, backBtn, challengeBgImg,
          challengeCountText, completeCountText, contentLayout, contentText, dareCompletedImg,
          emptyLayout, emptyShadowLayout, layoutTop, networkErrorView, receiveNewChallengeBtn,
          titleImg, viewPager);
    }
    // Example: with back_btn through dare_completed_img present and empty_layout absent, id equals
    // R.id.empty_layout and the message ends in its package:id/empty_layout resource name, while
    // the six ids after it go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
