/*
 * Binds the activity_media_selector layout to typed fields for its action bar, bottom bar, masks,
 * buttons, title, folder button and a RecyclerPreloadView. Either inflate overload creates the
 * layout and passes its root to bind. bind fills eleven fields by id lookup in order; contentView
 * is different, because it is the LinearLayout root itself. Construction happens only after every
 * lookup succeeds. Otherwise bind throws an exception that names the id it was checking.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luck.picture.lib.widget.RecyclerPreloadView;

import zone.gardazo.gardazo.R;

public final class ActivityMediaSelectorBinding implements ViewBinding {
  /**
   * The same object as contentView; both are set from the root in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout actionBar;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final View bottomMaskView;

  @NonNull
  public final ImageView cancelBtn;

  /**
   * Not a child: bind assigns the root view here, so it and getRoot return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final View maskView;

  @NonNull
  public final LinearLayout mediaFolderBtn;

  @NonNull
  public final TextView okBtn;

  @NonNull
  public final TextView preBtn;

  @NonNull
  public final RecyclerPreloadView recycleMedia;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View triangle;

  /**
   * Private; bind is the only caller and passes the root twice, as rootView and as contentView.
   */
  private ActivityMediaSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout actionBar, @NonNull ConstraintLayout bottomLayout,
      @NonNull View bottomMaskView, @NonNull ImageView cancelBtn,
      @NonNull LinearLayout contentView, @NonNull View maskView,
      @NonNull LinearLayout mediaFolderBtn, @NonNull TextView okBtn, @NonNull TextView preBtn,
      @NonNull RecyclerPreloadView recycleMedia, @NonNull TextView titleText,
      @NonNull View triangle) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.bottomLayout = bottomLayout;
    this.bottomMaskView = bottomMaskView;
    this.cancelBtn = cancelBtn;
    this.contentView = contentView;
    this.maskView = maskView;
    this.mediaFolderBtn = mediaFolderBtn;
    this.okBtn = okBtn;
    this.preBtn = preBtn;
    this.recycleMedia = recycleMedia;
    this.titleText = titleText;
    this.triangle = triangle;
  }

  /**
   * Narrows ViewBinding's return type to LinearLayout, matching the cast in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns the root this binding wraps; attaching
    // is left to addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_media_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_bar;
      // findChildViewById searches below the root and returns null on no match, which leads to the
      // break.
      FrameLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bottom_mask_view;
      View bottomMaskView = ViewBindings.findChildViewById(rootView, id);
      if (bottomMaskView == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      // Taken from the root by cast, not looked up: findChildViewById looks only at descendants,
      // so it would not find the root. This step cannot break out, and id keeps R.id.cancel_btn
      // until the next assignment.
      LinearLayout contentView = (LinearLayout) rootView;

      id = R.id.mask_view;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.media_folder_btn;
      LinearLayout mediaFolderBtn = ViewBindings.findChildViewById(rootView, id);
      if (mediaFolderBtn == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      TextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.pre_btn;
      TextView preBtn = ViewBindings.findChildViewById(rootView, id);
      if (preBtn == null) {
        break missingId;
      }

      id = R.id.recycle_media;
      // RecyclerPreloadView comes from the picture selector library imported above; a view of
      // another class under recycle_media fails here with ClassCastException.
      RecyclerPreloadView recycleMedia = ViewBindings.findChildViewById(rootView, id);
      if (recycleMedia == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.triangle;
      // Bound as plain View, so only View methods are available without a cast.
      View triangle = ViewBindings.findChildViewById(rootView, id);
      if (triangle == null) {
        break missingId;
      }

      // Runs only when all eleven lookups succeed; a root that is not a LinearLayout would already
      // have failed the earlier cast for contentView.
      return new ActivityMediaSelectorBinding((LinearLayout) rootView, actionBar, bottomLayout,
          bottomMaskView, cancelBtn, contentView, maskView, mediaFolderBtn, okBtn, preBtn,
          recycleMedia, titleText, triangle);
    }
    // Example: if triangle alone is absent, every earlier lookup passes, id holds R.id.triangle at
    // the break, and the message ends with id/triangle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
