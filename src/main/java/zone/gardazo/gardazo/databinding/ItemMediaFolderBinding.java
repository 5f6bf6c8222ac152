/*
 * Gives typed access to the item_media_folder layout: a FrameLayout root and the image and text
 * views inside it. Both inflate overloads build the view tree and pass it to bind. bind looks up
 * each child by id and creates the binding only when every lookup succeeds. Otherwise it throws,
 * naming the first id it could not find.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;

public final class ItemMediaFolderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView nameText;

  /**
   * Only bind calls this, after both lookups have succeeded, so every final field is non-null for
   * the binding's lifetime.
   */
  private ItemMediaFolderBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentView,
      @NonNull ImageView img, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.img = img;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to the parent's type, while
    // false leaves attaching to the step below. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.item_media_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaFolderBinding bind(@NonNull View rootView) {
    // id keeps the first missing view's id for the error below.
    int id;
    // The FrameLayout cast runs before any lookup. A root of another class therefore fails with
    // ClassCastException before any id is checked.
    missingId: {
      // The root view itself is the content view.
      FrameLayout contentView = (FrameLayout) rootView;

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new ItemMediaFolderBinding((FrameLayout) rootView, contentView, img, nameText);
    }
    // If both img and name_text are absent, the first break leaves id at R.id.img. getResourceName
    // then turns it into its package:type/entry name, so the message ends in id/img rather than a
    // raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
