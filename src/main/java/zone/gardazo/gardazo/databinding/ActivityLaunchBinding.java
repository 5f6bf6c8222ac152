/*
 * Wraps the launch screen's view tree in one object that holds a typed reference to each of its
 * fifteen child views. Both inflate methods build the tree from R.layout.activity_launch and pass
 * its root to bind. bind looks up every child by id in a fixed order and gives the results to the
 * private constructor. A binding therefore exists only after every lookup has succeeded, so its
 * public fields can be read without null checks. The first id that cannot be found ends bind with
 * a NullPointerException that names that id.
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

public final class ActivityLaunchBinding implements ViewBinding {
  /**
   * The top of the inflated tree. It is private and reachable only through getRoot, and bind casts
   * it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final ConstraintLayout bindLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView currentDateText;

  @NonNull
  public final LinearLayout loveEachOtherDaysLayout;

  @NonNull
  public final TextView loveEachOtherDaysPrefixText;

  @NonNull
  public final TextView loveEachOtherDaysSuffixText;

  @NonNull
  public final TextView loveEachOtherDaysText;

  @NonNull
  public final TextView loveEachOtherDetailsText;

  @NonNull
  public final LinearLayout loveTalkContentLayout;

  @NonNull
  public final ConstraintLayout loveTalkLayout;

  @NonNull
  public final TextView skipBtn;

  @NonNull
  public final ConstraintLayout unbindLayout;

  @NonNull
  public final TextView unbindText;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument against null.
   */
  private ActivityLaunchBinding(@NonNull ConstraintLayout rootView, @NonNull TextView authorText,
      @NonNull ConstraintLayout bindLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView contentText, @NonNull TextView currentDateText,
      @NonNull LinearLayout loveEachOtherDaysLayout,
      @NonNull TextView loveEachOtherDaysPrefixText,
      @NonNull TextView loveEachOtherDaysSuffixText, @NonNull TextView loveEachOtherDaysText,
      @NonNull TextView loveEachOtherDetailsText, @NonNull LinearLayout loveTalkContentLayout,
      @NonNull ConstraintLayout loveTalkLayout, @NonNull TextView skipBtn,
      @NonNull ConstraintLayout unbindLayout, @NonNull TextView unbindText) {
    this.rootView = rootView;
    this.authorText = authorText;
    this.bindLayout = bindLayout;
    this.contentLayout = contentLayout;
    this.contentText = contentText;
    this.currentDateText = currentDateText;
    this.loveEachOtherDaysLayout = loveEachOtherDaysLayout;
    this.loveEachOtherDaysPrefixText = loveEachOtherDaysPrefixText;
    this.loveEachOtherDaysSuffixText = loveEachOtherDaysSuffixText;
    this.loveEachOtherDaysText = loveEachOtherDaysText;
    this.loveEachOtherDetailsText = loveEachOtherDetailsText;
    this.loveTalkContentLayout = loveTalkContentLayout;
    this.loveTalkLayout = loveTalkLayout;
    this.skipBtn = skipBtn;
    this.unbindLayout = unbindLayout;
    this.unbindText = unbindText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root. A non-null parent only supplies
    // the root's layout params here.
    View root = inflater.inflate(R.layout.activity_launch, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind runs, so if a view is missing, the exception is thrown
    // while the root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLaunchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is declared outside the labelled block so that after a break it still holds the id that
    // failed. The error message is built from that value.
    missingId: {
      // Views are looked up in field order, and the first missing one stops the search. For
      // example, if authorText and bind_layout are found but content_layout is absent, the break
      // leaves id = R.id.content_layout and later ids are never searched.
      id = R.id.authorText;
      // findChildViewById searches the views below rootView and returns null when the id is
      // absent. A view that has the id but is not a TextView fails the assignment's cast with
      // ClassCastException instead.
      TextView authorText = ViewBindings.findChildViewById(rootView, id);
      if (authorText == null) {
        break missingId;
      }

      id = R.id.bind_layout;
      ConstraintLayout bindLayout = ViewBindings.findChildViewById(rootView, id);
      if (bindLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.currentDateText;
      TextView currentDateText = ViewBindings.findChildViewById(rootView, id);
      if (currentDateText == null) {
        break missingId;
      }

      id = R.id.loveEachOtherDaysLayout;
      LinearLayout loveEachOtherDaysLayout = ViewBindings.findChildViewById(rootView, id);
      if (loveEachOtherDaysLayout == null) {
        break missingId;
      }

      id = R.id.loveEachOtherDaysPrefixText;
      TextView loveEachOtherDaysPrefixText = ViewBindings.findChildViewById(rootView, id);
      if (loveEachOtherDaysPrefixText == null) {
        break missingId;
      }

      id = R.id.loveEachOtherDaysSuffixText;
      TextView loveEachOtherDaysSuffixText = ViewBindings.findChildViewById(rootView, id);
      if (loveEachOtherDaysSuffixText == null) {
        break missingId;
      }

      id = R.id.loveEachOtherDaysText;
      TextView loveEachOtherDaysText = ViewBindings.findChildViewById(rootView, id);
      if (loveEachOtherDaysText == null) {
        break missingId;
      }

      id = R.id.loveEachOtherDetailsText;
      TextView loveEachOtherDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (loveEachOtherDetailsText == null) {
        break missingId;
      }

      id = R.id.loveTalkContentLayout;
      LinearLayout loveTalkContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (loveTalkContentLayout == null) {
        break missingId;
      }

      id = R.id.loveTalkLayout;
      ConstraintLayout loveTalkLayout = ViewBindings.findChildViewById(rootView, id);
      if (loveTalkLayout == null) {
        break missingId;
      }

      id = R.id.skipBtn;
      TextView skipBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipBtn == null) {
        break missingId;
      }

      id = R.id.unbind_layout;
      ConstraintLayout unbindLayout = ViewBindings.findChildViewById(rootView, id);
      if (unbindLayout == null) {
        break missingId;
      }

      id = R.id.unbindText;
      TextView unbindText = ViewBindings.findChildViewById(rootView, id);
      if (unbindText == null) {
        break missingId;
      }

      // This point is reached only when all fifteen lookups returned non-null views, which is what
      // makes every field safe to read.
      return new ActivityLaunchBinding((ConstraintLayout) rootView, authorText, bindLayout,
          contentLayout, contentText, currentDateText, loveEachOtherDaysLayout,
          loveEachOtherDaysPrefixText, loveEachOtherDaysSuffixText, loveEachOtherDaysText,
          loveEachOtherDetailsText, loveTalkContentLayout, loveTalkLayout, skipBtn, unbindLayout,
          unbindText);
    }
    // Reached only through a break. The message carries the full resource name, e.g.
    // "zone.gardazo.gardazo:id/skipBtn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
