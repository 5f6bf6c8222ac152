/*
 * Gives typed access to the views of the activity_love_circle_user layout, whose root is a
 * FrameLayout. The inflate overloads create that view tree and pass its root to bind. bind then
 * looks up twenty-six child views by id in a fixed sequence and builds the object only when every
 * lookup succeeds. The first view it fails to find ends the lookups with a NullPointerException
 * carrying that view's resource name. Each field is final and is set once in the private
 * constructor, so a binding always points at one unchanging set of views.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.widget.HomeLayout;
import zone.gardazo.gardazo.widget.StatusBarPaddingLayout;

/**
 * The class name and the layout it inflates, activity_love_circle_user, differ. Anything that
 * searches by layout name must look for that resource and not one named after the class.
 */
public final class ActivityTalroLinUserBinding implements ViewBinding {
  /**
   * bind casts the view it receives to FrameLayout. A layout whose root is any other view type
   * therefore fails with ClassCastException before any child lookup has a chance to report a
   * missing view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView avatarCrownImg;

  @NonNull
  public final ShapeableImageView avatarImg;

  @NonNull
  public final CoordinatorLayout contentLayout;

  /**
   * Declared as the ConstraintLayout Layer helper, so the view with id couple_info_btn must be a
   * Layer. Otherwise the assignment from findChildViewById fails with a ClassCastException rather
   * than the missing-view error.
   */
  @NonNull
  public final Layer coupleInfoBtn;

  @NonNull
  public final ImageView coupleInfoIntoView;

  @NonNull
  public final TextView coupleUserText;

  @NonNull
  public final TextView getLikesText;

  @NonNull
  public final StatusBarPaddingLayout headerLayout;

  @NonNull
  public final LinearLayout homeBackLayout;

  /**
   * Typed only as View, so any view class may carry this id. Callers can use View methods without
   * a cast.
   */
  @NonNull
  public final View homeBtn;

  @NonNull
  public final HomeLayout homeLayout;

  @NonNull
  public final ImageView homeLikesImg;

  @NonNull
  public final LinearLayout homeLikesLayout;

  @NonNull
  public final TextView homeLikesText;

  @NonNull
  public final TextView homeNicknameText;

  @NonNull
  public final ImageView homePlaceholderImg;

  @NonNull
  public final ImageView homeTipImg;

  /**
   * A CheckedTextView, so callers can read and set its checked state; trendsBtn below has the same
   * type.
   */
  @NonNull
  public final CheckedTextView likesBtn;

  /**
   * Plain View like trendsIndicatorView, so it can be any view type in the layout.
   */
  @NonNull
  public final View likesIndicatorView;

  @NonNull
  public final ImageView moreBtn;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CheckedTextView trendsBtn;

  @NonNull
  public final View trendsIndicatorView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances can't be built with null views. The parameter order must match the
   * argument list in bind exactly, because most neighbouring parameters share a type and a swap
   * would still compile.
   */
  private ActivityTalroLinUserBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView avatarCrownImg,
      @NonNull ShapeableImageView avatarImg, @NonNull CoordinatorLayout contentLayout,
      @NonNull Layer coupleInfoBtn, @NonNull ImageView coupleInfoIntoView,
      @NonNull TextView coupleUserText, @NonNull TextView getLikesText,
      @NonNull StatusBarPaddingLayout headerLayout, @NonNull LinearLayout homeBackLayout,
      @NonNull View homeBtn, @NonNull HomeLayout homeLayout, @NonNull ImageView homeLikesImg,
      @NonNull LinearLayout homeLikesLayout, @NonNull TextView homeLikesText,
      @NonNull TextView homeNicknameText, @NonNull ImageView homePlaceholderImg,
      @NonNull ImageView homeTipImg, @NonNull CheckedTextView likesBtn,
      @NonNull View likesIndicatorView, @NonNull ImageView moreBtn, @NonNull TextView nicknameText,
      @NonNull TextView titleText, @NonNull CheckedTextView trendsBtn,
      @NonNull View trendsIndicatorView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.avatarCrownImg = avatarCrownImg;
    this.avatarImg = avatarImg;
    this.contentLayout = contentLayout;
    this.coupleInfoBtn = coupleInfoBtn;
    this.coupleInfoIntoView = coupleInfoIntoView;
    this.coupleUserText = coupleUserText;
    this.getLikesText = getLikesText;
    this.headerLayout = headerLayout;
    this.homeBackLayout = homeBackLayout;
    this.homeBtn = homeBtn;
    this.homeLayout = homeLayout;
    this.homeLikesImg = homeLikesImg;
    this.homeLikesLayout = homeLikesLayout;
    this.homeLikesText = homeLikesText;
    this.homeNicknameText = homeNicknameText;
    this.homePlaceholderImg = homePlaceholderImg;
    this.homeTipImg = homeTipImg;
    this.likesBtn = likesBtn;
    this.likesIndicatorView = likesIndicatorView;
    this.moreBtn = moreBtn;
    this.nicknameText = nicknameText;
    this.titleText = titleText;
    this.trendsBtn = trendsBtn;
    this.trendsIndicatorView = trendsIndicatorView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTalroLinUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The root gets no layout params generated from
    // a parent, and the caller must add it to a hierarchy, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTalroLinUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed because the inflater, when it attaches, returns the parent and not
    // the inflated root, and bind must receive the root to cast it and search below it.
    View root = inflater.inflate(R.layout.activity_love_circle_user, parent, false);
    // Attaching is done here instead. A true flag requires a non-null parent, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTalroLinUserBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // The labeled block lets any failed lookup jump to the error code below. A return from inside
    // the block happens only after all twenty-six checks pass.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.avatar_crown_img;
      ImageView avatarCrownImg = ViewBindings.findChildViewById(rootView, id);
      if (avatarCrownImg == null) {
        break missingId;
      }

