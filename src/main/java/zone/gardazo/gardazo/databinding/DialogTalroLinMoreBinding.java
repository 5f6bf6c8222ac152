/*
 * Gives typed access to the eight child views of the dialog_love_circle_more layout through public
 * final fields, so callers skip repeated id lookups. Both inflate overloads build the view tree
 * and pass it to bind, and bind also accepts a tree inflated elsewhere. Only bind calls the
 * private constructor, and only after every lookup succeeded. A binding therefore either holds all
 * eight views or is never made, and a missing child ends in a NullPointerException naming its id.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;

public final class DialogTalroLinMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final LinearLayout reportLayout;

  @NonNull
  public final LinearLayout statusText;

  @NonNull
  public final TextView stickyOnTopContentText;

  @NonNull
  public final ConstraintLayout stickyOnTopLayout;

  @NonNull
  public final TextView stickyOnTopText;

  /**
   * Only bind calls this, so every field is non-null whenever an instance exists.
   */
  private DialogTalroLinMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelText, @NonNull TextView countdownText,
      @NonNull LinearLayout deleteLayout, @NonNull LinearLayout reportLayout,
      @NonNull LinearLayout statusText, @NonNull TextView stickyOnTopContentText,
      @NonNull ConstraintLayout stickyOnTopLayout, @NonNull TextView stickyOnTopText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.countdownText = countdownText;
    this.deleteLayout = deleteLayout;
    this.reportLayout = reportLayout;
    this.statusText = statusText;
    this.stickyOnTopContentText = stickyOnTopContentText;
    this.stickyOnTopLayout = stickyOnTopLayout;
    this.stickyOnTopText = stickyOnTopText;
  }

  /**
   * Narrows the ViewBinding return type from View to ConstraintLayout, so callers get the root's
   * real type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTalroLinMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, so layout_ attributes
    // on the root element take effect only once the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTalroLinMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can make fitting layout params. attachToRoot stays
    // false and attaching is done by hand, so this returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_love_circle_more, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTalroLinMoreBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each step stores its id before searching, so a break leaves id on the failed child. Steps
    // follow alphabetical id order: if both countdown_text and status_text are absent, the message
    // names countdown_text.
    missingId: {
      id = R.id.cancel_text;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.countdown_text;
      TextView countdownText = ViewBindings.findChildViewById(rootView, id);
      if (countdownText == null) {
        break missingId;
      }

      id = R.id.delete_layout;
      LinearLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.report_layout;
      LinearLayout reportLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportLayout == null) {
        break missingId;
      }

      id = R.id.status_text;
      LinearLayout statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.sticky_on_top_content_text;
      TextView stickyOnTopContentText = ViewBindings.findChildViewById(rootView, id);
      if (stickyOnTopContentText == null) {
        break missingId;
      }

      id = R.id.sticky_on_top_layout;
      ConstraintLayout stickyOnTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickyOnTopLayout == null) {
        break missingId;
      }

      id = R.id.sticky_on_top_text;
      TextView stickyOnTopText = ViewBindings.findChildViewById(rootView, id);
      if (stickyOnTopText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, even when every
      // child was found.
      return new DialogTalroLinMoreBinding((ConstraintLayout) rootView, cancelText,
          countdownText, deleteLayout, reportLayout, statusText, stickyOnTopContentText,
          stickyOnTopLayout, stickyOnTopText);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
