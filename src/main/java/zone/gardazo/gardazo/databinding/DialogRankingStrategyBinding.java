/*
 * Binds the dialog_ranking_strategy layout: a ConstraintLayout root with an ImageFilterView
 * background, a close ImageView and a RecyclerView. inflate creates the view tree and defers to
 * bind. bind finds the three children in order and either returns a binding holding all of them or
 * throws, naming the first missing ID.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;

public final class DialogRankingStrategyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ImageFilterView is an ImageView subclass from ConstraintLayout. The field keeps that narrower
   * type so its image adjustments are reachable without a cast.
   */
  @NonNull
  public final ImageFilterView backgroundImg;

  @NonNull
  public final ImageView closeBtn;

  /**
   * Only the RecyclerView itself is bound here; no adapter or layout manager is set.
   */
  @NonNull
  public final RecyclerView strategyRv;

  private DialogRankingStrategyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView backgroundImg, @NonNull ImageView closeBtn,
      @NonNull RecyclerView strategyRv) {
    this.rootView = rootView;
    this.backgroundImg = backgroundImg;
    this.closeBtn = closeBtn;
    this.strategyRv = strategyRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRankingStrategyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRankingStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false means the returned view is this layout's root, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.dialog_ranking_strategy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRankingStrategyBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID name.
    int id;
    // backgroundImg is checked first, then closeBtn, then strategyRv. That order decides which ID
    // is reported when several are missing.
    missingId: {
      id = R.id.backgroundImg;
      ImageFilterView backgroundImg = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImg == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.strategyRv;
      RecyclerView strategyRv = ViewBindings.findChildViewById(rootView, id);
      if (strategyRv == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views. The root must also be a
      // ConstraintLayout, or the cast throws.
      return new DialogRankingStrategyBinding((ConstraintLayout) rootView, backgroundImg, closeBtn,
          strategyRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException even though nothing was dereferenced.
    // Callers see it at inflate or bind time, not when a field is later used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
