/*
 * Binds item_message_system_not_support: a ConstraintLayout root with three text views for
 * content, date and title. The inflate overloads create the layout and delegate to bind. bind
 * resolves content_text, date_text and title_text in that order beneath the root and returns a
 * binding holding all three. If one is missing, it throws a NullPointerException naming the first
 * absent id.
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

public final class ItemMessageSystemNotSupportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView titleText;

  /**
   * Only bind reaches this, after all three lookups succeed, so none of the final fields is ever
   * null.
   */
  private ItemMessageSystemNotSupportBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemMessageSystemNotSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageSystemNotSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation. When attachToParent is true, it is added
    // afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_message_system_not_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageSystemNotSupportBinding bind(@NonNull View rootView) {
    // id keeps the first missing view's id for the error below.
    int id;
    // With date_text and title_text both absent, the break after the second lookup leaves id at
    // R.id.date_text. The error names only that id.
    missingId: {
      id = R.id.content_text;
      // The generic lookup casts to TextView on assignment, so a view of another class under
      // content_text throws ClassCastException.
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

      return new ItemMessageSystemNotSupportBinding((ConstraintLayout) rootView, contentText,
          dateText, titleText);
    }
    // getResourceName maps the int to its package:type/entry form, giving a message ending in
    // id/content_text or similar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
