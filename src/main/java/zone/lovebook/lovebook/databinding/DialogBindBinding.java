/*
 * Gives typed access to the avatar image and four text views of the dialog_bind layout. Both
 * inflate methods end in bind, which is the only caller of the private constructor. bind looks up
 * each required child by id and stops at the first one that is absent; otherwise it passes all of
 * them, with the root, to the constructor. Every field is final and set once, so a binding stays
 * tied to the view tree it was built from.
 */
package zone.lovebook.lovebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.lovebook.lovebook.R;

public final class DialogBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarImg;

  @NonNull
  public final TextView bindText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView phoneText;

  private DialogBindBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarImg,
      @NonNull TextView bindText, @NonNull TextView cancelText, @NonNull TextView nicknameText,
      @NonNull TextView phoneText) {
    this.rootView = rootView;
    this.avatarImg = avatarImg;
    this.bindText = bindText;
    this.cancelText = cancelText;
    this.nicknameText = nicknameText;
    this.phoneText = phoneText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the root itself reaches bind; attaching happens afterwards and needs
    // a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.dialog_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    // Lookups run in field order, so with avatar_img and phone_text both absent the message names
    // avatar_img.
    missingId: {
      id = R.id.avatar_img;
      ImageView avatarImg = ViewBindings.findChildViewById(rootView, id);
      if (avatarImg == null) {
        break missingId;
      }

      id = R.id.bind_text;
      TextView bindText = ViewBindings.findChildViewById(rootView, id);
      if (bindText == null) {
        break missingId;
      }

      id = R.id.cancel_text;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.nickname_text;
      TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.phone_text;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new DialogBindBinding((LinearLayout) rootView, avatarImg, bindText, cancelText,
          nicknameText, phoneText);
    }
    // id still holds the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
