/*
 * Wraps the activity_ranking_list layout so callers get typed references to its 55 id-bearing
 * views instead of calling findViewById themselves. Control always ends in bind: both inflate
 * overloads produce a root view and hand it to bind. bind looks each id up in a fixed order and
 * stops at the first one that is absent, which turns a layout/class mismatch into one exception
 * naming the missing view. When every lookup succeeds, the private constructor stores the root and
 * each view in final fields. After that the binding only reads them through getRoot and the public
 * fields.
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
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.widget.CropImageView;
import zone.gardazo.gardazo.widget.NetworkErrorView;
import zone.gardazo.gardazo.widget.OverScrollLayout;
import zone.gardazo.gardazo.widget.RemindView;

/**
 * Instances come only from bind, because the constructor is private, so an existing binding has
 * already passed every lookup. No field can change after construction, and the binding keeps no
 * other state.
 */
public final class ActivityRankingListBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, narrowed to ConstraintLayout there; getRoot hands it
   * out unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is final and set once in the constructor, and bind passes only
   * non-null lookups, so callers may use any of them without a null check.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout appBarTitleLayout;

  @NonNull
  public final FrameLayout avatar1Layout;

  @NonNull
  public final FrameLayout avatar2Layout;

  @NonNull
  public final ImageView avatarCrownImg1;

  @NonNull
  public final ImageView avatarCrownImg2;

  @NonNull
  public final ShapeableImageView avatarImg1;

  @NonNull
  public final ShapeableImageView avatarImg2;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final FrameLayout blurLayout;

  @NonNull
  public final TextView blurText;

  /**
   * Declared only as View, so bind accepts any view class under this id; callers needing a
   * subclass must cast it themselves.
   */
  @NonNull
  public final View checkMonthListView;

  @NonNull
  public final View checkWeekListView;

  @NonNull
  public final CoordinatorLayout contentLayout;

  @NonNull
  public final LinearLayout emptyLayout;

  /**
   * A custom widget type: bind's local assignment casts the looked-up view to NetworkErrorView, so
   * the layout must declare that class (or a subclass) under errorLayout or a ClassCastException
   * is thrown instead of the missing-view error.
   */
  @NonNull
  public final NetworkErrorView errorLayout;

  @NonNull
  public final ImageView giftPodiumMonthImg;

  @NonNull
  public final ImageView giftPodiumWeekImg;

  @NonNull
  public final ImageView giftTrailerDownImg;

  @NonNull
  public final ConstraintLayout giftTrailerLayout;

  @NonNull
  public final View giftTrailerMask;

  @NonNull
  public final View giftTrailerMaskBottom;

  @NonNull
  public final View giftTrailerMaskTop;

  @NonNull
  public final ImageView helpBtn;

  @NonNull
  public final ConstraintLayout listLayout;

  /**
   * Typed as the ConstraintLayout Layer helper, which is itself a View, so bind finds it by id
   * like any other child even though it is a helper rather than ordinary content.
   */
  @NonNull
  public final Layer locationRankingBtn;

  /**
   * Filled from the id month_gift_animation: the id is snake case while the field is camel case,
   * so renaming either side must keep that mapping in bind.
   */
  @NonNull
  public final LottieAnimationView monthGiftAnimation;

  @NonNull
  public final ImageView monthGiftImg;

  @NonNull
  public final TextView monthGiftText;

  @NonNull
  public final LinearLayout monthListBtn;

  @NonNull
  public final TextView monthListText;

  @NonNull
  public final TextView monthPhaseText;

  @NonNull
  public final TextView monthTopText;

  @NonNull
  public final LinearLayout openGiftTrailerBoxBtn;

  @NonNull
  public final ConstraintLayout oursRankingLayout;

  @NonNull
  public final TextView oursSweetNumText;

  @NonNull
  public final View overScrollBackgroundView;

  @NonNull
  public final OverScrollLayout overScrollLayout;

  @NonNull
  public final TextView rankingPercentageText;

  @NonNull
  public final TextView rankingPositionText;

  @NonNull
  public final RecyclerView rankingRv;

  /**
   * RemindView is a custom widget; as with the other custom types, a different class under
   * remindText fails at the cast in bind.
   */
  @NonNull
  public final RemindView remindText;

  @NonNull
  public final ImageView strategyBtn;

  @NonNull
  public final TextView strategyText;

  @NonNull
  public final FrameLayout titleLayout;

  /**
   * topBgDownImg and topBgImg share the CropImageView type, so a swap between them in bind or the
   * constructor would still compile but bind the wrong view.
   */
  @NonNull
  public final CropImageView topBgDownImg;

  @NonNull
  public final CropImageView topBgImg;

  /**
   * Needs a LottieAnimationView in the layout, the same class as the two gift animations, even
   * though the id does not say so.
   */
  @NonNull
  public final LottieAnimationView unreadView;

  /**
   * Filled from the id week_gift_animation, the weekly counterpart of monthGiftAnimation.
   */
  @NonNull
  public final LottieAnimationView weekGiftAnimation;

  @NonNull
  public final ImageView weekGiftImg;

  @NonNull
  public final TextView weekGiftText;

  @NonNull
  public final LinearLayout weekListBtn;

  @NonNull
  public final TextView weekListText;

  @NonNull
  public final TextView weekPhaseText;

  @NonNull
  public final TextView weekTopText;

  /**
   * Parameters follow field order, and bind passes arguments in the same order. Several neighbours
   * share a type (avatarImg1/avatarImg2, the many TextViews), so reordering one side alone
   * compiles but silently attaches views to the wrong fields.
   */
  private ActivityRankingListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout appBarTitleLayout,
      @NonNull FrameLayout avatar1Layout, @NonNull FrameLayout avatar2Layout,
      @NonNull ImageView avatarCrownImg1, @NonNull ImageView avatarCrownImg2,
      @NonNull ShapeableImageView avatarImg1, @NonNull ShapeableImageView avatarImg2,
      @NonNull ImageView backBtn, @NonNull FrameLayout blurLayout, @NonNull TextView blurText,
      @NonNull View checkMonthListView, @NonNull View checkWeekListView,
      @NonNull CoordinatorLayout contentLayout, @NonNull LinearLayout emptyLayout,
      @NonNull NetworkErrorView errorLayout, @NonNull ImageView giftPodiumMonthImg,
      @NonNull ImageView giftPodiumWeekImg, @NonNull ImageView giftTrailerDownImg,
      @NonNull ConstraintLayout giftTrailerLayout, @NonNull View giftTrailerMask,
      @NonNull View giftTrailerMaskBottom, @NonNull View giftTrailerMaskTop,
      @NonNull ImageView helpBtn, @NonNull ConstraintLayout listLayout,
      @NonNull Layer locationRankingBtn, @NonNull LottieAnimationView monthGiftAnimation,
      @NonNull ImageView monthGiftImg, @NonNull TextView monthGiftText,
      @NonNull LinearLayout monthListBtn, @NonNull TextView monthListText,
      @NonNull TextView monthPhaseText, @NonNull TextView monthTopText,
      @NonNull LinearLayout openGiftTrailerBoxBtn, @NonNull ConstraintLayout oursRankingLayout,
      @NonNull TextView oursSweetNumText, @NonNull View overScrollBackgroundView,
      @NonNull OverScrollLayout overScrollLayout, @NonNull TextView rankingPercentageText,
      @NonNull TextView rankingPositionText, @NonNull RecyclerView rankingRv,
      @NonNull RemindView remindText, @NonNull ImageView strategyBtn,
      @NonNull TextView strategyText, @NonNull FrameLayout titleLayout,
      @NonNull CropImageView topBgDownImg, @NonNull CropImageView topBgImg,
      @NonNull LottieAnimationView unreadView, @NonNull LottieAnimationView weekGiftAnimation,
      @NonNull ImageView weekGiftImg, @NonNull TextView weekGiftText,
      @NonNull LinearLayout weekListBtn, @NonNull TextView weekListText,
      @NonNull TextView weekPhaseText, @NonNull TextView weekTopText) {
    // Plain stores with no checks; non-nullness is guaranteed earlier by bind, not here.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.appBarTitleLayout = appBarTitleLayout;
    this.avatar1Layout = avatar1Layout;
    this.avatar2Layout = avatar2Layout;
    this.avatarCrownImg1 = avatarCrownImg1;
    this.avatarCrownImg2 = avatarCrownImg2;
    this.avatarImg1 = avatarImg1;
    this.avatarImg2 = avatarImg2;
    this.backBtn = backBtn;
    this.blurLayout = blurLayout;
    this.blurText = blurText;
    this.checkMonthListView = checkMonthListView;
    this.checkWeekListView = checkWeekListView;
    this.contentLayout = contentLayout;
    this.emptyLayout = emptyLayout;
    this.errorLayout = errorLayout;
    this.giftPodiumMonthImg = giftPodiumMonthImg;
    this.giftPodiumWeekImg = giftPodiumWeekImg;
    this.giftTrailerDownImg = giftTrailerDownImg;
    this.giftTrailerLayout = giftTrailerLayout;
    this.giftTrailerMask = giftTrailerMask;
    this.giftTrailerMaskBottom = giftTrailerMaskBottom;
    this.giftTrailerMaskTop = giftTrailerMaskTop;
    this.helpBtn = helpBtn;
    this.listLayout = listLayout;
    this.locationRankingBtn = locationRankingBtn;
    this.monthGiftAnimation = monthGiftAnimation;
    this.monthGiftImg = monthGiftImg;
    this.monthGiftText = monthGiftText;
    this.monthListBtn = monthListBtn;
    this.monthListText = monthListText;
    this.monthPhaseText = monthPhaseText;
    this.monthTopText = monthTopText;
    this.openGiftTrailerBoxBtn = openGiftTrailerBoxBtn;
    this.oursRankingLayout = oursRankingLayout;
    this.oursSweetNumText = oursSweetNumText;
    this.overScrollBackgroundView = overScrollBackgroundView;
    this.overScrollLayout = overScrollLayout;
    this.rankingPercentageText = rankingPercentageText;
    this.rankingPositionText = rankingPositionText;
    this.rankingRv = rankingRv;
    this.remindText = remindText;
    this.strategyBtn = strategyBtn;
    this.strategyText = strategyText;
    this.titleLayout = titleLayout;
    this.topBgDownImg = topBgDownImg;
    this.topBgImg = topBgImg;
    this.unreadView = unreadView;
    this.weekGiftAnimation = weekGiftAnimation;
    this.weekGiftImg = weekGiftImg;
    this.weekGiftText = weekGiftText;
    this.weekListBtn = weekListBtn;
    this.weekListText = weekListText;
    this.weekPhaseText = weekPhaseText;
    this.weekTopText = weekTopText;
  }

  /**
   * Returns ConstraintLayout rather than View, narrowing the ViewBinding contract, so callers can
   * use constraint APIs on the root without casting; this is the view to hand to setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root's XML layout parameters are therefore not resolved against
   * any container, which suits a root later given to setContentView.
   */
  @NonNull
  public static ActivityRankingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. A null parent with attachToParent true
   * reaches parent.addView and throws NullPointerException after the layout has already been
   * inflated.
   */
  @NonNull
  public static ActivityRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false: with true, LayoutInflater would return the parent instead of
    // the inflated root, and bind would then cast the parent to ConstraintLayout. A non-null
    // parent is still passed so the root's layout parameters are generated for that container
    // type.
    View root = inflater.inflate(R.layout.activity_ranking_list, parent, false);
    // Attaching is done by hand after inflation, so the same root reaches bind whether or not it
    // was attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Can throw if the inflated layout lacks any expected id; in that case, when attachToParent
    // was true the root is already in parent.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, as long as it is a ConstraintLayout containing every
   * id below. Each lookup records its id before searching, so a failure leaves the offending id in
   * a variable shared with the code after the block.
   */
  @NonNull
  public static ActivityRankingListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The successful path returns from inside this block. Code after the closing brace therefore
    // runs only when some break fired, that is only on a missing view.
    missingId: {
      // Lookups run in this fixed order, and the first absent id wins. Example: if both helpBtn
      // and weekTopText are absent, the break at helpBtn fires first and only helpBtn is reported.
      id = R.id.appBarLayout;
      // findChildViewById returns null when no view with the id exists under rootView. Its generic
      // return is cast to the local's declared type, so a wrong class fails here rather than being
      // reported as missing.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.appBarTitleLayout;
      LinearLayout appBarTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarTitleLayout == null) {
        break missingId;
      }

      id = R.id.avatar1Layout;
      FrameLayout avatar1Layout = ViewBindings.findChildViewById(rootView, id);
      if (avatar1Layout == null) {
        break missingId;
      }

      id = R.id.avatar2Layout;
      FrameLayout avatar2Layout = ViewBindings.findChildViewById(rootView, id);
      if (avatar2Layout == null) {
        break missingId;
      }

      id = R.id.avatarCrownImg1;
      ImageView avatarCrownImg1 = ViewBindings.findChildViewById(rootView, id);
      if (avatarCrownImg1 == null) {
        break missingId;
      }

      id = R.id.avatarCrownImg2;
      ImageView avatarCrownImg2 = ViewBindings.findChildViewById(rootView, id);
      if (avatarCrownImg2 == null) {
        break missingId;
      }

      id = R.id.avatarImg1;
      ShapeableImageView avatarImg1 = ViewBindings.findChildViewById(rootView, id);
      if (avatarImg1 == null) {
        break missingId;
      }

      id = R.id.avatarImg2;
      ShapeableImageView avatarImg2 = ViewBindings.findChildViewById(rootView, id);
      if (avatarImg2 == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.blurLayout;
      FrameLayout blurLayout = ViewBindings.findChildViewById(rootView, id);
      if (blurLayout == null) {
        break missingId;
      }

      id = R.id.blurText;
      TextView blurText = ViewBindings.findChildViewById(rootView, id);
      if (blurText == null) {
        break missingId;
      }

      // Even views typed as plain View must be present: a null here aborts the whole bind exactly
      // like a typed widget would.
      id = R.id.checkMonthListView;
      View checkMonthListView = ViewBindings.findChildViewById(rootView, id);
      if (checkMonthListView == null) {
        break missingId;
      }

      id = R.id.checkWeekListView;
      View checkWeekListView = ViewBindings.findChildViewById(rootView, id);
      if (checkWeekListView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      CoordinatorLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      NetworkErrorView errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.giftPodiumMonthImg;
      ImageView giftPodiumMonthImg = ViewBindings.findChildViewById(rootView, id);
      if (giftPodiumMonthImg == null) {
        break missingId;
      }

      id = R.id.giftPodiumWeekImg;
      ImageView giftPodiumWeekImg = ViewBindings.findChildViewById(rootView, id);
      if (giftPodiumWeekImg == null) {
        break missingId;
      }

      id = R.id.giftTrailerDownImg;
      ImageView giftTrailerDownImg = ViewBindings.findChildViewById(rootView, id);
      if (giftTrailerDownImg == null) {
        break missingId;
      }

      // The layout must have a ConstraintLayout under giftTrailerLayout as well as the root; the
      // cast on assignment checks this one, while the root is checked only at the constructor
      // call.
      id = R.id.giftTrailerLayout;
      ConstraintLayout giftTrailerLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftTrailerLayout == null) {
        break missingId;
      }

      id = R.id.giftTrailerMask;
      View giftTrailerMask = ViewBindings.findChildViewById(rootView, id);
      if (giftTrailerMask == null) {
        break missingId;
      }

      id = R.id.giftTrailerMaskBottom;
      View giftTrailerMaskBottom = ViewBindings.findChildViewById(rootView, id);
      if (giftTrailerMaskBottom == null) {
        break missingId;
      }

      id = R.id.giftTrailerMaskTop;
      View giftTrailerMaskTop = ViewBindings.findChildViewById(rootView, id);
      if (giftTrailerMaskTop == null) {
        break missingId;
      }

      id = R.id.helpBtn;
      ImageView helpBtn = ViewBindings.findChildViewById(rootView, id);
      if (helpBtn == null) {
        break missingId;
      }

      id = R.id.listLayout;
      ConstraintLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      // The Layer helper is looked up like the others; absence aborts bind with locationRankingBtn
      // reported.
      id = R.id.locationRankingBtn;
      Layer locationRankingBtn = ViewBindings.findChildViewById(rootView, id);
      if (locationRankingBtn == null) {
        break missingId;
      }

      // Uses the snake-case id month_gift_animation; a layout that renames it to
      // monthGiftAnimation would be reported missing under the old name.
      id = R.id.month_gift_animation;
      LottieAnimationView monthGiftAnimation = ViewBindings.findChildViewById(rootView, id);
      if (monthGiftAnimation == null) {
        break missingId;
      }

      id = R.id.monthGiftImg;
      ImageView monthGiftImg = ViewBindings.findChildViewById(rootView, id);
      if (monthGiftImg == null) {
        break missingId;
      }

      id = R.id.monthGiftText;
      TextView monthGiftText = ViewBindings.findChildViewById(rootView, id);
      if (monthGiftText == null) {
        break missingId;
      }

      id = R.id.monthListBtn;
      LinearLayout monthListBtn = ViewBindings.findChildViewById(rootView, id);
      if (monthListBtn == null) {
        break missingId;
      }

      id = R.id.monthListText;
      TextView monthListText = ViewBindings.findChildViewById(rootView, id);
      if (monthListText == null) {
        break missingId;
      }

      id = R.id.monthPhaseText;
      TextView monthPhaseText = ViewBindings.findChildViewById(rootView, id);
      if (monthPhaseText == null) {
        break missingId;
      }

      id = R.id.monthTopText;
      TextView monthTopText = ViewBindings.findChildViewById(rootView, id);
      if (monthTopText == null) {
        break missingId;
      }

      id = R.id.openGiftTrailerBoxBtn;
      LinearLayout openGiftTrailerBoxBtn = ViewBindings.findChildViewById(rootView, id);
      if (openGiftTrailerBoxBtn == null) {
        break missingId;
      }

      id = R.id.oursRankingLayout;
      ConstraintLayout oursRankingLayout = ViewBindings.findChildViewById(rootView, id);
      if (oursRankingLayout == null) {
        break missingId;
      }

      id = R.id.oursSweetNumText;
      TextView oursSweetNumText = ViewBindings.findChildViewById(rootView, id);
      if (oursSweetNumText == null) {
        break missingId;
      }

      id = R.id.overScrollBackgroundView;
      View overScrollBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (overScrollBackgroundView == null) {
        break missingId;
      }

      id = R.id.overScrollLayout;
      OverScrollLayout overScrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (overScrollLayout == null) {
        break missingId;
      }

      id = R.id.rankingPercentageText;
      TextView rankingPercentageText = ViewBindings.findChildViewById(rootView, id);
      if (rankingPercentageText == null) {
        break missingId;
      }

      id = R.id.rankingPositionText;
      TextView rankingPositionText = ViewBindings.findChildViewById(rootView, id);
      if (rankingPositionText == null) {
        break missingId;
      }

      // The RecyclerView is only found, not configured: adapter and layout manager stay whatever
      // the layout or later caller code sets.
      id = R.id.rankingRv;
      RecyclerView rankingRv = ViewBindings.findChildViewById(rootView, id);
      if (rankingRv == null) {
        break missingId;
      }

      id = R.id.remindText;
      RemindView remindText = ViewBindings.findChildViewById(rootView, id);
      if (remindText == null) {
        break missingId;
      }

      id = R.id.strategyBtn;
      ImageView strategyBtn = ViewBindings.findChildViewById(rootView, id);
      if (strategyBtn == null) {
        break missingId;
      }

      id = R.id.strategyText;
      TextView strategyText = ViewBindings.findChildViewById(rootView, id);
      if (strategyText == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.topBgDownImg;
      CropImageView topBgDownImg = ViewBindings.findChildViewById(rootView, id);
      if (topBgDownImg == null) {
        break missingId;
      }

      id = R.id.topBgImg;
      CropImageView topBgImg = ViewBindings.findChildViewById(rootView, id);
      if (topBgImg == null) {
        break missingId;
      }

      id = R.id.unreadView;
      LottieAnimationView unreadView = ViewBindings.findChildViewById(rootView, id);
      if (unreadView == null) {
        break missingId;
      }

      // Second snake-case id, the weekly counterpart of month_gift_animation.
      id = R.id.week_gift_animation;
      LottieAnimationView weekGiftAnimation = ViewBindings.findChildViewById(rootView, id);
      if (weekGiftAnimation == null) {
        break missingId;
      }

      // Worked example: if the layout has every earlier id but lacks weekGiftImg, the first 49
      // lookups succeed, this 50th one breaks, and id still holds R.id.weekGiftImg when the
      // exception message is built.
      id = R.id.weekGiftImg;
      ImageView weekGiftImg = ViewBindings.findChildViewById(rootView, id);
      if (weekGiftImg == null) {
        break missingId;
      }

      id = R.id.weekGiftText;
      TextView weekGiftText = ViewBindings.findChildViewById(rootView, id);
      if (weekGiftText == null) {
        break missingId;
      }

      id = R.id.weekListBtn;
      LinearLayout weekListBtn = ViewBindings.findChildViewById(rootView, id);
      if (weekListBtn == null) {
        break missingId;
      }

      id = R.id.weekListText;
      TextView weekListText = ViewBindings.findChildViewById(rootView, id);
      if (weekListText == null) {
        break missingId;
      }

      id = R.id.weekPhaseText;
      TextView weekPhaseText = ViewBindings.findChildViewById(rootView, id);
      if (weekPhaseText == null) {
        break missingId;
      }

      // Last lookup; only if it also succeeds does control reach the constructor call below.
      id = R.id.weekTopText;
      TextView weekTopText = ViewBindings.findChildViewById(rootView, id);
      if (weekTopText == null) {
        break missingId;
      }

      // The root cast happens only after all 55 lookups pass. A root of another class therefore
      // fails with ClassCastException, not the missing-view NullPointerException, even when every
      // child id is present.
      return new ActivityRankingListBinding((ConstraintLayout) rootView, appBarLayout,
          appBarTitleLayout, avatar1Layout, avatar2Layout, avatarCrownImg1, avatarCrownImg2,
          avatarImg1, avatarImg2, backBtn, blurLayout, blurText, checkMonthListView,
          checkWeekListView, contentLayout, emptyLayout, errorLayout, giftPodiumMonthImg,
          giftPodiumWeekImg, giftTrailerDownImg, giftTrailerLayout, giftTrailerMask,
          giftTrailerMaskBottom, giftTrailerMaskTop, helpBtn, listLayout, locationRankingBtn,
          monthGiftAnimation, monthGiftImg, monthGiftText, monthListBtn, monthListText,
          monthPhaseText, monthTopText, openGiftTrailerBoxBtn, oursRankingLayout, oursSweetNumText,
          overScrollBackgroundView, overScrollLayout, rankingPercentageText, rankingPositionText,
          rankingRv, remindText, strategyBtn, strategyText, titleLayout, topBgDownImg, topBgImg,
          unreadView, weekGiftAnimation, weekGiftImg, weekGiftText, weekListBtn, weekListText,
          weekPhaseText, weekTopText);
    }
    // Converts the numeric id recorded by the failing lookup into its full resource name, which
    // ends in id/ followed by the entry name, for example id/weekGiftImg.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException carrying that name, so a caller catching it can tell which
    // view the layout lacked; nothing is stored and no binding escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
