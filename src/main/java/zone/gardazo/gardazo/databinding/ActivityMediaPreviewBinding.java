/*
 * Binds the eight required children of the activity_media_preview layout to typed fields, among
 * them a ViewPager2, a RecyclerView and a selection CheckBox. Either inflate overload creates the
 * layout and passes its root to bind. bind looks up each child in declaration order and builds the
 * binding only when all are found. Otherwise it throws an exception that names the first id it
 * could not find, so a layout edit that drops or renames an id fails at bind time rather than at
 * first use.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import zone.gardazo.gardazo.R;

public final class ActivityMediaPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final View bottomMaskView;

  @NonNull
  public final RecyclerView mediaRecycler;

  @NonNull
  public final TextView okBtn;

  @NonNull
  public final CheckBox selectCb;

  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so every instance comes from bind with all eight children non-null.
   */
  private ActivityMediaPreviewBinding(@NonNull FrameLayout rootView, @NonNull ImageView backBtn,
      @NonNull ConstraintLayout bottomLayout, @NonNull View bottomMaskView,
      @NonNull RecyclerView mediaRecycler, @NonNull TextView okBtn, @NonNull CheckBox selectCb,
      @NonNull FrameLayout topLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bottomLayout = bottomLayout;
    this.bottomMaskView = bottomMaskView;
    this.mediaRecycler = mediaRecycler;
    this.okBtn = okBtn;
    this.selectCb = selectCb;
    this.topLayout = topLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this root rather than the parent; bind needs
    // the root, and addView below does the attaching when requested.
    View root = inflater.inflate(R.layout.activity_media_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, which decides which id is reported when several are missing:
      // back_btn is checked first, viewPager last.
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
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

      id = R.id.media_recycler;
      RecyclerView mediaRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mediaRecycler == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      // A view under ok_btn that is not a TextView, such as a plain View, fails here with
      // ClassCastException rather than through the missing-id path.
      TextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.select_cb;
      CheckBox selectCb = ViewBindings.findChildViewById(rootView, id);
      if (selectCb == null) {
        break missingId;
      }

      id = R.id.top_layout;
      FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The id viewPager is also used in the media browser layout; each lookup searches only this
      // root's descendants, so the two layouts do not interfere.
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ActivityMediaPreviewBinding((FrameLayout) rootView, backBtn, bottomLayout,
          bottomMaskView, mediaRecycler, okBtn, selectCb, topLayout, viewPager);
    }
    // Turns the numeric id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
