/*
 * Binds six child views of a dialog layout rooted in a ScrollView: an ImageView, a
 * ConstraintLayout, three TextViews and a FrameLayout. inflate builds the tree from the layout
 * resource and passes it to bind. bind looks up each id in turn and throws on the first one
 * absent, so a returned binding always has every field set.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogFreeClockInBinding implements ViewBinding {
  /**
   * Held as a ScrollView because bind casts the root to that type; getRoot returns it unchanged.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView closeBtn;

  /**
   * bind finds contentLayout and contentText separately from the root, so each needs its own id in
   * the layout, whether or not one contains the other.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView dontRemindAgainBtn;

  @NonNull
  public final TextView joinBtn;

  @NonNull
  public final FrameLayout tipLayout;

  private DialogFreeClockInBinding(@NonNull ScrollView rootView, @NonNull ImageView closeBtn,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView contentText,
      @NonNull TextView dontRemindAgainBtn, @NonNull TextView joinBtn,
      @NonNull FrameLayout tipLayout) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.contentLayout = contentLayout;
    this.contentText = contentText;
    this.dontRemindAgainBtn = dontRemindAgainBtn;
    this.joinBtn = joinBtn;
    this.tipLayout = tipLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFreeClockInBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFreeClockInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params; the false keeps the inflater from attaching, so
    // addView below is the one place the root is attached.
    View root = inflater.inflate(zone.gardazo.gardazo.R.layout.dialog_free_clock_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFreeClockInBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = zone.gardazo.gardazo.R.id.close_btn;
      // A view with this id that is not an ImageView fails the implicit cast with
      // ClassCastException rather than yielding null.
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = zone.gardazo.gardazo.R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = zone.gardazo.gardazo.R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = zone.gardazo.gardazo.R.id.dont_remind_again_btn;
      TextView dontRemindAgainBtn = ViewBindings.findChildViewById(rootView, id);
      if (dontRemindAgainBtn == null) {
        break missingId;
      }

      id = zone.gardazo.gardazo.R.id.join_btn;
      TextView joinBtn = ViewBindings.findChildViewById(rootView, id);
      if (joinBtn == null) {
        break missingId;
      }

      id = zone.gardazo.gardazo.R.id.tip_layout;
      FrameLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      return new DialogFreeClockInBinding((ScrollView) rootView, closeBtn, contentLayout,
          contentText, dontRemindAgainBtn, joinBtn, tipLayout);
    }
    // Resolves the last id tried into its resource name; for example, if the first five lookups
    // succeeded, this names tip_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
