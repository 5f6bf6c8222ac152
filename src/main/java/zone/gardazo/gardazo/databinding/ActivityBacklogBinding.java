/*
 * Holds typed references to the views of the activity_backlog layout so callers avoid repeated
 * findViewById calls. Either inflate overload builds the view tree and passes its root to bind.
 * bind resolves all seventeen required children under that root and hands them, with the root, to
 * the private constructor; bind can also be called on a tree inflated elsewhere. An instance is
 * built only when every lookup succeeded, so each public field is non-null, and getRoot returns
 * the same root that bind received.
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

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.widget.BacklogCalendarLinearLayout;
import zone.gardazo.gardazo.widget.StatusBarPaddingLayout;

public final class ActivityBacklogBinding implements ViewBinding {
  /**
   * Cast from the view given to bind and exposed only through getRoot, which narrows the
   * ViewBinding return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addBtn;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView calendarArrowIconView;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final BacklogCalendarLinearLayout contentView;

  /**
   * Typed as plain View, as are selfBtn and viewPagerArrowIconView, so without a cast only View
   * methods are available, such as click listeners and visibility.
   */
  @NonNull
  public final View coupleBtn;

  @NonNull
  public final TextView coupleText;

  @NonNull
  public final View selfBtn;

  @NonNull
  public final TextView selfText;

  @NonNull
  public final StatusBarPaddingLayout statusBarView;

  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final LinearLayout titleBtn;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView todayBtn;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final View viewPagerArrowIconView;

  /**
   * Private so that instances come only from bind, which has already checked every argument; the
   * constructor just stores references and does no checking of its own.
   */
  private ActivityBacklogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addBtn,
      @NonNull ImageView backBtn, @NonNull ImageView calendarArrowIconView,
      @NonNull CalendarLayout calendarLayout, @NonNull CalendarView calendarView,
      @NonNull BacklogCalendarLinearLayout contentView, @NonNull View coupleBtn,
      @NonNull TextView coupleText, @NonNull View selfBtn, @NonNull TextView selfText,
      @NonNull StatusBarPaddingLayout statusBarView, @NonNull FrameLayout titleBar,
      @NonNull LinearLayout titleBtn, @NonNull TextView titleText, @NonNull ImageView todayBtn,
      @NonNull ViewPager2 viewPager, @NonNull View viewPagerArrowIconView) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.backBtn = backBtn;
    this.calendarArrowIconView = calendarArrowIconView;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.contentView = contentView;
    this.coupleBtn = coupleBtn;
    this.coupleText = coupleText;
    this.selfBtn = selfBtn;
    this.selfText = selfText;
    this.statusBarView = statusBarView;
    this.titleBar = titleBar;
    this.titleBtn = titleBtn;
    this.titleText = titleText;
    this.todayBtn = todayBtn;
    this.viewPager = viewPager;
    this.viewPagerArrowIconView = viewPagerArrowIconView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBacklogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBacklogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root's layout_ attributes become LayoutParams of the parent's type.
    // attachToRoot is always false because with true LayoutInflater returns the parent instead of
    // the inflated root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.activity_backlog, parent, false);
    // Attaching is done by hand after inflation; parent must be non-null whenever attachToParent
    // is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBacklogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the ID of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.addBtn;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // ID. It also returns null when rootView is not a ViewGroup, so such a root fails here and
      // addBtn is reported. The result is cast to the declared type, so a view of another class
      // carrying this ID throws ClassCastException instead of breaking out.
      ImageView addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.calendarArrowIconView;
      ImageView calendarArrowIconView = ViewBindings.findChildViewById(rootView, id);
      if (calendarArrowIconView == null) {
        break missingId;
      }

      id = R.id.calendarLayout;
      CalendarLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.contentView;
      BacklogCalendarLinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.coupleBtn;
      View coupleBtn = ViewBindings.findChildViewById(rootView, id);
      if (coupleBtn == null) {
        break missingId;
      }

      id = R.id.coupleText;
      TextView coupleText = ViewBindings.findChildViewById(rootView, id);
      if (coupleText == null) {
        break missingId;
      }

      id = R.id.selfBtn;
      View selfBtn = ViewBindings.findChildViewById(rootView, id);
      if (selfBtn == null) {
        break missingId;
      }

      id = R.id.selfText;
      TextView selfText = ViewBindings.findChildViewById(rootView, id);
      if (selfText == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      StatusBarPaddingLayout statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      FrameLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.titleBtn;
      LinearLayout titleBtn = ViewBindings.findChildViewById(rootView, id);
      if (titleBtn == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.todayBtn;
      ImageView todayBtn = ViewBindings.findChildViewById(rootView, id);
      if (todayBtn == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewPagerArrowIconView;
      View viewPagerArrowIconView = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerArrowIconView == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null; the cast throws
      // ClassCastException if the tree's root is not a ConstraintLayout, even though every child
      // was found.
      return new ActivityBacklogBinding((ConstraintLayout) rootView, addBtn, backBtn,
          calendarArrowIconView, calendarLayout, calendarView, contentView, coupleBtn, coupleText,
          selfBtn, selfText, statusBarView, titleBar, titleBtn, titleText, todayBtn, viewPager,
          viewPagerArrowIconView);
    }
    // Only reached through a break, so id still holds the ID that failed. For example, if addBtn
    // and backBtn exist but calendarArrowIconView does not, the third assignment is the last one,
    // and getResourceName yields text of the form package:id/calendarArrowIconView.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
