/*
 * Binds the item_dress_up_category layout, a LinearLayout holding an ImageView and a
 * CheckedTextView, to typed fields. Inflation runs through bind. bind finds both children beneath
 * the root and throws NullPointerException naming whichever one is missing first.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;

public final class ItemSyviNexCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dressLine;

  /**
   * A CheckedTextView keeps a checked state alongside its text, which is read and set through the
   * widget's own methods.
   */
  @NonNull
  public final CheckedTextView sortText;

  private ItemSyviNexCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dressLine, @NonNull CheckedTextView sortText) {
    this.rootView = rootView;
    this.dressLine = dressLine;
    this.sortText = sortText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSyviNexCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSyviNexCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated resource is item_dress_up_category, and bind expects dress_line and sort_text
    // inside it.
    View root = inflater.inflate(R.layout.item_dress_up_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSyviNexCategoryBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the ID of the missing view.
    int id;
    // dress_line is looked up first. If it is missing, sort_text is not searched and the exception
    // names dress_line.
    missingId: {
      id = R.id.dress_line;
      ImageView dressLine = ViewBindings.findChildViewById(rootView, id);
      if (dressLine == null) {
        break missingId;
      }

      id = R.id.sort_text;
      CheckedTextView sortText = ViewBindings.findChildViewById(rootView, id);
      if (sortText == null) {
        break missingId;
      }

      return new ItemSyviNexCategoryBinding((LinearLayout) rootView, dressLine, sortText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
