/*
 * Holds typed references to the views of one task row laid out in a ConstraintLayout: two images,
 * a name text, a details text and a progress bar. inflate builds the tree and hands it to bind,
 * which looks up each required child by ID and throws if any is absent. A returned binding
 * therefore always has all five fields set.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;

public final class ItemRankingStrategyTaskBinding implements ViewBinding {
  /**
   * This is the same object passed to bind. It must be a ConstraintLayout, or the cast in bind
   * throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView intoImg;

  @NonNull
  public final TextView taskDetailsText;

  @NonNull
  public final ImageView taskImg;

  @NonNull
  public final TextView taskNameText;

  @NonNull
  public final ProgressBar taskProgressBar;

  private ItemRankingStrategyTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView intoImg, @NonNull TextView taskDetailsText, @NonNull ImageView taskImg,
      @NonNull TextView taskNameText, @NonNull ProgressBar taskProgressBar) {
    this.rootView = rootView;
    this.intoImg = intoImg;
    this.taskDetailsText = taskDetailsText;
    this.taskImg = taskImg;
    this.taskNameText = taskNameText;
    this.taskProgressBar = taskProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankingStrategyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankingStrategyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attaching happens separately through addView,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_ranking_strategy_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankingStrategyTaskBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order into_img, task_details_text, task_img, task_name_text,
    // task_progressBar, and whichever is missing first is the ID reported.
    missingId: {
      id = R.id.into_img;
      ImageView intoImg = ViewBindings.findChildViewById(rootView, id);
      if (intoImg == null) {
        break missingId;
      }

      id = R.id.task_details_text;
      TextView taskDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailsText == null) {
        break missingId;
      }

      id = R.id.task_img;
      ImageView taskImg = ViewBindings.findChildViewById(rootView, id);
      if (taskImg == null) {
        break missingId;
      }

      id = R.id.task_name_text;
      TextView taskNameText = ViewBindings.findChildViewById(rootView, id);
      if (taskNameText == null) {
        break missingId;
      }

      id = R.id.task_progressBar;
      // The view found under this ID must be a ProgressBar; a view of another class throws
      // ClassCastException at this assignment.
      ProgressBar taskProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (taskProgressBar == null) {
        break missingId;
      }

      return new ItemRankingStrategyTaskBinding((ConstraintLayout) rootView, intoImg,
          taskDetailsText, taskImg, taskNameText, taskProgressBar);
    }
    // Only reached after a break, when id still names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
