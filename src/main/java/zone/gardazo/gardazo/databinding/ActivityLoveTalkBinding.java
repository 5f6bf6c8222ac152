/*
 * Holds typed references to the views of the activity_love_talk layout so callers can reach them
 * without repeated id lookups. Either inflate overload creates the view tree and passes its root
 * to bind. bind looks up all fourteen child views by id, one after another, and builds an instance
 * only when every one is found. If any is missing it throws instead, naming that view's id. The
 * finished object stays unchanged afterwards, because every field is final.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;

/**
 * Instances come only from bind, directly or through inflate, so every public field holds a
 * non-null view from the same layout tree as getRoot.
 */
public final class ActivityLoveTalkBinding implements ViewBinding {
  /**
   * Set from the view handed to bind, which is cast to ConstraintLayout first, so a layout whose
   * root is another view type fails with ClassCastException and no binding is built.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout anniversaryLayout;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView currentDateText;

  @NonNull
  public final LinearLayout loveEachOtherDaysLayout;

  @NonNull
  public final TextView loveEachOtherDaysText;

  @NonNull
  public final TextView loveEachOtherDetailsText;

  @NonNull
  public final TextView saveAuthorText;

  @NonNull
  public final TextView saveContentText;

  @NonNull
  public final TextView saveCurrentDateText;

  @NonNull
  public final ConstraintLayout saveDrawLayout;

  @NonNull
  public final LinearLayout saveLayout;

  @NonNull
  public final LinearLayout updateDateLayout;

  /**
   * Private so that the null checks in bind can't be skipped; the arguments arrive in the same
   * order as the fields are declared.
   */
  private ActivityLoveTalkBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout anniversaryLayout, @NonNull TextView authorText,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView contentText,
      @NonNull TextView currentDateText, @NonNull LinearLayout loveEachOtherDaysLayout,
      @NonNull TextView loveEachOtherDaysText, @NonNull TextView loveEachOtherDetailsText,
      @NonNull TextView saveAuthorText, @NonNull TextView saveContentText,
      @NonNull TextView saveCurrentDateText, @NonNull ConstraintLayout saveDrawLayout,
      @NonNull LinearLayout saveLayout, @NonNull LinearLayout updateDateLayout) {
    this.rootView = rootView;
    this.anniversaryLayout = anniversaryLayout;
    this.authorText = authorText;
    this.contentLayout = contentLayout;
    this.contentText = contentText;
    this.currentDateText = currentDateText;
    this.loveEachOtherDaysLayout = loveEachOtherDaysLayout;
    this.loveEachOtherDaysText = loveEachOtherDaysText;
    this.loveEachOtherDetailsText = loveEachOtherDetailsText;
    this.saveAuthorText = saveAuthorText;
    this.saveContentText = saveContentText;
    this.saveCurrentDateText = saveCurrentDateText;
    this.saveDrawLayout = saveDrawLayout;
    this.saveLayout = saveLayout;
    this.updateDateLayout = updateDateLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoveTalkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so the inflater creates no layout params from a parent for the root
    // view, and the result is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoveTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater because, when it attaches, it returns the parent
    // rather than the inflated view, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_love_talk, parent, false);
    // Attaching is done here instead, which requires a non-null parent whenever attachToParent is
    // true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoveTalkBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Lookups run in field order and stop at the first miss; if several views are missing, only
    // the earliest one in this sequence is reported.
    missingId: {
      id = R.id.anniversary_layout;
      LinearLayout anniversaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (anniversaryLayout == null) {
        break missingId;
      }

      id = R.id.author_text;
      TextView authorText = ViewBindings.findChildViewById(rootView, id);
      if (authorText == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.current_date_text;
      TextView currentDateText = ViewBindings.findChildViewById(rootView, id);
      if (currentDateText == null) {
        break missingId;
      }

      id = R.id.love_each_other_days_layout;
      LinearLayout loveEachOtherDaysLayout = ViewBindings.findChildViewById(rootView, id);
      if (loveEachOtherDaysLayout == null) {
        break missingId;
      }

      id = R.id.love_each_other_days_text;
      TextView loveEachOtherDaysText = ViewBindings.findChildViewById(rootView, id);
      if (loveEachOtherDaysText == null) {
        break missingId;
      }

      id = R.id.love_each_other_details_text;
      TextView loveEachOtherDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (loveEachOtherDetailsText == null) {
        break missingId;
      }

      id = R.id.save_author_text;
      TextView saveAuthorText = ViewBindings.findChildViewById(rootView, id);
      if (saveAuthorText == null) {
        break missingId;
      }

      id = R.id.save_content_text;
      TextView saveContentText = ViewBindings.findChildViewById(rootView, id);
      if (saveContentText == null) {
        break missingId;
      }

      id = R.id.save_current_date_text;
      TextView saveCurrentDateText = ViewBindings.findChildViewById(rootView, id);
      if (saveCurrentDateText == null) {
        break missingId;
      }

      id = R.id.save_draw_layout;
      ConstraintLayout saveDrawLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveDrawLayout == null) {
        break missingId;
      }

      id = R.id.save_layout;
      LinearLayout saveLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveLayout == null) {
        break missingId;
      }

      id = R.id.update_date_layout;
      LinearLayout updateDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (updateDateLayout == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view.
      return new ActivityLoveTalkBinding((ConstraintLayout) rootView, anniversaryLayout, authorText,
          contentLayout, contentText, currentDateText, loveEachOtherDaysLayout,
          loveEachOtherDaysText, loveEachOtherDetailsText, saveAuthorText, saveContentText,
          saveCurrentDateText, saveDrawLayout, saveLayout, updateDateLayout);
    }
    // getResourceName turns the numeric id into its full resource name, e.g. a missing
    // update_date_layout is reported as "<package>:id/update_date_layout".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled as NullPointerException, so callers never get a binding whose
    // fields are partly null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
