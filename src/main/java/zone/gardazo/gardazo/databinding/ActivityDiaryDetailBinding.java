/*
 * Binds the diary-detail screen's layout to typed view references. This binding has the same
 * structure as the create-screen binding: inflate creates R.layout.activity_diary_detail, and bind
 * resolves 18 child views by ID in order before building an immutable holder. The root is a
 * FrameLayout. The first ID that cannot be found stops binding with an exception naming it.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.widget.DiaryCommentView;
import zone.gardazo.gardazo.widget.LBRefreshLayout;
import zone.gardazo.gardazo.widget.SimpleEditText;

/**
 * Its fields are the root and the 18 required child views, all final and all set once by the
 * private constructor.
 */
public final class ActivityDiaryDetailBinding implements ViewBinding {
  /**
   * Filled by casting the view passed to bind, so the layout's root must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView avatarImg;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final SimpleEditText commentInputEd;

  @NonNull
  public final LinearLayout commentInputLayout;

  @NonNull
  public final TextView commentTitleText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final DiaryCommentView diaryCommentView;

  @NonNull
  public final FrameLayout diaryLayout;

  @NonNull
  public final LinearLayout hadDelLayout;

  @NonNull
  public final ImageView moreBtn;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final ImageView privateImg;

  @NonNull
  public final LBRefreshLayout refreshLayout;

  /**
   * Here this is a framework ScrollView, while the create-screen binding uses NestedScrollView for
   * the same ID name. Each field's type must match the class used in its own layout.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView sendBtn;

  @NonNull
  public final FrameLayout topLayout;

  /**
   * A ConstraintLayout Layer helper, so the view under R.id.userInfoBtn must be a Layer for bind
   * to succeed.
   */
  @NonNull
  public final Layer userInfoBtn;

  /**
   * Only bind calls this constructor, always with non-null views, in the same order as the
   * parameters listed here.
   */
  private ActivityDiaryDetailBinding(@NonNull FrameLayout rootView, @NonNull ImageView avatarImg,
      @NonNull ImageView cancelBtn, @NonNull SimpleEditText commentInputEd,
      @NonNull LinearLayout commentInputLayout, @NonNull TextView commentTitleText,
      @NonNull TextView contentText, @NonNull TextView dateText,
      @NonNull DiaryCommentView diaryCommentView, @NonNull FrameLayout diaryLayout,
      @NonNull LinearLayout hadDelLayout, @NonNull ImageView moreBtn,
      @NonNull TextView nicknameText, @NonNull ImageView privateImg,
      @NonNull LBRefreshLayout refreshLayout, @NonNull ScrollView scrollView,
      @NonNull TextView sendBtn, @NonNull FrameLayout topLayout, @NonNull Layer userInfoBtn) {
    this.rootView = rootView;
    this.avatarImg = avatarImg;
    this.cancelBtn = cancelBtn;
    this.commentInputEd = commentInputEd;
    this.commentInputLayout = commentInputLayout;
    this.commentTitleText = commentTitleText;
    this.contentText = contentText;
    this.dateText = dateText;
    this.diaryCommentView = diaryCommentView;
    this.diaryLayout = diaryLayout;
    this.hadDelLayout = hadDelLayout;
    this.moreBtn = moreBtn;
    this.nicknameText = nicknameText;
    this.privateImg = privateImg;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.sendBtn = sendBtn;
    this.topLayout = topLayout;
    this.userInfoBtn = userInfoBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiaryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiaryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the new root rather than parent; that is
    // the view bind must search and cast.
    View root = inflater.inflate(R.layout.activity_diary_detail, parent, false);
    // Requires a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiaryDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out to the throw after this block, leaving id set to the ID that
    // failed. A view of the wrong class under a matching ID fails at assignment with a
    // ClassCastException instead.
    missingId: {
      id = R.id.avatarImg;
      ImageView avatarImg = ViewBindings.findChildViewById(rootView, id);
      if (avatarImg == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.commentInputEd;
      SimpleEditText commentInputEd = ViewBindings.findChildViewById(rootView, id);
      if (commentInputEd == null) {
        break missingId;
      }

      id = R.id.commentInputLayout;
      LinearLayout commentInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentInputLayout == null) {
        break missingId;
      }

      id = R.id.commentTitleText;
      TextView commentTitleText = ViewBindings.findChildViewById(rootView, id);
      if (commentTitleText == null) {
        break missingId;
      }

      id = R.id.contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.diaryCommentView;
      DiaryCommentView diaryCommentView = ViewBindings.findChildViewById(rootView, id);
      if (diaryCommentView == null) {
        break missingId;
      }

      id = R.id.diaryLayout;
      FrameLayout diaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (diaryLayout == null) {
        break missingId;
      }

      id = R.id.hadDelLayout;
      LinearLayout hadDelLayout = ViewBindings.findChildViewById(rootView, id);
      if (hadDelLayout == null) {
        break missingId;
      }

      id = R.id.moreBtn;
      ImageView moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.nicknameText;
      TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.privateImg;
      ImageView privateImg = ViewBindings.findChildViewById(rootView, id);
      if (privateImg == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      LBRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sendBtn;
      TextView sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.topLayout;
      FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.userInfoBtn;
      Layer userInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (userInfoBtn == null) {
        break missingId;
      }

      // Reached only when all 18 views were found; the cast still throws if the root is not a
      // FrameLayout.
      return new ActivityDiaryDetailBinding((FrameLayout) rootView, avatarImg, cancelBtn,
          commentInputEd, commentInputLayout, commentTitleText, contentText, dateText,
          diaryCommentView, diaryLayout, hadDelLayout, moreBtn, nicknameText, privateImg,
          refreshLayout, scrollView, sendBtn, topLayout, userInfoBtn);
    }
    // Example: if every lookup through privateImg succeeds but refreshLayout returns null, id
    // equals R.id.refreshLayout here, and the message ends with its full resource name in
    // package:id/refreshLayout form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
