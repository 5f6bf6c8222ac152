/*
 * Binds the views of the activity_vip layout to 27 typed final fields, so callers reach each view
 * without their own lookups. Either inflate overload creates the view tree and passes it to bind.
 * bind looks up every id in a fixed order and builds the object through the private constructor
 * only when each one is found. The first id that finds nothing stops the lookups and ends in a
 * NullPointerException naming that id, so a caller gets either a binding with every field set or
 * no binding at all.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.widget.StatusBarPaddingLayout;

/**
 * Each public field is final and set once, so a binding keeps pointing at the views it was built
 * with; to get fresh views, inflate or bind again.
 */
public final class ActivityVipBinding implements ViewBinding {
  /**
   * The top view of the layout; every public field below is a view found under it by bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agreementText;

  /**
   * A ConstraintLayout Barrier takes its position from the views it references, so moving or
   * hiding those views can move whatever is constrained to it.
   */
  @NonNull
  public final Barrier avatarBarrier;

  @NonNull
  public final LinearLayout benefitsLayout;

  @NonNull
  public final TextView benefitsSubtitleText;

  @NonNull
  public final TextView benefitsTitleText;

  @NonNull
  public final TextView bottomBuyText;

  /**
   * Despite the name this is a ConstraintLayout Group, not a layout: changing its visibility
   * changes the visibility of every view it references together.
   */
  @NonNull
  public final Group buyLayout;

  @NonNull
  public final TextView buyText;

  @NonNull
  public final ImageView coupleAvatarImg;

  @NonNull
  public final TextView coupleNicknameText;

  @NonNull
  public final ImageView divider;

  /**
   * A RecyclerView lists nothing until the caller gives it a layout manager and an adapter; this
   * class only finds it.
   */
  @NonNull
  public final RecyclerView goodsRv;

  @NonNull
  public final TextView goodsTipText;

  @NonNull
  public final ImageView goodsTitleIconImg;

  @NonNull
  public final TextView goodsTitleText;

  @NonNull
  public final TextView moreBenefitsText;

  @NonNull
  public final TextView nicknameConnectionText;

  @NonNull
  public final LinearLayout nicknameLayout;

  @NonNull
  public final TextView orderText;

  @NonNull
  public final TextView renewalTipTitleText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView selfAvatarImg;

  @NonNull
  public final TextView selfNicknameText;

  @NonNull
  public final StatusBarPaddingLayout titleBar;

  @NonNull
  public final ImageView vipCoupleAvatarCrownImg;

  @NonNull
  public final ImageView vipSelfAvatarCrownImg;

  @NonNull
  public final TextView vipStateText;

  /**
   * Private, so bind is the only way to build a binding, and bind calls it only after every lookup
   * has returned a non-null view.
   */
  private ActivityVipBinding(@NonNull ConstraintLayout rootView, @NonNull TextView agreementText,
      @NonNull Barrier avatarBarrier, @NonNull LinearLayout benefitsLayout,
      @NonNull TextView benefitsSubtitleText, @NonNull TextView benefitsTitleText,
      @NonNull TextView bottomBuyText, @NonNull Group buyLayout, @NonNull TextView buyText,
      @NonNull ImageView coupleAvatarImg, @NonNull TextView coupleNicknameText,
      @NonNull ImageView divider, @NonNull RecyclerView goodsRv, @NonNull TextView goodsTipText,
      @NonNull ImageView goodsTitleIconImg, @NonNull TextView goodsTitleText,
      @NonNull TextView moreBenefitsText, @NonNull TextView nicknameConnectionText,
      @NonNull LinearLayout nicknameLayout, @NonNull TextView orderText,
      @NonNull TextView renewalTipTitleText, @NonNull ScrollView scrollView,
      @NonNull ImageView selfAvatarImg, @NonNull TextView selfNicknameText,
      @NonNull StatusBarPaddingLayout titleBar, @NonNull ImageView vipCoupleAvatarCrownImg,
      @NonNull ImageView vipSelfAvatarCrownImg, @NonNull TextView vipStateText) {
    this.rootView = rootView;
    this.agreementText = agreementText;
    this.avatarBarrier = avatarBarrier;
    this.benefitsLayout = benefitsLayout;
    this.benefitsSubtitleText = benefitsSubtitleText;
    this.benefitsTitleText = benefitsTitleText;
    this.bottomBuyText = bottomBuyText;
    this.buyLayout = buyLayout;
    this.buyText = buyText;
    this.coupleAvatarImg = coupleAvatarImg;
    this.coupleNicknameText = coupleNicknameText;
    this.divider = divider;
    this.goodsRv = goodsRv;
    this.goodsTipText = goodsTipText;
    this.goodsTitleIconImg = goodsTitleIconImg;
    this.goodsTitleText = goodsTitleText;
    this.moreBenefitsText = moreBenefitsText;
    this.nicknameConnectionText = nicknameConnectionText;
    this.nicknameLayout = nicknameLayout;
    this.orderText = orderText;
    this.renewalTipTitleText = renewalTipTitleText;
    this.scrollView = scrollView;
    this.selfAvatarImg = selfAvatarImg;
    this.selfNicknameText = selfNicknameText;
    this.titleBar = titleBar;
    this.vipCoupleAvatarCrownImg = vipCoupleAvatarCrownImg;
    this.vipSelfAvatarCrownImg = vipSelfAvatarCrownImg;
    this.vipStateText = vipStateText;
  }

