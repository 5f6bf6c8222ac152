/*
 * Gives typed access to the views of the completed-challenges list layout, which include a
 * ViewPager2 and the text views around it. inflate builds the tree and bind resolves eight
 * required ids below the root in a fixed order. The binding is constructed only when all of them
 * resolve; otherwise bind throws, naming the first absent id. getRoot returns the FrameLayout
 * root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import zone.gardazo.gardazo.R;

public final class ActivityChallengeCompletedListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView challengeBgImg;

  @NonNull
  public final FrameLayout layoutTop;

  @NonNull
  public final TextView pagerText;

  /**
   * Typed as plain View, so a view of any class carrying the titleLayout id satisfies the lookup;
   * callers needing layout-specific methods must cast.
   */
  @NonNull
  public final View titleLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final LinearLayout yearLayout;

  @NonNull
  public final TextView yearText;

  /**
   * Only stores references; all null checks happen in bind before this is called.
   */
  private ActivityChallengeCompletedListBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backBtn, @NonNull ImageView challengeBgImg,
      @NonNull FrameLayout layoutTop, @NonNull TextView pagerText, @NonNull View titleLayout,
      @NonNull ViewPager2 viewPager, @NonNull LinearLayout yearLayout,
      @NonNull TextView yearText) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.challengeBgImg = challengeBgImg;
    this.layoutTop = layoutTop;
    this.pagerText = pagerText;
    this.titleLayout = titleLayout;
    this.viewPager = viewPager;
    this.yearLayout = yearLayout;
    this.yearText = yearText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with a null parent and no attaching.
   */
  @NonNull
  public static ActivityChallengeCompletedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent with attach disabled lets parent supply LayoutParams for the root;
   * addView attaches it only when asked. A true attachToParent with a null parent fails on
   * addView.
   */
  @NonNull
  public static ActivityChallengeCompletedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_challenge_completed_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChallengeCompletedListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // Each lookup reassigns id before searching, so when a break leaves the block, id names
    // exactly the missing view. For example, if only viewPager is absent, id ends as
    // R.id.viewPager and yearLayout and yearText are never searched.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.challengeBgImg;
      ImageView challengeBgImg = ViewBindings.findChildViewById(rootView, id);
      if (challengeBgImg == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      FrameLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.pagerText;
      TextView pagerText = ViewBindings.findChildViewById(rootView, id);
      if (pagerText == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      // Because the target type is View, this lookup can fail only when the view is absent, never
      // because of the found view's class.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.yearLayout;
      LinearLayout yearLayout = ViewBindings.findChildViewById(rootView, id);
      if (yearLayout == null) {
        break missingId;
      }

      id = R.id.yearText;
      TextView yearText = ViewBindings.findChildViewById(rootView, id);
      if (yearText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout, matching the rootView field.
      return new ActivityChallengeCompletedListBinding((FrameLayout) rootView, backBtn,
          challengeBgImg, layoutTop, pagerText, titleLayout, viewPager, yearLayout, yearText);
    }
    // Only reached through a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
