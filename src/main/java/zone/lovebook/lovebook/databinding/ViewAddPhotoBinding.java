/*
 * Binds the view_add_photo layout, a FrameLayout root holding two FrameLayouts and two ImageViews,
 * to typed fields. The inflate overloads create the view tree and pass it to bind, which looks up
 * addLayout, delBtn, photoImg and photoLayout in that order and throws a NullPointerException
 * naming the first one it cannot find.
 */
package zone.lovebook.lovebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.lovebook.lovebook.R;

public final class ViewAddPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout addLayout;

  @NonNull
  public final ImageView delBtn;

  @NonNull
  public final ImageView photoImg;

  @NonNull
  public final FrameLayout photoLayout;

  private ViewAddPhotoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout addLayout,
      @NonNull ImageView delBtn, @NonNull ImageView photoImg,
      @NonNull FrameLayout photoLayout) {
    this.rootView = rootView;
    this.addLayout = addLayout;
    this.delBtn = delBtn;
    this.photoImg = photoImg;
    this.photoLayout = photoLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; the flag below adds the root, and true with a null
    // parent fails in addView.
    View root = inflater.inflate(R.layout.view_add_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddPhotoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A break leaves id set to the view that failed, so the message names exactly one missing view
    // even if several are absent.
    missingId: {
      id = R.id.addLayout;
      // The generic lookup casts to the declared type, so a view with this ID of another class
      // throws ClassCastException here instead of returning null.
      FrameLayout addLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLayout == null) {
        break missingId;
      }

      id = R.id.delBtn;
      ImageView delBtn = ViewBindings.findChildViewById(rootView, id);
      if (delBtn == null) {
        break missingId;
      }

      id = R.id.photoImg;
      ImageView photoImg = ViewBindings.findChildViewById(rootView, id);
      if (photoImg == null) {
        break missingId;
      }

      id = R.id.photoLayout;
      FrameLayout photoLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoLayout == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's top element is a FrameLayout.
      return new ViewAddPhotoBinding((FrameLayout) rootView, addLayout, delBtn, photoImg,
          photoLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
