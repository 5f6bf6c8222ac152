/*
 * Binds the create-challenge layout, whose LinearLayout root holds title and description editors,
 * a count text and a save control, to typed fields. inflate produces the view tree, and bind
 * searches it for seven required ids and constructs the binding only when all are present. Each
 * public field is therefore non-null for the binding's lifetime. The editor fields are typed
 * through the generic return of findChildViewById, so a view with a matching id but a different
 * class raises ClassCastException in bind.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;
import zone.lovebook.lovebook.widget.OverScrollEditText;
import zone.gardazo.gardazo.widget.SimpleEditText;

public final class ActivityChallengeCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView descriptionCountText;

  @NonNull
  public final OverScrollEditText descriptionEd;

  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final FrameLayout titleBarLayout;

  @NonNull
  public final SimpleEditText titleEd;

  @NonNull
  public final TextView titleText;

  /**
   * Receives views already verified non-null; the parameter order matches the lookup order in
   * bind.
   */
  private ActivityChallengeCreateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backBtn, @NonNull TextView descriptionCountText,
      @NonNull OverScrollEditText descriptionEd, @NonNull TextView saveBtn,
      @NonNull FrameLayout titleBarLayout, @NonNull SimpleEditText titleEd,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.descriptionCountText = descriptionCountText;
    this.descriptionEd = descriptionEd;
    this.saveBtn = saveBtn;
    this.titleBarLayout = titleBarLayout;
    this.titleEd = titleEd;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ width and height attributes are not applied through
   * LayoutParams at inflation.
   */
  @NonNull
  public static ActivityChallengeCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies LayoutParams during inflation; addView attaches the root afterwards, so
   * parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityChallengeCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_challenge_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChallengeCreateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // A missing view exits the block with id set to its resource id. For example, if descriptionEd
    // is absent, id stays R.id.descriptionEd and saveBtn, titleBarLayout, titleEd and titleText
    // are never looked up.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.descriptionCountText;
      TextView descriptionCountText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionCountText == null) {
        break missingId;
      }

      id = R.id.descriptionEd;
      OverScrollEditText descriptionEd = ViewBindings.findChildViewById(rootView, id);
      if (descriptionEd == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.titleBarLayout;
      FrameLayout titleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLayout == null) {
        break missingId;
      }

      id = R.id.titleEd;
      SimpleEditText titleEd = ViewBindings.findChildViewById(rootView, id);
      if (titleEd == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The LinearLayout cast matches the root type this binding declares; a different root would
      // throw ClassCastException here.
      return new ActivityChallengeCreateBinding((LinearLayout) rootView, backBtn,
          descriptionCountText, descriptionEd, saveBtn, titleBarLayout, titleEd, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a NullPointerException whose message carries the resource name, for example
    // zone.gardazo.gardazo:id/titleEd.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
