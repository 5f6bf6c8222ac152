/*
 * Gives typed access to the SimpleEditText and the send text of the dialog_comment_input layout,
 * whose root is a FrameLayout. bind finds both children by id and builds the binding, or throws
 * naming the first one missing. The inflate methods inflate the layout and pass its root to bind.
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
import zone.gardazo.gardazo.widget.SimpleEditText;

public final class DialogCommentInputBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleEditText commentInputEd;

  @NonNull
  public final TextView sendBtn;

  private DialogCommentInputBinding(@NonNull FrameLayout rootView,
      @NonNull SimpleEditText commentInputEd, @NonNull TextView sendBtn) {
    this.rootView = rootView;
    this.commentInputEd = commentInputEd;
    this.sendBtn = sendBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind sees the FrameLayout root; a true attachToParent then adds it to
    // parent, which must be non-null.
    View root = inflater.inflate(R.layout.dialog_comment_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentInputBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    // comment_input_ed is checked first, so with both children absent the message names it.
    missingId: {
      id = R.id.comment_input_ed;
      SimpleEditText commentInputEd = ViewBindings.findChildViewById(rootView, id);
      if (commentInputEd == null) {
        break missingId;
      }

      id = R.id.send_btn;
      TextView sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new DialogCommentInputBinding((FrameLayout) rootView, commentInputEd, sendBtn);
    }
    // id is the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
