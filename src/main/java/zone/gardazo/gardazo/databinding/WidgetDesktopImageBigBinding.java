/*
 * Binds the widget_desktop_image_big layout: a RelativeLayout root and one ImageView with id
 * image. bind looks up only the image, because the root is the view passed in. The RelativeLayout
 * is then stored twice, as the private rootView returned by getRoot and as the public root field,
 * so both refer to the same object.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;

public final class WidgetDesktopImageBigBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Same object as rootView, but reachable directly as a field instead of through getRoot.
   */
  @NonNull
  public final RelativeLayout root;

  private WidgetDesktopImageBigBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.image = image;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDesktopImageBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDesktopImageBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters since attachToRoot is false. A non-null parent
    // is needed when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_desktop_image_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDesktopImageBigBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root needs no lookup. This cast throws ClassCastException before the constructor runs
      // if the layout root is not a RelativeLayout.
      RelativeLayout root = (RelativeLayout) rootView;

      return new WidgetDesktopImageBigBinding((RelativeLayout) rootView, image, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
