/*
 * Inflates or attaches the activity_anniversary layout and keeps typed references to its root
 * ConstraintLayout and seventeen descendant views. Both inflate overloads end in bind, which looks
 * up each descendant by resource ID in a fixed order and constructs an instance only when every
 * lookup succeeds. A caller either inflates, optionally attaching to a parent, or passes an
 * already inflated root to bind, then takes getRoot to place on screen. All fields are final and
 * set once by the private constructor, so a binding always reflects the hierarchy it was built
 * from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.widget.LBRefreshLayout;

public final class ActivityAnniversaryBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the view it was given, so the layout's top
   * element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addBtn;

  @NonNull
  public final RecyclerView anniversaryRecycler;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView headerImg;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final FrameLayout loveAnniversaryCountdownLayout;

  @NonNull
  public final TextView loveAnniversaryDayText;

  @NonNull
  public final TextView loveAnniversaryHourText;

  @NonNull
  public final TextView loveAnniversaryMinuteText;

  @NonNull
  public final TextView loveAnniversarySecondText;

  @NonNull
  public final TextView loveAnniversaryText;

  @NonNull
  public final LinearLayout loveDayLayout;

  @NonNull
  public final TextView loveDayPrefixText;

  @NonNull
  public final TextView loveDaySuffixText;

  @NonNull
  public final TextView loveDayText;

  @NonNull
  public final TextView loveStartDateText;

  /**
   * Custom widget type from the app's widget package; the assignment from the generic lookup casts
   * to it, so the layout element must be this class or a subclass, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final LBRefreshLayout refreshLayout;

  /**
   * Private so instances come only from bind, which has already checked every argument for null
   * before calling here.
   */
  private ActivityAnniversaryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addBtn,
      @NonNull RecyclerView anniversaryRecycler, @NonNull ImageView backBtn,
      @NonNull ImageView headerImg, @NonNull ConstraintLayout headerLayout,
      @NonNull FrameLayout loveAnniversaryCountdownLayout,
      @NonNull TextView loveAnniversaryDayText, @NonNull TextView loveAnniversaryHourText,
      @NonNull TextView loveAnniversaryMinuteText, @NonNull TextView loveAnniversarySecondText,
      @NonNull TextView loveAnniversaryText, @NonNull LinearLayout loveDayLayout,
      @NonNull TextView loveDayPrefixText, @NonNull TextView loveDaySuffixText,
      @NonNull TextView loveDayText, @NonNull TextView loveStartDateText,
      @NonNull LBRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.anniversaryRecycler = anniversaryRecycler;
    this.backBtn = backBtn;
    this.headerImg = headerImg;
    this.headerLayout = headerLayout;
    this.loveAnniversaryCountdownLayout = loveAnniversaryCountdownLayout;
    this.loveAnniversaryDayText = loveAnniversaryDayText;
    this.loveAnniversaryHourText = loveAnniversaryHourText;
    this.loveAnniversaryMinuteText = loveAnniversaryMinuteText;
    this.loveAnniversarySecondText = loveAnniversarySecondText;
    this.loveAnniversaryText = loveAnniversaryText;
    this.loveDayLayout = loveDayLayout;
    this.loveDayPrefixText = loveDayPrefixText;
    this.loveDaySuffixText = loveDaySuffixText;
    this.loveDayText = loveDayText;
    this.loveStartDateText = loveStartDateText;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnniversaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnniversaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies LayoutParams; had it
    // attached, inflate would return the parent instead of the layout root, and bind would then
    // search the wrong view.
    View root = inflater.inflate(R.layout.activity_anniversary, parent, false);
    // Attaching requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnniversaryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its ID kept for the error message.
    int id;
    // Each step sets id before its lookup, so when a break leaves this block, id names exactly the
    // first view that was absent and no later view is searched.
    missingId: {
      id = R.id.add_btn;
      // findChildViewById searches the descendants of rootView rather than rootView itself, and
      // returns null when rootView is not a ViewGroup, which makes this first check break out.
      ImageView addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.anniversary_recycler;
      RecyclerView anniversaryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (anniversaryRecycler == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.header_img;
      ImageView headerImg = ViewBindings.findChildViewById(rootView, id);
      if (headerImg == null) {
        break missingId;
      }

      id = R.id.header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.love_anniversary_countdown_layout;
      FrameLayout loveAnniversaryCountdownLayout = ViewBindings.findChildViewById(rootView, id);
      if (loveAnniversaryCountdownLayout == null) {
        break missingId;
      }

      id = R.id.love_anniversary_day_text;
      TextView loveAnniversaryDayText = ViewBindings.findChildViewById(rootView, id);
      if (loveAnniversaryDayText == null) {
        break missingId;
      }

      id = R.id.love_anniversary_hour_text;
      TextView loveAnniversaryHourText = ViewBindings.findChildViewById(rootView, id);
      if (loveAnniversaryHourText == null) {
        break missingId;
      }

      id = R.id.love_anniversary_minute_text;
      TextView loveAnniversaryMinuteText = ViewBindings.findChildViewById(rootView, id);
      if (loveAnniversaryMinuteText == null) {
        break missingId;
      }

      id = R.id.love_anniversary_second_text;
      TextView loveAnniversarySecondText = ViewBindings.findChildViewById(rootView, id);
      if (loveAnniversarySecondText == null) {
        break missingId;
      }

      id = R.id.love_anniversary_text;
      TextView loveAnniversaryText = ViewBindings.findChildViewById(rootView, id);
      if (loveAnniversaryText == null) {
        break missingId;
      }

      id = R.id.love_day_layout;
      LinearLayout loveDayLayout = ViewBindings.findChildViewById(rootView, id);
      if (loveDayLayout == null) {
        break missingId;
      }

      id = R.id.love_day_prefix_text;
      TextView loveDayPrefixText = ViewBindings.findChildViewById(rootView, id);
      if (loveDayPrefixText == null) {
        break missingId;
      }

      id = R.id.love_day_suffix_text;
      TextView loveDaySuffixText = ViewBindings.findChildViewById(rootView, id);
      if (loveDaySuffixText == null) {
        break missingId;
      }

      id = R.id.love_day_text;
      TextView loveDayText = ViewBindings.findChildViewById(rootView, id);
      if (loveDayText == null) {
        break missingId;
      }

      id = R.id.love_start_date_text;
      TextView loveStartDateText = ViewBindings.findChildViewById(rootView, id);
      if (loveStartDateText == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      LBRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups returned non-null; the cast of rootView throws
      // ClassCastException if the layout root is some other type.
      return new ActivityAnniversaryBinding((ConstraintLayout) rootView, addBtn,
          anniversaryRecycler, backBtn, headerImg, headerLayout, loveAnniversaryCountdownLayout,
          loveAnniversaryDayText, loveAnniversaryHourText, loveAnniversaryMinuteText,
          loveAnniversarySecondText, loveAnniversaryText, loveDayLayout, loveDayPrefixText,
          loveDaySuffixText, loveDayText, loveStartDateText, refreshLayout);
    }
    // Runs only after a break and turns the int ID into its full package:type/entry name, for
    // example zone.gardazo.gardazo:id/refresh_layout when the refresh layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate declare nothing; the message is the
    // fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
