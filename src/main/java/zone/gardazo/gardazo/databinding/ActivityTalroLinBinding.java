/*
 * Holds typed references to the thirteen child views of R.layout.activity_love_circle. inflate
 * builds the tree from that layout and passes the root to bind. bind looks up each id in the order
 * of the fields and creates the binding only when every view is found. The views include two
 * project widgets, BadgeView and StatusBarPaddingLayout, as well as ViewPager2 and
 * ShapeableImageView from AndroidX and Material. Each of these must match its declared type in the
 * layout. If any id is missing, bind throws a NullPointerException naming the first missing id.
 * getRoot returns the root ConstraintLayout.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.widget.BadgeView;
import zone.gardazo.gardazo.widget.StatusBarPaddingLayout;

public final class ActivityTalroLinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is filled from the resource id avatar_crown_img. It is the only view here whose id
   * differs from the field name.
   */
  @NonNull
  public final ImageView avatarCrownImg;

  @NonNull
  public final ShapeableImageView avatarImg;

  @NonNull
  public final ImageView createBtn;

  /**
   * Typed as plain View, like indicatorView, so any widget in the layout satisfies this lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final CheckedTextView hotCheckedText;

  @NonNull
  public final View indicatorView;

  @NonNull
  public final ImageView messageImg;

  /**
   * Must be a BadgeView or a subclass of it in the layout, or the cast in bind throws
   * ClassCastException.
   */
  @NonNull
  public final BadgeView messageUnreadView;

  @NonNull
  public final CheckedTextView newestCheckedText;

  @NonNull
  public final ConstraintLayout tabLayout;

  @NonNull
  public final TextView titleText;

  /**
   * The same rule applies here: the layout must use StatusBarPaddingLayout or a subclass of it for
   * topNavLayout.
   */
  @NonNull
  public final StatusBarPaddingLayout topNavLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The constructor is private, so every instance is built in bind from views already checked
   * against null.
   */
  private ActivityTalroLinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarCrownImg, @NonNull ShapeableImageView avatarImg,
      @NonNull ImageView createBtn, @NonNull View divider, @NonNull CheckedTextView hotCheckedText,
      @NonNull View indicatorView, @NonNull ImageView messageImg,
      @NonNull BadgeView messageUnreadView, @NonNull CheckedTextView newestCheckedText,
      @NonNull ConstraintLayout tabLayout, @NonNull TextView titleText,
      @NonNull StatusBarPaddingLayout topNavLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.avatarCrownImg = avatarCrownImg;
    this.avatarImg = avatarImg;
    this.createBtn = createBtn;
    this.divider = divider;
    this.hotCheckedText = hotCheckedText;
    this.indicatorView = indicatorView;
    this.messageImg = messageImg;
    this.messageUnreadView = messageUnreadView;
    this.newestCheckedText = newestCheckedText;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.topNavLayout = topNavLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTalroLinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTalroLinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is activity_love_circle. Passing false keeps the inflater from
    // attaching, so parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_love_circle, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind runs, so a missing view throws while the root is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTalroLinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups follow field order, and the first null stops the search. For example, if avatarImg
      // and messageImg are both absent, only avatarImg is reported.
      id = R.id.avatar_crown_img;
      ImageView avatarCrownImg = ViewBindings.findChildViewById(rootView, id);
      if (avatarCrownImg == null) {
        break missingId;
      }

      id = R.id.avatarImg;
      // The found view must be a ShapeableImageView. A plain ImageView with this id fails the
      // assignment's cast with ClassCastException, not NullPointerException.
      ShapeableImageView avatarImg = ViewBindings.findChildViewById(rootView, id);
      if (avatarImg == null) {
        break missingId;
      }

      id = R.id.createBtn;
      ImageView createBtn = ViewBindings.findChildViewById(rootView, id);
      if (createBtn == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.hotCheckedText;
      CheckedTextView hotCheckedText = ViewBindings.findChildViewById(rootView, id);
      if (hotCheckedText == null) {
        break missingId;
      }

      id = R.id.indicatorView;
      View indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.messageImg;
      ImageView messageImg = ViewBindings.findChildViewById(rootView, id);
      if (messageImg == null) {
        break missingId;
      }

      id = R.id.messageUnreadView;
      BadgeView messageUnreadView = ViewBindings.findChildViewById(rootView, id);
      if (messageUnreadView == null) {
        break missingId;
      }

      id = R.id.newestCheckedText;
      CheckedTextView newestCheckedText = ViewBindings.findChildViewById(rootView, id);
      if (newestCheckedText == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      ConstraintLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.topNavLayout;
      StatusBarPaddingLayout topNavLayout = ViewBindings.findChildViewById(rootView, id);
      if (topNavLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The cast additionally requires the
      // layout's root to be a ConstraintLayout.
      return new ActivityTalroLinBinding((ConstraintLayout) rootView, avatarCrownImg, avatarImg,
          createBtn, divider, hotCheckedText, indicatorView, messageImg, messageUnreadView,
          newestCheckedText, tabLayout, titleText, topNavLayout, viewPager);
    }
    // id still holds the lookup that broke out. For example, a missing viewPager yields a message
    // ending in zone.gardazo.gardazo:id/viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
