/*
 * Gives typed access to the views of the activity_photo_album_batch_management layout, whose root
 * is a LinearLayout. inflate creates the tree and passes its root to bind. bind finds all seven
 * required children by id and throws a NullPointerException naming the first absent one; otherwise
 * it builds an instance through the private constructor. Every field of a returned instance is
 * therefore set.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;

public final class ActivityPhotoAlbumBatchManagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * cancelText and selectAllText are plain TextViews, while deleteLayout, favoriteLayout,
   * moveLayout and saveLayout are exposed as LinearLayout containers. Any children inside those
   * containers are reached through the container, not through this class.
   */
  @NonNull
  public final TextView cancelText;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final LinearLayout favoriteLayout;

  @NonNull
  public final LinearLayout moveLayout;

  /**
   * The list is looked up by the id recycler_view. Its adapter and layout manager are not set
   * here, and a RecyclerView shows no items until both are supplied.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout saveLayout;

  @NonNull
  public final TextView selectAllText;

  private ActivityPhotoAlbumBatchManagementBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelText, @NonNull LinearLayout deleteLayout,
      @NonNull LinearLayout favoriteLayout, @NonNull LinearLayout moveLayout,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout saveLayout,
      @NonNull TextView selectAllText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.deleteLayout = deleteLayout;
    this.favoriteLayout = favoriteLayout;
    this.moveLayout = moveLayout;
    this.recyclerView = recyclerView;
    this.saveLayout = saveLayout;
    this.selectAllText = selectAllText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoAlbumBatchManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against the parent only to get layout parameters, then attaches with addView when
   * asked, so bind always gets the layout root. A true attachToParent needs a non-null parent.
   */
  @NonNull
  public static ActivityPhotoAlbumBatchManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_photo_album_batch_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoAlbumBatchManagementBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in field order and stop at the first miss. With cancel_text present but
    // delete_layout absent, id ends at R.id.delete_layout and the remaining ids are never checked.
    missingId: {
      id = R.id.cancel_text;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.delete_layout;
      LinearLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.favorite_layout;
      LinearLayout favoriteLayout = ViewBindings.findChildViewById(rootView, id);
      if (favoriteLayout == null) {
        break missingId;
      }

      id = R.id.move_layout;
      LinearLayout moveLayout = ViewBindings.findChildViewById(rootView, id);
      if (moveLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.save_layout;
      LinearLayout saveLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveLayout == null) {
        break missingId;
      }

      id = R.id.select_all_text;
      TextView selectAllText = ViewBindings.findChildViewById(rootView, id);
      if (selectAllText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a LinearLayout.
      return new ActivityPhotoAlbumBatchManagementBinding((LinearLayout) rootView, cancelText,
          deleteLayout, favoriteLayout, moveLayout, recyclerView, saveLayout, selectAllText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
