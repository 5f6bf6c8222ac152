/*
 * Binds the view_album_diary layout, a LinearLayout root holding another LinearLayout, two
 * TextViews, an ImageView and a RecyclerView, to typed fields. Both inflate overloads build the
 * view tree and pass it to bind, which may also wrap a tree inflated elsewhere. bind resolves all
 * five children once and either returns a binding with every field set or throws a
 * NullPointerException naming the first missing ID.
 */
package zone.lovebook.lovebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.lovebook.lovebook.R;

public final class ViewAlbumDiaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout albumLayout;

  @NonNull
  public final TextView albumNameText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final RecyclerView photoRecycler;

  private ViewAlbumDiaryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout albumLayout, @NonNull TextView albumNameText,
      @NonNull TextView countText, @NonNull ImageView coverImg,
      @NonNull RecyclerView photoRecycler) {
    this.rootView = rootView;
    this.albumLayout = albumLayout;
    this.albumNameText = albumNameText;
    this.countText = countText;
    this.coverImg = coverImg;
    this.photoRecycler = photoRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAlbumDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add getRoot() to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAlbumDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params; the flag below adds the root by hand, and true
    // with a null parent fails in addView.
    View root = inflater.inflate(R.layout.view_album_diary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAlbumDiaryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Lookups run in the order albumLayout, albumNameText, countText, coverImg, photoRecycler; if
    // coverImg and photoRecycler are both absent, id still holds R.id.coverImg at the break and
    // only that view is reported.
    missingId: {
      // This ID is album_layout while the field is albumLayout, so searching the layout by field
      // name finds nothing.
      id = R.id.album_layout;
      LinearLayout albumLayout = ViewBindings.findChildViewById(rootView, id);
      if (albumLayout == null) {
        break missingId;
      }

      id = R.id.albumNameText;
      TextView albumNameText = ViewBindings.findChildViewById(rootView, id);
      if (albumNameText == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.coverImg;
      ImageView coverImg = ViewBindings.findChildViewById(rootView, id);
      if (coverImg == null) {
        break missingId;
      }

      id = R.id.photoRecycler;
      // The generic lookup casts to RecyclerView, so a view of another class with this ID throws
      // ClassCastException rather than null.
      RecyclerView photoRecycler = ViewBindings.findChildViewById(rootView, id);
      if (photoRecycler == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a LinearLayout, else ClassCastException.
      return new ViewAlbumDiaryBinding((LinearLayout) rootView, albumLayout, albumNameText,
          countText, coverImg, photoRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
