/*
 * Gives the activity_photo_album_pre layout typed references to its root FrameLayout and nine
 * child views, among them a ViewPager2 and several text and image views. inflate creates the view
 * tree and hands it to bind, and bind can also take a tree inflated elsewhere. bind finds the
 * children in a fixed order and throws with the resource name of the first one absent. Otherwise
 * it builds the binding through the private constructor, so every public field is set and
 * non-null.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import zone.gardazo.gardazo.R;

public final class ActivityPhotoAlbumPreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final ImageView favoriteImg;

  @NonNull
  public final LinearLayout favoriteLayout;

  @NonNull
  public final TextView favoriteText;

  @NonNull
  public final ImageView moreBtn;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so a binding can only come from bind, after each of the nine views was found.
   */
  private ActivityPhotoAlbumPreBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView cancelBtn, @NonNull ImageView favoriteImg,
      @NonNull LinearLayout favoriteLayout, @NonNull TextView favoriteText,
      @NonNull ImageView moreBtn, @NonNull TextView progressText, @NonNull TextView timeText,
      @NonNull FrameLayout titleLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.favoriteImg = favoriteImg;
    this.favoriteLayout = favoriteLayout;
    this.favoriteText = favoriteText;
    this.moreBtn = moreBtn;
    this.progressText = progressText;
    this.timeText = timeText;
    this.titleLayout = titleLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the view bind received, already cast to FrameLayout.
    return rootView;
  }

  @NonNull
  public static ActivityPhotoAlbumPreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoAlbumPreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent lets the inflater create layout params for it. Keeping attachToRoot false
    // makes inflate return this layout's root rather than parent, and bind needs that root.
    View root = inflater.inflate(R.layout.activity_photo_album_pre, parent, false);
    // Attachment is done by hand, which needs parent to be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoAlbumPreBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups run from cancel_btn through view_pager. If favorite_text and view_pager are both
    // missing, id holds favorite_text's ID when the break happens, so only that one is reported.
    missingId: {
      id = R.id.cancel_btn;
      ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.favorite_img;
      ImageView favoriteImg = ViewBindings.findChildViewById(rootView, id);
      if (favoriteImg == null) {
        break missingId;
      }

      id = R.id.favorite_layout;
      LinearLayout favoriteLayout = ViewBindings.findChildViewById(rootView, id);
      if (favoriteLayout == null) {
        break missingId;
      }

      id = R.id.favorite_text;
      TextView favoriteText = ViewBindings.findChildViewById(rootView, id);
      if (favoriteText == null) {
        break missingId;
      }

      id = R.id.more_btn;
      ImageView moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.title_layout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Runs only when all nine lookups succeeded. The cast assumes a FrameLayout root; any other
      // root type throws a ClassCastException.
      return new ActivityPhotoAlbumPreBinding((FrameLayout) rootView, cancelBtn, favoriteImg,
          favoriteLayout, favoriteText, moreBtn, progressText, timeText, titleLayout, viewPager);
    }
    // Reads the readable name of the ID left in id by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception rather than a null keeps callers from ever holding a partly bound
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
