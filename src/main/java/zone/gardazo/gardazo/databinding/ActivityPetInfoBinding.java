/*
 * Holds typed references to the views of the activity_pet_info layout: a LinearLayout root with
 * pet stat progress bars and texts, intimacy widgets and several action layouts. Both inflate
 * overloads inflate the layout and pass its root to bind. bind looks up each required child by ID
 * in a fixed order. It then either hands all of them to the private constructor or throws, naming
 * the first ID it could not find. As a result, every public field of a returned binding is
 * non-null and refers to a descendant of the view that getRoot returns.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.widget.PetInfoIntimacyAnimationView;

public final class ActivityPetInfoBinding implements ViewBinding {
  /**
   * The layout's top-level view, exposed only through getRoot. bind casts the view it receives to
   * LinearLayout, so this is the same object the caller passed in.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and set once in the constructor to a view that bind found under
   * rootView. Callers read these fields directly instead of calling findViewById.
   */
  @NonNull
  public final ImageView acceleratedGrowthImg;

  @NonNull
  public final TextView acceleratedGrowthText;

  @NonNull
  public final TextView adoptDateText;

  @NonNull
  public final LinearLayout clearShitLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout coupleIntimacyLayout;

  @NonNull
  public final TextView coupleIntimacyText;

  @NonNull
  public final LinearLayout drugLayout;

  @NonNull
  public final ImageView expBgImg;

  @NonNull
  public final ProgressBar expProgress;

  @NonNull
  public final TextView expText;

  @NonNull
  public final LinearLayout foodLayout;

  @NonNull
  public final ProgressBar happyProgress;

  @NonNull
  public final TextView happyText;

  @NonNull
  public final TextView happyTitleText;

  /**
   * A project-specific view class. If the view under this ID is of another class, the assignment
   * inside bind throws ClassCastException.
   */
  @NonNull
  public final PetInfoIntimacyAnimationView intimacyAnimationView;

  /**
   * Declared as plain View rather than a widget subclass, so only View methods are available
   * without a cast. intimacyProgress is declared the same way.
   */
  @NonNull
  public final View intimacyBtn;

  @NonNull
  public final ImageView intimacyCoupleAvatarImg;

  @NonNull
  public final View intimacyProgress;

  @NonNull
  public final ConstraintLayout intimacyProgressLayout;

  @NonNull
  public final ImageView intimacySelfAvatarImg;

  @NonNull
  public final TextView intimacyTitleText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final ImageView nicknameBtn;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final ProgressBar satietyProgress;

  @NonNull
  public final TextView satietyText;

  @NonNull
  public final TextView satietyTitleText;

  @NonNull
  public final LinearLayout selfIntimacyLayout;

  @NonNull
  public final TextView selfIntimacyText;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final TextView stateTitleText;

  @NonNull
  public final ImageView tipBtn;

  @NonNull
  public final LinearLayout toyLayout;

  /**
   * Private, so bind is the only way to build a binding, and it calls this only after every lookup
   * returned non-null. The argument order must match the order in which bind passes the views.
   */
  private ActivityPetInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView acceleratedGrowthImg, @NonNull TextView acceleratedGrowthText,
      @NonNull TextView adoptDateText, @NonNull LinearLayout clearShitLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout coupleIntimacyLayout,
      @NonNull TextView coupleIntimacyText, @NonNull LinearLayout drugLayout,
      @NonNull ImageView expBgImg, @NonNull ProgressBar expProgress, @NonNull TextView expText,
      @NonNull LinearLayout foodLayout, @NonNull ProgressBar happyProgress,
      @NonNull TextView happyText, @NonNull TextView happyTitleText,
      @NonNull PetInfoIntimacyAnimationView intimacyAnimationView, @NonNull View intimacyBtn,
      @NonNull ImageView intimacyCoupleAvatarImg, @NonNull View intimacyProgress,
      @NonNull ConstraintLayout intimacyProgressLayout, @NonNull ImageView intimacySelfAvatarImg,
      @NonNull TextView intimacyTitleText, @NonNull TextView levelText,
      @NonNull ImageView nicknameBtn, @NonNull TextView nicknameText,
      @NonNull ProgressBar satietyProgress, @NonNull TextView satietyText,
      @NonNull TextView satietyTitleText, @NonNull LinearLayout selfIntimacyLayout,
      @NonNull TextView selfIntimacyText, @NonNull TextView stateText,
      @NonNull TextView stateTitleText, @NonNull ImageView tipBtn,
      @NonNull LinearLayout toyLayout) {
    this.rootView = rootView;
    this.acceleratedGrowthImg = acceleratedGrowthImg;
    this.acceleratedGrowthText = acceleratedGrowthText;
    this.adoptDateText = adoptDateText;
    this.clearShitLayout = clearShitLayout;
    this.contentLayout = contentLayout;
    this.coupleIntimacyLayout = coupleIntimacyLayout;
    this.coupleIntimacyText = coupleIntimacyText;
    this.drugLayout = drugLayout;
    this.expBgImg = expBgImg;
    this.expProgress = expProgress;
    this.expText = expText;
    this.foodLayout = foodLayout;
    this.happyProgress = happyProgress;
    this.happyText = happyText;
    this.happyTitleText = happyTitleText;
    this.intimacyAnimationView = intimacyAnimationView;
    this.intimacyBtn = intimacyBtn;
    this.intimacyCoupleAvatarImg = intimacyCoupleAvatarImg;
    this.intimacyProgress = intimacyProgress;
    this.intimacyProgressLayout = intimacyProgressLayout;
    this.intimacySelfAvatarImg = intimacySelfAvatarImg;
    this.intimacyTitleText = intimacyTitleText;
    this.levelText = levelText;
    this.nicknameBtn = nicknameBtn;
    this.nicknameText = nicknameText;
    this.satietyProgress = satietyProgress;
    this.satietyText = satietyText;
    this.satietyTitleText = satietyTitleText;
    this.selfIntimacyLayout = selfIntimacyLayout;
    this.selfIntimacyText = selfIntimacyText;
    this.stateText = stateText;
    this.stateTitleText = stateTitleText;
    this.tipBtn = tipBtn;
    this.toyLayout = toyLayout;
  }

  /**
   * Returns the tree that bind received. Every field points into this same tree, so changes made
   * through the fields show up under this root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are not resolved against any
   * container and the result is not attached anywhere.
   */
  @NonNull
  public static ActivityPetInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPetInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so parent only supplies layout parameters.
    // Attaching is done separately below, which keeps root as the layout's own root rather than
    // the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.activity_pet_info, parent, false);
    // With attachToParent true, parent must be non-null; otherwise addView throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree, not only trees from inflate. rootView must be a
   * LinearLayout, or the cast in the constructor call throws ClassCastException.
   */
  @NonNull
  public static ActivityPetInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    // Labeled block: a failed lookup breaks out to the error code after it. Reaching the return
    // inside means all 34 views were found.
    missingId: {
      // Setting id before each lookup is what lets the error path name the failing view. The
      // checks run in this fixed order, so if both expText and levelText were missing, the
      // exception would name expText.
      id = R.id.acceleratedGrowthImg;
      ImageView acceleratedGrowthImg = ViewBindings.findChildViewById(rootView, id);
      if (acceleratedGrowthImg == null) {
        break missingId;
      }

      id = R.id.acceleratedGrowthText;
      TextView acceleratedGrowthText = ViewBindings.findChildViewById(rootView, id);
      if (acceleratedGrowthText == null) {
        break missingId;
      }

      id = R.id.adoptDateText;
      TextView adoptDateText = ViewBindings.findChildViewById(rootView, id);
      if (adoptDateText == null) {
        break missingId;
      }

      // This layout ID uses underscores while the field is camel-case, so renaming the ID in the
      // layout means changing this reference as well. drug_layout and toy_layout follow the same
      // pattern.
      id = R.id.clear_shit_layout;
      LinearLayout clearShitLayout = ViewBindings.findChildViewById(rootView, id);
      if (clearShitLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.coupleIntimacyLayout;
      LinearLayout coupleIntimacyLayout = ViewBindings.findChildViewById(rootView, id);
      if (coupleIntimacyLayout == null) {
        break missingId;
      }

      id = R.id.coupleIntimacyText;
      TextView coupleIntimacyText = ViewBindings.findChildViewById(rootView, id);
      if (coupleIntimacyText == null) {
        break missingId;
      }

      id = R.id.drug_layout;
      LinearLayout drugLayout = ViewBindings.findChildViewById(rootView, id);
      if (drugLayout == null) {
        break missingId;
      }

      id = R.id.expBgImg;
      ImageView expBgImg = ViewBindings.findChildViewById(rootView, id);
      if (expBgImg == null) {
        break missingId;
      }

      id = R.id.expProgress;
      ProgressBar expProgress = ViewBindings.findChildViewById(rootView, id);
      if (expProgress == null) {
        break missingId;
      }

      id = R.id.expText;
      TextView expText = ViewBindings.findChildViewById(rootView, id);
      if (expText == null) {
        break missingId;
      }

      id = R.id.foodLayout;
      LinearLayout foodLayout = ViewBindings.findChildViewById(rootView, id);
      if (foodLayout == null) {
        break missingId;
      }

      id = R.id.happyProgress;
      ProgressBar happyProgress = ViewBindings.findChildViewById(rootView, id);
      if (happyProgress == null) {
        break missingId;
      }

      id = R.id.happyText;
      TextView happyText = ViewBindings.findChildViewById(rootView, id);
      if (happyText == null) {
        break missingId;
      }

      id = R.id.happyTitleText;
      TextView happyTitleText = ViewBindings.findChildViewById(rootView, id);
      if (happyTitleText == null) {
        break missingId;
      }

      id = R.id.intimacyAnimationView;
      PetInfoIntimacyAnimationView intimacyAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (intimacyAnimationView == null) {
        break missingId;
      }

      id = R.id.intimacyBtn;
      View intimacyBtn = ViewBindings.findChildViewById(rootView, id);
      if (intimacyBtn == null) {
        break missingId;
      }

      id = R.id.intimacyCoupleAvatarImg;
      ImageView intimacyCoupleAvatarImg = ViewBindings.findChildViewById(rootView, id);
      if (intimacyCoupleAvatarImg == null) {
        break missingId;
      }

      id = R.id.intimacyProgress;
      View intimacyProgress = ViewBindings.findChildViewById(rootView, id);
      if (intimacyProgress == null) {
        break missingId;
      }

      id = R.id.intimacyProgressLayout;
      ConstraintLayout intimacyProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (intimacyProgressLayout == null) {
        break missingId;
      }

      id = R.id.intimacySelfAvatarImg;
      ImageView intimacySelfAvatarImg = ViewBindings.findChildViewById(rootView, id);
      if (intimacySelfAvatarImg == null) {
        break missingId;
      }

      id = R.id.intimacyTitleText;
      TextView intimacyTitleText = ViewBindings.findChildViewById(rootView, id);
      if (intimacyTitleText == null) {
        break missingId;
      }

      id = R.id.levelText;
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.nicknameBtn;
      ImageView nicknameBtn = ViewBindings.findChildViewById(rootView, id);
      if (nicknameBtn == null) {
        break missingId;
      }

      id = R.id.nicknameText;
      TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.satietyProgress;
      ProgressBar satietyProgress = ViewBindings.findChildViewById(rootView, id);
      if (satietyProgress == null) {
        break missingId;
      }

      id = R.id.satietyText;
      TextView satietyText = ViewBindings.findChildViewById(rootView, id);
      if (satietyText == null) {
        break missingId;
      }

      id = R.id.satietyTitleText;
      TextView satietyTitleText = ViewBindings.findChildViewById(rootView, id);
      if (satietyTitleText == null) {
        break missingId;
      }

      id = R.id.selfIntimacyLayout;
      LinearLayout selfIntimacyLayout = ViewBindings.findChildViewById(rootView, id);
      if (selfIntimacyLayout == null) {
        break missingId;
      }

      id = R.id.selfIntimacyText;
      TextView selfIntimacyText = ViewBindings.findChildViewById(rootView, id);
      if (selfIntimacyText == null) {
        break missingId;
      }

      id = R.id.stateText;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.stateTitleText;
      TextView stateTitleText = ViewBindings.findChildViewById(rootView, id);
      if (stateTitleText == null) {
        break missingId;
      }

      id = R.id.tipBtn;
      ImageView tipBtn = ViewBindings.findChildViewById(rootView, id);
      if (tipBtn == null) {
        break missingId;
      }

      id = R.id.toy_layout;
      LinearLayout toyLayout = ViewBindings.findChildViewById(rootView, id);
      if (toyLayout == null) {
        break missingId;
      }

      // Only reached when no lookup broke out, so every argument is non-null.
      return new ActivityPetInfoBinding((LinearLayout) rootView, acceleratedGrowthImg,
          acceleratedGrowthText, adoptDateText, clearShitLayout, contentLayout,
          coupleIntimacyLayout, coupleIntimacyText, drugLayout, expBgImg, expProgress, expText,
          foodLayout, happyProgress, happyText, happyTitleText, intimacyAnimationView, intimacyBtn,
          intimacyCoupleAvatarImg, intimacyProgress, intimacyProgressLayout, intimacySelfAvatarImg,
          intimacyTitleText, levelText, nicknameBtn, nicknameText, satietyProgress, satietyText,
          satietyTitleText, selfIntimacyLayout, selfIntimacyText, stateText, stateTitleText, tipBtn,
          toyLayout);
    }
    // Turns the numeric ID into its resource name in package:type/entry form, ending for example
    // in id/expText, so the message names the view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with NullPointerException instead of returning null means a caller never receives a
    // partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
