/*
 * Wraps the view_toast_top layout, whose FrameLayout root holds one TextView, content_text.
 * inflate creates the tree and calls bind. bind either returns a binding whose contentText is set
 * or throws NullPointerException naming content_text.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;

public final class ViewToastTopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView contentText;

  private ViewToastTopBinding(@NonNull FrameLayout rootView, @NonNull TextView contentText) {
    this.rootView = rootView;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToastTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToastTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters. Attaching then needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_toast_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToastTopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // ClassCastException follows if the layout root is not a FrameLayout.
      return new ViewToastTopBinding((FrameLayout) rootView, contentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full package:type/entry name from getResourceName, ending in
    // id/content_text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
