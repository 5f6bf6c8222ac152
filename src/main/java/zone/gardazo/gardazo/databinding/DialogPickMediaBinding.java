/*
 * Binds the dialog_pick_media layout to typed fields: a LinearLayout root with album and camera
 * rows and camera and cancel labels. Both inflate overloads end in bind. bind resolves the four
 * children in declaration order and either builds the binding or throws, naming the first ID it
 * could not find.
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

public final class DialogPickMediaBinding implements ViewBinding {
  /**
   * The root is typed LinearLayout to match the cast in bind, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * albumLayout and cameraLayout are containers. bind only checks that they exist and are
   * LinearLayouts, not what they hold.
   */
  @NonNull
  public final LinearLayout albumLayout;

  @NonNull
  public final LinearLayout cameraLayout;

  @NonNull
  public final TextView cameraText;

  @NonNull
  public final TextView cancelText;

  private DialogPickMediaBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout albumLayout,
      @NonNull LinearLayout cameraLayout, @NonNull TextView cameraText,
      @NonNull TextView cancelText) {
    this.rootView = rootView;
    this.albumLayout = albumLayout;
    this.cameraLayout = cameraLayout;
    this.cameraText = cameraText;
    this.cancelText = cancelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPickMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPickMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate's own attach flag stays false so the returned view is this layout's root, which bind
    // needs, rather than the parent.
    View root = inflater.inflate(R.layout.dialog_pick_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPickMediaBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID name.
    int id;
    // The four lookups run in the order albumLayout, cameraLayout, cameraText, cancelText, and the
    // first null breaks out of the block.
    missingId: {
      id = R.id.albumLayout;
      LinearLayout albumLayout = ViewBindings.findChildViewById(rootView, id);
      if (albumLayout == null) {
        break missingId;
      }

      id = R.id.cameraLayout;
      LinearLayout cameraLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraLayout == null) {
        break missingId;
      }

      id = R.id.cameraText;
      TextView cameraText = ViewBindings.findChildViewById(rootView, id);
      if (cameraText == null) {
        break missingId;
      }

      id = R.id.cancelText;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      return new DialogPickMediaBinding((LinearLayout) rootView, albumLayout, cameraLayout,
          cameraText, cancelText);
    }
    // Reached only through a break, so id is always the looked-up ID that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
