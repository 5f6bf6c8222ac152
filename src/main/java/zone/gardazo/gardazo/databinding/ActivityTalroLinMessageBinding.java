/*
 * Gives typed access to the R.layout.activity_love_circle_message layout: four text buttons, each
 * paired with a BadgeView, plus a clear text, an indicator view and a ViewPager2 under a
 * LinearLayout root. The layout can be inflated through either inflate method or supplied to bind,
 * but construction always runs through bind. bind checks eleven IDs in order and either returns a
 * fully populated binding or throws an exception naming the first ID it could not find. The
 * instance keeps only the root and these references.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.widget.BadgeView;

public final class ActivityTalroLinMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView atMeBtn;

  @NonNull
  public final BadgeView atMeUnreadView;

  @NonNull
  public final TextView clearText;

  @NonNull
  public final TextView commentBtn;

  @NonNull
  public final BadgeView commentUnreadView;

  @NonNull
  public final TextView getLikesBtn;

  @NonNull
  public final BadgeView getLikesUnreadView;

  /**
   * Declared as a plain View, so any view class under indicator_view is accepted; bind can fail on
   * its absence but never on its type.
   */
  @NonNull
  public final View indicatorView;

  @NonNull
  public final TextView notificationBtn;

  @NonNull
  public final BadgeView notificationUnreadView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Reached only from bind once all eleven views have been found, so no argument is null; it only
   * assigns fields.
   */
  private ActivityTalroLinMessageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView atMeBtn, @NonNull BadgeView atMeUnreadView, @NonNull TextView clearText,
      @NonNull TextView commentBtn, @NonNull BadgeView commentUnreadView,
      @NonNull TextView getLikesBtn, @NonNull BadgeView getLikesUnreadView,
      @NonNull View indicatorView, @NonNull TextView notificationBtn,
      @NonNull BadgeView notificationUnreadView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.atMeBtn = atMeBtn;
    this.atMeUnreadView = atMeUnreadView;
    this.clearText = clearText;
    this.commentBtn = commentBtn;
    this.commentUnreadView = commentUnreadView;
    this.getLikesBtn = getLikesBtn;
    this.getLikesUnreadView = getLikesUnreadView;
    this.indicatorView = indicatorView;
    this.notificationBtn = notificationBtn;
    this.notificationUnreadView = notificationUnreadView;
    this.viewPager = viewPager;
  }

  /**
   * Returns the root that bind received, narrowed to LinearLayout by bind's cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with a null parent and no attaching, so the caller must place
   * getRoot() in a hierarchy.
   */
  @NonNull
  public static ActivityTalroLinMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTalroLinMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning parent and lets bind receive the layout's
    // own root. Attaching is done afterwards by addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_love_circle_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs the lookups in the order written; that order decides which ID is reported when more
   * than one view is missing.
   */
  @NonNull
  public static ActivityTalroLinMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.at_me_btn;
      TextView atMeBtn = ViewBindings.findChildViewById(rootView, id);
      if (atMeBtn == null) {
        break missingId;
      }

      id = R.id.at_me_unread_view;
      // The BadgeView type is inferred from the variable, so a view of another class under
      // at_me_unread_view throws ClassCastException instead of breaking to the missing-ID path.
      BadgeView atMeUnreadView = ViewBindings.findChildViewById(rootView, id);
      if (atMeUnreadView == null) {
        break missingId;
      }

      id = R.id.clear_text;
      TextView clearText = ViewBindings.findChildViewById(rootView, id);
      if (clearText == null) {
        break missingId;
      }

      // comment_btn is the fourth lookup. If it is absent, at_me_btn, at_me_unread_view and
      // clear_text have already been found, id equals R.id.comment_btn, and the exception message
      // names it.
      id = R.id.comment_btn;
      TextView commentBtn = ViewBindings.findChildViewById(rootView, id);
      if (commentBtn == null) {
        break missingId;
      }

      id = R.id.comment_unread_view;
      BadgeView commentUnreadView = ViewBindings.findChildViewById(rootView, id);
      if (commentUnreadView == null) {
        break missingId;
      }

      id = R.id.get_likes_btn;
      TextView getLikesBtn = ViewBindings.findChildViewById(rootView, id);
      if (getLikesBtn == null) {
        break missingId;
      }

      id = R.id.get_likes_unread_view;
      BadgeView getLikesUnreadView = ViewBindings.findChildViewById(rootView, id);
      if (getLikesUnreadView == null) {
        break missingId;
      }

      id = R.id.indicator_view;
      View indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.notification_btn;
      TextView notificationBtn = ViewBindings.findChildViewById(rootView, id);
      if (notificationBtn == null) {
        break missingId;
      }

      id = R.id.notification_unread_view;
      BadgeView notificationUnreadView = ViewBindings.findChildViewById(rootView, id);
      if (notificationUnreadView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All eleven views are non-null here. The cast of rootView is the only remaining failure
      // point, and it throws ClassCastException if the root is not a LinearLayout.
      return new ActivityTalroLinMessageBinding((LinearLayout) rootView, atMeBtn, atMeUnreadView,
          clearText, commentBtn, commentUnreadView, getLikesBtn, getLikesUnreadView, indicatorView,
          notificationBtn, notificationUnreadView, viewPager);
    }
    // Runs only after a break. id still holds the failed lookup's ID, and getResourceName expands
    // it to the package-qualified name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
