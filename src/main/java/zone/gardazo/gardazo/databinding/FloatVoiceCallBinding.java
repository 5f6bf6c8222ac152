/*
 * Gives typed, ready-to-use references to the views of the float_voice_call layout, so callers
 * never look them up by id themselves. Either inflate overload inflates the layout and hands the
 * root to bind. bind resolves ten required children by id and throws if any is absent, then wraps
 * them in one object whose fields never change. Callers reach the whole layout through getRoot and
 * its parts through the public fields.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.widget.PointLoadingTextView;
import zone.gardazo.gardazo.widget.VoiceCallSlideLayout;

public final class FloatVoiceCallBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as FrameLayout so
   * callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView acceptBtn;

  @NonNull
  public final ImageView avatarImg;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView dragFloatIcon;

  @NonNull
  public final FrameLayout dragFloatLayout;

  @NonNull
  public final PointLoadingTextView dragLoadingText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final ImageView hangUpBtn;

  @NonNull
  public final TextView nicknameText;

  /**
   * Typed as the app's own VoiceCallSlideLayout, so if the layout declares another view class
   * under this id, bind fails with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final VoiceCallSlideLayout slideFloatLayout;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FloatVoiceCallBinding(@NonNull FrameLayout rootView, @NonNull ImageView acceptBtn,
      @NonNull ImageView avatarImg, @NonNull TextView contentText, @NonNull ImageView dragFloatIcon,
      @NonNull FrameLayout dragFloatLayout, @NonNull PointLoadingTextView dragLoadingText,
      @NonNull TextView durationText, @NonNull ImageView hangUpBtn, @NonNull TextView nicknameText,
      @NonNull VoiceCallSlideLayout slideFloatLayout) {
    this.rootView = rootView;
    this.acceptBtn = acceptBtn;
    this.avatarImg = avatarImg;
    this.contentText = contentText;
    this.dragFloatIcon = dragFloatIcon;
    this.dragFloatLayout = dragFloatLayout;
    this.dragLoadingText = dragLoadingText;
    this.durationText = durationText;
    this.hangUpBtn = hangUpBtn;
    this.nicknameText = nicknameText;
    this.slideFloatLayout = slideFloatLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatVoiceCallBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater applies no parent layout params and the root stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatVoiceCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and the addView
    // below does any attaching; with true, inflate would return the parent instead of the layout
    // root. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.float_voice_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatVoiceCallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in the outer variable before the lookup, so a break leaves id
    // holding the first missing view in the order listed.
    missingId: {
      id = R.id.accept_btn;
      ImageView acceptBtn = ViewBindings.findChildViewById(rootView, id);
      if (acceptBtn == null) {
        break missingId;
      }

      id = R.id.avatar_img;
      ImageView avatarImg = ViewBindings.findChildViewById(rootView, id);
      if (avatarImg == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.drag_float_icon;
      ImageView dragFloatIcon = ViewBindings.findChildViewById(rootView, id);
      if (dragFloatIcon == null) {
        break missingId;
      }

      id = R.id.drag_float_layout;
      FrameLayout dragFloatLayout = ViewBindings.findChildViewById(rootView, id);
      if (dragFloatLayout == null) {
        break missingId;
      }

      id = R.id.drag_loading_text;
      PointLoadingTextView dragLoadingText = ViewBindings.findChildViewById(rootView, id);
      if (dragLoadingText == null) {
        break missingId;
      }

      id = R.id.duration_text;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.hang_up_btn;
      ImageView hangUpBtn = ViewBindings.findChildViewById(rootView, id);
      if (hangUpBtn == null) {
        break missingId;
      }

      id = R.id.nickname_text;
      TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.slide_float_layout;
      VoiceCallSlideLayout slideFloatLayout = ViewBindings.findChildViewById(rootView, id);
      if (slideFloatLayout == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast assumes the layout's root is a
      // FrameLayout.
      return new FloatVoiceCallBinding((FrameLayout) rootView, acceptBtn, avatarImg, contentText,
          dragFloatIcon, dragFloatLayout, dragLoadingText, durationText, hangUpBtn, nicknameText,
          slideFloatLayout);
    }
    // Turns the numeric id into its full resource name, of the form package:id/hang_up_btn, so the
    // exception names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
