/*
 * Binds the guide layout: three indicator images, a start-now text and a ViewPager, all under a
 * FrameLayout root. inflate produces the tree, and bind looks up the five children by ID in order.
 * It builds the binding only when every lookup succeeds; otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import zone.gardazo.gardazo.R;

/** View binding of activity_guide.xml. */
public final class ActivityGuideBinding implements ViewBinding {
  /**
   * Root view; bind casts the view it receives to FrameLayout, so another root type fails with
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView indicator1;

  @NonNull
  public final ImageView indicator2;

  @NonNull
  public final ImageView indicator3;

  @NonNull
  public final TextView startNowBtn;

  @NonNull
  public final ViewPager viewPager;

  private ActivityGuideBinding(@NonNull FrameLayout rootView, @NonNull ImageView indicator1, @NonNull ImageView indicator2, @NonNull ImageView indicator3, @NonNull TextView startNowBtn, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.indicator1 = indicator1;
    this.indicator2 = indicator2;
    this.indicator3 = indicator3;
    this.startNowBtn = startNowBtn;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater with attachToRoot false, so it can shape the root's layout
   * params without adding it. addView then attaches the root only on request, and a null parent
   * with attachToParent true throws.
   */
  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching rootView's descendants, and the first null breaks out
    // with id still holding that view's ID. So if only viewPager is missing, the error names
    // viewPager after the four earlier views were found.
    missingId: {
      id = R.id.indicator1;
      ImageView indicator1 = ViewBindings.findChildViewById(rootView, id);
      if (indicator1 == null) {
        break missingId;
      }

      id = R.id.indicator2;
      ImageView indicator2 = ViewBindings.findChildViewById(rootView, id);
      if (indicator2 == null) {
        break missingId;
      }

      id = R.id.indicator3;
      ImageView indicator3 = ViewBindings.findChildViewById(rootView, id);
      if (indicator3 == null) {
        break missingId;
      }

      id = R.id.start_now_btn;
      TextView startNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (startNowBtn == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityGuideBinding((FrameLayout) rootView, indicator1, indicator2, indicator3, startNowBtn, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
