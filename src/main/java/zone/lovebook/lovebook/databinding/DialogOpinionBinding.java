/*
 * Binds the dialog_opinion layout, a LinearLayout root holding a close image, an inner
 * LinearLayout, an EditText and a submit text view, to typed fields. inflate delivers the inflated
 * tree to bind. bind resolves each id in turn, returning a full binding or throwing with the name
 * of the first id it could not find.
 */
package zone.lovebook.lovebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.lovebook.lovebook.R;

public final class DialogOpinionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * The only editable view in this binding; its text is read from the view whenever needed,
   * because the binding copies nothing.
   */
  @NonNull
  public final EditText opinionContentEt;

  @NonNull
  public final TextView submitBtn;

  private DialogOpinionBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeBtn,
      @NonNull LinearLayout contentLayout, @NonNull EditText opinionContentEt,
      @NonNull TextView submitBtn) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.contentLayout = contentLayout;
    this.opinionContentEt = opinionContentEt;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpinionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching keeps root as the layout's own root for bind;
    // attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.dialog_opinion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpinionBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // If opinion_content_et is missing, the chain stops there and submit_btn is never looked up,
    // so the error names opinion_content_et.
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.opinion_content_et;
      EditText opinionContentEt = ViewBindings.findChildViewById(rootView, id);
      if (opinionContentEt == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type fails this cast with
      // ClassCastException.
      return new DialogOpinionBinding((LinearLayout) rootView, closeBtn, contentLayout,
          opinionContentEt, submitBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
