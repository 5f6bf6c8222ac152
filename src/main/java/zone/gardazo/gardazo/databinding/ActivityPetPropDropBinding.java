/*
 * Binds the activity_pet_prop_drop layout. Its ConstraintLayout root holds an ordinary prop
 * sub-layout (image, text and congratulations image) and an advanced one (image, text, a Lottie
 * animation view and a button). Both inflate overloads inflate the layout and pass its root to
 * bind. bind finds the nine child views by ID in a fixed order and passes them to the private
 * constructor, or throws naming the first missing ID. Every field of a returned binding is
 * therefore non-null.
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

import com.airbnb.lottie.LottieAnimationView;

import zone.gardazo.gardazo.R;

public final class ActivityPetPropDropBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView advancedPetBtn;

  /**
   * A LottieAnimationView, so playback of the advanced prop animation is driven through the Lottie
   * API on this field.
   */
  @NonNull
  public final LottieAnimationView advancedPropAnim;

  @NonNull
  public final ImageView advancedPropImg;

  @NonNull
  public final ConstraintLayout advancedPropLayout;

  @NonNull
  public final TextView advancedPropText;

  @NonNull
  public final ImageView ordinaryPropCongratulationsImg;

  @NonNull
  public final ImageView ordinaryPropImg;

  @NonNull
  public final ConstraintLayout ordinaryPropLayout;

  @NonNull
  public final TextView ordinaryPropText;

  /**
   * Private; only bind calls it, and only after all nine lookups succeed.
   */
  private ActivityPetPropDropBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView advancedPetBtn, @NonNull LottieAnimationView advancedPropAnim,
      @NonNull ImageView advancedPropImg, @NonNull ConstraintLayout advancedPropLayout,
      @NonNull TextView advancedPropText, @NonNull ImageView ordinaryPropCongratulationsImg,
      @NonNull ImageView ordinaryPropImg, @NonNull ConstraintLayout ordinaryPropLayout,
      @NonNull TextView ordinaryPropText) {
    this.rootView = rootView;
    this.advancedPetBtn = advancedPetBtn;
    this.advancedPropAnim = advancedPropAnim;
    this.advancedPropImg = advancedPropImg;
    this.advancedPropLayout = advancedPropLayout;
    this.advancedPropText = advancedPropText;
    this.ordinaryPropCongratulationsImg = ordinaryPropCongratulationsImg;
    this.ordinaryPropImg = ordinaryPropImg;
    this.ordinaryPropLayout = ordinaryPropLayout;
    this.ordinaryPropText = ordinaryPropText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPetPropDropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPetPropDropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pet_prop_drop, parent, false);
    // The layout is inflated unattached and added to parent afterwards. A true attachToParent with
    // a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout because the constructor call casts it. Each child is
   * searched among rootView's descendants, not rootView itself.
   */
  @NonNull
  public static ActivityPetPropDropBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // The lookups run in field order and the first null ends the chain. With several views
      // missing, only the earliest one, such as advancedPetBtn, is reported.
      id = R.id.advancedPetBtn;
      TextView advancedPetBtn = ViewBindings.findChildViewById(rootView, id);
      if (advancedPetBtn == null) {
        break missingId;
      }

      id = R.id.advancedPropAnim;
      LottieAnimationView advancedPropAnim = ViewBindings.findChildViewById(rootView, id);
      if (advancedPropAnim == null) {
        break missingId;
      }

      id = R.id.advancedPropImg;
      ImageView advancedPropImg = ViewBindings.findChildViewById(rootView, id);
      if (advancedPropImg == null) {
        break missingId;
      }

      id = R.id.advancedPropLayout;
      ConstraintLayout advancedPropLayout = ViewBindings.findChildViewById(rootView, id);
      if (advancedPropLayout == null) {
        break missingId;
      }

      id = R.id.advancedPropText;
      TextView advancedPropText = ViewBindings.findChildViewById(rootView, id);
      if (advancedPropText == null) {
        break missingId;
      }

      id = R.id.ordinaryPropCongratulationsImg;
      ImageView ordinaryPropCongratulationsImg = ViewBindings.findChildViewById(rootView, id);
      if (ordinaryPropCongratulationsImg == null) {
        break missingId;
      }

      id = R.id.ordinaryPropImg;
      ImageView ordinaryPropImg = ViewBindings.findChildViewById(rootView, id);
      if (ordinaryPropImg == null) {
        break missingId;
      }

      id = R.id.ordinaryPropLayout;
      ConstraintLayout ordinaryPropLayout = ViewBindings.findChildViewById(rootView, id);
      if (ordinaryPropLayout == null) {
        break missingId;
      }

      id = R.id.ordinaryPropText;
      TextView ordinaryPropText = ViewBindings.findChildViewById(rootView, id);
      if (ordinaryPropText == null) {
        break missingId;
      }

      return new ActivityPetPropDropBinding((ConstraintLayout) rootView, advancedPetBtn,
          advancedPropAnim, advancedPropImg, advancedPropLayout, advancedPropText,
          ordinaryPropCongratulationsImg, ordinaryPropImg, ordinaryPropLayout, ordinaryPropText);
    }
    // Resolves the failing ID to its resource name for the exception message. A missing view
    // always ends here with NullPointerException rather than a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
