/*
 * Gives the activity_photo_album_edit layout typed references to its root LinearLayout and five
 * child views. The inflate methods inflate the layout and then call bind. bind finds the children
 * in a fixed order, throws with the resource name of the first one missing, and otherwise builds
 * the binding through the private constructor.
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

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.widget.ClearEditText;

public final class ActivityPhotoAlbumEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final TextView saveText;

  @NonNull
  public final ClearEditText titleEd;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final LinearLayout updateCoverBtn;

  private ActivityPhotoAlbumEditBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView coverImg, @NonNull TextView saveText, @NonNull ClearEditText titleEd,
      @NonNull FrameLayout titleLayout, @NonNull LinearLayout updateCoverBtn) {
    this.rootView = rootView;
    this.coverImg = coverImg;
    this.saveText = saveText;
    this.titleEd = titleEd;
    this.titleLayout = titleLayout;
    this.updateCoverBtn = updateCoverBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoAlbumEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoAlbumEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params and attaches manually afterwards, so the
    // returned view is the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_photo_album_edit, parent, false);
    // A true attachToParent with a null parent is not allowed, because addView is called on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoAlbumEditBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The lookup order cover_img, save_text, title_ed, title_layout, update_cover_btn decides
    // which ID is reported when several are absent: with both save_text and title_ed missing, the
    // message names save_text.
    missingId: {
      id = R.id.cover_img;
      ImageView coverImg = ViewBindings.findChildViewById(rootView, id);
      if (coverImg == null) {
        break missingId;
      }

      id = R.id.save_text;
      TextView saveText = ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      id = R.id.title_ed;
      ClearEditText titleEd = ViewBindings.findChildViewById(rootView, id);
      if (titleEd == null) {
        break missingId;
      }

      id = R.id.title_layout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.update_cover_btn;
      LinearLayout updateCoverBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateCoverBtn == null) {
        break missingId;
      }

      // Runs only after all five views were found. It assumes the inflated root is a LinearLayout;
      // another root type throws a ClassCastException here.
      return new ActivityPhotoAlbumEditBinding((LinearLayout) rootView, coverImg, saveText, titleEd,
          titleLayout, updateCoverBtn);
    }
    // id still holds the ID of the failed lookup, and its resource name makes the exception
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
