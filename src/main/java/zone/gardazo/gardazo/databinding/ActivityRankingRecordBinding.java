/*
 * Turns the activity_ranking_record layout into one object that holds a typed, final reference to
 * each view the screen code needs, so callers never look views up by id themselves. Callers either
 * inflate the layout through one of the two inflate methods, which hand the new root to bind, or
 * call bind directly on a view tree that already exists. bind looks up every required id in a
 * fixed order and wraps the five radar item includes in their own nested bindings. It then passes
 * everything, in order, to the private constructor. If any id is not found, nothing is built and a
 * NullPointerException names the first missing id. After construction nothing in the object
 * changes.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.widget.NetworkErrorView;
import zone.gardazo.gardazo.widget.RadarChartView;
import zone.gardazo.gardazo.widget.StatusBarPaddingLayout;

public final class ActivityRankingRecordBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so callers get the root typed as ConstraintLayout
   * rather than the View that bind receives. It is the very view passed to bind, not a copy or a
   * child.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar1CrownImg;

  @NonNull
  public final ShapeableImageView avatar1Img;

  @NonNull
  public final ImageView avatar2CrownImg;

  @NonNull
  public final ShapeableImageView avatar2Img;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final View checkMonthView;

  @NonNull
  public final View checkWeekView;

  /**
   * Nested layout under the root. Both it and the root are ConstraintLayout, so code that needs
   * the content area must use this field and not getRoot.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView fallInLoveDateText;

  @NonNull
  public final LinearLayout footerRankingLayout;

  @NonNull
  public final FrameLayout footerReceiveGiftLayout;

  @NonNull
  public final ImageView footerView;

  @NonNull
  public final StatusBarPaddingLayout headerLayout;

  @NonNull
  public final TextView lastRecordBtn;

  /**
   * Unlike monthUnreadView and weekUnreadView, which are plain View, this one is a
   * LottieAnimationView. The element in the layout must have this class, or the assignment inside
   * bind fails with a ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final LottieAnimationView lastUnreadView;

  @NonNull
  public final LottieAnimationView likesAnim;

  @NonNull
  public final LinearLayout likesBtn;

  @NonNull
  public final TextView likesCountText;

  @NonNull
  public final TextView monthRankingTimesText;

  @NonNull
  public final TextView monthRankingTimesTitleText;

  @NonNull
  public final TextView monthRankingTopText;

  @NonNull
  public final TextView monthRankingTopTitleText;

  @NonNull
  public final FrameLayout monthRecordBtn;

  @NonNull
  public final TextView monthRecordText;

  @NonNull
  public final View monthUnreadView;

  @NonNull
  public final ImageView moreBtn;

  /**
   * A widget class from this program's widget package. bind only checks that the view exists and
   * is of this class; it does not configure it.
   */
  @NonNull
  public final NetworkErrorView networkErrorLayout;

  @NonNull
  public final TextView nicknameConnectionText;

  @NonNull
  public final LinearLayout nicknameLayout;

  @NonNull
  public final TextView nicknameText1;

  @NonNull
  public final TextView nicknameText2;

  @NonNull
  public final LinearLayout notDataLayout;

  @NonNull
  public final TextView notDataText;

  @NonNull
  public final ImageView nowAndLastRecordImg;

  @NonNull
  public final TextView nowRecordBtn;

  @NonNull
  public final ImageView petAcceleratedGrowthImg;

  @NonNull
  public final TextView petAcceleratedGrowthText;

  @NonNull
  public final TextView petDeadText;

  @NonNull
  public final ImageView petExpBgImg;

  /**
   * Typed as ProgressBar, so its progress and max can be set directly through this reference
   * without a cast at the call site.
   */
  @NonNull
  public final ProgressBar petExpProgress;

  @NonNull
  public final TextView petExpText;

  @NonNull
  public final ConstraintLayout petLayout;

  @NonNull
  public final TextView petLevelText;

  /**
   * Holds a nested binding, not a View. Callers reach the item's inner views through this object,
   * and the same applies to radarLove, radarNotes, radarPet and radarUse. These five are all the
   * same binding type, so the item layout is included five times under different ids.
   */
  @NonNull
  public final ViewRankingRecordRadarChartItemBinding radarActive;

  /**
   * Field and id keep the spelling used in the layout. Renaming the field alone would break the
   * match with R.id.radarCharView in bind.
   */
  @NonNull
  public final RadarChartView radarCharView;

  @NonNull
  public final ConstraintLayout radarLayout;

  @NonNull
  public final ViewRankingRecordRadarChartItemBinding radarLove;

  @NonNull
  public final ViewRankingRecordRadarChartItemBinding radarNotes;

  @NonNull
  public final ViewRankingRecordRadarChartItemBinding radarPet;

  @NonNull
  public final ViewRankingRecordRadarChartItemBinding radarUse;

  @NonNull
  public final ImageView rankingBgImg;

  @NonNull
  public final TextView rankingListText;

  @NonNull
  public final TextView receiveGiftBtn;

  @NonNull
  public final TextView receiveGiftDateText;

  @NonNull
  public final TextView receiveGiftRuleText;

  @NonNull
  public final TextView receiveGiftText;

  @NonNull
  public final ImageView recordTitleImg;

  @NonNull
  public final TextView sweetCountText;

  @NonNull
  public final ImageView titleImg;

  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public final TextView weekRankingTimesText;

  @NonNull
  public final TextView weekRankingTimesTitleText;

  @NonNull
  public final TextView weekRankingTopText;

  @NonNull
  public final TextView weekRankingTopTitleText;

  @NonNull
  public final FrameLayout weekRecordBtn;

  @NonNull
  public final TextView weekRecordText;

  @NonNull
  public final View weekUnreadView;

  /**
   * Arguments are positional and many share a type; for example, dozens are TextView. Swapping two
   * of them in the call from bind still compiles and wires the wrong view to a field. Adding a
   * view therefore means inserting it at the same position in the parameter list, the assignments
   * and the call in bind.
   */
  private ActivityRankingRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar1CrownImg, @NonNull ShapeableImageView avatar1Img,
      @NonNull ImageView avatar2CrownImg, @NonNull ShapeableImageView avatar2Img,
      @NonNull ImageView backBtn, @NonNull View checkMonthView, @NonNull View checkWeekView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView fallInLoveDateText,
      @NonNull LinearLayout footerRankingLayout, @NonNull FrameLayout footerReceiveGiftLayout,
      @NonNull ImageView footerView, @NonNull StatusBarPaddingLayout headerLayout,
      @NonNull TextView lastRecordBtn, @NonNull LottieAnimationView lastUnreadView,
      @NonNull LottieAnimationView likesAnim, @NonNull LinearLayout likesBtn,
      @NonNull TextView likesCountText, @NonNull TextView monthRankingTimesText,
      @NonNull TextView monthRankingTimesTitleText, @NonNull TextView monthRankingTopText,
      @NonNull TextView monthRankingTopTitleText, @NonNull FrameLayout monthRecordBtn,
      @NonNull TextView monthRecordText, @NonNull View monthUnreadView, @NonNull ImageView moreBtn,
      @NonNull NetworkErrorView networkErrorLayout, @NonNull TextView nicknameConnectionText,
      @NonNull LinearLayout nicknameLayout, @NonNull TextView nicknameText1,
      @NonNull TextView nicknameText2, @NonNull LinearLayout notDataLayout,
      @NonNull TextView notDataText, @NonNull ImageView nowAndLastRecordImg,
      @NonNull TextView nowRecordBtn, @NonNull ImageView petAcceleratedGrowthImg,
      @NonNull TextView petAcceleratedGrowthText, @NonNull TextView petDeadText,
      @NonNull ImageView petExpBgImg, @NonNull ProgressBar petExpProgress,
      @NonNull TextView petExpText, @NonNull ConstraintLayout petLayout,
      @NonNull TextView petLevelText, @NonNull ViewRankingRecordRadarChartItemBinding radarActive,
      @NonNull RadarChartView radarCharView, @NonNull ConstraintLayout radarLayout,
      @NonNull ViewRankingRecordRadarChartItemBinding radarLove,
      @NonNull ViewRankingRecordRadarChartItemBinding radarNotes,
      @NonNull ViewRankingRecordRadarChartItemBinding radarPet,
      @NonNull ViewRankingRecordRadarChartItemBinding radarUse, @NonNull ImageView rankingBgImg,
      @NonNull TextView rankingListText, @NonNull TextView receiveGiftBtn,
      @NonNull TextView receiveGiftDateText, @NonNull TextView receiveGiftRuleText,
      @NonNull TextView receiveGiftText, @NonNull ImageView recordTitleImg,
      @NonNull TextView sweetCountText, @NonNull ImageView titleImg, @NonNull FrameLayout topLayout,
      @NonNull TextView weekRankingTimesText, @NonNull TextView weekRankingTimesTitleText,
      @NonNull TextView weekRankingTopText, @NonNull TextView weekRankingTopTitleText,
      @NonNull FrameLayout weekRecordBtn, @NonNull TextView weekRecordText,
      @NonNull View weekUnreadView) {
    // Plain assignments with no checks here. The null and type checks already happened in bind,
    // which is the only caller.
    this.rootView = rootView;
    this.avatar1CrownImg = avatar1CrownImg;
    this.avatar1Img = avatar1Img;
    this.avatar2CrownImg = avatar2CrownImg;
    this.avatar2Img = avatar2Img;
    this.backBtn = backBtn;
    this.checkMonthView = checkMonthView;
    this.checkWeekView = checkWeekView;
    this.contentLayout = contentLayout;
    this.fallInLoveDateText = fallInLoveDateText;
    this.footerRankingLayout = footerRankingLayout;
    this.footerReceiveGiftLayout = footerReceiveGiftLayout;
    this.footerView = footerView;
    this.headerLayout = headerLayout;
    this.lastRecordBtn = lastRecordBtn;
    this.lastUnreadView = lastUnreadView;
    this.likesAnim = likesAnim;
    this.likesBtn = likesBtn;
    this.likesCountText = likesCountText;
    this.monthRankingTimesText = monthRankingTimesText;
    this.monthRankingTimesTitleText = monthRankingTimesTitleText;
    this.monthRankingTopText = monthRankingTopText;
    this.monthRankingTopTitleText = monthRankingTopTitleText;
    this.monthRecordBtn = monthRecordBtn;
    this.monthRecordText = monthRecordText;
    this.monthUnreadView = monthUnreadView;
    this.moreBtn = moreBtn;
    this.networkErrorLayout = networkErrorLayout;
    this.nicknameConnectionText = nicknameConnectionText;
    this.nicknameLayout = nicknameLayout;
    this.nicknameText1 = nicknameText1;
    this.nicknameText2 = nicknameText2;
    this.notDataLayout = notDataLayout;
    this.notDataText = notDataText;
    this.nowAndLastRecordImg = nowAndLastRecordImg;
    this.nowRecordBtn = nowRecordBtn;
    this.petAcceleratedGrowthImg = petAcceleratedGrowthImg;
    this.petAcceleratedGrowthText = petAcceleratedGrowthText;
    this.petDeadText = petDeadText;
    this.petExpBgImg = petExpBgImg;
    this.petExpProgress = petExpProgress;
    this.petExpText = petExpText;
    this.petLayout = petLayout;
    this.petLevelText = petLevelText;
    // Stores the nested binding that bind built from the include's root, not the root view found
    // under R.id.radarActive.
    this.radarActive = radarActive;
    this.radarCharView = radarCharView;
    this.radarLayout = radarLayout;
    this.radarLove = radarLove;
    this.radarNotes = radarNotes;
    this.radarPet = radarPet;
    this.radarUse = radarUse;
    this.rankingBgImg = rankingBgImg;
    this.rankingListText = rankingListText;
    this.receiveGiftBtn = receiveGiftBtn;
    this.receiveGiftDateText = receiveGiftDateText;
    this.receiveGiftRuleText = receiveGiftRuleText;
    this.receiveGiftText = receiveGiftText;
    this.recordTitleImg = recordTitleImg;
    this.sweetCountText = sweetCountText;
    this.titleImg = titleImg;
    this.topLayout = topLayout;
    this.weekRankingTimesText = weekRankingTimesText;
    this.weekRankingTimesTitleText = weekRankingTimesTitleText;
    this.weekRankingTopText = weekRankingTopText;
    this.weekRankingTopTitleText = weekRankingTopTitleText;
    this.weekRecordBtn = weekRecordBtn;
    this.weekRecordText = weekRecordText;
    this.weekUnreadView = weekUnreadView;
  }

  /**
   * Satisfies ViewBinding with a covariant ConstraintLayout return type. It returns the same
   * instance on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent. Because the inflater gets a null parent, it has nothing to
   * build layout params from, so the root's layout_ attributes are not applied until the caller
   * adds the view to a parent.
   */
  @NonNull
  public static ActivityRankingRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it below.
   * When it is false, parent may be null and is only used by the inflater to create layout params
   * for the root.
   */
  @NonNull
  public static ActivityRankingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach even when the caller asked to attach. With true,
    // LayoutInflater.inflate returns the parent rather than the inflated layout, and bind would
    // then search the wrong tree and cast the parent to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_ranking_record, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root pointing at the layout's own root while
      // giving the same end result as letting the inflater attach it.
      parent.addView(root);
    }
    // Every inflate path ends here, so a layout missing any required id fails during inflate,
    // before the caller gets a binding.
    return bind(root);
  }

  /**
   * Usable on its own for a view tree inflated elsewhere. rootView must be the layout's root
   * ConstraintLayout, since it is cast to that type when the binding is built.
   */
  @NonNull
  public static ActivityRankingRecordBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the id of the last lookup after a
    // break, for use in the error message.
    int id;
    // Labeled block used as a single exit. Any failed lookup breaks out to the throw below, and
    // only a run where every lookup succeeds reaches the return inside it.
    missingId: {
      // Each lookup first stores its id in id and then searches for it. The order matters: when a
      // lookup returns null, id already names that view, so the report names the first missing
      // view in this sequence. That sequence is alphabetical by field name, not the order of the
      // layout.
      id = R.id.avatar1CrownImg;
      // findChildViewById searches below rootView for the id. The result is cast to the declared
      // type on assignment, so a view with the right id but the wrong class throws
      // ClassCastException here rather than breaking to the missing-id path.
      ImageView avatar1CrownImg = ViewBindings.findChildViewById(rootView, id);
      if (avatar1CrownImg == null) {
        break missingId;
      }

      id = R.id.avatar1Img;
      ShapeableImageView avatar1Img = ViewBindings.findChildViewById(rootView, id);
      if (avatar1Img == null) {
        break missingId;
      }

      id = R.id.avatar2CrownImg;
      ImageView avatar2CrownImg = ViewBindings.findChildViewById(rootView, id);
      if (avatar2CrownImg == null) {
        break missingId;
      }

      id = R.id.avatar2Img;
      ShapeableImageView avatar2Img = ViewBindings.findChildViewById(rootView, id);
      if (avatar2Img == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.checkMonthView;
      View checkMonthView = ViewBindings.findChildViewById(rootView, id);
      if (checkMonthView == null) {
        break missingId;
      }

      id = R.id.checkWeekView;
      View checkWeekView = ViewBindings.findChildViewById(rootView, id);
      if (checkWeekView == null) {
        break missingId;
      }

      // Same pattern as above. From here on, each check differs only in id and type, and each
      // stops the whole bind on the first null.
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.fallInLoveDateText;
      TextView fallInLoveDateText = ViewBindings.findChildViewById(rootView, id);
      if (fallInLoveDateText == null) {
        break missingId;
      }

      id = R.id.footerRankingLayout;
      LinearLayout footerRankingLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerRankingLayout == null) {
        break missingId;
      }

      id = R.id.footerReceiveGiftLayout;
      FrameLayout footerReceiveGiftLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerReceiveGiftLayout == null) {
        break missingId;
      }

      id = R.id.footerView;
      ImageView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // Found by id like any other view. Its class is the custom StatusBarPaddingLayout, so the
      // layout must use that class for this element.
      id = R.id.headerLayout;
      StatusBarPaddingLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.lastRecordBtn;
      TextView lastRecordBtn = ViewBindings.findChildViewById(rootView, id);
      if (lastRecordBtn == null) {
        break missingId;
      }

      id = R.id.lastUnreadView;
      LottieAnimationView lastUnreadView = ViewBindings.findChildViewById(rootView, id);
      if (lastUnreadView == null) {
        break missingId;
      }

      id = R.id.likesAnim;
      LottieAnimationView likesAnim = ViewBindings.findChildViewById(rootView, id);
      if (likesAnim == null) {
        break missingId;
      }

      id = R.id.likesBtn;
      LinearLayout likesBtn = ViewBindings.findChildViewById(rootView, id);
      if (likesBtn == null) {
        break missingId;
      }

      id = R.id.likesCountText;
      TextView likesCountText = ViewBindings.findChildViewById(rootView, id);
      if (likesCountText == null) {
        break missingId;
      }

      id = R.id.monthRankingTimesText;
      TextView monthRankingTimesText = ViewBindings.findChildViewById(rootView, id);
      if (monthRankingTimesText == null) {
        break missingId;
      }

      id = R.id.monthRankingTimesTitleText;
      TextView monthRankingTimesTitleText = ViewBindings.findChildViewById(rootView, id);
      if (monthRankingTimesTitleText == null) {
        break missingId;
      }

      id = R.id.monthRankingTopText;
      TextView monthRankingTopText = ViewBindings.findChildViewById(rootView, id);
      if (monthRankingTopText == null) {
        break missingId;
      }

      id = R.id.monthRankingTopTitleText;
      TextView monthRankingTopTitleText = ViewBindings.findChildViewById(rootView, id);
      if (monthRankingTopTitleText == null) {
        break missingId;
      }

      id = R.id.monthRecordBtn;
      FrameLayout monthRecordBtn = ViewBindings.findChildViewById(rootView, id);
      if (monthRecordBtn == null) {
        break missingId;
      }

      id = R.id.monthRecordText;
      TextView monthRecordText = ViewBindings.findChildViewById(rootView, id);
      if (monthRecordText == null) {
        break missingId;
      }

      id = R.id.monthUnreadView;
      View monthUnreadView = ViewBindings.findChildViewById(rootView, id);
      if (monthUnreadView == null) {
        break missingId;
      }

      id = R.id.moreBtn;
      ImageView moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      // The network error widget must be present even when no error is shown, because bind treats
      // every id here as required.
      id = R.id.networkErrorLayout;
      NetworkErrorView networkErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorLayout == null) {
        break missingId;
      }

      id = R.id.nicknameConnectionText;
      TextView nicknameConnectionText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameConnectionText == null) {
        break missingId;
      }

      id = R.id.nicknameLayout;
      LinearLayout nicknameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nicknameLayout == null) {
        break missingId;
      }

      id = R.id.nicknameText1;
      TextView nicknameText1 = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText1 == null) {
        break missingId;
      }

      id = R.id.nicknameText2;
      TextView nicknameText2 = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText2 == null) {
        break missingId;
      }

      id = R.id.notDataLayout;
      LinearLayout notDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (notDataLayout == null) {
        break missingId;
      }

      id = R.id.notDataText;
      TextView notDataText = ViewBindings.findChildViewById(rootView, id);
      if (notDataText == null) {
        break missingId;
      }

      id = R.id.nowAndLastRecordImg;
      ImageView nowAndLastRecordImg = ViewBindings.findChildViewById(rootView, id);
      if (nowAndLastRecordImg == null) {
        break missingId;
      }

      id = R.id.nowRecordBtn;
      TextView nowRecordBtn = ViewBindings.findChildViewById(rootView, id);
      if (nowRecordBtn == null) {
        break missingId;
      }

      id = R.id.petAcceleratedGrowthImg;
      ImageView petAcceleratedGrowthImg = ViewBindings.findChildViewById(rootView, id);
      if (petAcceleratedGrowthImg == null) {
        break missingId;
      }

      id = R.id.petAcceleratedGrowthText;
      TextView petAcceleratedGrowthText = ViewBindings.findChildViewById(rootView, id);
      if (petAcceleratedGrowthText == null) {
        break missingId;
      }

      id = R.id.petDeadText;
      TextView petDeadText = ViewBindings.findChildViewById(rootView, id);
      if (petDeadText == null) {
        break missingId;
      }

      id = R.id.petExpBgImg;
      ImageView petExpBgImg = ViewBindings.findChildViewById(rootView, id);
      if (petExpBgImg == null) {
        break missingId;
      }

      // Example of a failed check: if every lookup up to petExpBgImg succeeds and this one returns
      // null, id still holds R.id.petExpProgress when the break runs, so the message names
      // petExpProgress.
      id = R.id.petExpProgress;
      ProgressBar petExpProgress = ViewBindings.findChildViewById(rootView, id);
      if (petExpProgress == null) {
        break missingId;
      }

      id = R.id.petExpText;
      TextView petExpText = ViewBindings.findChildViewById(rootView, id);
      if (petExpText == null) {
        break missingId;
      }

      id = R.id.petLayout;
      ConstraintLayout petLayout = ViewBindings.findChildViewById(rootView, id);
      if (petLayout == null) {
        break missingId;
      }

      id = R.id.petLevelText;
      TextView petLevelText = ViewBindings.findChildViewById(rootView, id);
      if (petLevelText == null) {
        break missingId;
      }

      id = R.id.radarActive;
      // The include is fetched as a plain View because its inner views are not looked up here.
      // Only its root id, radarActive, is required at this level.
      View radarActive = ViewBindings.findChildViewById(rootView, id);
      if (radarActive == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a real view. Its
      // own lookups happen inside that nested binding's code and not in this block.
      ViewRankingRecordRadarChartItemBinding binding_radarActive = ViewRankingRecordRadarChartItemBinding.bind(radarActive);

      // Sits between the radar includes because the checks follow field-name order, not the order
      // of the screen.
      id = R.id.radarCharView;
      RadarChartView radarCharView = ViewBindings.findChildViewById(rootView, id);
      if (radarCharView == null) {
        break missingId;
      }

      id = R.id.radarLayout;
      ConstraintLayout radarLayout = ViewBindings.findChildViewById(rootView, id);
      if (radarLayout == null) {
        break missingId;
      }

      id = R.id.radarLove;
      View radarLove = ViewBindings.findChildViewById(rootView, id);
      if (radarLove == null) {
        break missingId;
      }
      // Same wrapping as radarActive. Each of the five radar includes gets its own nested binding
      // instance built from its own root.
      ViewRankingRecordRadarChartItemBinding binding_radarLove = ViewRankingRecordRadarChartItemBinding.bind(radarLove);

      id = R.id.radarNotes;
      View radarNotes = ViewBindings.findChildViewById(rootView, id);
      if (radarNotes == null) {
        break missingId;
      }
      ViewRankingRecordRadarChartItemBinding binding_radarNotes = ViewRankingRecordRadarChartItemBinding.bind(radarNotes);

      id = R.id.radarPet;
      View radarPet = ViewBindings.findChildViewById(rootView, id);
      if (radarPet == null) {
        break missingId;
      }
      ViewRankingRecordRadarChartItemBinding binding_radarPet = ViewRankingRecordRadarChartItemBinding.bind(radarPet);

      id = R.id.radarUse;
      View radarUse = ViewBindings.findChildViewById(rootView, id);
      if (radarUse == null) {
        break missingId;
      }
      ViewRankingRecordRadarChartItemBinding binding_radarUse = ViewRankingRecordRadarChartItemBinding.bind(radarUse);

      // The remaining checks cover the ranking, gift, title and week views. Any of them missing
      // still aborts the whole bind, even though the radar bindings above were already built.
      id = R.id.rankingBgImg;
      ImageView rankingBgImg = ViewBindings.findChildViewById(rootView, id);
      if (rankingBgImg == null) {
        break missingId;
      }

      id = R.id.rankingListText;
      TextView rankingListText = ViewBindings.findChildViewById(rootView, id);
      if (rankingListText == null) {
        break missingId;
      }

      id = R.id.receiveGiftBtn;
      TextView receiveGiftBtn = ViewBindings.findChildViewById(rootView, id);
      if (receiveGiftBtn == null) {
        break missingId;
      }

      id = R.id.receiveGiftDateText;
      TextView receiveGiftDateText = ViewBindings.findChildViewById(rootView, id);
      if (receiveGiftDateText == null) {
        break missingId;
      }

      id = R.id.receiveGiftRuleText;
      TextView receiveGiftRuleText = ViewBindings.findChildViewById(rootView, id);
      if (receiveGiftRuleText == null) {
        break missingId;
      }

      id = R.id.receiveGiftText;
      TextView receiveGiftText = ViewBindings.findChildViewById(rootView, id);
      if (receiveGiftText == null) {
        break missingId;
      }

      id = R.id.recordTitleImg;
      ImageView recordTitleImg = ViewBindings.findChildViewById(rootView, id);
      if (recordTitleImg == null) {
        break missingId;
      }

      id = R.id.sweetCountText;
      TextView sweetCountText = ViewBindings.findChildViewById(rootView, id);
      if (sweetCountText == null) {
        break missingId;
      }

      id = R.id.titleImg;
      ImageView titleImg = ViewBindings.findChildViewById(rootView, id);
      if (titleImg == null) {
        break missingId;
      }

      id = R.id.topLayout;
      FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.weekRankingTimesText;
      TextView weekRankingTimesText = ViewBindings.findChildViewById(rootView, id);
      if (weekRankingTimesText == null) {
        break missingId;
      }

      id = R.id.weekRankingTimesTitleText;
      TextView weekRankingTimesTitleText = ViewBindings.findChildViewById(rootView, id);
      if (weekRankingTimesTitleText == null) {
        break missingId;
      }

      id = R.id.weekRankingTopText;
      TextView weekRankingTopText = ViewBindings.findChildViewById(rootView, id);
      if (weekRankingTopText == null) {
        break missingId;
      }

      id = R.id.weekRankingTopTitleText;
      TextView weekRankingTopTitleText = ViewBindings.findChildViewById(rootView, id);
      if (weekRankingTopTitleText == null) {
        break missingId;
      }

      id = R.id.weekRecordBtn;
      FrameLayout weekRecordBtn = ViewBindings.findChildViewById(rootView, id);
      if (weekRecordBtn == null) {
        break missingId;
      }

      id = R.id.weekRecordText;
      TextView weekRecordText = ViewBindings.findChildViewById(rootView, id);
      if (weekRecordText == null) {
        break missingId;
      }

      // Last required view. Only when this one is also found does control fall through to the
      // constructor call.
      id = R.id.weekUnreadView;
      View weekUnreadView = ViewBindings.findChildViewById(rootView, id);
      if (weekUnreadView == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout throws ClassCastException if bind was given a root of
      // another class. The nested radar bindings are passed in place of the raw include views
      // found earlier.
      return new ActivityRankingRecordBinding((ConstraintLayout) rootView, avatar1CrownImg,
          avatar1Img, avatar2CrownImg, avatar2Img, backBtn, checkMonthView, checkWeekView,
          contentLayout, fallInLoveDateText, footerRankingLayout, footerReceiveGiftLayout,
          footerView, headerLayout, lastRecordBtn, lastUnreadView, likesAnim, likesBtn,
          likesCountText, monthRankingTimesText, monthRankingTimesTitleText, monthRankingTopText,
          monthRankingTopTitleText, monthRecordBtn, monthRecordText, monthUnreadView, moreBtn,
          networkErrorLayout, nicknameConnectionText, nicknameLayout, nicknameText1, nicknameText2,
          notDataLayout, notDataText, nowAndLastRecordImg, nowRecordBtn, petAcceleratedGrowthImg,
          petAcceleratedGrowthText, petDeadText, petExpBgImg, petExpProgress, petExpText,
          petLayout, petLevelText, binding_radarActive, radarCharView, radarLayout, binding_radarLove,
          binding_radarNotes, binding_radarPet, binding_radarUse, rankingBgImg, rankingListText,
          receiveGiftBtn, receiveGiftDateText, receiveGiftRuleText, receiveGiftText, recordTitleImg,
          sweetCountText, titleImg, topLayout, weekRankingTimesText, weekRankingTimesTitleText,
          weekRankingTopText, weekRankingTopTitleText, weekRecordBtn, weekRecordText, weekUnreadView);
    }
    // Only reached through a break, so id is the first id whose lookup returned null.
    // getResourceName turns it into the package:type/entry form, for example ending in
    // :id/checkMonthView.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as NullPointerException with the resolved name appended, such as
    // "Missing required view with ID: " followed by that name. No partial binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
