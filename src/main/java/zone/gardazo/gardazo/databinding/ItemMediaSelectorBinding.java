/*
 * Binds the item_media_selector layout, whose FrameLayout root serves as both rootView and
 * contentView. It also binds five child views: a duration label, a plain View, two image views and
 * a text view. inflate creates the tree and hands it to bind. bind resolves the five ids in
 * alphabetical order of their names and returns a fully populated binding. If an id cannot be
 * found, bind throws a NullPointerException naming the first such id.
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

public final class ItemMediaSelectorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentView;

  /**
   * Every public field is final and set once by the private constructor, so callers may read them
   * freely but cannot reassign them.
   */
  @NonNull
  public final TextView durationText;

  /**
   * Typed as plain View, so whatever view class sits under enable_layout is accepted without a
   * narrower cast.
   */
  @NonNull
  public final View enableLayout;

  @NonNull
  public final ImageView gifImg;

  @NonNull
  public final ImageView img;

  /**
   * Declared as TextView, so the view under status_img must be a TextView, or the assignment in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final TextView statusImg;

  private ItemMediaSelectorBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentView,
      @NonNull TextView durationText, @NonNull View enableLayout, @NonNull ImageView gifImg,
      @NonNull ImageView img, @NonNull TextView statusImg) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.durationText = durationText;
    this.enableLayout = enableLayout;
    this.gifImg = gifImg;
    this.img = img;
    this.statusImg = statusImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView gives one code path for both cases. A
    // null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.item_media_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaSelectorBinding bind(@NonNull View rootView) {
    // id keeps the first missing view's id for the error below.
    int id;
    // Lookups stop at the first break. With gif_img and status_img both missing, id stays at
    // R.id.gif_img, and only gif_img appears in the error.
    missingId: {
      // The root view itself is the content view.
      FrameLayout contentView = (FrameLayout) rootView;

      id = R.id.duration_text;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view of another class under this id throws ClassCastException instead of being reported as
      // missing.
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.enable_layout;
      View enableLayout = ViewBindings.findChildViewById(rootView, id);
      if (enableLayout == null) {
        break missingId;
      }

      id = R.id.gif_img;
      ImageView gifImg = ViewBindings.findChildViewById(rootView, id);
      if (gifImg == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.status_img;
      TextView statusImg = ViewBindings.findChildViewById(rootView, id);
      if (statusImg == null) {
        break missingId;
      }

      return new ItemMediaSelectorBinding((FrameLayout) rootView, contentView, durationText,
          enableLayout, gifImg, img, statusImg);
    }
    // getResourceName converts the stored int into its package:type/entry name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
