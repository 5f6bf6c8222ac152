/*
 * Binds the dialog_share layout to typed fields: a LinearLayout root, a titleText TextView and
 * five LinearLayout buttons named chatBtn, qqBtn, qzoneBtn, wechatBtn and wechatMomentsBtn. Both
 * inflate overloads call bind, which looks up each child by id and throws on the first one it
 * cannot find. Instances only come from bind, so every field holds a view.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The buttons are LinearLayouts, not Button widgets, so click handling has to be set on the
   * layout itself.
   */
  @NonNull
  public final LinearLayout chatBtn;

  @NonNull
  public final LinearLayout qqBtn;

  @NonNull
  public final LinearLayout qzoneBtn;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout wechatBtn;

  @NonNull
  public final LinearLayout wechatMomentsBtn;

  private DialogShareBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout chatBtn,
      @NonNull LinearLayout qqBtn, @NonNull LinearLayout qzoneBtn, @NonNull TextView titleText,
      @NonNull LinearLayout wechatBtn, @NonNull LinearLayout wechatMomentsBtn) {
    this.rootView = rootView;
    this.chatBtn = chatBtn;
    this.qqBtn = qqBtn;
    this.qzoneBtn = qzoneBtn;
    this.titleText = titleText;
    this.wechatBtn = wechatBtn;
    this.wechatMomentsBtn = wechatMomentsBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and attaches by hand, so bind always gets the inflated root and
    // not the parent.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run alphabetically by id name, so the first absent view in that order is the one
      // named in the exception.
      id = R.id.chatBtn;
      LinearLayout chatBtn = ViewBindings.findChildViewById(rootView, id);
      if (chatBtn == null) {
        break missingId;
      }

      id = R.id.qqBtn;
      LinearLayout qqBtn = ViewBindings.findChildViewById(rootView, id);
      if (qqBtn == null) {
        break missingId;
      }

      id = R.id.qzoneBtn;
      LinearLayout qzoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (qzoneBtn == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.wechatBtn;
      LinearLayout wechatBtn = ViewBindings.findChildViewById(rootView, id);
      if (wechatBtn == null) {
        break missingId;
      }

      id = R.id.wechatMomentsBtn;
      LinearLayout wechatMomentsBtn = ViewBindings.findChildViewById(rootView, id);
      if (wechatMomentsBtn == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new DialogShareBinding((LinearLayout) rootView, chatBtn, qqBtn, qzoneBtn, titleText,
          wechatBtn, wechatMomentsBtn);
    }
    // id still holds the value of the failed lookup, which getResourceName turns into the full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
