/*
 * Binds the views of the activity_main2 layout to typed final fields, so callers reach each child
 * without doing their own lookups. A caller gets an instance from one of the inflate overloads,
 * which build the view tree, or from bind when the tree already exists. The one-argument inflate
 * delegates to the three-argument one, which passes its result to bind. bind looks up thirty-one
 * child IDs in a fixed order and either hands every result to the private constructor or throws,
 * naming the first ID it could not find. Once built, the binding holds references only and does no
 * further lookups.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.widget.BadgeView;
import zone.gardazo.gardazo.widget.FigureInteractionView;
import zone.gardazo.gardazo.widget.FigurePostureView;
import zone.gardazo.gardazo.widget.HomeLayout;
import zone.gardazo.gardazo.widget.InteractionsView;
import zone.gardazo.gardazo.widget.LBPagView;
import zone.gardazo.gardazo.widget.PetBagView;
import zone.gardazo.gardazo.widget.StatusBarPaddingLayout;
import zone.gardazo.gardazo.widget.dressupstore.SyviNexStoreLayout;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * every public field is therefore non-null once an instance exists.
 */
public final class ActivityMain2Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires; it is the
   * same object that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarConnectionImg;

  @NonNull
  public final ImageView avatarGuestImg;

  @NonNull
  public final ImageView boxImg;

  /**
   * A plain View rather than a subtype, so callers can only use generic View operations on it,
   * such as visibility; the same holds for dailyUnreadView and settingsUnreadView.
   */
  @NonNull
  public final View boxUnreadView;

  @NonNull
  public final ImageView chatImg;

  /**
   * Typed as BadgeView, unlike the other unread markers, so its own methods are reachable here
   * without a cast.
   */
  @NonNull
  public final BadgeView chatUnreadView;

  @NonNull
  public final TextView coinCountText;

  @NonNull
  public final FrameLayout coinLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView coupleAvatarCrownImg;

  @NonNull
  public final ShapeableImageView coupleAvatarImg;

  @NonNull
  public final ImageView dailyImg;

  @NonNull
  public final View dailyUnreadView;

  @NonNull
  public final ImageView dressImg;

  /**
   * Filled from the view with ID dress_up_store_layout, so the field name does not match the
   * layout ID; search the layout by that ID when tracing this field.
   */
  @NonNull
  public final SyviNexStoreLayout syviNexStoreLayout;

  @NonNull
  public final FigureInteractionView figureInteractionView;

  @NonNull
  public final FigurePostureView figurePostureView;

  @NonNull
  public final HomeLayout homeLayout;

  @NonNull
  public final InteractionsView interactionsView;

  @NonNull
  public final LBPagView loveSignPagView;

  @NonNull
  public final PetBagView petBagView;

  @NonNull
  public final ImageView petMallImg;

  @NonNull
  public final LinearLayout rankingGuideLayout;

  @NonNull
  public final ConstraintLayout rankingLayout;

  /**
   * Typed as LottieAnimationView, so callers can drive its animation directly through this field.
   */
  @NonNull
  public final LottieAnimationView rankingUnreadView;

  @NonNull
  public final ImageView selfAvatarCrownImg;

  @NonNull
  public final ShapeableImageView selfAvatarImg;

  @NonNull
  public final ImageView settingsImg;

  @NonNull
  public final View settingsUnreadView;

  @NonNull
  public final StatusBarPaddingLayout statusBarPaddingLayout;

  @NonNull
  public final TextView sweetCountText;

  /**
   * Takes the root plus the thirty-one children in the same order that bind finds them; bind
   * passes the arguments by position, so reordering parameters here without also reordering the
   * call in bind would put views in the wrong fields.
   */
  private ActivityMain2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarConnectionImg, @NonNull ImageView avatarGuestImg,
      @NonNull ImageView boxImg, @NonNull View boxUnreadView, @NonNull ImageView chatImg,
      @NonNull BadgeView chatUnreadView, @NonNull TextView coinCountText,
      @NonNull FrameLayout coinLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView coupleAvatarCrownImg, @NonNull ShapeableImageView coupleAvatarImg,
      @NonNull ImageView dailyImg, @NonNull View dailyUnreadView, @NonNull ImageView dressImg,
      @NonNull SyviNexStoreLayout syviNexStoreLayout,
      @NonNull FigureInteractionView figureInteractionView,
      @NonNull FigurePostureView figurePostureView, @NonNull HomeLayout homeLayout,
      @NonNull InteractionsView interactionsView, @NonNull LBPagView loveSignPagView,
      @NonNull PetBagView petBagView, @NonNull ImageView petMallImg,
      @NonNull LinearLayout rankingGuideLayout, @NonNull ConstraintLayout rankingLayout,
      @NonNull LottieAnimationView rankingUnreadView, @NonNull ImageView selfAvatarCrownImg,
      @NonNull ShapeableImageView selfAvatarImg, @NonNull ImageView settingsImg,
      @NonNull View settingsUnreadView, @NonNull StatusBarPaddingLayout statusBarPaddingLayout,
      @NonNull TextView sweetCountText) {
    this.rootView = rootView;
    this.avatarConnectionImg = avatarConnectionImg;
    this.avatarGuestImg = avatarGuestImg;
    this.boxImg = boxImg;
    this.boxUnreadView = boxUnreadView;
    this.chatImg = chatImg;
    this.chatUnreadView = chatUnreadView;
    this.coinCountText = coinCountText;
    this.coinLayout = coinLayout;
    this.contentLayout = contentLayout;
    this.coupleAvatarCrownImg = coupleAvatarCrownImg;
    this.coupleAvatarImg = coupleAvatarImg;
    this.dailyImg = dailyImg;
    this.dailyUnreadView = dailyUnreadView;
    this.dressImg = dressImg;
    this.syviNexStoreLayout = syviNexStoreLayout;
    this.figureInteractionView = figureInteractionView;
    this.figurePostureView = figurePostureView;
    this.homeLayout = homeLayout;
    this.interactionsView = interactionsView;
    this.loveSignPagView = loveSignPagView;
    this.petBagView = petBagView;
    this.petMallImg = petMallImg;
    this.rankingGuideLayout = rankingGuideLayout;
    this.rankingLayout = rankingLayout;
    this.rankingUnreadView = rankingUnreadView;
    this.selfAvatarCrownImg = selfAvatarCrownImg;
    this.selfAvatarImg = selfAvatarImg;
    this.settingsImg = settingsImg;
    this.settingsUnreadView = settingsUnreadView;
    this.statusBarPaddingLayout = statusBarPaddingLayout;
    this.sweetCountText = sweetCountText;
  }

  /**
   * Returns the ConstraintLayout that bind received and cast, typically what an activity passes to
   * setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the layout's root gets no layout params from a
   * parent and has to be added to the view hierarchy by the caller.
   */
  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies layout params during inflation even when attachToParent is false;
   * attachToParent true requires a non-null parent, because addView is then called on it.
   */
  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here regardless of the flag means LayoutInflater returns the layout's own root
    // rather than the parent, which is the view bind needs to search and cast.
    View root = inflater.inflate(R.layout.activity_main2, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps the root reference from the line above; with
      // attachment, inflate would have returned the parent instead.
      parent.addView(root);
    }
    // Any missing child makes bind throw here, after the view has already been added to parent
    // when attachToParent was true.
    return bind(root);
  }

  /**
   * Works on a view that already exists, such as one set by setContentView or inflated elsewhere.
   * The view must contain all thirty-one IDs, and rootView must be a ConstraintLayout, or the cast
   * at the return throws ClassCastException.
   */
  @NonNull
  public static ActivityMain2Binding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names exactly the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this block to the error path below. The lookups stop at the
    // first miss, so when several views are missing only the first in this order is reported; for
    // example, if both chat_img and coin_layout are absent, the message names chat_img.
    missingId: {
      id = R.id.avatar_connection_img;
      // ViewBindings.findChildViewById searches beneath rootView and returns null when no view has
      // the ID. The declared type of the local fixes the cast, so a view of an incompatible class
      // under this ID fails with ClassCastException rather than reaching the null check.
      ImageView avatarConnectionImg = ViewBindings.findChildViewById(rootView, id);
      if (avatarConnectionImg == null) {
        break missingId;
      }

      id = R.id.avatar_guest_img;
      ImageView avatarGuestImg = ViewBindings.findChildViewById(rootView, id);
      if (avatarGuestImg == null) {
        break missingId;
      }

      id = R.id.boxImg;
      ImageView boxImg = ViewBindings.findChildViewById(rootView, id);
      if (boxImg == null) {
        break missingId;
      }

      id = R.id.box_un_read_view;
      View boxUnReadView = ViewBindings.findChildViewById(rootView, id);
      if (boxUnReadView == null) {
        break missingId;
      }

      id = R.id.chat_img;
      ImageView chatImg = ViewBindings.findChildViewById(rootView, id);
      if (chatImg == null) {
        break missingId;
      }

      id = R.id.chat_un_read_view;
      BadgeView chatUnReadView = ViewBindings.findChildViewById(rootView, id);
      if (chatUnReadView == null) {
        break missingId;
      }

      id = R.id.coin_count_text;
      TextView coinCountText = ViewBindings.findChildViewById(rootView, id);
      if (coinCountText == null) {
        break missingId;
      }

      id = R.id.coin_layout;
      FrameLayout coinLayout = ViewBindings.findChildViewById(rootView, id);
      if (coinLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.couple_avatar_crown_img;
      ImageView coupleAvatarCrownImg = ViewBindings.findChildViewById(rootView, id);
      if (coupleAvatarCrownImg == null) {
        break missingId;
      }

      id = R.id.couple_avatar_img;
      ShapeableImageView coupleAvatarImg = ViewBindings.findChildViewById(rootView, id);
      if (coupleAvatarImg == null) {
        break missingId;
      }

      id = R.id.daily_img;
      ImageView dailyImg = ViewBindings.findChildViewById(rootView, id);
      if (dailyImg == null) {
        break missingId;
      }

      id = R.id.daily_un_read_view;
      View dailyUnReadView = ViewBindings.findChildViewById(rootView, id);
      if (dailyUnReadView == null) {
        break missingId;
      }

      id = R.id.dress_img;
      ImageView dressImg = ViewBindings.findChildViewById(rootView, id);
      if (dressImg == null) {
        break missingId;
      }

      // The ID differs from the local and field name, syviNexStoreLayout; a missing view here is
      // reported as dress_up_store_layout.
      id = R.id.dress_up_store_layout;
      SyviNexStoreLayout syviNexStoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (syviNexStoreLayout == null) {
        break missingId;
      }

      id = R.id.figure_interaction_view;
      FigureInteractionView figureInteractionView = ViewBindings.findChildViewById(rootView, id);
      if (figureInteractionView == null) {
        break missingId;
      }

      id = R.id.figure_posture_view;
      FigurePostureView figurePostureView = ViewBindings.findChildViewById(rootView, id);
      if (figurePostureView == null) {
        break missingId;
      }

      id = R.id.home_layout;
      HomeLayout homeLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeLayout == null) {
        break missingId;
      }

      id = R.id.interactions_view;
      InteractionsView interactionsView = ViewBindings.findChildViewById(rootView, id);
      if (interactionsView == null) {
        break missingId;
      }

      id = R.id.love_sign_pag_view;
      LBPagView loveSignPagView = ViewBindings.findChildViewById(rootView, id);
      if (loveSignPagView == null) {
        break missingId;
      }

      id = R.id.pet_bag_view;
      PetBagView petBagView = ViewBindings.findChildViewById(rootView, id);
      if (petBagView == null) {
        break missingId;
      }

      id = R.id.pet_mall_img;
      ImageView petMallImg = ViewBindings.findChildViewById(rootView, id);
      if (petMallImg == null) {
        break missingId;
      }

      id = R.id.ranking_guide_layout;
      LinearLayout rankingGuideLayout = ViewBindings.findChildViewById(rootView, id);
      if (rankingGuideLayout == null) {
        break missingId;
      }

      id = R.id.ranking_layout;
      ConstraintLayout rankingLayout = ViewBindings.findChildViewById(rootView, id);
      if (rankingLayout == null) {
        break missingId;
      }

      id = R.id.ranking_un_read_view;
      LottieAnimationView rankingUnReadView = ViewBindings.findChildViewById(rootView, id);
      if (rankingUnReadView == null) {
        break missingId;
      }

      id = R.id.self_avatar_crown_img;
      ImageView selfAvatarCrownImg = ViewBindings.findChildViewById(rootView, id);
      if (selfAvatarCrownImg == null) {
        break missingId;
      }

      id = R.id.self_avatar_img;
      ShapeableImageView selfAvatarImg = ViewBindings.findChildViewById(rootView, id);
      if (selfAvatarImg == null) {
        break missingId;
      }

      id = R.id.settings_img;
      ImageView settingsImg = ViewBindings.findChildViewById(rootView, id);
      if (settingsImg == null) {
        break missingId;
      }

      id = R.id.settings_un_read_view;
      View settingsUnReadView = ViewBindings.findChildViewById(rootView, id);
      if (settingsUnReadView == null) {
        break missingId;
      }

      id = R.id.status_bar_padding_layout;
      StatusBarPaddingLayout statusBarPaddingLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusBarPaddingLayout == null) {
        break missingId;
      }

      id = R.id.sweet_count_text;
      TextView sweetCountText = ViewBindings.findChildViewById(rootView, id);
      if (sweetCountText == null) {
        break missingId;
      }

      // Runs only when all thirty-one lookups succeeded. The arguments follow the constructor's
      // parameter order, and local names such as boxUnReadView map to fields spelled
      // boxUnreadView.
      return new ActivityMain2Binding((ConstraintLayout) rootView, avatarConnectionImg,
          avatarGuestImg, boxImg, boxUnReadView, chatImg, chatUnReadView, coinCountText, coinLayout,
          contentLayout, coupleAvatarCrownImg, coupleAvatarImg, dailyImg, dailyUnReadView, dressImg,
          syviNexStoreLayout, figureInteractionView, figurePostureView, homeLayout,
          interactionsView, loveSignPagView, petBagView, petMallImg, rankingGuideLayout,
          rankingLayout, rankingUnReadView, selfAvatarCrownImg, selfAvatarImg, settingsImg,
          settingsUnReadView, statusBarPaddingLayout, sweetCountText);
    }
    // Reached only by breaking out of the labelled block. For example, a missing sweet_count_text
    // gives "zone.gardazo.gardazo:id/sweet_count_text".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partly filled binding, so callers never see a null field; the
    // message carries the full resource name from getResourceName rather than the raw integer ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
