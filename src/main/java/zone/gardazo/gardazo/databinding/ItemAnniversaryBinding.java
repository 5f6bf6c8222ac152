/*
 * Binds item_anniversary, a ConstraintLayout with five TextViews. inflate inflates the layout and
 * delegates to bind. bind looks up each view in a fixed order and returns an instance only when
 * all five are present; otherwise it throws a NullPointerException naming the first missing id.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;

public final class ItemAnniversaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final TextView dayUnitText;

  @NonNull
  public final TextView displayTypeText;

  @NonNull
  public final TextView titleText;

  /**
   * Private; bind is the only caller and passes only views it has checked for null.
   */
  private ItemAnniversaryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dateText,
      @NonNull TextView dayText, @NonNull TextView dayUnitText,
      @NonNull TextView displayTypeText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.dayText = dayText;
    this.dayUnitText = dayUnitText;
    this.displayTypeText = displayTypeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnniversaryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent drops the root's layout_* attributes and attaches nothing, so the caller adds
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnniversaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_anniversary, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnniversaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      // For example, with date_text present and day_text missing, id is R.id.day_text at the
      // break, and day_unit_text, display_type_text and title_text are never checked.
      id = R.id.day_text;
      TextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.day_unit_text;
      TextView dayUnitText = ViewBindings.findChildViewById(rootView, id);
      if (dayUnitText == null) {
        break missingId;
      }

      id = R.id.display_type_text;
      TextView displayTypeText = ViewBindings.findChildViewById(rootView, id);
      if (displayTypeText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, or ClassCastException is thrown even when all
      // five children exist.
      return new ItemAnniversaryBinding((ConstraintLayout) rootView, dateText, dayText, dayUnitText,
          displayTypeText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
