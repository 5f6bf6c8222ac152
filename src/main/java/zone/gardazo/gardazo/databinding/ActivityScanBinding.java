/*
 * Wraps the activity_scan layout, turning its root ConstraintLayout and six child views (two
 * images, two frames, a text and a plain View) into typed final fields. inflate creates the view
 * tree and delegates to bind. bind requires every child to be present; otherwise it throws and
 * names the first absent id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;

public final class ActivityScanBinding implements ViewBinding {
  /**
   * Returned through getRoot as a ConstraintLayout, matching the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView albumBtn;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final FrameLayout remoteLayout;

  @NonNull
  public final TextView scanText;

  /**
   * Typed as plain View, so the view under scanningView can be of any view class without failing
   * the typed assignment in bind.
   */
  @NonNull
  public final View scanningView;

  @NonNull
  public final FrameLayout statusBarView;

  private ActivityScanBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView albumBtn,
      @NonNull ImageView backBtn, @NonNull FrameLayout remoteLayout, @NonNull TextView scanText,
      @NonNull View scanningView, @NonNull FrameLayout statusBarView) {
    this.rootView = rootView;
    this.albumBtn = albumBtn;
    this.backBtn = backBtn;
    this.remoteLayout = remoteLayout;
    this.scanText = scanText;
    this.scanningView = scanningView;
    this.statusBarView = statusBarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params. Attaching is done separately below so
    // that bind receives the inflated root.
    View root = inflater.inflate(R.layout.activity_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // Checks run in this order. If, say, remoteLayout is missing, albumBtn and backBtn resolve,
      // id holds R.id.remoteLayout, and the lookups from scanText onward are skipped.
      id = R.id.albumBtn;
      ImageView albumBtn = ViewBindings.findChildViewById(rootView, id);
      if (albumBtn == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.remoteLayout;
      FrameLayout remoteLayout = ViewBindings.findChildViewById(rootView, id);
      if (remoteLayout == null) {
        break missingId;
      }

      id = R.id.scanText;
      TextView scanText = ViewBindings.findChildViewById(rootView, id);
      if (scanText == null) {
        break missingId;
      }

      id = R.id.scanningView;
      View scanningView = ViewBindings.findChildViewById(rootView, id);
      if (scanningView == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      FrameLayout statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new ActivityScanBinding((ConstraintLayout) rootView, albumBtn, backBtn, remoteLayout,
          scanText, scanningView, statusBarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws a NullPointerException carrying the resource name, for example one ending in
    // id/scanText, instead of returning a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
