/*
 * Wraps the popup_media_folder layout, a FrameLayout root holding a RecyclerView, in a typed
 * binding. The root is exposed twice, through getRoot() and the contentView field, while the
 * recycler is looked up below it. Both inflate overloads feed bind, which throws a
 * NullPointerException naming the ID if the recycler is absent.
 */
package zone.lovebook.lovebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.lovebook.lovebook.R;

public final class PopupMediaFolderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final RecyclerView mediaFolderRecycler;

  private PopupMediaFolderBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentView, @NonNull RecyclerView mediaFolderRecycler) {
    this.rootView = rootView;
    // contentView is the same object as rootView, so changes made through either field affect one
    // view.
    this.contentView = contentView;
    this.mediaFolderRecycler = mediaFolderRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMediaFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMediaFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the flag below adds the root, and true with a null
    // parent fails in addView.
    View root = inflater.inflate(R.layout.popup_media_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMediaFolderBinding bind(@NonNull View rootView) {
    // The root view doubles as the content view.
    FrameLayout contentView = (FrameLayout) rootView;

    // Unlike contentView, the recycler is searched for among the root's descendants, so its ID
    // must sit on a child view.
    int id;
    missingId: {
      id = R.id.mediaFolderRecycler;
      RecyclerView mediaFolderRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mediaFolderRecycler == null) {
        break missingId;
      }

      // rootView is cast again here and gives the same FrameLayout that contentView already holds.
      return new PopupMediaFolderBinding((FrameLayout) rootView, contentView, mediaFolderRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
