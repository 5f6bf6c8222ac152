/*
 * Inflates or wraps the activity_recovery_space layout and exposes its root ConstraintLayout plus
 * nine child views as typed final fields. Both inflate overloads lead into bind. bind looks up
 * each child id in a fixed order. It either builds the object through the private constructor or
 * throws, naming the first id it could not find, so any instance holds every field non-null.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.widget.NetworkErrorView;
import zone.gardazo.gardazo.widget.StatusBarPaddingLayout;

public final class ActivityRecoverySpaceBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, unlike the child fields, which callers read
   * directly.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout errorLayout;

  @NonNull
  public final TextView instructionsContentText;

  @NonNull
  public final TextView instructionsTitleText;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final NetworkErrorView networkErrorLayout;

  @NonNull
  public final TextView recoveryText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StatusBarPaddingLayout statusBarPaddingLayout;

  /**
   * Only bind calls this, after checking every argument against null, so no field is ever set to
   * null.
   */
  private ActivityRecoverySpaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout errorLayout,
      @NonNull TextView instructionsContentText, @NonNull TextView instructionsTitleText,
      @NonNull TextView loginText, @NonNull NetworkErrorView networkErrorLayout,
      @NonNull TextView recoveryText, @NonNull RecyclerView recyclerView,
      @NonNull StatusBarPaddingLayout statusBarPaddingLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.errorLayout = errorLayout;
    this.instructionsContentText = instructionsContentText;
    this.instructionsTitleText = instructionsTitleText;
    this.loginText = loginText;
    this.networkErrorLayout = networkErrorLayout;
    this.recoveryText = recoveryText;
    this.recyclerView = recyclerView;
    this.statusBarPaddingLayout = statusBarPaddingLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecoverySpaceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and the caller places the returned getRoot() view
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecoverySpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the inflated layout itself, not the
    // parent, is returned and passed to bind. The parent, if given, still supplies layout params
    // for the root.
    View root = inflater.inflate(R.layout.activity_recovery_space, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent. The view is added after inflation so that
      // bind still receives the layout root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecoverySpaceBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // id is set before each lookup so that, when a lookup fails, it still holds the id that
      // failed.
      id = R.id.contentLayout;
      // findChildViewById searches rootView's descendants, and the lookups run in this fixed
      // order, so only the first absent view is reported. For example, if loginText is absent, the
      // four earlier views are found, id stays R.id.loginText, and the last four are never looked
      // up.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      FrameLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.instructionsContentText;
      TextView instructionsContentText = ViewBindings.findChildViewById(rootView, id);
      if (instructionsContentText == null) {
        break missingId;
      }

      id = R.id.instructionsTitleText;
      TextView instructionsTitleText = ViewBindings.findChildViewById(rootView, id);
      if (instructionsTitleText == null) {
        break missingId;
      }

      id = R.id.loginText;
      TextView loginText = ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      id = R.id.networkErrorLayout;
      NetworkErrorView networkErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorLayout == null) {
        break missingId;
      }

      id = R.id.recoveryText;
      TextView recoveryText = ViewBindings.findChildViewById(rootView, id);
      if (recoveryText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.statusBarPaddingLayout;
      StatusBarPaddingLayout statusBarPaddingLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusBarPaddingLayout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a root of another type throws
      // ClassCastException here.
      return new ActivityRecoverySpaceBinding((ConstraintLayout) rootView, contentLayout,
          errorLayout, instructionsContentText, instructionsTitleText, loginText,
          networkErrorLayout, recoveryText, recyclerView, statusBarPaddingLayout);
    }
    // Turns the numeric id into its resource name in package:type/entry form, for example one
    // ending in id/loginText, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
