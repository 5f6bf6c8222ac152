/*
 * Binds the dialog_ranking_receive_gift layout to typed fields. These cover a title image, a close
 * image, gift images, an LBPagView background animation and several text views. inflate creates
 * the view tree and passes its root to bind, and bind also works on a root inflated elsewhere. All
 * ten children are required: bind checks them one at a time, and the constructor runs only when
 * every lookup returned a view.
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
import zone.gardazo.gardazo.widget.LBPagView;

public final class DialogRankingReceiveGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final TextView contentText;

  /**
   * Typed as the app's LBPagView. The view with this ID must be that class, or bind fails with a
   * ClassCastException at the assignment.
   */
  @NonNull
  public final LBPagView giftBgAnimation;

  /**
   * giftBgImg and giftImg are distinct ImageViews with their own IDs, so bind looks up and
   * requires each one separately.
   */
  @NonNull
  public final ImageView giftBgImg;

  @NonNull
  public final ImageView giftImg;

  @NonNull
  public final TextView phaseText;

  @NonNull
  public final TextView receiveText;

  /**
   * rulePrefixText and ruleText are two separate TextViews, and bind requires both.
   */
  @NonNull
  public final TextView rulePrefixText;

  @NonNull
  public final TextView ruleText;

  @NonNull
  public final ImageView titleImg;

  private DialogRankingReceiveGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeImg, @NonNull TextView contentText,
      @NonNull LBPagView giftBgAnimation, @NonNull ImageView giftBgImg, @NonNull ImageView giftImg,
      @NonNull TextView phaseText, @NonNull TextView receiveText,
      @NonNull TextView rulePrefixText, @NonNull TextView ruleText, @NonNull ImageView titleImg) {
    this.rootView = rootView;
    this.closeImg = closeImg;
    this.contentText = contentText;
    this.giftBgAnimation = giftBgAnimation;
    this.giftBgImg = giftBgImg;
    this.giftImg = giftImg;
    this.phaseText = phaseText;
    this.receiveText = receiveText;
    this.rulePrefixText = rulePrefixText;
    this.ruleText = ruleText;
    this.titleImg = titleImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRankingReceiveGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRankingReceiveGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns this layout's root, not the parent, before it
    // is handed to bind.
    View root = inflater.inflate(R.layout.dialog_ranking_receive_gift, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRankingReceiveGiftBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID name.
    int id;
    // Lookups follow field order, from closeImg first to titleImg last. That order decides which
    // ID the error names when several views are missing.
    missingId: {
      id = R.id.closeImg;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.giftBgAnimation;
      // The generic lookup result is cast to LBPagView here. A view of another class under this ID
      // throws ClassCastException rather than reaching the missing-view path.
      LBPagView giftBgAnimation = ViewBindings.findChildViewById(rootView, id);
      if (giftBgAnimation == null) {
        break missingId;
      }

      id = R.id.giftBgImg;
      ImageView giftBgImg = ViewBindings.findChildViewById(rootView, id);
      if (giftBgImg == null) {
        break missingId;
      }

      id = R.id.giftImg;
      ImageView giftImg = ViewBindings.findChildViewById(rootView, id);
      if (giftImg == null) {
        break missingId;
      }

      id = R.id.phaseText;
      TextView phaseText = ViewBindings.findChildViewById(rootView, id);
      if (phaseText == null) {
        break missingId;
      }

      id = R.id.receiveText;
      TextView receiveText = ViewBindings.findChildViewById(rootView, id);
      if (receiveText == null) {
        break missingId;
      }

      id = R.id.rulePrefixText;
      TextView rulePrefixText = ViewBindings.findChildViewById(rootView, id);
      if (rulePrefixText == null) {
        break missingId;
      }

      id = R.id.ruleText;
      TextView ruleText = ViewBindings.findChildViewById(rootView, id);
      if (ruleText == null) {
        break missingId;
      }

      id = R.id.titleImg;
      ImageView titleImg = ViewBindings.findChildViewById(rootView, id);
      if (titleImg == null) {
        break missingId;
      }

      // All ten views were found. The root's cast to ConstraintLayout is the last check that can
      // fail.
      return new DialogRankingReceiveGiftBinding((ConstraintLayout) rootView, closeImg,
          contentText, giftBgAnimation, giftBgImg, giftImg, phaseText, receiveText, rulePrefixText,
          ruleText, titleImg);
    }
    // Converts the int ID captured at the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
