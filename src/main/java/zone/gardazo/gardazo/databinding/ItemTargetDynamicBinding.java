/*
 * Binds the item_target_dynamic layout: a ConstraintLayout root whose ten required descendants
 * include date texts, a summary and time text, two image views, and three views typed only as
 * View. Either inflate overload inflates the layout, attaches it only on request, and hands the
 * root to bind. bind resolves the IDs in field order, from dateSplitLine to yearText, and
 * constructs the binding only when all are found; otherwise it throws, naming the first one that
 * is missing.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;

public final class ItemTargetDynamicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View dateSplitLine;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final ImageView imageView;

  /**
   * Like dateSplitLine and loveView, typed as View; no cast to a narrower class can fail here.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final View loveView;

  @NonNull
  public final TextView monthText;

  /**
   * An ImageView rather than a button type, so the view with this ID must be an ImageView or a
   * subclass of it.
   */
  @NonNull
  public final ImageView moreBtn;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView yearText;

  private ItemTargetDynamicBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dateSplitLine, @NonNull TextView dayText, @NonNull ImageView imageView,
      @NonNull View lineView, @NonNull View loveView, @NonNull TextView monthText,
      @NonNull ImageView moreBtn, @NonNull TextView summaryText, @NonNull TextView timeText,
      @NonNull TextView yearText) {
    this.rootView = rootView;
    this.dateSplitLine = dateSplitLine;
    this.dayText = dayText;
    this.imageView = imageView;
    this.lineView = lineView;
    this.loveView = loveView;
    this.monthText = monthText;
    this.moreBtn = moreBtn;
    this.summaryText = summaryText;
    this.timeText = timeText;
    this.yearText = yearText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTargetDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is left unattached and has no container-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTargetDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only reads the parent for layout params. Attaching happens in the branch below,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_target_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTargetDynamicBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // The checks run dateSplitLine, dayText, imageView, lineView, loveView, monthText, moreBtn,
    // summaryText, timeText, yearText. If both moreBtn and timeText are absent, the exception
    // names moreBtn.
    missingId: {
      id = R.id.dateSplitLine;
      View dateSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (dateSplitLine == null) {
        break missingId;
      }

      id = R.id.dayText;
      TextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.loveView;
      View loveView = ViewBindings.findChildViewById(rootView, id);
      if (loveView == null) {
        break missingId;
      }

      id = R.id.monthText;
      TextView monthText = ViewBindings.findChildViewById(rootView, id);
      if (monthText == null) {
        break missingId;
      }

      id = R.id.moreBtn;
      ImageView moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.summaryText;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.yearText;
      TextView yearText = ViewBindings.findChildViewById(rootView, id);
      if (yearText == null) {
        break missingId;
      }

      // Reached only after all ten lookups return non-null; the root must be a ConstraintLayout
      // for the cast to succeed.
      return new ItemTargetDynamicBinding((ConstraintLayout) rootView, dateSplitLine, dayText,
          imageView, lineView, loveView, monthText, moreBtn, summaryText, timeText, yearText);
    }
    // The missing view's numeric ID is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
