/*
 * Binds the simple web screen's layout. Both inflate overloads inflate
 * R.layout.activity_simple_web and pass the root to bind, which finds six child views by ID. The
 * returned binding holds those views and the root. The root field is not looked up: it is the
 * LinearLayout root itself, so root and getRoot() return the same view. A missing ID stops bind
 * with a NullPointerException naming that ID.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;

public final class ActivitySimpleWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView rightBtn;

  /**
   * The same object as rootView, exposed as a public field as well as through getRoot().
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Held as a plain FrameLayout, and nothing is placed into it here.
   */
  @NonNull
  public final FrameLayout webContainer;

  private ActivitySimpleWebBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull ProgressBar progressBar, @NonNull TextView rightBtn, @NonNull LinearLayout root,
      @NonNull FrameLayout titleLayout, @NonNull TextView titleText,
      @NonNull FrameLayout webContainer) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.progressBar = progressBar;
    this.rightBtn = rightBtn;
    this.root = root;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimpleWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimpleWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so the return value stays the layout root. When attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_simple_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimpleWebBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one aborts with its resource name.
    int id;
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.right_btn;
      TextView rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      // No lookup or null check here, since this is rootView itself. A root that is not a
      // LinearLayout throws ClassCastException at this point, before title_layout and the later
      // IDs are checked.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.title_layout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.web_container;
      FrameLayout webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      // Casts the same root a second time, so the rootView and root arguments are one object.
      return new ActivitySimpleWebBinding((LinearLayout) rootView, backBtn, progressBar, rightBtn,
          root, titleLayout, titleText, webContainer);
    }
    // Example: if web_container is missing, id still holds R.id.web_container from its assignment,
    // and the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
