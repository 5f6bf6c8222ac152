/*
 * Binds item_love_circle_message_notification: a ConstraintLayout root with content, date and
 * title text views. inflate builds the tree and always finishes in bind. bind searches beneath the
 * root for content_text, then date_text, then title_text. It returns a binding holding all three,
 * or throws a NullPointerException with the resource name of the first id not found.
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

public final class ItemTalroLinMessageNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView titleText;

  /**
   * Only bind invokes this, after every lookup has produced a non-null TextView.
   */
  private ItemTalroLinMessageNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentText, @NonNull TextView dateText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.dateText = dateText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTalroLinMessageNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTalroLinMessageNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. If attachToParent is true, the view is added afterwards,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_love_circle_message_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTalroLinMessageNotificationBinding bind(@NonNull View rootView) {
    // id keeps the first missing view's id for the error below.
    int id;
    // With only title_text absent, the first two lookups succeed and the third break leaves id at
    // R.id.title_text, the id shown in the error.
    missingId: {
      id = R.id.content_text;
      // The assignment casts the generic lookup result to TextView. A view of another class under
      // content_text fails with ClassCastException.
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemTalroLinMessageNotificationBinding((ConstraintLayout) rootView, contentText,
          dateText, titleText);
    }
    // Converting the int id through getResourceName yields a package:type/entry name, so the
    // message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
