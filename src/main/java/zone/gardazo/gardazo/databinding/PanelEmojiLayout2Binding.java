/*
 * Binds a delete image and a list inflated into a parent container, using that parent as the root.
 * inflate adds the layout's views to parent, then bind finds both children by ID and throws a
 * NullPointerException naming the first one missing.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;

/** View binding of panel_emoji_layout2.xml. */
public final class PanelEmojiLayout2Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final RecyclerView recyclerView;

  private PanelEmojiLayout2Binding(@NonNull View rootView, @NonNull ImageView deleteBtn, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A null parent is rejected up front. With a non-null parent the inflater attaches the content
   * to it, which is why parent, not the inflated result, is passed to bind.
   */
  @NonNull
  public static PanelEmojiLayout2Binding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.panel_emoji_layout2, parent);
    return bind(parent);
  }

  @NonNull
  public static PanelEmojiLayout2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.deleteBtn;
      ImageView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No cast here, so any View root is accepted.
      return new PanelEmojiLayout2Binding(rootView, deleteBtn, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
