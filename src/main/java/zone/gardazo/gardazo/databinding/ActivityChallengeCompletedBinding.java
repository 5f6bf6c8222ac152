/*
 * Binds the challenge-completed layout to typed fields so callers reach its seven child views
 * without repeated lookups. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up each required id below the root and hands the found views to the private constructor. A
 * binding therefore exists only when every view was found, and its FrameLayout root comes back
 * from getRoot.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.widget.ChallengedView;
import zone.gardazo.gardazo.widget.NetworkErrorView;

public final class ActivityChallengeCompletedBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot with its concrete
   * FrameLayout type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView challengeBgImg;

  @NonNull
  public final ChallengedView challengedView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final FrameLayout layoutTop;

  @NonNull
  public final NetworkErrorView networkErrorView;

  /**
   * Private, so instances come only from bind, which has checked each argument against null first.
   */
  private ActivityChallengeCompletedBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backBtn, @NonNull ImageView challengeBgImg,
      @NonNull ChallengedView challengedView, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView contentText, @NonNull FrameLayout layoutTop,
      @NonNull NetworkErrorView networkErrorView) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.challengeBgImg = challengeBgImg;
    this.challengedView = challengedView;
    this.contentLayout = contentLayout;
    this.contentText = contentText;
    this.layoutTop = layoutTop;
    this.networkErrorView = networkErrorView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's own layout_ attributes are not turned into
   * LayoutParams until a caller adds it to a container.
   */
  @NonNull
  public static ActivityChallengeCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater but never lets it attach, so parent can supply LayoutParams for
   * the root; attaching is then done with addView. A true attachToParent needs a non-null parent,
   * because addView is called on it.
   */
  @NonNull
  public static ActivityChallengeCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_challenge_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be this layout's FrameLayout; another root type fails at the cast with a
   * ClassCastException, after all lookups have succeeded.
   */
  @NonNull
  public static ActivityChallengeCompletedBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path, and full success
    // returns from inside it. For example, if backBtn and challengeBgImg are found but
    // challengedView is not, id is left at R.id.challengedView and the four later lookups never
    // run.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.challengeBgImg;
      ImageView challengeBgImg = ViewBindings.findChildViewById(rootView, id);
      if (challengeBgImg == null) {
        break missingId;
      }

      id = R.id.challengedView;
      ChallengedView challengedView = ViewBindings.findChildViewById(rootView, id);
      if (challengedView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      FrameLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.networkErrorView;
      NetworkErrorView networkErrorView = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorView == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views, passed in declared field
      // order.
      return new ActivityChallengeCompletedBinding((FrameLayout) rootView, backBtn, challengeBgImg,
          challengedView, contentLayout, contentText, layoutTop, networkErrorView);
    }
    // The name has the form package:type/entry, for example zone.gardazo.gardazo:id/backBtn,
    // which is more useful in the message than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown even though no null was dereferenced, so a layout that lacks an id fails at bind time
    // rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
