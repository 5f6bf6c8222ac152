/*
 * Binds the item_received_challenge layout to typed fields so callers can reach its six child
 * views without repeated lookups. Both inflate overloads inflate the layout and pass the root to
 * bind. bind looks up each required ID in a fixed order and builds the instance only when every
 * lookup succeeds; otherwise it throws, naming the ID it could not find. The fields are final, so
 * each instance keeps the views found at bind time, and getRoot returns the top view for the
 * caller to place on screen.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.widget.ShadowLayout;

public final class ItemReceivedChallengeBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts it to ConstraintLayout, so a layout whose top element
   * has another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView challengeDescriptionText;

  @NonNull
  public final TextView challengeTitleText;

  @NonNull
  public final TextView clearChallengeBtn;

  /**
   * Typed as the project's ShadowLayout. If the view carrying this ID is of another class, the
   * assignment in bind throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ShadowLayout emptyShadowLayout;

  @NonNull
  public final ImageFilterView recordChallengeBg;

  @NonNull
  public final ImageView recordChallengeImg;

  private ItemReceivedChallengeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView challengeDescriptionText, @NonNull TextView challengeTitleText,
      @NonNull TextView clearChallengeBtn, @NonNull ShadowLayout emptyShadowLayout,
      @NonNull ImageFilterView recordChallengeBg, @NonNull ImageView recordChallengeImg) {
    this.rootView = rootView;
    this.challengeDescriptionText = challengeDescriptionText;
    this.challengeTitleText = challengeTitleText;
    this.clearChallengeBtn = clearChallengeBtn;
    this.emptyShadowLayout = emptyShadowLayout;
    this.recordChallengeBg = recordChallengeBg;
    this.recordChallengeImg = recordChallengeImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceivedChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceivedChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params; attaching is
    // always left to the explicit addView below. This means attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_received_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceivedChallengeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // Because the checks run in field order, if both challengeTitleText and recordChallengeImg are
    // absent, only challengeTitleText is reported.
    missingId: {
      id = R.id.challengeDescriptionText;
      TextView challengeDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (challengeDescriptionText == null) {
        break missingId;
      }

      id = R.id.challengeTitleText;
      TextView challengeTitleText = ViewBindings.findChildViewById(rootView, id);
      if (challengeTitleText == null) {
        break missingId;
      }

      id = R.id.clearChallengeBtn;
      TextView clearChallengeBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearChallengeBtn == null) {
        break missingId;
      }

      id = R.id.emptyShadowLayout;
      ShadowLayout emptyShadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyShadowLayout == null) {
        break missingId;
      }

      id = R.id.recordChallengeBg;
      ImageFilterView recordChallengeBg = ViewBindings.findChildViewById(rootView, id);
      if (recordChallengeBg == null) {
        break missingId;
      }

      id = R.id.recordChallengeImg;
      ImageView recordChallengeImg = ViewBindings.findChildViewById(rootView, id);
      if (recordChallengeImg == null) {
        break missingId;
      }

      // Reached only after all six lookups return non-null.
      return new ItemReceivedChallengeBinding((ConstraintLayout) rootView, challengeDescriptionText,
          challengeTitleText, clearChallengeBtn, emptyShadowLayout, recordChallengeBg,
          recordChallengeImg);
    }
    // getResourceName turns the int ID into its full resource name, so the message shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
