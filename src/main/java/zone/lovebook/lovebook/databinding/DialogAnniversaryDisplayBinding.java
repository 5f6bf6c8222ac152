/*
 * Wraps the inflated dialog_anniversary_display layout and holds typed references to its two
 * checked text views and its ok text view. Callers get an instance from inflate, which inflates
 * the layout and then hands the root to bind, or from bind directly on a root inflated elsewhere.
 * bind resolves every view before building the object, so a returned binding never holds a null
 * reference; a missing view ends in an exception instead.
 */
package zone.lovebook.lovebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.lovebook.lovebook.R;

public final class DialogAnniversaryDisplayBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout, so a root of any other type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckedTextView accumulatedDaysCheckedView;

  @NonNull
  public final CheckedTextView countdownDaysCheckedView;

  @NonNull
  public final TextView okBtn;

  /**
   * Private, so bind is the only path that creates a binding, and it calls this only after every
   * lookup has succeeded.
   */
  private DialogAnniversaryDisplayBinding(@NonNull LinearLayout rootView,
      @NonNull CheckedTextView accumulatedDaysCheckedView,
      @NonNull CheckedTextView countdownDaysCheckedView, @NonNull TextView okBtn) {
    this.rootView = rootView;
    this.accumulatedDaysCheckedView = accumulatedDaysCheckedView;
    this.countdownDaysCheckedView = countdownDaysCheckedView;
    this.okBtn = okBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnniversaryDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnniversaryDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root itself; parent only supplies layout
    // params, and attaching happens explicitly below. When attachToParent is true, parent must be
    // non-null for addView to succeed.
    View root = inflater.inflate(R.layout.dialog_anniversary_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnniversaryDisplayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before searching, so a break leaves id naming the view that was not found.
    // The checks run in a fixed order: if both countdown_days_checked_view and ok_btn were absent,
    // only countdown_days_checked_view would be reported.
    missingId: {
      id = R.id.accumulated_days_checked_view;
      CheckedTextView accumulatedDaysCheckedView = ViewBindings.findChildViewById(rootView, id);
      if (accumulatedDaysCheckedView == null) {
        break missingId;
      }

      id = R.id.countdown_days_checked_view;
      CheckedTextView countdownDaysCheckedView = ViewBindings.findChildViewById(rootView, id);
      if (countdownDaysCheckedView == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      TextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      return new DialogAnniversaryDisplayBinding((LinearLayout) rootView, accumulatedDaysCheckedView, countdownDaysCheckedView, okBtn);
    }
    // Reached only through a break; the numeric id is turned into its full resource name so the
    // exception message shows which entry the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
