/*
 * Collects typed references to the views of the fragment_chat_share layout, which is rooted at a
 * NestedScrollView. The layout holds a chat record image with a nickname, a list, a separate
 * screenshot area, and a row of share buttons with their labels. inflate creates the layout and
 * passes it to bind. bind looks up seventeen children by id in a fixed order and throws a
 * NullPointerException naming the first one missing. Otherwise it builds one instance whose fields
 * never change, and getRoot returns the outer scroll view.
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
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;

public final class FragmentChatShareBinding implements ViewBinding {
  /**
   * A different view from contentLayout: both are NestedScrollView, but contentLayout is found
   * beneath this root, so the layout nests one scroll view inside the other.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView chatRecordImg;

  @NonNull
  public final NestedScrollView contentLayout;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final ImageView qqBtn;

  @NonNull
  public final TextView qqText;

  @NonNull
  public final ImageView qzoneBtn;

  @NonNull
  public final TextView qzoneText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Separate from chatRecordImg; the screenshot area has its own image and nickname views, each
   * found by its own id.
   */
  @NonNull
  public final ImageView screenshotChatRecordImg;

  @NonNull
  public final ConstraintLayout screenshotLayout;

  @NonNull
  public final TextView screenshotNicknameText;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility applies to every view
   * it references, so one call shows or hides several views at once.
   */
  @NonNull
  public final Group shareGroup;

  @NonNull
  public final ImageView shareMaskView;

  @NonNull
  public final ImageView wechatBtn;

  @NonNull
  public final ImageView wechatMomentsBtn;

  @NonNull
  public final TextView wechatMomentsText;

  @NonNull
  public final TextView wechatText;

  /**
   * Private; only bind builds instances, after checking every argument is non-null.
   */
  private FragmentChatShareBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView chatRecordImg, @NonNull NestedScrollView contentLayout,
      @NonNull TextView nicknameText, @NonNull ImageView qqBtn, @NonNull TextView qqText,
      @NonNull ImageView qzoneBtn, @NonNull TextView qzoneText, @NonNull RecyclerView recyclerView,
      @NonNull ImageView screenshotChatRecordImg, @NonNull ConstraintLayout screenshotLayout,
      @NonNull TextView screenshotNicknameText, @NonNull Group shareGroup,
      @NonNull ImageView shareMaskView, @NonNull ImageView wechatBtn,
      @NonNull ImageView wechatMomentsBtn, @NonNull TextView wechatMomentsText,
      @NonNull TextView wechatText) {
    this.rootView = rootView;
    this.chatRecordImg = chatRecordImg;
    this.contentLayout = contentLayout;
    this.nicknameText = nicknameText;
    this.qqBtn = qqBtn;
    this.qqText = qqText;
    this.qzoneBtn = qzoneBtn;
    this.qzoneText = qzoneText;
    this.recyclerView = recyclerView;
    this.screenshotChatRecordImg = screenshotChatRecordImg;
    this.screenshotLayout = screenshotLayout;
    this.screenshotNicknameText = screenshotNicknameText;
    this.shareGroup = shareGroup;
    this.shareMaskView = shareMaskView;
    this.wechatBtn = wechatBtn;
    this.wechatMomentsBtn = wechatMomentsBtn;
    this.wechatMomentsText = wechatMomentsText;
    this.wechatText = wechatText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the caller must place getRoot into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is always the layout root; the parent only
    // shapes its layout params, and addView attaches it when asked. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_chat_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id variable is updated before each lookup, so a failed lookup breaks out with id still
    // naming the view that was not found.
    missingId: {
      id = R.id.chat_record_img;
      ImageView chatRecordImg = ViewBindings.findChildViewById(rootView, id);
      if (chatRecordImg == null) {
        break missingId;
      }

      id = R.id.content_layout;
      NestedScrollView contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.nickname_text;
      TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.qq_btn;
      ImageView qqBtn = ViewBindings.findChildViewById(rootView, id);
      if (qqBtn == null) {
        break missingId;
      }

      id = R.id.qq_text;
      TextView qqText = ViewBindings.findChildViewById(rootView, id);
      if (qqText == null) {
        break missingId;
      }

      id = R.id.qzone_btn;
      ImageView qzoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (qzoneBtn == null) {
        break missingId;
      }

      id = R.id.qzone_text;
      TextView qzoneText = ViewBindings.findChildViewById(rootView, id);
      if (qzoneText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.screenshot_chat_record_img;
      ImageView screenshotChatRecordImg = ViewBindings.findChildViewById(rootView, id);
      if (screenshotChatRecordImg == null) {
        break missingId;
      }

      id = R.id.screenshot_layout;
      ConstraintLayout screenshotLayout = ViewBindings.findChildViewById(rootView, id);
      if (screenshotLayout == null) {
        break missingId;
      }

      id = R.id.screenshot_nickname_text;
      TextView screenshotNicknameText = ViewBindings.findChildViewById(rootView, id);
      if (screenshotNicknameText == null) {
        break missingId;
      }

      id = R.id.share_group;
      // The Group is looked up like any view because it is itself a View in the hierarchy; if the
      // layout drops it, bind fails here.
      Group shareGroup = ViewBindings.findChildViewById(rootView, id);
      if (shareGroup == null) {
        break missingId;
      }

      id = R.id.share_mask_view;
      ImageView shareMaskView = ViewBindings.findChildViewById(rootView, id);
      if (shareMaskView == null) {
        break missingId;
      }

      id = R.id.wechat_btn;
      ImageView wechatBtn = ViewBindings.findChildViewById(rootView, id);
      if (wechatBtn == null) {
        break missingId;
      }

      id = R.id.wechat_moments_btn;
      ImageView wechatMomentsBtn = ViewBindings.findChildViewById(rootView, id);
      if (wechatMomentsBtn == null) {
        break missingId;
      }

      id = R.id.wechat_moments_text;
      TextView wechatMomentsText = ViewBindings.findChildViewById(rootView, id);
      if (wechatMomentsText == null) {
        break missingId;
      }

      id = R.id.wechat_text;
      TextView wechatText = ViewBindings.findChildViewById(rootView, id);
      if (wechatText == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast assumes the layout root is a
      // NestedScrollView.
      return new FragmentChatShareBinding((NestedScrollView) rootView, chatRecordImg, contentLayout,
          nicknameText, qqBtn, qqText, qzoneBtn, qzoneText, recyclerView, screenshotChatRecordImg,
          screenshotLayout, screenshotNicknameText, shareGroup, shareMaskView, wechatBtn,
          wechatMomentsBtn, wechatMomentsText, wechatText);
    }
    // Converts the id to its package:id/name form, so a missing wechat_text yields a message
    // ending in id/wechat_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
