/*
 * Binds the popup_target_state layout, a FrameLayout root with four TextViews, to typed fields.
 * The inflate overloads build the view tree and pass it to bind, which can also wrap an existing
 * tree. bind resolves each TextView once in a fixed order and either returns a binding with all
 * four set or throws.
 */
package zone.lovebook.lovebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.lovebook.lovebook.R;

public final class PopupTargetStateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView expireBtn;

  @NonNull
  public final TextView notJoinBtn;

  @NonNull
  public final TextView notTimeBtn;

  @NonNull
  public final TextView todayCompleteBtn;

  private PopupTargetStateBinding(@NonNull FrameLayout rootView, @NonNull TextView expireBtn,
      @NonNull TextView notJoinBtn, @NonNull TextView notTimeBtn,
      @NonNull TextView todayCompleteBtn) {
    this.rootView = rootView;
    this.expireBtn = expireBtn;
    this.notJoinBtn = notJoinBtn;
    this.notTimeBtn = notTimeBtn;
    this.todayCompleteBtn = todayCompleteBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTargetStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the caller to add getRoot() to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTargetStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attachment happens by hand below, and true with a null
    // parent fails in addView.
    View root = inflater.inflate(R.layout.popup_target_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTargetStateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each step sets id before its search, so the error reports the first missing view in the
    // order expireBtn, notJoinBtn, notTimeBtn, todayCompleteBtn; if both notTimeBtn and
    // todayCompleteBtn are absent, only notTimeBtn is named.
    missingId: {
      id = R.id.expireBtn;
      TextView expireBtn = ViewBindings.findChildViewById(rootView, id);
      if (expireBtn == null) {
        break missingId;
      }

      id = R.id.notJoinBtn;
      TextView notJoinBtn = ViewBindings.findChildViewById(rootView, id);
      if (notJoinBtn == null) {
        break missingId;
      }

      id = R.id.notTimeBtn;
      TextView notTimeBtn = ViewBindings.findChildViewById(rootView, id);
      if (notTimeBtn == null) {
        break missingId;
      }

      id = R.id.todayCompleteBtn;
      TextView todayCompleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (todayCompleteBtn == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a FrameLayout, else ClassCastException.
      return new PopupTargetStateBinding((FrameLayout) rootView, expireBtn, notJoinBtn, notTimeBtn,
          todayCompleteBtn);
    }
    // getResourceName gives the ID in package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
