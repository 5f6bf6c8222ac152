/*
 * Binds an inflated item_chat_backup_recovery layout: a ConstraintLayout root with five required
 * TextViews. inflate hands the new tree to bind. bind looks up every TextView by ID and returns a
 * binding only when none is missing; otherwise it throws a NullPointerException naming the first
 * absent ID.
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

public final class ItemChatBackupRecoveryBinding implements ViewBinding {
  /**
   * Exposed through getRoot. The cast in bind requires the layout's root to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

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

  private ItemChatBackupRecoveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countText, @NonNull TextView countTitleText, @NonNull TextView timeText,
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatBackupRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatBackupRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflated item is returned and handed to bind. Any
    // attaching happens afterwards, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.item_chat_backup_recovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatBackupRecoveryBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every search, so on the first null result the break leaves id naming
    // that view, and the remaining lookups are skipped.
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

      // Reached only when all five TextViews were found. A root of another class fails the
      // ConstraintLayout cast.
      return new ItemChatBackupRecoveryBinding((ConstraintLayout) rootView, countText, countTitleText,
          timeText, timeTitleText, titleText);
    }
    // Only a break reaches this line; the resource name of id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