      id = R.id.avatar_img;
      ShapeableImageView avatarImg = ViewBindings.findChildViewById(rootView, id);
      if (avatarImg == null) {
        break missingId;
      }

      id = R.id.content_layout;
      CoordinatorLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The generic findChildViewById returns whatever type the variable declares. A view with
      // this id that is not a Layer throws ClassCastException here instead of being reported as
      // missing.
      id = R.id.couple_info_btn;
      Layer coupleInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (coupleInfoBtn == null) {
        break missingId;
      }

      id = R.id.couple_info_into_view;
      ImageView coupleInfoIntoView = ViewBindings.findChildViewById(rootView, id);
      if (coupleInfoIntoView == null) {
        break missingId;
      }

      id = R.id.couple_user_text;
      TextView coupleUserText = ViewBindings.findChildViewById(rootView, id);
      if (coupleUserText == null) {
        break missingId;
      }

      id = R.id.get_likes_text;
      TextView getLikesText = ViewBindings.findChildViewById(rootView, id);
      if (getLikesText == null) {
        break missingId;
      }

      id = R.id.header_layout;
      StatusBarPaddingLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.home_back_layout;
      LinearLayout homeBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeBackLayout == null) {
        break missingId;
      }

      // Both this lookup and the ones typed as View accept any view class, so only absence, not
      // type, can fail them.
      id = R.id.home_btn;
      View homeBtn = ViewBindings.findChildViewById(rootView, id);
      if (homeBtn == null) {
        break missingId;
      }

      id = R.id.home_layout;
      HomeLayout homeLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeLayout == null) {
        break missingId;
      }

      id = R.id.home_likes_img;
      ImageView homeLikesImg = ViewBindings.findChildViewById(rootView, id);
      if (homeLikesImg == null) {
        break missingId;
      }

      id = R.id.home_likes_layout;
      LinearLayout homeLikesLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeLikesLayout == null) {
        break missingId;
      }

      id = R.id.home_likes_text;
      TextView homeLikesText = ViewBindings.findChildViewById(rootView, id);
      if (homeLikesText == null) {
        break missingId;
      }

      id = R.id.home_nickname_text;
      TextView homeNicknameText = ViewBindings.findChildViewById(rootView, id);
      if (homeNicknameText == null) {
        break missingId;
      }

      id = R.id.home_placeholder_img;
      ImageView homePlaceholderImg = ViewBindings.findChildViewById(rootView, id);
      if (homePlaceholderImg == null) {
        break missingId;
      }

      id = R.id.home_tip_img;
      ImageView homeTipImg = ViewBindings.findChildViewById(rootView, id);
      if (homeTipImg == null) {
        break missingId;
      }

      id = R.id.likes_btn;
      CheckedTextView likesBtn = ViewBindings.findChildViewById(rootView, id);
      if (likesBtn == null) {
        break missingId;
      }

      id = R.id.likes_indicator_view;
      View likesIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (likesIndicatorView == null) {
        break missingId;
      }

      id = R.id.more_btn;
      ImageView moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.nickname_text;
      TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.trends_btn;
      CheckedTextView trendsBtn = ViewBindings.findChildViewById(rootView, id);
      if (trendsBtn == null) {
        break missingId;
      }

      id = R.id.trends_indicator_view;
      View trendsIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (trendsIndicatorView == null) {
        break missingId;
      }

      // Last lookup in the sequence; if it and an earlier view are both missing, only the earlier
      // id appears in the error.
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every local is non-null; the cast of rootView happens here, after all
      // child lookups.
      return new ActivityTalroLinUserBinding((FrameLayout) rootView, appBarLayout, avatarCrownImg,
          avatarImg, contentLayout, coupleInfoBtn, coupleInfoIntoView, coupleUserText,
          getLikesText, headerLayout, homeBackLayout, homeBtn, homeLayout, homeLikesImg,
          homeLikesLayout, homeLikesText, homeNicknameText, homePlaceholderImg, homeTipImg,
          likesBtn, likesIndicatorView, moreBtn, nicknameText, titleText, trendsBtn,
          trendsIndicatorView, viewPager);
    }
    // getResourceName maps the numeric id to its full name, e.g. a missing view_pager is reported
    // as "<package>:id/view_pager".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException. A layout edit that removes or renames
    // any of these ids breaks bind at runtime and not at compile time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
