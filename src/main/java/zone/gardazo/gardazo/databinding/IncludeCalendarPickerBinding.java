/*
 * Binds the include_calendar_picker layout, whose ConstraintLayout root holds 31 CheckedTextViews
 * with ids date1 to date31. bind looks each id up in a fixed order and stops at the first one that
 * is absent, reporting its resource name in a NullPointerException; only when all 31 are found
 * does it build the binding. The inflate overloads create the tree and pass it to bind, so every
 * path to an instance goes through the same checks and no field is ever null.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;

/**
 * Instances exist only through bind, since the constructor is private; each holds the root and its
 * 31 date views for as long as the caller keeps the binding.
 */
public final class IncludeCalendarPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields, constructor parameters and lookups all follow string order of the names, so date10 to
   * date19 come between date1 and date2; this ordering says nothing about the dates themselves.
   */
  @NonNull
  public final CheckedTextView date1;

  @NonNull
  public final CheckedTextView date10;

  @NonNull
  public final CheckedTextView date11;

  @NonNull
  public final CheckedTextView date12;

  @NonNull
  public final CheckedTextView date13;

  @NonNull
  public final CheckedTextView date14;

  @NonNull
  public final CheckedTextView date15;

  @NonNull
  public final CheckedTextView date16;

  @NonNull
  public final CheckedTextView date17;

  @NonNull
  public final CheckedTextView date18;

  @NonNull
  public final CheckedTextView date19;

  @NonNull
  public final CheckedTextView date2;

  @NonNull
  public final CheckedTextView date20;

  @NonNull
  public final CheckedTextView date21;

  @NonNull
  public final CheckedTextView date22;

  @NonNull
  public final CheckedTextView date23;

  @NonNull
  public final CheckedTextView date24;

  @NonNull
  public final CheckedTextView date25;

  @NonNull
  public final CheckedTextView date26;

  @NonNull
  public final CheckedTextView date27;

  @NonNull
  public final CheckedTextView date28;

  @NonNull
  public final CheckedTextView date29;

  @NonNull
  public final CheckedTextView date3;

  @NonNull
  public final CheckedTextView date30;

  @NonNull
  public final CheckedTextView date31;

  @NonNull
  public final CheckedTextView date4;

  @NonNull
  public final CheckedTextView date5;

  @NonNull
  public final CheckedTextView date6;

  @NonNull
  public final CheckedTextView date7;

  @NonNull
  public final CheckedTextView date8;

  @NonNull
  public final CheckedTextView date9;

  /**
   * All 31 view parameters share one type, so the positional call at the end of bind compiles even
   * if two are swapped. Adding or moving a date view needs the same position here, in the
   * assignments and in that call.
   */
  private IncludeCalendarPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckedTextView date1, @NonNull CheckedTextView date10,
      @NonNull CheckedTextView date11, @NonNull CheckedTextView date12,
      @NonNull CheckedTextView date13, @NonNull CheckedTextView date14,
      @NonNull CheckedTextView date15, @NonNull CheckedTextView date16,
      @NonNull CheckedTextView date17, @NonNull CheckedTextView date18,
      @NonNull CheckedTextView date19, @NonNull CheckedTextView date2,
      @NonNull CheckedTextView date20, @NonNull CheckedTextView date21,
      @NonNull CheckedTextView date22, @NonNull CheckedTextView date23,
      @NonNull CheckedTextView date24, @NonNull CheckedTextView date25,
      @NonNull CheckedTextView date26, @NonNull CheckedTextView date27,
      @NonNull CheckedTextView date28, @NonNull CheckedTextView date29,
      @NonNull CheckedTextView date3, @NonNull CheckedTextView date30,
      @NonNull CheckedTextView date31, @NonNull CheckedTextView date4,
      @NonNull CheckedTextView date5, @NonNull CheckedTextView date6, @NonNull CheckedTextView date7,
      @NonNull CheckedTextView date8, @NonNull CheckedTextView date9) {
    this.rootView = rootView;
    this.date1 = date1;
    this.date10 = date10;
    this.date11 = date11;
    this.date12 = date12;
    this.date13 = date13;
    this.date14 = date14;
    this.date15 = date15;
    this.date16 = date16;
    this.date17 = date17;
    this.date18 = date18;
    this.date19 = date19;
    this.date2 = date2;
    this.date20 = date20;
    this.date21 = date21;
    this.date22 = date22;
    this.date23 = date23;
    this.date24 = date24;
    this.date25 = date25;
    this.date26 = date26;
    this.date27 = date27;
    this.date28 = date28;
    this.date29 = date29;
    this.date3 = date3;
    this.date30 = date30;
    this.date31 = date31;
    this.date4 = date4;
    this.date5 = date5;
    this.date6 = date6;
    this.date7 = date7;
    this.date8 = date8;
    this.date9 = date9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root typed as ConstraintLayout, narrowing the View return of
    // ViewBinding.getRoot.
    return rootView;
  }

  @NonNull
  public static IncludeCalendarPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached tree with no parent; the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCalendarPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView afterwards keeps bind as the single place
    // the tree is checked. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.include_calendar_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCalendarPickerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    // The labeled block gives all 31 checks one shared exit to the error path below; the return
    // inside is reached only when every lookup succeeded.
    missingId: {
      // Order of checks: date1, date10 to date19, date2, date20 to date29, date3, date30, date31,
      // then date4 to date9. If date2 and date15 are both missing, date15 is seventh and date2
      // twelfth, so the error names date15.
      id = R.id.date1;
      // The generic lookup result is cast to CheckedTextView at each assignment, so a view with a
      // date id but another class throws ClassCastException instead of the missing-view error.
      CheckedTextView date1 = ViewBindings.findChildViewById(rootView, id);
      if (date1 == null) {
        break missingId;
      }

      id = R.id.date10;
      CheckedTextView date10 = ViewBindings.findChildViewById(rootView, id);
      if (date10 == null) {
        break missingId;
      }

      id = R.id.date11;
      CheckedTextView date11 = ViewBindings.findChildViewById(rootView, id);
      if (date11 == null) {
        break missingId;
      }

      id = R.id.date12;
      CheckedTextView date12 = ViewBindings.findChildViewById(rootView, id);
      if (date12 == null) {
        break missingId;
      }

      id = R.id.date13;
      CheckedTextView date13 = ViewBindings.findChildViewById(rootView, id);
      if (date13 == null) {
        break missingId;
      }

      id = R.id.date14;
      CheckedTextView date14 = ViewBindings.findChildViewById(rootView, id);
      if (date14 == null) {
        break missingId;
      }

      id = R.id.date15;
      CheckedTextView date15 = ViewBindings.findChildViewById(rootView, id);
      if (date15 == null) {
        break missingId;
      }

      id = R.id.date16;
      CheckedTextView date16 = ViewBindings.findChildViewById(rootView, id);
      if (date16 == null) {
        break missingId;
      }

      id = R.id.date17;
      CheckedTextView date17 = ViewBindings.findChildViewById(rootView, id);
      if (date17 == null) {
        break missingId;
      }

      id = R.id.date18;
      CheckedTextView date18 = ViewBindings.findChildViewById(rootView, id);
      if (date18 == null) {
        break missingId;
      }

      id = R.id.date19;
      CheckedTextView date19 = ViewBindings.findChildViewById(rootView, id);
      if (date19 == null) {
        break missingId;
      }

      // date2 is only looked up after date1 and date10 to date19 have all been found.
      id = R.id.date2;
      CheckedTextView date2 = ViewBindings.findChildViewById(rootView, id);
      if (date2 == null) {
        break missingId;
      }

      id = R.id.date20;
      CheckedTextView date20 = ViewBindings.findChildViewById(rootView, id);
      if (date20 == null) {
        break missingId;
      }

      id = R.id.date21;
      CheckedTextView date21 = ViewBindings.findChildViewById(rootView, id);
      if (date21 == null) {
        break missingId;
      }

      id = R.id.date22;
      CheckedTextView date22 = ViewBindings.findChildViewById(rootView, id);
      if (date22 == null) {
        break missingId;
      }

      id = R.id.date23;
      CheckedTextView date23 = ViewBindings.findChildViewById(rootView, id);
      if (date23 == null) {
        break missingId;
      }

      id = R.id.date24;
      CheckedTextView date24 = ViewBindings.findChildViewById(rootView, id);
      if (date24 == null) {
        break missingId;
      }

      id = R.id.date25;
      CheckedTextView date25 = ViewBindings.findChildViewById(rootView, id);
      if (date25 == null) {
        break missingId;
      }

      id = R.id.date26;
      CheckedTextView date26 = ViewBindings.findChildViewById(rootView, id);
      if (date26 == null) {
        break missingId;
      }

      id = R.id.date27;
      CheckedTextView date27 = ViewBindings.findChildViewById(rootView, id);
      if (date27 == null) {
        break missingId;
      }

      id = R.id.date28;
      CheckedTextView date28 = ViewBindings.findChildViewById(rootView, id);
      if (date28 == null) {
        break missingId;
      }

      id = R.id.date29;
      CheckedTextView date29 = ViewBindings.findChildViewById(rootView, id);
      if (date29 == null) {
        break missingId;
      }

      id = R.id.date3;
      CheckedTextView date3 = ViewBindings.findChildViewById(rootView, id);
      if (date3 == null) {
        break missingId;
      }

      id = R.id.date30;
      CheckedTextView date30 = ViewBindings.findChildViewById(rootView, id);
      if (date30 == null) {
        break missingId;
      }

      // Each check is unconditional, so the layout must contain all 31 date views; one with only
      // 30 fails at whichever id it lacks.
      id = R.id.date31;
      CheckedTextView date31 = ViewBindings.findChildViewById(rootView, id);
      if (date31 == null) {
        break missingId;
      }

      id = R.id.date4;
      CheckedTextView date4 = ViewBindings.findChildViewById(rootView, id);
      if (date4 == null) {
        break missingId;
      }

      id = R.id.date5;
      CheckedTextView date5 = ViewBindings.findChildViewById(rootView, id);
      if (date5 == null) {
        break missingId;
      }

      id = R.id.date6;
      CheckedTextView date6 = ViewBindings.findChildViewById(rootView, id);
      if (date6 == null) {
        break missingId;
      }

      id = R.id.date7;
      CheckedTextView date7 = ViewBindings.findChildViewById(rootView, id);
      if (date7 == null) {
        break missingId;
      }

      id = R.id.date8;
      CheckedTextView date8 = ViewBindings.findChildViewById(rootView, id);
      if (date8 == null) {
        break missingId;
      }

      // date9 is the last check; passing it means all 31 views were found.
      id = R.id.date9;
      CheckedTextView date9 = ViewBindings.findChildViewById(rootView, id);
      if (date9 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws. The 31 views are passed
      // positionally in the same order as the constructor parameters.
      return new IncludeCalendarPickerBinding((ConstraintLayout) rootView, date1, date10, date11,
          date12, date13, date14, date15, date16, date17, date18, date19, date2, date20, date21,
          date22, date23, date24, date25, date26, date27, date28, date29, date3, date30, date31,
          date4, date5, date6, date7, date8, date9);
    }
    // id still holds the failed lookup. getResourceName returns it in package:type/entry form,
    // ending in id/date15 for the example above.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, while a root or view of the wrong class
    // surfaces as ClassCastException, so callers handling bind failures must expect both types.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
