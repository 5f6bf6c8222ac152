/*
 * Binds the eight child views of the activity_wish layout, under a ConstraintLayout root, to typed
 * final fields. Both inflate overloads build the tree and call bind. bind looks up each id in turn
 * and constructs the binding only after all eight are found. The first id that finds nothing ends
 * in a NullPointerException naming it.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.widget.LBRefreshLayout;
import zone.gardazo.gardazo.widget.StatusBarPaddingLayout;

/**
 * Holds references only; every field is final and non-null once bind returns.
 */
public final class ActivityWishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView completedText;

  @NonNull
  public final ImageView createImg;

  /**
   * Its id is spelled recyclerView, not in the underscore form the other ids use, so it is looked
   * up as R.id.recyclerView.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LBRefreshLayout refreshLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final StatusBarPaddingLayout titleBar;

  @NonNull
  public final ImageView titleImg;

  @NonNull
  public final TextView wishCountText;

  /**
   * Private; bind is its only caller, and it calls it only after every lookup has succeeded.
   */
  private ActivityWishBinding(@NonNull ConstraintLayout rootView, @NonNull TextView completedText,
      @NonNull ImageView createImg, @NonNull RecyclerView recyclerView,
      @NonNull LBRefreshLayout refreshLayout, @NonNull TextView subtitleText,
      @NonNull StatusBarPaddingLayout titleBar, @NonNull ImageView titleImg,
      @NonNull TextView wishCountText) {
    this.rootView = rootView;
    this.completedText = completedText;
    this.createImg = createImg;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.subtitleText = subtitleText;
    this.titleBar = titleBar;
    this.titleImg = titleImg;
    this.wishCountText = wishCountText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * An attachToParent of true needs a non-null parent. The inflater never attaches, so the
   * binding's root is the layout's own root, and the add happens only through addView.
   */
  @NonNull
  public static ActivityWishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order below: if both create_img and title_img are missing, the check for
   * create_img breaks out first and only create_img is reported.
   */
  @NonNull
  public static ActivityWishBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
      id = R.id.completed_text;
      TextView completedText = ViewBindings.findChildViewById(rootView, id);
      if (completedText == null) {
        break missingId;
      }

      id = R.id.create_img;
      ImageView createImg = ViewBindings.findChildViewById(rootView, id);
      if (createImg == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      LBRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title_bar;
      StatusBarPaddingLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_img;
      ImageView titleImg = ViewBindings.findChildViewById(rootView, id);
      if (titleImg == null) {
        break missingId;
      }

      id = R.id.wish_count_text;
      TextView wishCountText = ViewBindings.findChildViewById(rootView, id);
      if (wishCountText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, and that happens
      // only after all eight lookups have passed.
      return new ActivityWishBinding((ConstraintLayout) rootView, completedText, createImg,
          recyclerView, refreshLayout, subtitleText, titleBar, titleImg, wishCountText);
    }
    // The full name reads, for example, "zone.gardazo.gardazo:id/completed_text".
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets a NullPointerException rather than a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
