/*
 * Binds the views of the activity_target_record layout to typed, final fields so callers reach
 * each one without their own lookups. Either inflate overload inflates the layout and passes its
 * root to bind. bind can also be called directly on a view tree that was inflated elsewhere. It
 * resolves every required id beneath the root in a fixed order and hands all results to the
 * private constructor. The first id that cannot be found stops the walk and is reported by
 * resource name in a NullPointerException, so no binding is ever built with a null field. The root
 * must be a FrameLayout, and getRoot returns that same view.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarView;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.widget.NetworkErrorView;
import zone.gardazo.gardazo.widget.OverScrollLayout;
import zone.gardazo.gardazo.widget.ShadowLayout;

/**
 * Holds one reference per required view plus the root. Instances come only from bind, because the
 * constructor is private, and no field changes after construction. A binding is tied to the one
 * view tree it was built from; inflating or binding again yields a new, independent object.
 */
public final class ActivityTargetRecordBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as the ViewBinding interface requires; it is the
   * same object passed to bind, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public field below is non-null by construction, since bind returns only after each
   * lookup has succeeded. The fields are sorted by their resource id names, which is also the
   * order bind checks them in.
   */
  @NonNull
  public final ImageView backBtn;

  /**
   * The bottomCouple fields and the bottomSelf fields form two parallel sets with the same view
   * types in the same order: an avatar ImageView, a Button, a dynamic icon, image, layout and
   * text, an info layout, an outer layout and a text.
   */
  @NonNull
  public final ImageView bottomCoupleAvatarImg;

  @NonNull
  public final Button bottomCoupleBtn;

  /**
   * Typed as plain View, so only View methods such as visibility are available without a cast; the
   * same holds for bottomSelfDynamicIcon and the two dividing fields.
   */
  @NonNull
  public final View bottomCoupleDynamicIcon;

  @NonNull
  public final ImageView bottomCoupleDynamicImg;

  @NonNull
  public final LinearLayout bottomCoupleDynamicLayout;

  @NonNull
  public final TextView bottomCoupleDynamicText;

  @NonNull
  public final LinearLayout bottomCoupleInfoLayout;

  @NonNull
  public final LinearLayout bottomCoupleLayout;

  @NonNull
  public final TextView bottomCoupleText;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout bottomNoPlanLayout;

  @NonNull
  public final LinearLayout bottomNotTimeLayout;

  @NonNull
  public final ImageView bottomSelfAvatarImg;

  @NonNull
  public final Button bottomSelfBtn;

  @NonNull
  public final View bottomSelfDynamicIcon;

  @NonNull
  public final ImageView bottomSelfDynamicImg;

  @NonNull
  public final LinearLayout bottomSelfDynamicLayout;

  @NonNull
  public final TextView bottomSelfDynamicText;

  @NonNull
  public final LinearLayout bottomSelfInfoLayout;

  @NonNull
  public final LinearLayout bottomSelfLayout;

  @NonNull
  public final TextView bottomSelfText;

  @NonNull
  public final ImageView calendarTodayBtn;

  /**
   * Two scrolling containers are bound, this NestedScrollView and scrollLayout. They are separate
   * views with separate ids, so a caller must pick the one it means.
   */
  @NonNull
  public final NestedScrollView contentLayout;

  /**
   * The couple-side complete count carries no statistics prefix, unlike its self-side counterpart
   * statisticsSelfCompleteCountText; it is looked up and stored exactly like the others.
   */
  @NonNull
  public final TextView coupleCompleteCountText;

  @NonNull
  public final LinearLayout deleteLayout;

  /**
   * Typed with the app's own widget class; bind only checks that the id exists and that the found
   * view can be assigned to this type.
   */
  @NonNull
  public final NetworkErrorView networkErrorView;

  @NonNull
  public final OverScrollLayout scrollLayout;

  /**
   * The statisticsCouple and statisticsSelf fields mirror each other: an avatar, completed and
   * incomplete texts with count unit labels, a divider, a ShadowLayout container, and total count,
   * day and unit texts.
   */
  @NonNull
  public final ImageView statisticsCoupleAvatarImg;

  @NonNull
  public final TextView statisticsCoupleCompleteCountUnitText;

  @NonNull
  public final TextView statisticsCoupleCompleteText;

  @NonNull
  public final View statisticsCoupleDividing;

  @NonNull
  public final TextView statisticsCoupleIncompleteCountText;

  @NonNull
  public final TextView statisticsCoupleIncompleteCountUnitText;

  @NonNull
  public final TextView statisticsCoupleIncompleteText;

  @NonNull
  public final ShadowLayout statisticsCoupleLayout;

  @NonNull
  public final TextView statisticsCoupleTotalCountText;

  @NonNull
  public final TextView statisticsCoupleTotalDayText;

  @NonNull
  public final TextView statisticsCoupleTotalUnitText;

  @NonNull
  public final ImageView statisticsSelfAvatarImg;

  @NonNull
  public final TextView statisticsSelfCompleteCountText;

  @NonNull
  public final TextView statisticsSelfCompleteCountUnitText;

  @NonNull
  public final TextView statisticsSelfCompleteText;

  @NonNull
  public final View statisticsSelfDividing;

  @NonNull
  public final TextView statisticsSelfIncompleteCountText;

  @NonNull
  public final TextView statisticsSelfIncompleteCountUnitText;

  @NonNull
  public final TextView statisticsSelfIncompleteText;

  @NonNull
  public final ShadowLayout statisticsSelfLayout;

  @NonNull
  public final TextView statisticsSelfTotalCountText;

  @NonNull
  public final TextView statisticsSelfTotalDayText;

  @NonNull
  public final TextView statisticsSelfTotalUnitText;

  /**
   * This is the com.haibin.calendarview type imported above, not the platform
   * android.widget.CalendarView, so platform CalendarView methods and listeners do not apply to
   * it.
   */
  @NonNull
  public final CalendarView targetCalendar;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Named as a button but typed LinearLayout, so click handling attaches to the layout itself; its
   * label is the separate ymText field.
   */
  @NonNull
  public final LinearLayout ymBtn;

  @NonNull
  public final TextView ymText;

  /**
   * It does no checks of its own and relies on bind to pass non-null views in the exact order of
   * this parameter list. Adding a view means changing five places at the same position: a new
   * field, a parameter here, an assignment below, a lookup in bind, and an argument in bind's
   * final call.
   */
  private ActivityTargetRecordBinding(@NonNull FrameLayout rootView, @NonNull ImageView backBtn,
      @NonNull ImageView bottomCoupleAvatarImg, @NonNull Button bottomCoupleBtn,
      @NonNull View bottomCoupleDynamicIcon, @NonNull ImageView bottomCoupleDynamicImg,
      @NonNull LinearLayout bottomCoupleDynamicLayout, @NonNull TextView bottomCoupleDynamicText,
      @NonNull LinearLayout bottomCoupleInfoLayout, @NonNull LinearLayout bottomCoupleLayout,
      @NonNull TextView bottomCoupleText, @NonNull LinearLayout bottomLayout,
      @NonNull LinearLayout bottomNoPlanLayout, @NonNull LinearLayout bottomNotTimeLayout,
      @NonNull ImageView bottomSelfAvatarImg, @NonNull Button bottomSelfBtn,
      @NonNull View bottomSelfDynamicIcon, @NonNull ImageView bottomSelfDynamicImg,
      @NonNull LinearLayout bottomSelfDynamicLayout, @NonNull TextView bottomSelfDynamicText,
      @NonNull LinearLayout bottomSelfInfoLayout, @NonNull LinearLayout bottomSelfLayout,
      @NonNull TextView bottomSelfText, @NonNull ImageView calendarTodayBtn,
      @NonNull NestedScrollView contentLayout, @NonNull TextView coupleCompleteCountText,
      @NonNull LinearLayout deleteLayout, @NonNull NetworkErrorView networkErrorView,
      @NonNull OverScrollLayout scrollLayout, @NonNull ImageView statisticsCoupleAvatarImg,
      @NonNull TextView statisticsCoupleCompleteCountUnitText,
      @NonNull TextView statisticsCoupleCompleteText, @NonNull View statisticsCoupleDividing,
      @NonNull TextView statisticsCoupleIncompleteCountText,
      @NonNull TextView statisticsCoupleIncompleteCountUnitText,
      @NonNull TextView statisticsCoupleIncompleteText,
      @NonNull ShadowLayout statisticsCoupleLayout,
      @NonNull TextView statisticsCoupleTotalCountText,
      @NonNull TextView statisticsCoupleTotalDayText,
      @NonNull TextView statisticsCoupleTotalUnitText,
      @NonNull ImageView statisticsSelfAvatarImg,
      @NonNull TextView statisticsSelfCompleteCountText,
      @NonNull TextView statisticsSelfCompleteCountUnitText,
      @NonNull TextView statisticsSelfCompleteText, @NonNull View statisticsSelfDividing,
      @NonNull TextView statisticsSelfIncompleteCountText,
      @NonNull TextView statisticsSelfIncompleteCountUnitText,
      @NonNull TextView statisticsSelfIncompleteText,
      @NonNull ShadowLayout statisticsSelfLayout,
      @NonNull TextView statisticsSelfTotalCountText,
      @NonNull TextView statisticsSelfTotalDayText,
      @NonNull TextView statisticsSelfTotalUnitText,
      @NonNull CalendarView targetCalendar,
      @NonNull FrameLayout titleLayout,
      @NonNull TextView titleText,
      @NonNull LinearLayout ymBtn, @NonNull TextView ymText) {
    // Plain assignments with no null checks; the non-null guarantee comes entirely from the
    // lookups in bind.
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bottomCoupleAvatarImg = bottomCoupleAvatarImg;
    this.bottomCoupleBtn = bottomCoupleBtn;
    this.bottomCoupleDynamicIcon = bottomCoupleDynamicIcon;
    this.bottomCoupleDynamicImg = bottomCoupleDynamicImg;
    this.bottomCoupleDynamicLayout = bottomCoupleDynamicLayout;
    this.bottomCoupleDynamicText = bottomCoupleDynamicText;
    this.bottomCoupleInfoLayout = bottomCoupleInfoLayout;
    this.bottomCoupleLayout = bottomCoupleLayout;
    this.bottomCoupleText = bottomCoupleText;
    this.bottomLayout = bottomLayout;
    this.bottomNoPlanLayout = bottomNoPlanLayout;
    this.bottomNotTimeLayout = bottomNotTimeLayout;
    this.bottomSelfAvatarImg = bottomSelfAvatarImg;
    this.bottomSelfBtn = bottomSelfBtn;
    this.bottomSelfDynamicIcon = bottomSelfDynamicIcon;
    this.bottomSelfDynamicImg = bottomSelfDynamicImg;
    this.bottomSelfDynamicLayout = bottomSelfDynamicLayout;
    this.bottomSelfDynamicText = bottomSelfDynamicText;
    this.bottomSelfInfoLayout = bottomSelfInfoLayout;
    this.bottomSelfLayout = bottomSelfLayout;
    this.bottomSelfText = bottomSelfText;
    this.calendarTodayBtn = calendarTodayBtn;
    this.contentLayout = contentLayout;
    this.coupleCompleteCountText = coupleCompleteCountText;
    this.deleteLayout = deleteLayout;
    this.networkErrorView = networkErrorView;
    this.scrollLayout = scrollLayout;
    this.statisticsCoupleAvatarImg = statisticsCoupleAvatarImg;
    this.statisticsCoupleCompleteCountUnitText = statisticsCoupleCompleteCountUnitText;
    this.statisticsCoupleCompleteText = statisticsCoupleCompleteText;
    this.statisticsCoupleDividing = statisticsCoupleDividing;
    this.statisticsCoupleIncompleteCountText = statisticsCoupleIncompleteCountText;
    this.statisticsCoupleIncompleteCountUnitText = statisticsCoupleIncompleteCountUnitText;
    this.statisticsCoupleIncompleteText = statisticsCoupleIncompleteText;
    this.statisticsCoupleLayout = statisticsCoupleLayout;
    this.statisticsCoupleTotalCountText = statisticsCoupleTotalCountText;
    this.statisticsCoupleTotalDayText = statisticsCoupleTotalDayText;
    this.statisticsCoupleTotalUnitText = statisticsCoupleTotalUnitText;
    this.statisticsSelfAvatarImg = statisticsSelfAvatarImg;
    this.statisticsSelfCompleteCountText = statisticsSelfCompleteCountText;
    this.statisticsSelfCompleteCountUnitText = statisticsSelfCompleteCountUnitText;
    this.statisticsSelfCompleteText = statisticsSelfCompleteText;
    this.statisticsSelfDividing = statisticsSelfDividing;
    this.statisticsSelfIncompleteCountText = statisticsSelfIncompleteCountText;
    this.statisticsSelfIncompleteCountUnitText = statisticsSelfIncompleteCountUnitText;
    this.statisticsSelfIncompleteText = statisticsSelfIncompleteText;
    this.statisticsSelfLayout = statisticsSelfLayout;
    this.statisticsSelfTotalCountText = statisticsSelfTotalCountText;
    this.statisticsSelfTotalDayText = statisticsSelfTotalDayText;
    this.statisticsSelfTotalUnitText = statisticsSelfTotalUnitText;
    this.targetCalendar = targetCalendar;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
    this.ymBtn = ymBtn;
    this.ymText = ymText;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower FrameLayout return type, so callers get the
   * root's real type without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater has no container to build the root element's layout_
   * attributes into LayoutParams. The returned root is therefore detached and has no
   * parent-derived LayoutParams.
   */
  @NonNull
  public static ActivityTargetRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the true branch calls addView on
   * it. When parent is non-null, it is used to build the root's LayoutParams even if the view is
   * not attached.
   */
  @NonNull
  public static ActivityTargetRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, which is the view bind needs. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_target_record, parent, false);
    // For example, inflate(inflater, list, false) returns a binding whose root has LayoutParams
    // derived from list but is not a child of list. Passing true also appends the root as list's
    // last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind may still throw for a missing id. When attachToParent is true, the root has already
    // been added to parent by the time that happens.
    return bind(root);
  }

  /**
   * Walks the tree under rootView once for each required id, in the order below, and builds the
   * binding only if every lookup succeeds. rootView may come from either inflate or any other
   * source, as long as it is a FrameLayout containing every id.
   */
  @NonNull
  public static ActivityTargetRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out past the return, leaving id set to the id that
    // failed. Success never falls out of the block, because the block ends in a return.
    missingId: {
      // Setting id before each lookup is what lets the error path report which view was absent;
      // keep this pattern when adding a view.
      id = R.id.back_btn;
      // findChildViewById is generic, so its result is cast to the local's declared type on
      // assignment. A view with the right id but the wrong class fails here with
      // ClassCastException rather than being reported as missing.
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      // Null means no view under rootView carries this id. The walk stops at the first such id, so
      // when several are absent, only the earliest in this order is named.
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bottom_couple_avatar_img;
      ImageView bottomCoupleAvatarImg = ViewBindings.findChildViewById(rootView, id);
      if (bottomCoupleAvatarImg == null) {
        break missingId;
      }

      id = R.id.bottom_couple_btn;
      Button bottomCoupleBtn = ViewBindings.findChildViewById(rootView, id);
      if (bottomCoupleBtn == null) {
        break missingId;
      }

      id = R.id.bottom_couple_dynamic_icon;
      // Declared as View, so any view class with this id is accepted; only a missing id can fail
      // this step.
      View bottomCoupleDynamicIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomCoupleDynamicIcon == null) {
        break missingId;
      }

      id = R.id.bottom_couple_dynamic_img;
      ImageView bottomCoupleDynamicImg = ViewBindings.findChildViewById(rootView, id);
      if (bottomCoupleDynamicImg == null) {
        break missingId;
      }

      id = R.id.bottom_couple_dynamic_layout;
      LinearLayout bottomCoupleDynamicLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomCoupleDynamicLayout == null) {
        break missingId;
      }

      id = R.id.bottom_couple_dynamic_text;
      TextView bottomCoupleDynamicText = ViewBindings.findChildViewById(rootView, id);
      if (bottomCoupleDynamicText == null) {
        break missingId;
      }

      id = R.id.bottom_couple_info_layout;
      LinearLayout bottomCoupleInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomCoupleInfoLayout == null) {
        break missingId;
      }

      id = R.id.bottom_couple_layout;
      LinearLayout bottomCoupleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomCoupleLayout == null) {
        break missingId;
      }

      id = R.id.bottom_couple_text;
      TextView bottomCoupleText = ViewBindings.findChildViewById(rootView, id);
      if (bottomCoupleText == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bottom_no_plan_layout;
      LinearLayout bottomNoPlanLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomNoPlanLayout == null) {
        break missingId;
      }

      id = R.id.bottom_not_time_layout;
      LinearLayout bottomNotTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomNotTimeLayout == null) {
        break missingId;
      }

      id = R.id.bottom_self_avatar_img;
      ImageView bottomSelfAvatarImg = ViewBindings.findChildViewById(rootView, id);
      if (bottomSelfAvatarImg == null) {
        break missingId;
      }

      id = R.id.bottom_self_btn;
      Button bottomSelfBtn = ViewBindings.findChildViewById(rootView, id);
      if (bottomSelfBtn == null) {
        break missingId;
      }

      id = R.id.bottom_self_dynamic_icon;
      View bottomSelfDynamicIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomSelfDynamicIcon == null) {
        break missingId;
      }

      id = R.id.bottom_self_dynamic_img;
      ImageView bottomSelfDynamicImg = ViewBindings.findChildViewById(rootView, id);
      if (bottomSelfDynamicImg == null) {
        break missingId;
      }

      id = R.id.bottom_self_dynamic_layout;
      LinearLayout bottomSelfDynamicLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSelfDynamicLayout == null) {
        break missingId;
      }

      id = R.id.bottom_self_dynamic_text;
      TextView bottomSelfDynamicText = ViewBindings.findChildViewById(rootView, id);
      if (bottomSelfDynamicText == null) {
        break missingId;
      }

      id = R.id.bottom_self_info_layout;
      LinearLayout bottomSelfInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSelfInfoLayout == null) {
        break missingId;
      }

      id = R.id.bottom_self_layout;
      LinearLayout bottomSelfLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSelfLayout == null) {
        break missingId;
      }

      id = R.id.bottom_self_text;
      TextView bottomSelfText = ViewBindings.findChildViewById(rootView, id);
      if (bottomSelfText == null) {
        break missingId;
      }

      id = R.id.calendar_today_btn;
      ImageView calendarTodayBtn = ViewBindings.findChildViewById(rootView, id);
      if (calendarTodayBtn == null) {
        break missingId;
      }

      id = R.id.content_layout;
      // Must resolve to an androidx NestedScrollView; the platform ScrollView would fail the
      // assignment cast.
      NestedScrollView contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.couple_complete_count_text;
      TextView coupleCompleteCountText = ViewBindings.findChildViewById(rootView, id);
      if (coupleCompleteCountText == null) {
        break missingId;
      }

      id = R.id.delete_layout;
      LinearLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.network_error_view;
      NetworkErrorView networkErrorView = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorView == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      // Resolved by the app's OverScrollLayout type, separately from contentLayout above; each
      // container has its own id and its own check.
      OverScrollLayout scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.statistics_couple_avatar_img;
      ImageView statisticsCoupleAvatarImg = ViewBindings.findChildViewById(rootView, id);
      if (statisticsCoupleAvatarImg == null) {
        break missingId;
      }

      id = R.id.statistics_couple_complete_count_unit_text;
      TextView statisticsCoupleCompleteCountUnitText = ViewBindings.findChildViewById(rootView, id);
      if (statisticsCoupleCompleteCountUnitText == null) {
        break missingId;
      }

      id = R.id.statistics_couple_complete_text;
      TextView statisticsCoupleCompleteText = ViewBindings.findChildViewById(rootView, id);
      if (statisticsCoupleCompleteText == null) {
        break missingId;
      }

      id = R.id.statistics_couple_dividing;
      View statisticsCoupleDividing = ViewBindings.findChildViewById(rootView, id);
      if (statisticsCoupleDividing == null) {
        break missingId;
      }

      id = R.id.statistics_couple_incomplete_count_text;
      TextView statisticsCoupleIncompleteCountText = ViewBindings.findChildViewById(rootView, id);
      if (statisticsCoupleIncompleteCountText == null) {
        break missingId;
      }

      id = R.id.statistics_couple_incomplete_count_unit_text;
      TextView statisticsCoupleIncompleteCountUnitText = ViewBindings.findChildViewById(rootView, id);
      if (statisticsCoupleIncompleteCountUnitText == null) {
        break missingId;
      }

      id = R.id.statistics_couple_incomplete_text;
      TextView statisticsCoupleIncompleteText = ViewBindings.findChildViewById(rootView, id);
      if (statisticsCoupleIncompleteText == null) {
        break missingId;
      }

      id = R.id.statistics_couple_layout;
      // Both statistics containers are looked up as ShadowLayout, so the layout must declare them
      // with that widget class.
      ShadowLayout statisticsCoupleLayout = ViewBindings.findChildViewById(rootView, id);
      if (statisticsCoupleLayout == null) {
        break missingId;
      }

      id = R.id.statistics_couple_total_count_text;
      TextView statisticsCoupleTotalCountText = ViewBindings.findChildViewById(rootView, id);
      if (statisticsCoupleTotalCountText == null) {
        break missingId;
      }

      id = R.id.statistics_couple_total_day_text;
      TextView statisticsCoupleTotalDayText = ViewBindings.findChildViewById(rootView, id);
      if (statisticsCoupleTotalDayText == null) {
        break missingId;
      }

      id = R.id.statistics_couple_total_unit_text;
      TextView statisticsCoupleTotalUnitText = ViewBindings.findChildViewById(rootView, id);
      if (statisticsCoupleTotalUnitText == null) {
        break missingId;
      }

      id = R.id.statistics_self_avatar_img;
      ImageView statisticsSelfAvatarImg = ViewBindings.findChildViewById(rootView, id);
      if (statisticsSelfAvatarImg == null) {
        break missingId;
      }

      id = R.id.statistics_self_complete_count_text;
      TextView statisticsSelfCompleteCountText = ViewBindings.findChildViewById(rootView, id);
      if (statisticsSelfCompleteCountText == null) {
        break missingId;
      }

      id = R.id.statistics_self_complete_count_unit_text;
      TextView statisticsSelfCompleteCountUnitText = ViewBindings.findChildViewById(rootView, id);
      if (statisticsSelfCompleteCountUnitText == null) {
        break missingId;
      }

      id = R.id.statistics_self_complete_text;
      TextView statisticsSelfCompleteText = ViewBindings.findChildViewById(rootView, id);
      if (statisticsSelfCompleteText == null) {
        break missingId;
      }

      id = R.id.statistics_self_dividing;
      View statisticsSelfDividing = ViewBindings.findChildViewById(rootView, id);
      if (statisticsSelfDividing == null) {
        break missingId;
      }

      id = R.id.statistics_self_incomplete_count_text;
      TextView statisticsSelfIncompleteCountText = ViewBindings.findChildViewById(rootView, id);
      if (statisticsSelfIncompleteCountText == null) {
        break missingId;
      }

      id = R.id.statistics_self_incomplete_count_unit_text;
      TextView statisticsSelfIncompleteCountUnitText = ViewBindings.findChildViewById(rootView, id);
      if (statisticsSelfIncompleteCountUnitText == null) {
        break missingId;
      }

      id = R.id.statistics_self_incomplete_text;
      TextView statisticsSelfIncompleteText = ViewBindings.findChildViewById(rootView, id);
      if (statisticsSelfIncompleteText == null) {
        break missingId;
      }

      id = R.id.statistics_self_layout;
      ShadowLayout statisticsSelfLayout = ViewBindings.findChildViewById(rootView, id);
      if (statisticsSelfLayout == null) {
        break missingId;
      }

      id = R.id.statistics_self_total_count_text;
      TextView statisticsSelfTotalCountText = ViewBindings.findChildViewById(rootView, id);
      if (statisticsSelfTotalCountText == null) {
        break missingId;
      }

      id = R.id.statistics_self_total_day_text;
      TextView statisticsSelfTotalDayText = ViewBindings.findChildViewById(rootView, id);
      if (statisticsSelfTotalDayText == null) {
        break missingId;
      }

      id = R.id.statistics_self_total_unit_text;
      TextView statisticsSelfTotalUnitText = ViewBindings.findChildViewById(rootView, id);
      if (statisticsSelfTotalUnitText == null) {
        break missingId;
      }

      id = R.id.target_calendar;
      // The found view must be the com.haibin CalendarView class; a platform CalendarView with
      // this id would throw ClassCastException here instead of reaching the missing-id path.
      CalendarView targetCalendar = ViewBindings.findChildViewById(rootView, id);
      if (targetCalendar == null) {
        break missingId;
      }

      id = R.id.title_layout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.ym_btn;
      LinearLayout ymBtn = ViewBindings.findChildViewById(rootView, id);
      if (ymBtn == null) {
        break missingId;
      }

      id = R.id.ym_text;
      TextView ymText = ViewBindings.findChildViewById(rootView, id);
      if (ymText == null) {
        break missingId;
      }

      // Reached only when every lookup has found a view. The cast throws ClassCastException if the
      // layout root is any other type. The arguments must follow the constructor's parameter order
      // exactly: many share a type, so a swap would still compile and bind the wrong view to a
      // field.
      return new ActivityTargetRecordBinding((FrameLayout) rootView, backBtn,
          bottomCoupleAvatarImg, bottomCoupleBtn, bottomCoupleDynamicIcon, bottomCoupleDynamicImg,
          bottomCoupleDynamicLayout, bottomCoupleDynamicText, bottomCoupleInfoLayout,
          bottomCoupleLayout, bottomCoupleText, bottomLayout, bottomNoPlanLayout,
          bottomNotTimeLayout, bottomSelfAvatarImg, bottomSelfBtn, bottomSelfDynamicIcon,
          bottomSelfDynamicImg, bottomSelfDynamicLayout, bottomSelfDynamicText,
          bottomSelfInfoLayout, bottomSelfLayout, bottomSelfText, calendarTodayBtn, contentLayout,
          coupleCompleteCountText, deleteLayout, networkErrorView, scrollLayout,
          statisticsCoupleAvatarImg, statisticsCoupleCompleteCountUnitText,
          statisticsCoupleCompleteText, statisticsCoupleDividing,
          statisticsCoupleIncompleteCountText, statisticsCoupleIncompleteCountUnitText,
          statisticsCoupleIncompleteText, statisticsCoupleLayout, statisticsCoupleTotalCountText,
          statisticsCoupleTotalDayText, statisticsCoupleTotalUnitText, statisticsSelfAvatarImg,
          statisticsSelfCompleteCountText, statisticsSelfCompleteCountUnitText,
          statisticsSelfCompleteText, statisticsSelfDividing, statisticsSelfIncompleteCountText,
          statisticsSelfIncompleteCountUnitText, statisticsSelfIncompleteText, statisticsSelfLayout,
          statisticsSelfTotalCountText, statisticsSelfTotalDayText, statisticsSelfTotalUnitText,
          targetCalendar, titleLayout, titleText, ymBtn, ymText);
    }
    // Reached only through a break, with id set to the failed lookup. getResourceName turns the
    // integer into the package:type/entry form for the message; for example, a missing
    // R.id.ym_text gives a name ending in id/ym_text.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a layout that lacks a required id as this NullPointerException. It is thrown
    // before any binding object exists, so no partly filled binding escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
