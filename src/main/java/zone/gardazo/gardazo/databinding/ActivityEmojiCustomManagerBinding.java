/*
 * Holds typed references to the back button, control row, delete, edit and sticky-on-top buttons,
 * list and title of the emoji manager layout. Both inflate methods build the view tree and pass it
 * to bind, which finds each child by ID and creates the binding only when all seven are present. A
 * missing child ends in a NullPointerException that names its resource.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;

/** View binding of activity_emoji_custom_manager.xml. */
public final class ActivityEmojiCustomManagerBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires this root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LinearLayout controlLayout;

  @NonNull
  public final TextView deleteBtn;

  @NonNull
  public final TextView editBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView stickyOnTopBtn;

  @NonNull
  public final TextView titleText;

  private ActivityEmojiCustomManagerBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn, @NonNull LinearLayout controlLayout, @NonNull TextView deleteBtn, @NonNull TextView editBtn, @NonNull RecyclerView recyclerView, @NonNull TextView stickyOnTopBtn, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.controlLayout = controlLayout;
    this.deleteBtn = deleteBtn;
    this.editBtn = editBtn;
    this.recyclerView = recyclerView;
    this.stickyOnTopBtn = stickyOnTopBtn;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmojiCustomManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only for layout params, since attachToRoot is always false. Attaching
   * is done separately with addView, so attachToParent true with a null parent throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityEmojiCustomManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_emoji_custom_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmojiCustomManagerBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it still names the first view not found.
    // If backBtn is found but control_layout is not, the message names control_layout and the
    // later IDs are never checked.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.control_layout;
      LinearLayout controlLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlLayout == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      TextView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.edit_btn;
      TextView editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sticky_on_top_btn;
      TextView stickyOnTopBtn = ViewBindings.findChildViewById(rootView, id);
      if (stickyOnTopBtn == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, even when every child was
      // found.
      return new ActivityEmojiCustomManagerBinding((LinearLayout) rootView, backBtn, controlLayout, deleteBtn, editBtn, recyclerView, stickyOnTopBtn, titleText);
    }
    // Reached only by a break; getResourceName turns the numeric id into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
