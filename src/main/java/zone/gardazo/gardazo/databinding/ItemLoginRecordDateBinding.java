/*
 * Binds the item_login_record_date layout to a typed holder: a LinearLayout root with a nested
 * LinearLayout, contentLayout, and two TextViews, dateText and weekText. Inflation funnels into
 * bind, which resolves the three children in order and throws on the first one it cannot find. The
 * nested contentLayout is exposed as its own field, separate from the root returned by getRoot.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;

public final class ItemLoginRecordDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView weekText;

  private ItemLoginRecordDateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView dateText, @NonNull TextView weekText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.dateText = dateText;
    this.weekText = weekText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoginRecordDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoginRecordDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_login_record_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoginRecordDateBinding bind(@NonNull View rootView) {
    // Every required child view must exist; the first missing one is reported by name.
    int id;
    missingId: {
      // contentLayout is checked first, then dateText, then weekText. With R.id.dateText absent,
      // id stays at that value when the break fires, and the message names dateText.
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.weekText;
      TextView weekText = ViewBindings.findChildViewById(rootView, id);
      if (weekText == null) {
        break missingId;
      }

      // The cast to LinearLayout matches the declared root type. A view whose root is a different
      // class fails here, after all three children were found.
      return new ItemLoginRecordDateBinding((LinearLayout) rootView, contentLayout, dateText,
          weekText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
