/*
 * Binds an inflated item_chat_backup_record layout: a ShadowLayout root holding five required
 * TextViews. inflate creates the tree and passes it to bind, which checks each TextView by ID in
 * turn. The binding is built only if all five are present; otherwise bind throws a
 * NullPointerException naming the first absent ID.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.widget.ShadowLayout;

public final class ItemChatBackupRecordBinding implements ViewBinding {
  /**
   * getRoot returns this. It is typed ShadowLayout because bind casts the root to that class.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView countTitleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView timeTitleText;

  @NonNull
  public final TextView titleText;

  private ItemChatBackupRecordBinding(@NonNull ShadowLayout rootView, @NonNull TextView countText,
      @NonNull TextView countTitleText, @NonNull TextView timeText,
      @NonNull TextView timeTitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.countText = countText;
    this.countTitleText = countTitleText;
    this.timeText = timeText;
    this.timeTitleText = timeTitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatBackupRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatBackupRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives the item root. A non-null parent still supplies its
    // layout params, and attaching, if asked for, follows with addView, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_chat_backup_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatBackupRecordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order count, count title, time, time title, title. A break leaves id on
    // the first missing one; for example, with both timeText and titleText missing, only timeText
    // is named.
    missingId: {
      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.countTitleText;
      TextView countTitleText = ViewBindings.findChildViewById(rootView, id);
      if (countTitleText == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.timeTitleText;
      TextView timeTitleText = ViewBindings.findChildViewById(rootView, id);
      if (timeTitleText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Every lookup succeeded to get here. A root that is not a ShadowLayout makes this cast
      // throw ClassCastException.
      return new ItemChatBackupRecordBinding((ShadowLayout) rootView, countText, countTitleText,
          timeText, timeTitleText, titleText);
    }
    // Converts the failing ID to its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
