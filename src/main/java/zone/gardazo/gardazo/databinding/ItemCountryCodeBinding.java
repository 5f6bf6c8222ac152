/*
 * Gives typed access to the four required child views of the item_country_code layout. Either
 * inflate overload builds the view tree and passes its root to bind. bind looks each child up by
 * id once, then either returns a binding holding the root and those children or throws, naming the
 * first id it could not find.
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

public final class ItemCountryCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final LinearLayout itemBtn;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView pinyinText;

  private ItemCountryCodeBinding(@NonNull LinearLayout rootView, @NonNull TextView codeText,
      @NonNull LinearLayout itemBtn, @NonNull TextView nameText, @NonNull TextView pinyinText) {
    this.rootView = rootView;
    this.codeText = codeText;
    this.itemBtn = itemBtn;
    this.nameText = nameText;
    this.pinyinText = pinyinText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated with parent so its layout parameters match that parent, but it is
   * attached only when attachToParent is true. In that case parent must not be null, because
   * addView is called on it.
   */
  @NonNull
  public static ItemCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent
) {
    View root = inflater.inflate(R.layout.item_country_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.code_text;
      TextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.item_btn;
      LinearLayout itemBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemBtn == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.pinyin_text;
      TextView pinyinText = ViewBindings.findChildViewById(rootView, id);
      if (pinyinText == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a LinearLayout, such as a
      // view from another layout.
      return new ItemCountryCodeBinding((LinearLayout) rootView, codeText, itemBtn, nameText,
          pinyinText);
    }
    // Lookups run in field order, so if code_text and name_text are both absent the message names
    // code_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
