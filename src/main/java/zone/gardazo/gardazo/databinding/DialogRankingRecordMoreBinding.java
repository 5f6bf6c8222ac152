/*
 * Binds the dialog_ranking_record_more layout to typed fields. These are an anonymous-display row
 * with a SwitchCompat and a title, a record row, an order icon and a cancel label. inflate and
 * bind share one path: bind does every lookup and throws on the first missing ID. As a result, any
 * binding the constructor builds has all six child fields set.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;

public final class DialogRankingRecordMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout looked up as a descendant of the root. bind finds it independently of
   * anonymousDisplaySw and anonymousDisplayTitleText and does not check where those sit.
   */
  @NonNull
  public final ConstraintLayout anonymousDisplayLayout;

  /**
   * Typed as SwitchCompat, so the view with this ID must be that class or a subclass.
   */
  @NonNull
  public final SwitchCompat anonymousDisplaySw;

  @NonNull
  public final TextView anonymousDisplayTitleText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final ImageView orderIconImg;

  /**
   * Looked up and stored as a ConstraintLayout, so this field offers container methods, not
   * TextView ones.
   */
  @NonNull
  public final ConstraintLayout receiveRecordText;

  private DialogRankingRecordMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout anonymousDisplayLayout,
      @NonNull SwitchCompat anonymousDisplaySw, @NonNull TextView anonymousDisplayTitleText,
      @NonNull TextView cancelText, @NonNull ImageView orderIconImg,
      @NonNull ConstraintLayout receiveRecordText) {
    this.rootView = rootView;
    this.anonymousDisplayLayout = anonymousDisplayLayout;
    this.anonymousDisplaySw = anonymousDisplaySw;
    this.anonymousDisplayTitleText = anonymousDisplayTitleText;
    this.cancelText = cancelText;
    this.orderIconImg = orderIconImg;
    this.receiveRecordText = receiveRecordText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRankingRecordMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRankingRecordMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns this layout's root. The parent, if given, only
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.dialog_ranking_record_more, parent, false);
    // parent must be non-null in this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRankingRecordMoreBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID name.
    int id;
    // Each break leaves id at the lookup that failed, so any of six IDs can reach the message
    // below. The first absent one in this order is the one reported.
    missingId: {
      id = R.id.anonymousDisplayLayout;
      ConstraintLayout anonymousDisplayLayout = ViewBindings.findChildViewById(rootView, id);
      if (anonymousDisplayLayout == null) {
        break missingId;
      }

      id = R.id.anonymousDisplaySw;
      SwitchCompat anonymousDisplaySw = ViewBindings.findChildViewById(rootView, id);
      if (anonymousDisplaySw == null) {
        break missingId;
      }

      id = R.id.anonymousDisplayTitleText;
      TextView anonymousDisplayTitleText = ViewBindings.findChildViewById(rootView, id);
      if (anonymousDisplayTitleText == null) {
        break missingId;
      }

      id = R.id.cancelText;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.orderIconImg;
      ImageView orderIconImg = ViewBindings.findChildViewById(rootView, id);
      if (orderIconImg == null) {
        break missingId;
      }

      id = R.id.receiveRecordText;
      // Uses the same generic lookup as the others, assigned to ConstraintLayout. A view of
      // another class here throws ClassCastException instead of breaking out.
      ConstraintLayout receiveRecordText = ViewBindings.findChildViewById(rootView, id);
      if (receiveRecordText == null) {
        break missingId;
      }

      return new DialogRankingRecordMoreBinding((ConstraintLayout) rootView,
          anonymousDisplayLayout, anonymousDisplaySw, anonymousDisplayTitleText, cancelText,
          orderIconImg, receiveRecordText);
    }
    // For example, if only orderIconImg is absent, the first four lookups succeed, the fifth
    // breaks, and the message names orderIconImg's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
