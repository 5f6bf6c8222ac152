/*
 * Gives the lock screen's layout, R.layout.activity_lock, a typed holder for its four child views.
 * inflate builds the tree and passes the root to bind. bind checks the ids in field order and
 * constructs the binding only when all four are present. Otherwise it throws a
 * NullPointerException that names the first missing id.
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

public final class ActivityLockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImg;

  @NonNull
  public final TextView logoutBtn;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final ImageView unlockBtn;

  /**
   * The constructor is private, so every instance comes from bind with all four views already
   * checked against null.
   */
  private ActivityLockBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatarImg,
      @NonNull TextView logoutBtn, @NonNull TextView nicknameText, @NonNull ImageView unlockBtn) {
    this.rootView = rootView;
    this.avatarImg = avatarImg;
    this.logoutBtn = logoutBtn;
    this.nicknameText = nicknameText;
    this.unlockBtn = unlockBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater only borrows the parent's layout params. Attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_lock, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup overwrites id before searching. After a break, id names the view that was not
      // found.
      id = R.id.avatarImg;
      ImageView avatarImg = ViewBindings.findChildViewById(rootView, id);
      if (avatarImg == null) {
        break missingId;
      }

      id = R.id.logoutBtn;
      TextView logoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (logoutBtn == null) {
        break missingId;
      }

      id = R.id.nicknameText;
      TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.unlockBtn;
      ImageView unlockBtn = ViewBindings.findChildViewById(rootView, id);
      if (unlockBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout, even when all
      // four children exist.
      return new ActivityLockBinding((ConstraintLayout) rootView, avatarImg, logoutBtn,
          nicknameText, unlockBtn);
    }
    // For example, if unlockBtn is missing, the message ends with the full resource name of
    // R.id.unlockBtn, such as zone.gardazo.gardazo:id/unlockBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
