/*
 * Gives typed, ready-made references to the views of the dialog_home_share layout. Either inflate
 * overload builds the view tree from that layout and hands its root to bind. bind looks up
 * thirteen child views by id in a fixed order and, once all are found, passes them with the root
 * to the private constructor. Callers that already hold an inflated tree can call bind directly.
 * Binding fails with an exception at the first missing id, so no public field of a live instance
 * is null.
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

import zone.gardazo.gardazo.R;

public final class DialogHomeShareBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView coupleAvatarImg;

  @NonNull
  public final TextView downloadText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final ImageView qqBtn;

  @NonNull
  public final ImageView qrCodeImg;

  @NonNull
  public final ImageView qzoneBtn;

  @NonNull
  public final ImageView saveBtn;

  @NonNull
  public final ImageView selfAvatarImg;

  @NonNull
  public final ImageView shareImg;

  /**
   * A ConstraintLayout found below the root, separate from rootView itself.
   */
  @NonNull
  public final ConstraintLayout shareLayout;

  @NonNull
  public final ImageView wechatBtn;

  @NonNull
  public final ImageView wechatMomentsBtn;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DialogHomeShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView coupleAvatarImg, @NonNull TextView downloadText,
      @NonNull ImageView imageView, @NonNull TextView nicknameText, @NonNull ImageView qqBtn,
      @NonNull ImageView qrCodeImg, @NonNull ImageView qzoneBtn, @NonNull ImageView saveBtn,
      @NonNull ImageView selfAvatarImg, @NonNull ImageView shareImg,
      @NonNull ConstraintLayout shareLayout, @NonNull ImageView wechatBtn,
      @NonNull ImageView wechatMomentsBtn) {
    this.rootView = rootView;
    this.coupleAvatarImg = coupleAvatarImg;
    this.downloadText = downloadText;
    this.imageView = imageView;
    this.nicknameText = nicknameText;
    this.qqBtn = qqBtn;
    this.qrCodeImg = qrCodeImg;
    this.qzoneBtn = qzoneBtn;
    this.saveBtn = saveBtn;
    this.selfAvatarImg = selfAvatarImg;
    this.shareImg = shareImg;
    this.shareLayout = shareLayout;
    this.wechatBtn = wechatBtn;
    this.wechatMomentsBtn = wechatMomentsBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root gets no layout params from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so inflation can build layout params suited to it; attaching is
    // always refused here and done through addView instead, so attachToParent set to true with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_home_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup is cast to the declared field type on assignment, so a view with the right id but
   * another class throws ClassCastException rather than breaking out; rootView itself must be a
   * ConstraintLayout for the final cast.
   */
  @NonNull
  public static DialogHomeShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Views are checked in this order and only the first missing one is reported, so a layout
      // lacking both qq_btn and save_btn names qq_btn.
      id = R.id.couple_avatar_img;
      ImageView coupleAvatarImg = ViewBindings.findChildViewById(rootView, id);
      if (coupleAvatarImg == null) {
        break missingId;
      }

      id = R.id.download_text;
      TextView downloadText = ViewBindings.findChildViewById(rootView, id);
      if (downloadText == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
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

      id = R.id.qr_code_img;
      ImageView qrCodeImg = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImg == null) {
        break missingId;
      }

      id = R.id.qzone_btn;
      ImageView qzoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (qzoneBtn == null) {
        break missingId;
      }

      id = R.id.save_btn;
      ImageView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.self_avatar_img;
      ImageView selfAvatarImg = ViewBindings.findChildViewById(rootView, id);
      if (selfAvatarImg == null) {
        break missingId;
      }

      id = R.id.share_img;
      ImageView shareImg = ViewBindings.findChildViewById(rootView, id);
      if (shareImg == null) {
        break missingId;
      }

      id = R.id.share_layout;
      ConstraintLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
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

      // Reached only when all thirteen lookups returned a view; every break above jumps past this
      // return.
      return new DialogHomeShareBinding((ConstraintLayout) rootView, coupleAvatarImg, downloadText,
          imageView, nicknameText, qqBtn, qrCodeImg, qzoneBtn, saveBtn, selfAvatarImg, shareImg,
          shareLayout, wechatBtn, wechatMomentsBtn);
    }
    // The id still holds the last one tried: if nickname_text is absent, couple_avatar_img,
    // download_text and imageView succeed, id becomes R.id.nickname_text, and the message ends
    // with its full resource name of the form package:id/nickname_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
