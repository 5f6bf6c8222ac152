/*
 * Binds the views of the activity_voice_call layout, whose root is a FrameLayout, to 20 typed
 * final fields. The inflate overloads create the tree and hand it to bind. bind looks up every id
 * in a fixed order and calls the private constructor only once all of them have been found. The
 * first id that finds nothing stops the lookups and is reported in a NullPointerException, so a
 * caller gets either a binding with every field filled or no binding at all.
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
import zone.gardazo.gardazo.widget.ShadowLayout;

/**
 * Only gathers references: nothing in this class sets text, images, listeners or visibility on the
 * views it holds.
 */
public final class ActivityVoiceCallBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the passed root to that type; any other root type
   * fails with ClassCastException when the binding is constructed.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView acceptBtn;

  @NonNull
  public final TextView acceptText;

  @NonNull
  public final ImageView avatarImg;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final ImageView floatBtn;

  @NonNull
  public final ImageView hangUpBtn;

  @NonNull
  public final TextView hangUpText;

  @NonNull
  public final ImageView muteBtn;

  @NonNull
  public final TextView muteText;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final ImageView rejectBtn;

  @NonNull
  public final TextView rejectText;

  @NonNull
  public final ImageView speakerBtn;

  @NonNull
  public final TextView speakerText;

  @NonNull
  public final PointLoadingTextView stateLoadingText;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final ShadowLayout tipLayout;

  @NonNull
  public final TextView tipText;

  /**
   * Private; bind calls it once, after all 20 lookups have returned views, so no field is ever
   * null.
   */
  private ActivityVoiceCallBinding(@NonNull FrameLayout rootView, @NonNull ImageView acceptBtn,
      @NonNull TextView acceptText, @NonNull ImageView avatarImg, @NonNull ImageView cancelBtn,
      @NonNull TextView cancelText, @NonNull TextView durationText, @NonNull ImageView floatBtn,
      @NonNull ImageView hangUpBtn, @NonNull TextView hangUpText, @NonNull ImageView muteBtn,
      @NonNull TextView muteText, @NonNull TextView nicknameText, @NonNull ImageView rejectBtn,
      @NonNull TextView rejectText, @NonNull ImageView speakerBtn, @NonNull TextView speakerText,
      @NonNull PointLoadingTextView stateLoadingText, @NonNull TextView stateText,
      @NonNull ShadowLayout tipLayout, @NonNull TextView tipText) {
    this.rootView = rootView;
    this.acceptBtn = acceptBtn;
    this.acceptText = acceptText;
    this.avatarImg = avatarImg;
    this.cancelBtn = cancelBtn;
    this.cancelText = cancelText;
    this.durationText = durationText;
    this.floatBtn = floatBtn;
    this.hangUpBtn = hangUpBtn;
    this.hangUpText = hangUpText;
    this.muteBtn = muteBtn;
    this.muteText = muteText;
    this.nicknameText = nicknameText;
    this.rejectBtn = rejectBtn;
    this.rejectText = rejectText;
    this.speakerBtn = speakerBtn;
    this.speakerText = speakerText;
    this.stateLoadingText = stateLoadingText;
    this.stateText = stateText;
    this.tipLayout = tipLayout;
    this.tipText = tipText;
  }

  /**
   * Returns the same object on every call: the FrameLayout passed into bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root has no layout parameters from a container; use the three-argument
   * overload to supply one.
   */
  @NonNull
  public static ActivityVoiceCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A given parent only supplies layout parameters
    // here, and the add is done separately below, so bind always receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_voice_call, parent, false);
    // Needs a non-null parent when true; with a null parent this call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of activity_voice_call. When several views are missing, only the first in the
   * order below is reported: for example, if cancel_btn and tip_text are both absent, the lookup
   * for cancel_btn breaks out first and tip_text is never checked.
   */
  @NonNull
  public static ActivityVoiceCallBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
      id = R.id.accept_btn;
      ImageView acceptBtn = ViewBindings.findChildViewById(rootView, id);
      if (acceptBtn == null) {
        break missingId;
      }

      id = R.id.accept_text;
      TextView acceptText = ViewBindings.findChildViewById(rootView, id);
      if (acceptText == null) {
        break missingId;
      }

      id = R.id.avatar_img;
      ImageView avatarImg = ViewBindings.findChildViewById(rootView, id);
      if (avatarImg == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.cancel_text;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.duration_text;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.float_btn;
      ImageView floatBtn = ViewBindings.findChildViewById(rootView, id);
      if (floatBtn == null) {
        break missingId;
      }

      id = R.id.hang_up_btn;
      ImageView hangUpBtn = ViewBindings.findChildViewById(rootView, id);
      if (hangUpBtn == null) {
        break missingId;
      }

      id = R.id.hang_up_text;
      TextView hangUpText = ViewBindings.findChildViewById(rootView, id);
      if (hangUpText == null) {
        break missingId;
      }

      id = R.id.mute_btn;
      ImageView muteBtn = ViewBindings.findChildViewById(rootView, id);
      if (muteBtn == null) {
        break missingId;
      }

      id = R.id.mute_text;
      TextView muteText = ViewBindings.findChildViewById(rootView, id);
      if (muteText == null) {
        break missingId;
      }

      id = R.id.nickname_text;
      TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.reject_btn;
      ImageView rejectBtn = ViewBindings.findChildViewById(rootView, id);
      if (rejectBtn == null) {
        break missingId;
      }

      id = R.id.reject_text;
      TextView rejectText = ViewBindings.findChildViewById(rootView, id);
      if (rejectText == null) {
        break missingId;
      }

      id = R.id.speaker_btn;
      ImageView speakerBtn = ViewBindings.findChildViewById(rootView, id);
      if (speakerBtn == null) {
        break missingId;
      }

      id = R.id.speaker_text;
      TextView speakerText = ViewBindings.findChildViewById(rootView, id);
      if (speakerText == null) {
        break missingId;
      }

      id = R.id.state_loading_text;
      // The generic lookup's cast to PointLoadingTextView happens at this assignment, so a view
      // with this id but of another class throws ClassCastException rather than breaking out.
      PointLoadingTextView stateLoadingText = ViewBindings.findChildViewById(rootView, id);
      if (stateLoadingText == null) {
        break missingId;
      }

      id = R.id.state_text;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.tip_layout;
      ShadowLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.tip_text;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Most arguments are ImageView
      // or TextView, so swapping two of the same type would still compile and bind the wrong view
      // to a field.
      return new ActivityVoiceCallBinding((FrameLayout) rootView, acceptBtn, acceptText, avatarImg,
          cancelBtn, cancelText, durationText, floatBtn, hangUpBtn, hangUpText, muteBtn, muteText,
          nicknameText, rejectBtn, rejectText, speakerBtn, speakerText, stateLoadingText, stateText,
          tipLayout, tipText);
    }
    // The message carries the full resource name, such as "zone.gardazo.gardazo:id/accept_btn".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by leaving the labeled block, so id holds the last id tried, which is the
    // missing one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
