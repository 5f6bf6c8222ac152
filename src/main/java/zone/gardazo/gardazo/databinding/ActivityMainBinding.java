/*
 * Binds the views of the activity_main layout to typed fields so callers reach each child without
 * their own lookups. Either inflate overload builds the layout and passes its root to bind. bind
 * can also wrap a root that was inflated elsewhere: it finds all twenty-five required children in
 * a fixed order and hands them to the private constructor. Every field is final and set once, so
 * the fields keep pointing at the views found at bind time. If any child is absent, binding stops
 * with an exception that names the first missing id.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import org.libpag.PAGView;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.widget.BadgeView;
import zone.gardazo.gardazo.widget.FigureInteractionView;
import zone.gardazo.gardazo.widget.FigurePostureView;
import zone.gardazo.gardazo.widget.InteractionsView;
import zone.gardazo.gardazo.widget.PetBagView;
import zone.gardazo.gardazo.widget.PetDeadView;
import zone.gardazo.gardazo.widget.StatusBarPaddingLayout;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which keeps the ViewBinding contract as the single
   * way to get at the root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout chatBtn;

  @NonNull
  public final LottieAnimationView chatLottie;

  @NonNull
  public final BadgeView chatUnreadView;

  @NonNull
  public final FrameLayout diaryTipPagLayout;

  @NonNull
  public final PAGView diaryTipPagView;

  /**
   * Looked up under the camel-case id figureInteractionView, unlike the snake-case ids behind the
   * other fields, so the layout must keep that exact spelling.
   */
  @NonNull
  public final FigureInteractionView figureInteractionView;

  @NonNull
  public final FigurePostureView figurePostureView;

  @NonNull
  public final FrameLayout fixedLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final RelativeLayout homeBtn;

  @NonNull
  public final FrameLayout homeCorrelateLayout;

  @NonNull
  public final LottieAnimationView homeLottie;

  @NonNull
  public final InteractionsView interactionsView;

  @NonNull
  public final RelativeLayout meBtn;

  @NonNull
  public final LottieAnimationView meLottie;

  /**
   * Typed as plain View, so only View methods are available here without a cast, whereas
   * chatUnreadView is bound as a BadgeView.
   */
  @NonNull
  public final View meUnreadView;

  @NonNull
  public final RelativeLayout notesBtn;

  @NonNull
  public final LottieAnimationView notesLottie;

  @NonNull
  public final View notesUnreadView;

  @NonNull
  public final PetBagView petBagView;

  @NonNull
  public final PetDeadView petDeadView;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final ImageView unbindMeBtn;

  @NonNull
  public final View unbindMeUnreadView;

  @NonNull
  public final StatusBarPaddingLayout unbindTitleBar;

  /**
   * Private, so bind is the only way to create an instance, and bind reaches this call only after
   * every lookup returned a non-null view.
   */
  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout chatBtn,
      @NonNull LottieAnimationView chatLottie, @NonNull BadgeView chatUnreadView,
      @NonNull FrameLayout diaryTipPagLayout, @NonNull PAGView diaryTipPagView,
      @NonNull FigureInteractionView figureInteractionView,
      @NonNull FigurePostureView figurePostureView, @NonNull FrameLayout fixedLayout,
      @NonNull FrameLayout fragmentContainer, @NonNull RelativeLayout homeBtn,
      @NonNull FrameLayout homeCorrelateLayout, @NonNull LottieAnimationView homeLottie,
      @NonNull InteractionsView interactionsView, @NonNull RelativeLayout meBtn,
      @NonNull LottieAnimationView meLottie, @NonNull View meUnreadView,
      @NonNull RelativeLayout notesBtn, @NonNull LottieAnimationView notesLottie,
      @NonNull View notesUnreadView, @NonNull PetBagView petBagView,
      @NonNull PetDeadView petDeadView, @NonNull LinearLayout tabLayout,
      @NonNull ImageView unbindMeBtn, @NonNull View unbindMeUnreadView,
      @NonNull StatusBarPaddingLayout unbindTitleBar) {
    this.rootView = rootView;
    this.chatBtn = chatBtn;
    this.chatLottie = chatLottie;
    this.chatUnreadView = chatUnreadView;
    this.diaryTipPagLayout = diaryTipPagLayout;
    this.diaryTipPagView = diaryTipPagView;
    this.figureInteractionView = figureInteractionView;
    this.figurePostureView = figurePostureView;
    this.fixedLayout = fixedLayout;
    this.fragmentContainer = fragmentContainer;
    this.homeBtn = homeBtn;
    this.homeCorrelateLayout = homeCorrelateLayout;
    this.homeLottie = homeLottie;
    this.interactionsView = interactionsView;
    this.meBtn = meBtn;
    this.meLottie = meLottie;
    this.meUnreadView = meUnreadView;
    this.notesBtn = notesBtn;
    this.notesLottie = notesLottie;
    this.notesUnreadView = notesUnreadView;
    this.petBagView = petBagView;
    this.petDeadView = petDeadView;
    this.tabLayout = tabLayout;
    this.unbindMeBtn = unbindMeBtn;
    this.unbindMeUnreadView = unbindMeUnreadView;
    this.unbindTitleBar = unbindTitleBar;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, so callers can use root-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, so the root's
   * layout_ attributes are not turned into LayoutParams until it is added somewhere.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params be generated, but attachToRoot stays false because
    // attaching there would make the inflater return the parent instead of this root, and bind
    // would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly; the
    // root is appended as the last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry all the required ids; the root itself must be a
   * FrameLayout, or the cast before construction throws ClassCastException.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed and can be named in the message.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and falling through to the
    // throw. For example, if chat_btn is found but chat_lottie is not, id equals R.id.chat_lottie
    // at the break and the message names chat_lottie.
    missingId: {
      id = R.id.chat_btn;
      // findChildViewById searches the root's descendants and returns null when none has the id;
      // because the result type is inferred, a view of another class under this id fails with
      // ClassCastException at the assignment.
      RelativeLayout chatBtn = ViewBindings.findChildViewById(rootView, id);
      if (chatBtn == null) {
        break missingId;
      }

      id = R.id.chat_lottie;
      LottieAnimationView chatLottie = ViewBindings.findChildViewById(rootView, id);
      if (chatLottie == null) {
        break missingId;
      }

      id = R.id.chat_unread_view;
      BadgeView chatUnreadView = ViewBindings.findChildViewById(rootView, id);
      if (chatUnreadView == null) {
        break missingId;
      }

      id = R.id.diary_tip_pag_layout;
      FrameLayout diaryTipPagLayout = ViewBindings.findChildViewById(rootView, id);
      if (diaryTipPagLayout == null) {
        break missingId;
      }

      id = R.id.diary_tip_pag_view;
      PAGView diaryTipPagView = ViewBindings.findChildViewById(rootView, id);
      if (diaryTipPagView == null) {
        break missingId;
      }

      id = R.id.figureInteractionView;
      FigureInteractionView figureInteractionView = ViewBindings.findChildViewById(rootView, id);
      if (figureInteractionView == null) {
        break missingId;
      }

      id = R.id.figure_posture_view;
      FigurePostureView figurePostureView = ViewBindings.findChildViewById(rootView, id);
      if (figurePostureView == null) {
        break missingId;
      }

      id = R.id.fixed_layout;
      FrameLayout fixedLayout = ViewBindings.findChildViewById(rootView, id);
      if (fixedLayout == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.home_btn;
      RelativeLayout homeBtn = ViewBindings.findChildViewById(rootView, id);
      if (homeBtn == null) {
        break missingId;
      }

      id = R.id.home_correlate_layout;
      FrameLayout homeCorrelateLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeCorrelateLayout == null) {
        break missingId;
      }

      id = R.id.home_lottie;
      LottieAnimationView homeLottie = ViewBindings.findChildViewById(rootView, id);
      if (homeLottie == null) {
        break missingId;
      }

      id = R.id.interactions_view;
      InteractionsView interactionsView = ViewBindings.findChildViewById(rootView, id);
      if (interactionsView == null) {
        break missingId;
      }

      id = R.id.me_btn;
      RelativeLayout meBtn = ViewBindings.findChildViewById(rootView, id);
      if (meBtn == null) {
        break missingId;
      }

      id = R.id.me_lottie;
      LottieAnimationView meLottie = ViewBindings.findChildViewById(rootView, id);
      if (meLottie == null) {
        break missingId;
      }

      id = R.id.me_unread_view;
      View meUnreadView = ViewBindings.findChildViewById(rootView, id);
      if (meUnreadView == null) {
        break missingId;
      }

      id = R.id.notes_btn;
      RelativeLayout notesBtn = ViewBindings.findChildViewById(rootView, id);
      if (notesBtn == null) {
        break missingId;
      }

      id = R.id.notes_lottie;
      LottieAnimationView notesLottie = ViewBindings.findChildViewById(rootView, id);
      if (notesLottie == null) {
        break missingId;
      }

      id = R.id.notes_unread_view;
      View notesUnreadView = ViewBindings.findChildViewById(rootView, id);
      if (notesUnreadView == null) {
        break missingId;
      }

      id = R.id.pet_bag_view;
      PetBagView petBagView = ViewBindings.findChildViewById(rootView, id);
      if (petBagView == null) {
        break missingId;
      }

      id = R.id.pet_dead_view;
      PetDeadView petDeadView = ViewBindings.findChildViewById(rootView, id);
      if (petDeadView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.unbind_me_btn;
      ImageView unbindMeBtn = ViewBindings.findChildViewById(rootView, id);
      if (unbindMeBtn == null) {
        break missingId;
      }

      id = R.id.unbind_me_unread_view;
      View unbindMeUnreadView = ViewBindings.findChildViewById(rootView, id);
      if (unbindMeUnreadView == null) {
        break missingId;
      }

      id = R.id.unbind_title_bar;
      StatusBarPaddingLayout unbindTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (unbindTitleBar == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeeded, so every argument is non-null.
      return new ActivityMainBinding((FrameLayout) rootView, chatBtn, chatLottie, chatUnreadView,
          diaryTipPagLayout, diaryTipPagView, figureInteractionView, figurePostureView, fixedLayout,
          fragmentContainer, homeBtn, homeCorrelateLayout, homeLottie, interactionsView, meBtn,
          meLottie, meUnreadView, notesBtn, notesLottie, notesUnreadView, petBagView, petDeadView,
          tabLayout, unbindMeBtn, unbindMeUnreadView, unbindTitleBar);
    }
    // getResourceName yields the full package:id/entry form, so the message reads like "Missing
    // required view with ID: package:id/chat_lottie".
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; a missing view always surfaces as this exception, thrown before any
    // binding object exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
