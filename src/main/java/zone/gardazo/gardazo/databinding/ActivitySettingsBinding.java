/*
 * Holds typed, non-null references to the settings screen's views, so callers never look up IDs
 * themselves. Both inflate overloads inflate R.layout.activity_settings and pass the root view to
 * bind. bind resolves 36 child views by ID in alphabetical order and hands them, with the root
 * cast to ConstraintLayout, to the private constructor. If any lookup returns null, bind stops at
 * that ID and throws a NullPointerException naming it, so an instance exists only when every view
 * was found. All fields are final and set once, and the binding keeps no other state.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.widget.BadgeView;
import zone.gardazo.gardazo.widget.StatusBarPaddingLayout;

/**
 * Implements ViewBinding so code that knows only that interface can still reach the inflated
 * layout through getRoot().
 */
public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(), which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout accountLayout;

  @NonNull
  public final FrameLayout addressLayout;

  @NonNull
  public final LinearLayout agreementLayout;

  /**
   * A ConstraintLayout Barrier draws nothing itself and takes its position from the views it
   * references. It is still a required view here, and bind fails if the layout lacks it.
   */
  @NonNull
  public final Barrier avatarBarrier;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView bindText;

  @NonNull
  public final FrameLayout clearCacheLayout;

  @NonNull
  public final FrameLayout contactUsLayout;

  @NonNull
  public final ImageView coupleAvatarCrownImg;

  /**
   * A Material Components image view. The lookup result is cast to this type, so the view under
   * this ID must be a ShapeableImageView or a subclass of it.
   */
  @NonNull
  public final ShapeableImageView coupleAvatarImg;

  @NonNull
  public final TextView coupleNicknameText;

  @NonNull
  public final ImageView discountBgImg;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final ImageView intoImg;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final TextView logoutText;

  @NonNull
  public final ImageView nicknameConnectionImg;

  @NonNull
  public final LinearLayout nicknameLayout;

  @NonNull
  public final TextView privacyPolicyText;

  @NonNull
  public final FrameLayout recoveryLayout;

  @NonNull
  public final ImageView selfAvatarCrownImg;

  @NonNull
  public final ShapeableImageView selfAvatarImg;

  @NonNull
  public final TextView selfNicknameText;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final ImageView systemMessageImg;

  /**
   * The view under this ID must be this app's BadgeView. A view of any other class fails the cast
   * in bind with ClassCastException, not the missing-view exception.
   */
  @NonNull
  public final BadgeView systemMessageUnreadView;

  /**
   * The title bar's type is likewise fixed. It must be a StatusBarPaddingLayout for bind to
   * succeed.
   */
  @NonNull
  public final StatusBarPaddingLayout titleBar;

  @NonNull
  public final TextView userAgreementText;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final TextView vipBuyText;

  @NonNull
  public final TextView vipExpiredText;

  @NonNull
  public final ImageView vipImg;

  /**
   * A second ConstraintLayout nested inside the layout, separate from rootView.
   */
  @NonNull
  public final ConstraintLayout vipLayout;

  /**
   * Only the RecyclerView itself is held. No adapter is attached here.
   */
  @NonNull
  public final RecyclerView vipRv;

  @NonNull
  public final TextView vipSubtitleText;

  @NonNull
  public final TextView vipTitleText;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * succeeded.
   */
  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout accountLayout, @NonNull FrameLayout addressLayout,
      @NonNull LinearLayout agreementLayout, @NonNull Barrier avatarBarrier,
      @NonNull ImageView backBtn, @NonNull TextView bindText,
      @NonNull FrameLayout clearCacheLayout, @NonNull FrameLayout contactUsLayout,
      @NonNull ImageView coupleAvatarCrownImg, @NonNull ShapeableImageView coupleAvatarImg,
      @NonNull TextView coupleNicknameText, @NonNull ImageView discountBgImg,
      @NonNull TextView discountText, @NonNull ImageView intoImg, @NonNull TextView loginText,
      @NonNull TextView logoutText, @NonNull ImageView nicknameConnectionImg,
      @NonNull LinearLayout nicknameLayout, @NonNull TextView privacyPolicyText,
      @NonNull FrameLayout recoveryLayout, @NonNull ImageView selfAvatarCrownImg,
      @NonNull ShapeableImageView selfAvatarImg, @NonNull TextView selfNicknameText,
      @NonNull TextView stateText, @NonNull ImageView systemMessageImg,
      @NonNull BadgeView systemMessageUnreadView, @NonNull StatusBarPaddingLayout titleBar,
      @NonNull TextView userAgreementText, @NonNull TextView versionText,
      @NonNull TextView vipBuyText, @NonNull TextView vipExpiredText, @NonNull ImageView vipImg,
      @NonNull ConstraintLayout vipLayout, @NonNull RecyclerView vipRv,
      @NonNull TextView vipSubtitleText, @NonNull TextView vipTitleText) {
    // The fields are assigned in parameter order. Many parameters share a type, such as TextView
    // or FrameLayout, so swapping two arguments in bind would still compile and silently bind the
    // wrong views. The argument list in bind must keep this exact order.
    this.rootView = rootView;
    this.accountLayout = accountLayout;
    this.addressLayout = addressLayout;
    this.agreementLayout = agreementLayout;
    this.avatarBarrier = avatarBarrier;
    this.backBtn = backBtn;
    this.bindText = bindText;
    this.clearCacheLayout = clearCacheLayout;
    this.contactUsLayout = contactUsLayout;
    this.coupleAvatarCrownImg = coupleAvatarCrownImg;
    this.coupleAvatarImg = coupleAvatarImg;
    this.coupleNicknameText = coupleNicknameText;
    this.discountBgImg = discountBgImg;
    this.discountText = discountText;
    this.intoImg = intoImg;
    this.loginText = loginText;
    this.logoutText = logoutText;
    this.nicknameConnectionImg = nicknameConnectionImg;
    this.nicknameLayout = nicknameLayout;
    this.privacyPolicyText = privacyPolicyText;
    this.recoveryLayout = recoveryLayout;
    this.selfAvatarCrownImg = selfAvatarCrownImg;
    this.selfAvatarImg = selfAvatarImg;
    this.selfNicknameText = selfNicknameText;
    this.stateText = stateText;
    this.systemMessageImg = systemMessageImg;
    this.systemMessageUnreadView = systemMessageUnreadView;
    this.titleBar = titleBar;
    this.userAgreementText = userAgreementText;
    this.versionText = versionText;
    this.vipBuyText = vipBuyText;
    this.vipExpiredText = vipExpiredText;
    this.vipImg = vipImg;
    this.vipLayout = vipLayout;
    this.vipRv = vipRv;
    this.vipSubtitleText = vipSubtitleText;
    this.vipTitleText = vipTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance on every call.
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's XML layout params are not resolved against any container and
    // the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToParent false lets the inflater build LayoutParams for
    // the root from the parent's type without adding it. Attaching separately keeps the returned
    // view the layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it.
      parent.addView(root);
    }
    // bind runs after the attach step, so if a view is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one aborts with its resource name.
    int id;
    // The labeled block is the single exit for failures. Each null lookup breaks out with id still
    // holding the ID just tried, and only the full success path returns from inside the block.
    missingId: {
      id = R.id.account_layout;
      // findChildViewById searches rootView's hierarchy and returns null when the ID is absent.
      // Its result is cast to the local variable's type, so a view of another class throws
      // ClassCastException instead.
      FrameLayout accountLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountLayout == null) {
        break missingId;
      }

      // Example: if account_layout is found but address_layout is not, id becomes
      // R.id.address_layout, the check below breaks out, and the message names address_layout. The
      // later IDs are never looked up, so only the first missing ID in this order is reported.
      id = R.id.address_layout;
      FrameLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.agreement_layout;
      LinearLayout agreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreementLayout == null) {
        break missingId;
      }

      id = R.id.avatar_barrier;
      Barrier avatarBarrier = ViewBindings.findChildViewById(rootView, id);
      if (avatarBarrier == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bind_text;
      TextView bindText = ViewBindings.findChildViewById(rootView, id);
      if (bindText == null) {
        break missingId;
      }

      id = R.id.clear_cache_layout;
      FrameLayout clearCacheLayout = ViewBindings.findChildViewById(rootView, id);
      if (clearCacheLayout == null) {
        break missingId;
      }

      id = R.id.contact_us_layout;
      FrameLayout contactUsLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactUsLayout == null) {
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

      id = R.id.couple_nickname_text;
      TextView coupleNicknameText = ViewBindings.findChildViewById(rootView, id);
      if (coupleNicknameText == null) {
        break missingId;
      }

      id = R.id.discount_bg_img;
      ImageView discountBgImg = ViewBindings.findChildViewById(rootView, id);
      if (discountBgImg == null) {
        break missingId;
      }

      id = R.id.discount_text;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.into_img;
      ImageView intoImg = ViewBindings.findChildViewById(rootView, id);
      if (intoImg == null) {
        break missingId;
      }

      id = R.id.login_text;
      TextView loginText = ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      id = R.id.logout_text;
      TextView logoutText = ViewBindings.findChildViewById(rootView, id);
      if (logoutText == null) {
        break missingId;
      }

      id = R.id.nickname_connection_img;
      ImageView nicknameConnectionImg = ViewBindings.findChildViewById(rootView, id);
      if (nicknameConnectionImg == null) {
        break missingId;
      }

      id = R.id.nickname_layout;
      LinearLayout nicknameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nicknameLayout == null) {
        break missingId;
      }

      id = R.id.privacy_policy_text;
      TextView privacyPolicyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyText == null) {
        break missingId;
      }

      id = R.id.recovery_layout;
      FrameLayout recoveryLayout = ViewBindings.findChildViewById(rootView, id);
      if (recoveryLayout == null) {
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

      id = R.id.self_nickname_text;
      TextView selfNicknameText = ViewBindings.findChildViewById(rootView, id);
      if (selfNicknameText == null) {
        break missingId;
      }

      id = R.id.state_text;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.system_message_img;
      ImageView systemMessageImg = ViewBindings.findChildViewById(rootView, id);
      if (systemMessageImg == null) {
        break missingId;
      }

      id = R.id.system_message_unread_view;
      BadgeView systemMessageUnreadView = ViewBindings.findChildViewById(rootView, id);
      if (systemMessageUnreadView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      StatusBarPaddingLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.user_agreement_text;
      TextView userAgreementText = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementText == null) {
        break missingId;
      }

      id = R.id.version_text;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.vip_buy_text;
      TextView vipBuyText = ViewBindings.findChildViewById(rootView, id);
      if (vipBuyText == null) {
        break missingId;
      }

      id = R.id.vip_expired_text;
      TextView vipExpiredText = ViewBindings.findChildViewById(rootView, id);
      if (vipExpiredText == null) {
        break missingId;
      }

      id = R.id.vip_img;
      ImageView vipImg = ViewBindings.findChildViewById(rootView, id);
      if (vipImg == null) {
        break missingId;
      }

      id = R.id.vip_layout;
      ConstraintLayout vipLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipLayout == null) {
        break missingId;
      }

      id = R.id.vip_rv;
      RecyclerView vipRv = ViewBindings.findChildViewById(rootView, id);
      if (vipRv == null) {
        break missingId;
      }

      id = R.id.vip_subtitle_text;
      TextView vipSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (vipSubtitleText == null) {
        break missingId;
      }

      id = R.id.vip_title_text;
      TextView vipTitleText = ViewBindings.findChildViewById(rootView, id);
      if (vipTitleText == null) {
        break missingId;
      }

      // The root cast runs only after all 36 lookups succeed. If the layout's root is not a
      // ConstraintLayout, it throws ClassCastException here.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, accountLayout, addressLayout,
          agreementLayout, avatarBarrier, backBtn, bindText, clearCacheLayout, contactUsLayout,
          coupleAvatarCrownImg, coupleAvatarImg, coupleNicknameText, discountBgImg, discountText,
          intoImg, loginText, logoutText, nicknameConnectionImg, nicknameLayout, privacyPolicyText,
          recoveryLayout, selfAvatarCrownImg, selfAvatarImg, selfNicknameText, stateText,
          systemMessageImg, systemMessageUnreadView, titleBar, userAgreementText, versionText,
          vipBuyText, vipExpiredText, vipImg, vipLayout, vipRv, vipSubtitleText, vipTitleText);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name, of the form package:id/entry, so the message shows the XML ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly built binding is ever returned. A layout that lacks a required ID fails here at
    // bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
