/*
 * Wraps the backlog item layout and gives typed access to its clock icon, item container and time
 * text. Both inflate overloads build R.layout.item_backlog and pass the root to bind. bind finds
 * each child by ID and calls the private constructor only when all three are present.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;

public final class ItemBacklogBinding implements ViewBinding {
  /**
   * Root of the item layout. bind casts its argument to ConstraintLayout, so a layout with any
   * other root type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clockIconImg;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView timeText;

  private ItemBacklogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView clockIconImg,
      @NonNull LinearLayout itemLayout, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.clockIconImg = clockIconImg;
    this.itemLayout = itemLayout;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBacklogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBacklogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view the item's own root, while the parent still
    // supplies layout parameters. If attachment happened here, inflate would return the parent and
    // bind would get the wrong view.
    View root = inflater.inflate(R.layout.item_backlog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBacklogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.clockIconImg;
      ImageView clockIconImg = ViewBindings.findChildViewById(rootView, id);
      if (clockIconImg == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      return new ItemBacklogBinding((ConstraintLayout) rootView, clockIconImg, itemLayout,
          timeText);
    }
    // After a break, id still holds the ID whose lookup failed. If only timeText is absent, for
    // example, the message carries timeText's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
