/*
 * Wraps the inflated dialog_backlog_target_type layout and holds typed references to three
 * CheckedTextView choices (both, couple, self) and a confirm text view. inflate inflates and
 * optionally attaches the layout, then calls bind, which resolves all four ids before building the
 * binding or throws on the first one missing. Checked state is neither read nor set here; the
 * fields only give calling code direct access to the views.
 */
package zone.lovebook.lovebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.lovebook.lovebook.R;

public final class DialogBacklogTargetTypeBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a layout whose top element has another type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckedTextView bothBtn;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final CheckedTextView coupleBtn;

  @NonNull
  public final CheckedTextView selfBtn;

  /**
   * Private, so the only instances are the ones bind creates after all four lookups have
   * succeeded.
   */
  private DialogBacklogTargetTypeBinding(@NonNull LinearLayout rootView,
      @NonNull CheckedTextView bothBtn, @NonNull TextView confirmBtn,
      @NonNull CheckedTextView coupleBtn, @NonNull CheckedTextView selfBtn) {
    this.rootView = rootView;
    this.bothBtn = bothBtn;
    this.confirmBtn = confirmBtn;
    this.coupleBtn = coupleBtn;
    this.selfBtn = selfBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBacklogTargetTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBacklogTargetTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done explicitly below; that step needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_backlog_target_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBacklogTargetTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in alphabetical order of the id names (both_btn, confirm_btn, couple_btn,
    // self_btn), and id is set before each one. If couple_btn and self_btn were both absent, the
    // exception would name couple_btn.
    missingId: {
      id = R.id.both_btn;
      CheckedTextView bothBtn = ViewBindings.findChildViewById(rootView, id);
      if (bothBtn == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.couple_btn;
      CheckedTextView coupleBtn = ViewBindings.findChildViewById(rootView, id);
      if (coupleBtn == null) {
        break missingId;
      }

      id = R.id.self_btn;
      CheckedTextView selfBtn = ViewBindings.findChildViewById(rootView, id);
      if (selfBtn == null) {
        break missingId;
      }

      return new DialogBacklogTargetTypeBinding((LinearLayout) rootView, bothBtn, confirmBtn,
          coupleBtn, selfBtn);
    }
    // Only a break leads here; the missing id is turned into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
