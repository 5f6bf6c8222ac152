/*
 * Binds the activity_receive_challenge layout, whose root is a ConstraintLayout, to twelve typed
 * child references. These include a RecyclerView, an LBRefreshLayout, a ClearEditText and a
 * NetworkErrorView. The inflate overloads build the tree and pass it to bind. bind looks up each
 * child by ID in a fixed order and builds the instance only when every lookup succeeds, so no
 * field is ever null on a returned binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.widget.ClearEditText;
import zone.gardazo.gardazo.widget.LBRefreshLayout;
import zone.gardazo.gardazo.widget.NetworkErrorView;

public final class ActivityReceiveChallengeBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it as its concrete ConstraintLayout
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout blankListLayout;

  @NonNull
  public final FrameLayout challengeListLayout;

  @NonNull
  public final TextView clearSearchBtn;

  @NonNull
  public final ImageView dareCreateBtn;

  @NonNull
  public final ImageView dareListTitleImg;

  @NonNull
  public final ImageView dareSearchBtn;

  @NonNull
  public final ClearEditText dareSearchEd;

  @NonNull
  public final NetworkErrorView networkErrorView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LBRefreshLayout refreshLayout;

  @NonNull
  public final ImageView searchImg;

  @NonNull
  public final ImageView titleImg;

  /**
   * Private, so callers must go through bind, which has verified every reference before this
   * constructor stores it.
   */
  private ActivityReceiveChallengeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout blankListLayout, @NonNull FrameLayout challengeListLayout,
      @NonNull TextView clearSearchBtn, @NonNull ImageView dareCreateBtn,
      @NonNull ImageView dareListTitleImg, @NonNull ImageView dareSearchBtn,
      @NonNull ClearEditText dareSearchEd, @NonNull NetworkErrorView networkErrorView,
      @NonNull RecyclerView recyclerView, @NonNull LBRefreshLayout refreshLayout,
      @NonNull ImageView searchImg, @NonNull ImageView titleImg) {
    this.rootView = rootView;
    this.blankListLayout = blankListLayout;
    this.challengeListLayout = challengeListLayout;
    this.clearSearchBtn = clearSearchBtn;
    this.dareCreateBtn = dareCreateBtn;
    this.dareListTitleImg = dareListTitleImg;
    this.dareSearchBtn = dareSearchBtn;
    this.dareSearchEd = dareSearchEd;
    this.networkErrorView = networkErrorView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchImg = searchImg;
    this.titleImg = titleImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceiveChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent and no attachment, so the root has no parent layout params until the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiveChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing the parent only gives the root its layout params,
    // and the attachment below is kept separate so that bind gets the layout root rather than the
    // parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.activity_receive_challenge, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, so a missing view throws after the root is already inside
    // the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityReceiveChallengeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // Each lookup first stores its ID in id, so a break leaves the failing one there. For
      // example, if blankListLayout and challengeListLayout exist but clearSearchBtn does not, the
      // message names clearSearchBtn, and dareCreateBtn and the later views are never searched.
      id = R.id.blankListLayout;
      LinearLayout blankListLayout = ViewBindings.findChildViewById(rootView, id);
      if (blankListLayout == null) {
        break missingId;
      }

      id = R.id.challengeListLayout;
      FrameLayout challengeListLayout = ViewBindings.findChildViewById(rootView, id);
      if (challengeListLayout == null) {
        break missingId;
      }

      id = R.id.clearSearchBtn;
      TextView clearSearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchBtn == null) {
        break missingId;
      }

      id = R.id.dareCreateBtn;
      ImageView dareCreateBtn = ViewBindings.findChildViewById(rootView, id);
      if (dareCreateBtn == null) {
        break missingId;
      }

      id = R.id.dareListTitleImg;
      ImageView dareListTitleImg = ViewBindings.findChildViewById(rootView, id);
      if (dareListTitleImg == null) {
        break missingId;
      }

      id = R.id.dareSearchBtn;
      ImageView dareSearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (dareSearchBtn == null) {
        break missingId;
      }

      id = R.id.dareSearchEd;
      // The generic lookup takes its type from this declaration, so a view with this ID that is
      // not a ClearEditText raises ClassCastException here instead of the missing-view error.
      ClearEditText dareSearchEd = ViewBindings.findChildViewById(rootView, id);
      if (dareSearchEd == null) {
        break missingId;
      }

      id = R.id.networkErrorView;
      NetworkErrorView networkErrorView = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      LBRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.searchImg;
      ImageView searchImg = ViewBindings.findChildViewById(rootView, id);
      if (searchImg == null) {
        break missingId;
      }

      id = R.id.titleImg;
      ImageView titleImg = ViewBindings.findChildViewById(rootView, id);
      if (titleImg == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new ActivityReceiveChallengeBinding((ConstraintLayout) rootView, blankListLayout,
          challengeListLayout, clearSearchBtn, dareCreateBtn, dareListTitleImg, dareSearchBtn,
          dareSearchEd, networkErrorView, recyclerView, refreshLayout, searchImg, titleImg);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
