/*
 * Holds typed references to the views of the R.layout.activity_love_circle_create layout, whose
 * root is a LinearLayout. The two inflate methods inflate that layout and pass the result to bind,
 * and callers that already have the view can call bind directly. bind looks up every required ID
 * below the root and calls the private constructor only after all of them are found. An instance
 * therefore never has a null view field, and it keeps no state beyond these references.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;
import zone.lovebook.lovebook.widget.OverScrollEditText;

public final class ActivityTalroLinCreateBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout. bind casts the root to this type, so a layout whose top element is not a
   * LinearLayout fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Layer anonymousBtn;

  @NonNull
  public final CheckBox anonymousCb;

  @NonNull
  public final TextView anonymousText;

  @NonNull
  public final ImageView atImg;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final ImageView cameraImg;

  /**
   * Typed as the custom OverScrollEditText rather than a plain EditText. bind's lookup assigns the
   * found view to this type, so a layout that declares content_et as a different class fails with
   * ClassCastException at that assignment.
   */
  @NonNull
  public final OverScrollEditText contentEt;

  @NonNull
  public final ImageView imageAlbumImg;

  @NonNull
  public final RecyclerView mediaRecycler;

  @NonNull
  public final TextView publishBtn;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwitchCompat stickyOnTopCb;

  @NonNull
  public final TextView stickyOnTopContentText;

  @NonNull
  public final TextView stickyOnTopHint;

  @NonNull
  public final FrameLayout stickyOnTopLayout;

  @NonNull
  public final TextView stickyOnTopPriceText;

  @NonNull
  public final TextView stickyOnTopText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView videoAlbumImg;

  /**
   * Only bind calls this, after every lookup has returned non-null, so each argument arrives
   * already checked and the constructor only stores it.
   */
  private ActivityTalroLinCreateBinding(@NonNull LinearLayout rootView,
      @NonNull Layer anonymousBtn, @NonNull CheckBox anonymousCb, @NonNull TextView anonymousText,
      @NonNull ImageView atImg, @NonNull ImageView backBtn, @NonNull FrameLayout bottomLayout,
      @NonNull ImageView cameraImg, @NonNull OverScrollEditText contentEt,
      @NonNull ImageView imageAlbumImg, @NonNull RecyclerView mediaRecycler,
      @NonNull TextView publishBtn, @NonNull NestedScrollView scrollView,
      @NonNull SwitchCompat stickyOnTopCb, @NonNull TextView stickyOnTopContentText,
      @NonNull TextView stickyOnTopHint, @NonNull FrameLayout stickyOnTopLayout,
      @NonNull TextView stickyOnTopPriceText, @NonNull TextView stickyOnTopText,
      @NonNull TextView titleText, @NonNull ImageView videoAlbumImg) {
    this.rootView = rootView;
    this.anonymousBtn = anonymousBtn;
    this.anonymousCb = anonymousCb;
    this.anonymousText = anonymousText;
    this.atImg = atImg;
    this.backBtn = backBtn;
    this.bottomLayout = bottomLayout;
    this.cameraImg = cameraImg;
    this.contentEt = contentEt;
    this.imageAlbumImg = imageAlbumImg;
    this.mediaRecycler = mediaRecycler;
    this.publishBtn = publishBtn;
    this.scrollView = scrollView;
    this.stickyOnTopCb = stickyOnTopCb;
    this.stickyOnTopContentText = stickyOnTopContentText;
    this.stickyOnTopHint = stickyOnTopHint;
    this.stickyOnTopLayout = stickyOnTopLayout;
    this.stickyOnTopPriceText = stickyOnTopPriceText;
    this.stickyOnTopText = stickyOnTopText;
    this.titleText = titleText;
    this.videoAlbumImg = videoAlbumImg;
  }

  /**
   * Returns the view that was given to bind: the freshly inflated layout when an inflate method
   * was used, or the caller's own view, unchanged, when bind was called directly.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching. With no parent, the inflater cannot turn layout_
   * attributes on the root element into LayoutParams, and the root stays detached for the caller
   * to place.
   */
  @NonNull
  public static ActivityTalroLinCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent when attachToParent is true, because parent.addView would otherwise
   * throw NullPointerException.
   */
  @NonNull
  public static ActivityTalroLinCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when the caller asked to attach. Passing parent still
    // lets the inflater build LayoutParams from it, while false makes inflate return the layout's
    // own root instead of parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.activity_love_circle_create, parent, false);
    if (attachToParent) {
      // Adding after inflation appends the root as the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up all twenty required views in a fixed order and fails on the first one that is
   * missing. id is reassigned before each lookup, so when the labeled block is left early it still
   * names the view that was not found.
   */
  @NonNull
  public static ActivityTalroLinCreateBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block skips the constructor call and falls through to the exception code
    // below, carrying the last assigned id.
    missingId: {
      id = R.id.anonymous_btn;
      // findChildViewById returns null when no view under the root has this ID. The Layer type is
      // inferred from the variable, so a view of another class under this ID throws
      // ClassCastException here rather than returning null.
      Layer anonymousBtn = ViewBindings.findChildViewById(rootView, id);
      if (anonymousBtn == null) {
        break missingId;
      }

      id = R.id.anonymous_cb;
      CheckBox anonymousCb = ViewBindings.findChildViewById(rootView, id);
      if (anonymousCb == null) {
        break missingId;
      }

      id = R.id.anonymous_text;
      TextView anonymousText = ViewBindings.findChildViewById(rootView, id);
      if (anonymousText == null) {
        break missingId;
      }

      id = R.id.at_img;
      ImageView atImg = ViewBindings.findChildViewById(rootView, id);
      if (atImg == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.camera_img;
      ImageView cameraImg = ViewBindings.findChildViewById(rootView, id);
      if (cameraImg == null) {
        break missingId;
      }

      id = R.id.content_et;
      OverScrollEditText contentEt = ViewBindings.findChildViewById(rootView, id);
      if (contentEt == null) {
        break missingId;
      }

      id = R.id.image_album_img;
      ImageView imageAlbumImg = ViewBindings.findChildViewById(rootView, id);
      if (imageAlbumImg == null) {
        break missingId;
      }

      id = R.id.media_recycler;
      RecyclerView mediaRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mediaRecycler == null) {
        break missingId;
      }

      id = R.id.publish_btn;
      TextView publishBtn = ViewBindings.findChildViewById(rootView, id);
      if (publishBtn == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sticky_on_top_cb;
      SwitchCompat stickyOnTopCb = ViewBindings.findChildViewById(rootView, id);
      if (stickyOnTopCb == null) {
        break missingId;
      }

      id = R.id.sticky_on_top_content_text;
      TextView stickyOnTopContentText = ViewBindings.findChildViewById(rootView, id);
      if (stickyOnTopContentText == null) {
        break missingId;
      }

      // For example, if the layout lacks sticky_on_top_hint, the fourteen lookups before it
      // succeed, id holds R.id.sticky_on_top_hint at the break, and the exception message names
      // that resource.
      id = R.id.sticky_on_top_hint;
      TextView stickyOnTopHint = ViewBindings.findChildViewById(rootView, id);
      if (stickyOnTopHint == null) {
        break missingId;
      }

      id = R.id.sticky_on_top_layout;
      FrameLayout stickyOnTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickyOnTopLayout == null) {
        break missingId;
      }

      id = R.id.sticky_on_top_price_text;
      TextView stickyOnTopPriceText = ViewBindings.findChildViewById(rootView, id);
      if (stickyOnTopPriceText == null) {
        break missingId;
      }

      id = R.id.sticky_on_top_text;
      TextView stickyOnTopText = ViewBindings.findChildViewById(rootView, id);
      if (stickyOnTopText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.video_album_img;
      ImageView videoAlbumImg = ViewBindings.findChildViewById(rootView, id);
      if (videoAlbumImg == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The cast to LinearLayout is the one check
      // that does not go through the missingId path, and it throws ClassCastException for a root
      // of a different type.
      return new ActivityTalroLinCreateBinding((LinearLayout) rootView, anonymousBtn,
          anonymousCb, anonymousText, atImg, backBtn, bottomLayout, cameraImg, contentEt,
          imageAlbumImg, mediaRecycler, publishBtn, scrollView, stickyOnTopCb,
          stickyOnTopContentText, stickyOnTopHint, stickyOnTopLayout, stickyOnTopPriceText,
          stickyOnTopText, titleText, videoAlbumImg);
    }
    // Runs only after a break. It turns the numeric ID into its full resource name, including the
    // package and type prefix, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so a layout missing any required view yields no
    // binding at all instead of a partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