  /**
   * Returns the root passed to the constructor, the top of the tree that holds all the public
   * fields.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container until it is
   * added somewhere.
   */
  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must not be null, since addView is called on
   * it.
   */
  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout parameters for the
    // root from parent without adding it; the add, when asked for, happens on the next line.
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any add, so if a view is missing, the root is already attached to parent
    // when the exception is thrown.
    return bind(root);
  }

  /**
   * Precondition: rootView is the inflated activity_vip root. The lookups run in the fixed order
   * written below, and id always holds the id being tried, so id names the first absent view.
   * Example: if agreement_text and avatar_barrier are found but benefits_layout is not, the check
   * after id = R.id.benefits_layout breaks out, and only benefits_layout is reported, even if
   * later views are also missing.
   */
  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
      id = R.id.agreement_text;
      // findChildViewById is generic, so the cast to TextView happens at this assignment; a view
      // with this id but of another class throws ClassCastException instead of breaking out.
      TextView agreementText = ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.avatar_barrier;
      Barrier avatarBarrier = ViewBindings.findChildViewById(rootView, id);
      if (avatarBarrier == null) {
        break missingId;
      }

      id = R.id.benefits_layout;
      LinearLayout benefitsLayout = ViewBindings.findChildViewById(rootView, id);
      if (benefitsLayout == null) {
        break missingId;
      }

      id = R.id.benefits_subtitle_text;
      TextView benefitsSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (benefitsSubtitleText == null) {
        break missingId;
      }

      id = R.id.benefits_title_text;
      TextView benefitsTitleText = ViewBindings.findChildViewById(rootView, id);
      if (benefitsTitleText == null) {
        break missingId;
      }

      id = R.id.bottom_buy_text;
      TextView bottomBuyText = ViewBindings.findChildViewById(rootView, id);
      if (bottomBuyText == null) {
        break missingId;
      }

      id = R.id.buy_layout;
      Group buyLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyLayout == null) {
        break missingId;
      }

      id = R.id.buy_text;
      TextView buyText = ViewBindings.findChildViewById(rootView, id);
      if (buyText == null) {
        break missingId;
      }

      id = R.id.couple_avatar_img;
      ImageView coupleAvatarImg = ViewBindings.findChildViewById(rootView, id);
      if (coupleAvatarImg == null) {
        break missingId;
      }

      id = R.id.couple_nickname_text;
      TextView coupleNicknameText = ViewBindings.findChildViewById(rootView, id);
      if (coupleNicknameText == null) {
        break missingId;
      }

      id = R.id.divider;
      ImageView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.goods_rv;
      RecyclerView goodsRv = ViewBindings.findChildViewById(rootView, id);
      if (goodsRv == null) {
        break missingId;
      }

      id = R.id.goods_tip_text;
      TextView goodsTipText = ViewBindings.findChildViewById(rootView, id);
      if (goodsTipText == null) {
        break missingId;
      }

      id = R.id.goods_title_icon_img;
      ImageView goodsTitleIconImg = ViewBindings.findChildViewById(rootView, id);
      if (goodsTitleIconImg == null) {
        break missingId;
      }

      id = R.id.goods_title_text;
      TextView goodsTitleText = ViewBindings.findChildViewById(rootView, id);
      if (goodsTitleText == null) {
        break missingId;
      }

      id = R.id.more_benefits_text;
      TextView moreBenefitsText = ViewBindings.findChildViewById(rootView, id);
      if (moreBenefitsText == null) {
        break missingId;
      }

      id = R.id.nickname_connection_text;
      TextView nicknameConnectionText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameConnectionText == null) {
        break missingId;
      }

      id = R.id.nickname_layout;
      LinearLayout nicknameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nicknameLayout == null) {
        break missingId;
      }

      id = R.id.order_text;
      TextView orderText = ViewBindings.findChildViewById(rootView, id);
      if (orderText == null) {
        break missingId;
      }

      id = R.id.renewal_tip_title_text;
      TextView renewalTipTitleText = ViewBindings.findChildViewById(rootView, id);
      if (renewalTipTitleText == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.self_avatar_img;
      ImageView selfAvatarImg = ViewBindings.findChildViewById(rootView, id);
      if (selfAvatarImg == null) {
        break missingId;
      }

      id = R.id.self_nickname_text;
      TextView selfNicknameText = ViewBindings.findChildViewById(rootView, id);
      if (selfNicknameText == null) {
        break missingId;
      }

      id = R.id.title_bar;
      StatusBarPaddingLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.vip_couple_avatar_crown_img;
      ImageView vipCoupleAvatarCrownImg = ViewBindings.findChildViewById(rootView, id);
      if (vipCoupleAvatarCrownImg == null) {
        break missingId;
      }

      id = R.id.vip_self_avatar_crown_img;
      ImageView vipSelfAvatarCrownImg = ViewBindings.findChildViewById(rootView, id);
      if (vipSelfAvatarCrownImg == null) {
        break missingId;
      }

      id = R.id.vip_state_text;
      TextView vipStateText = ViewBindings.findChildViewById(rootView, id);
      if (vipStateText == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded; the cast here throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ActivityVipBinding((ConstraintLayout) rootView, agreementText, avatarBarrier,
          benefitsLayout, benefitsSubtitleText, benefitsTitleText, bottomBuyText, buyLayout,
          buyText, coupleAvatarImg, coupleNicknameText, divider, goodsRv, goodsTipText,
          goodsTitleIconImg, goodsTitleText, moreBenefitsText, nicknameConnectionText,
          nicknameLayout, orderText, renewalTipTitleText, scrollView, selfAvatarImg,
          selfNicknameText, titleBar, vipCoupleAvatarCrownImg, vipSelfAvatarCrownImg, vipStateText);
    }
    // getResourceName gives the full name, so the message reads "Missing required view with ID:
    // zone.gardazo.gardazo:id/agreement_text" when the first view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, with id still set to the lookup that broke out of the
    // block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
