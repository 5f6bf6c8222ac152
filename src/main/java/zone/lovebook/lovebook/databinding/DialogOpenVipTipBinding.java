/*
 * Binds the dialog_open_vip_tip layout, a LinearLayout root holding a close image, a FrameLayout
 * content area, a content text and an open text view, to typed fields. Both inflate overloads pass
 * the inflated root to bind. bind resolves the four ids in order and throws on the first missing
 * one.
 */
package zone.lovebook.lovebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.lovebook.lovebook.R;

public final class DialogOpenVipTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  /**
   * Typed as FrameLayout here, whereas the content_layout field in DialogOpinionBinding is a
   * LinearLayout, so each layout decides the type behind the same id.
   */
  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView openBtn;

  private DialogOpenVipTipBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeBtn,
      @NonNull FrameLayout contentLayout, @NonNull TextView contentText,
      @NonNull TextView openBtn) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.contentLayout = contentLayout;
    this.contentText = contentText;
    this.openBtn = openBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenVipTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenVipTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root is inflated against parent without attaching, so bind receives the layout's own root;
    // addView with a null parent throws when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_open_vip_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenVipTipBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookup order is close_btn, content_layout, content_text, then open_btn; the first null one
    // is the id reported.
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.content_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.open_btn;
      TextView openBtn = ViewBindings.findChildViewById(rootView, id);
      if (openBtn == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast fails with ClassCastException.
      return new DialogOpenVipTipBinding((LinearLayout) rootView, closeBtn, contentLayout,
          contentText, openBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
