/*
 * Binds the dialog_love_circle_comment_input layout, whose root is a PanelSwitchLayout, to typed
 * fields for its fourteen children. Among them are an edit field, a check box, a Layer helper, an
 * emoji panel and a plain View. inflate hands the root to bind, which resolves the children by id
 * one after another and calls the private constructor only once all are found. The first missing
 * id ends binding with a NullPointerException naming it, so a live instance never has a null
 * field.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.effective.android.panel.view.PanelSwitchLayout;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.widget.TalroLinEmojiPanelView;
import zone.gardazo.gardazo.widget.SimpleEditText;

public final class DialogTalroLinCommentInputBinding implements ViewBinding {
  /**
   * The view given to bind, cast to PanelSwitchLayout; getRoot returns it with that type, so
   * callers can use PanelSwitchLayout methods without casting.
   */
  @NonNull
  private final PanelSwitchLayout rootView;

  @NonNull
  public final ImageView albumImg;

  /**
   * Layer is a ConstraintLayout helper and still a View, so it is found by id like the others.
   */
  @NonNull
  public final Layer anonymousBtn;

  @NonNull
  public final CheckBox anonymousCb;

  @NonNull
  public final TextView anonymousText;

  @NonNull
  public final ImageView atImg;

  @NonNull
  public final TextView commentBtn;

  @NonNull
  public final SimpleEditText commentEt;

  @NonNull
  public final ImageView deleteImageBtn;

  @NonNull
  public final ImageView emojiImg;

  @NonNull
  public final ConstraintLayout imageLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout inputBottomLayout;

  /**
   * Declared as View, so a view of any class with id mask_view satisfies the lookup.
   */
  @NonNull
  public final View maskView;

  @NonNull
  public final TalroLinEmojiPanelView panelEmoji;

  /**
   * Private, so every instance comes from bind with all fourteen views present.
   */
  private DialogTalroLinCommentInputBinding(@NonNull PanelSwitchLayout rootView,
      @NonNull ImageView albumImg, @NonNull Layer anonymousBtn, @NonNull CheckBox anonymousCb,
      @NonNull TextView anonymousText, @NonNull ImageView atImg, @NonNull TextView commentBtn,
      @NonNull SimpleEditText commentEt, @NonNull ImageView deleteImageBtn,
      @NonNull ImageView emojiImg, @NonNull ConstraintLayout imageLayout,
      @NonNull ImageView imageView, @NonNull ConstraintLayout inputBottomLayout,
      @NonNull View maskView, @NonNull TalroLinEmojiPanelView panelEmoji) {
    this.rootView = rootView;
    this.albumImg = albumImg;
    this.anonymousBtn = anonymousBtn;
    this.anonymousCb = anonymousCb;
    this.anonymousText = anonymousText;
    this.atImg = atImg;
    this.commentBtn = commentBtn;
    this.commentEt = commentEt;
    this.deleteImageBtn = deleteImageBtn;
    this.emojiImg = emojiImg;
    this.imageLayout = imageLayout;
    this.imageView = imageView;
    this.inputBottomLayout = inputBottomLayout;
    this.maskView = maskView;
    this.panelEmoji = panelEmoji;
  }

  @Override
  @NonNull
  public PanelSwitchLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTalroLinCommentInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTalroLinCommentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching is left to addView, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_love_circle_comment_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a PanelSwitchLayout, or the final cast throws ClassCastException after all
   * lookups succeed.
   */
  @NonNull
  public static DialogTalroLinCommentInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order decides the reported id: if comment_et and panel_emoji are both absent, the
      // first six lookups pass, id is R.id.comment_et at the break, and only comment_et appears in
      // the message.
      id = R.id.album_img;
      ImageView albumImg = ViewBindings.findChildViewById(rootView, id);
      if (albumImg == null) {
        break missingId;
      }

      id = R.id.anonymous_btn;
      Layer anonymousBtn = ViewBindings.findChildViewById(rootView, id);
      if (anonymousBtn == null) {
        break missingId;
      }

      id = R.id.anonymous_cb;
      CheckBox anonymousCb = ViewBindings.findChildViewById(rootView, id);
      if (anonymousCb == null) {
        break missingId;
      }

      id = R.id.anonymous_text;
      TextView anonymousText = ViewBindings.findChildViewById(rootView, id);
      if (anonymousText == null) {
        break missingId;
      }

      id = R.id.at_img;
      ImageView atImg = ViewBindings.findChildViewById(rootView, id);
      if (atImg == null) {
        break missingId;
      }

      id = R.id.comment_btn;
      TextView commentBtn = ViewBindings.findChildViewById(rootView, id);
      if (commentBtn == null) {
        break missingId;
      }

      id = R.id.comment_et;
      // SimpleEditText and the other subclass types here are enforced by the cast on assignment,
      // so a view with the right id but another class throws ClassCastException instead of
      // breaking out.
      SimpleEditText commentEt = ViewBindings.findChildViewById(rootView, id);
      if (commentEt == null) {
        break missingId;
      }

      id = R.id.delete_imageBtn;
      ImageView deleteImageBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteImageBtn == null) {
        break missingId;
      }

      id = R.id.emoji_img;
      ImageView emojiImg = ViewBindings.findChildViewById(rootView, id);
      if (emojiImg == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      ConstraintLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.input_bottom_layout;
      ConstraintLayout inputBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputBottomLayout == null) {
        break missingId;
      }

      id = R.id.mask_view;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.panel_emoji;
      TalroLinEmojiPanelView panelEmoji = ViewBindings.findChildViewById(rootView, id);
      if (panelEmoji == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; each break above jumps past this return.
      return new DialogTalroLinCommentInputBinding((PanelSwitchLayout) rootView, albumImg,
          anonymousBtn, anonymousCb, anonymousText, atImg, commentBtn, commentEt, deleteImageBtn,
          emojiImg, imageLayout, imageView, inputBottomLayout, maskView, panelEmoji);
    }
    // The id holds the last value assigned before the break and is turned into its resource name,
    // for example package:id/comment_et, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
