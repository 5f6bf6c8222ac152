/*
 * Turns the inflated user-info layout into one object with a typed, final field for each view that
 * callers need, so they never look views up themselves. Both inflate overloads inflate
 * R.layout.activity_user_info and pass the resulting tree to bind. bind can also be called on a
 * tree that was inflated elsewhere. bind looks up every required child by its ID and throws at the
 * first one that is missing. If all are found it calls the private constructor, so every field
 * points into the same tree that getRoot returns. The fields fall into a self set and a couple
 * set, each with avatar, nickname, birthday, sex and UID views, plus the shared back,
 * avatar-change, state and title-bar views.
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

import com.google.android.material.imageview.ShapeableImageView;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.widget.StatusBarPaddingLayout;

/**
 * Implementing ViewBinding lets code that knows only that interface reach the screen's root
 * through getRoot.
 */
public final class ActivityUserInfoBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. It is typed as LinearLayout because bind casts
   * the supplied root to that class before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView changeAvatarText;

  @NonNull
  public final ShapeableImageView coupleAvatarImg;

  @NonNull
  public final FrameLayout coupleBirthdayLayout;

  @NonNull
  public final TextView coupleBirthdayText;

  @NonNull
  public final TextView coupleNicknameText;

  @NonNull
  public final FrameLayout coupleSexLayout;

  @NonNull
  public final TextView coupleSexText;

  @NonNull
  public final TextView coupleUidCopyText;

  @NonNull
  public final FrameLayout coupleUidLayout;

  @NonNull
  public final TextView coupleUidText;

  @NonNull
  public final ConstraintLayout coupleUserInfoLayout;

  @NonNull
  public final ShapeableImageView selfAvatarImg;

  @NonNull
  public final ImageView selfBirthdayIntoImg;

  @NonNull
  public final FrameLayout selfBirthdayLayout;

  @NonNull
  public final TextView selfBirthdayText;

  @NonNull
  public final TextView selfNicknameText;

  @NonNull
  public final ImageView selfSexIntoImg;

  @NonNull
  public final FrameLayout selfSexLayout;

  @NonNull
  public final TextView selfSexText;

  @NonNull
  public final TextView selfUidCopyText;

  @NonNull
  public final FrameLayout selfUidLayout;

  @NonNull
  public final TextView selfUidText;

  @NonNull
  public final ConstraintLayout selfUserInfoLayout;

  @NonNull
  public final TextView stateText;

  /**
   * The layout must declare the app's own StatusBarPaddingLayout here. The typed assignment in
   * bind would otherwise fail with a ClassCastException instead of the missing-ID exception.
   */
  @NonNull
  public final StatusBarPaddingLayout titleBar;

  /**
   * Private, so every instance comes from bind, which has already checked each of the 26 child
   * views for null. The constructor only stores what it is given and checks nothing.
   */
  private ActivityUserInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull TextView changeAvatarText, @NonNull ShapeableImageView coupleAvatarImg,
      @NonNull FrameLayout coupleBirthdayLayout, @NonNull TextView coupleBirthdayText,
      @NonNull TextView coupleNicknameText, @NonNull FrameLayout coupleSexLayout,
      @NonNull TextView coupleSexText, @NonNull TextView coupleUidCopyText,
      @NonNull FrameLayout coupleUidLayout, @NonNull TextView coupleUidText,
      @NonNull ConstraintLayout coupleUserInfoLayout, @NonNull ShapeableImageView selfAvatarImg,
      @NonNull ImageView selfBirthdayIntoImg, @NonNull FrameLayout selfBirthdayLayout,
      @NonNull TextView selfBirthdayText, @NonNull TextView selfNicknameText,
      @NonNull ImageView selfSexIntoImg, @NonNull FrameLayout selfSexLayout,
      @NonNull TextView selfSexText, @NonNull TextView selfUidCopyText,
      @NonNull FrameLayout selfUidLayout, @NonNull TextView selfUidText,
      @NonNull ConstraintLayout selfUserInfoLayout, @NonNull TextView stateText,
      @NonNull StatusBarPaddingLayout titleBar) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.changeAvatarText = changeAvatarText;
    this.coupleAvatarImg = coupleAvatarImg;
    this.coupleBirthdayLayout = coupleBirthdayLayout;
    this.coupleBirthdayText = coupleBirthdayText;
    this.coupleNicknameText = coupleNicknameText;
    this.coupleSexLayout = coupleSexLayout;
    this.coupleSexText = coupleSexText;
    this.coupleUidCopyText = coupleUidCopyText;
    this.coupleUidLayout = coupleUidLayout;
    this.coupleUidText = coupleUidText;
    this.coupleUserInfoLayout = coupleUserInfoLayout;
    this.selfAvatarImg = selfAvatarImg;
    this.selfBirthdayIntoImg = selfBirthdayIntoImg;
    this.selfBirthdayLayout = selfBirthdayLayout;
    this.selfBirthdayText = selfBirthdayText;
    this.selfNicknameText = selfNicknameText;
    this.selfSexIntoImg = selfSexIntoImg;
    this.selfSexLayout = selfSexLayout;
    this.selfSexText = selfSexText;
    this.selfUidCopyText = selfUidCopyText;
    this.selfUidLayout = selfUidLayout;
    this.selfUidText = selfUidText;
    this.selfUserInfoLayout = selfUserInfoLayout;
    this.stateText = stateText;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the inflated root gets no layout params from a container and is attached
    // nowhere. The caller must place getRoot() into a window or view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so root is the layout's own top view and not
    // parent, which is what bind needs. Passing parent still lets the inflater build layout params
    // that suit that container.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. The root is added before bind runs, so a later missing-ID exception leaves it
    // attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same path serves both overloads, so the layout checks in bind apply however the binding
    // is created.
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before looking it up. When a lookup returns null, break leaves
    // the labeled block with id still holding the ID that failed. Lookups run in field-name order
    // and stop at the first absent view: if both couple_sex_text and state_text were missing, only
    // couple_sex_text would be reported.
    missingId: {
      id = R.id.back_btn;
      // The search runs beneath rootView, and the result is assigned with an unchecked cast. A
      // view found under this ID but of another class throws a ClassCastException at this
      // assignment.
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.change_avatar_text;
      TextView changeAvatarText = ViewBindings.findChildViewById(rootView, id);
      if (changeAvatarText == null) {
        break missingId;
      }

      id = R.id.couple_avatar_img;
      ShapeableImageView coupleAvatarImg = ViewBindings.findChildViewById(rootView, id);
      if (coupleAvatarImg == null) {
        break missingId;
      }

      id = R.id.couple_birthday_layout;
      FrameLayout coupleBirthdayLayout = ViewBindings.findChildViewById(rootView, id);
      if (coupleBirthdayLayout == null) {
        break missingId;
      }

      id = R.id.couple_birthday_text;
      TextView coupleBirthdayText = ViewBindings.findChildViewById(rootView, id);
      if (coupleBirthdayText == null) {
        break missingId;
      }

      id = R.id.couple_nickname_text;
      TextView coupleNicknameText = ViewBindings.findChildViewById(rootView, id);
      if (coupleNicknameText == null) {
        break missingId;
      }

      id = R.id.couple_sex_layout;
      FrameLayout coupleSexLayout = ViewBindings.findChildViewById(rootView, id);
      if (coupleSexLayout == null) {
        break missingId;
      }

      id = R.id.couple_sex_text;
      TextView coupleSexText = ViewBindings.findChildViewById(rootView, id);
      if (coupleSexText == null) {
        break missingId;
      }

      id = R.id.couple_uid_copy_text;
      TextView coupleUidCopyText = ViewBindings.findChildViewById(rootView, id);
      if (coupleUidCopyText == null) {
        break missingId;
      }

      id = R.id.couple_uid_layout;
      FrameLayout coupleUidLayout = ViewBindings.findChildViewById(rootView, id);
      if (coupleUidLayout == null) {
        break missingId;
      }

      id = R.id.couple_uid_text;
      TextView coupleUidText = ViewBindings.findChildViewById(rootView, id);
      if (coupleUidText == null) {
        break missingId;
      }

      id = R.id.couple_user_info_layout;
      ConstraintLayout coupleUserInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (coupleUserInfoLayout == null) {
        break missingId;
      }

      id = R.id.self_avatar_img;
      ShapeableImageView selfAvatarImg = ViewBindings.findChildViewById(rootView, id);
      if (selfAvatarImg == null) {
        break missingId;
      }

      id = R.id.self_birthday_into_img;
      ImageView selfBirthdayIntoImg = ViewBindings.findChildViewById(rootView, id);
      if (selfBirthdayIntoImg == null) {
        break missingId;
      }

      id = R.id.self_birthday_layout;
      FrameLayout selfBirthdayLayout = ViewBindings.findChildViewById(rootView, id);
      if (selfBirthdayLayout == null) {
        break missingId;
      }

      id = R.id.self_birthday_text;
      TextView selfBirthdayText = ViewBindings.findChildViewById(rootView, id);
      if (selfBirthdayText == null) {
        break missingId;
      }

      id = R.id.self_nickname_text;
      TextView selfNicknameText = ViewBindings.findChildViewById(rootView, id);
      if (selfNicknameText == null) {
        break missingId;
      }

      id = R.id.self_sex_into_img;
      ImageView selfSexIntoImg = ViewBindings.findChildViewById(rootView, id);
      if (selfSexIntoImg == null) {
        break missingId;
      }

      id = R.id.self_sex_layout;
      FrameLayout selfSexLayout = ViewBindings.findChildViewById(rootView, id);
      if (selfSexLayout == null) {
        break missingId;
      }

      id = R.id.self_sex_text;
      TextView selfSexText = ViewBindings.findChildViewById(rootView, id);
      if (selfSexText == null) {
        break missingId;
      }

      id = R.id.self_uid_copy_text;
      TextView selfUidCopyText = ViewBindings.findChildViewById(rootView, id);
      if (selfUidCopyText == null) {
        break missingId;
      }

      id = R.id.self_uid_layout;
      FrameLayout selfUidLayout = ViewBindings.findChildViewById(rootView, id);
      if (selfUidLayout == null) {
        break missingId;
      }

      id = R.id.self_uid_text;
      TextView selfUidText = ViewBindings.findChildViewById(rootView, id);
      if (selfUidText == null) {
        break missingId;
      }

      id = R.id.self_user_info_layout;
      ConstraintLayout selfUserInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (selfUserInfoLayout == null) {
        break missingId;
      }

      id = R.id.state_text;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // This is the last required lookup. Passing it means all 26 child views exist, so the return
      // below is reached.
      StatusBarPaddingLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root cast is checked only here, after the children were found. A tree whose top view
      // is not a LinearLayout fails with a ClassCastException rather than the missing-ID message.
      return new ActivityUserInfoBinding((LinearLayout) rootView, backBtn, changeAvatarText,
          coupleAvatarImg, coupleBirthdayLayout, coupleBirthdayText, coupleNicknameText,
          coupleSexLayout, coupleSexText, coupleUidCopyText, coupleUidLayout, coupleUidText,
          coupleUserInfoLayout, selfAvatarImg, selfBirthdayIntoImg, selfBirthdayLayout,
          selfBirthdayText, selfNicknameText, selfSexIntoImg, selfSexLayout, selfSexText,
          selfUidCopyText, selfUidLayout, selfUidText, selfUserInfoLayout, stateText, titleBar);
    }
    // Resolves the numeric ID into its full resource name in package:type/entry form, so the
    // message names the entry the layout lacks rather than an opaque number.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned. A single absent view makes bind, and any inflate call
    // that reached it, throw this NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
