/*
 * Gives typed access to the five required child views of the item_country_code_search layout: a
 * header text and divider alongside the code and name texts and the item container. inflate builds
 * the tree and hands its root to bind. bind resolves every child by id in a fixed order and
 * returns a binding only when all of them exist, so each public field is non-null for the
 * binding's whole life.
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

public final class ItemCountryCodeSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView codeText;

  /**
   * Typed as plain View, so only View methods such as visibility changes are available without a
   * cast.
   */
  @NonNull
  public final View headerDivider;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final LinearLayout itemBtn;

  @NonNull
  public final TextView nameText;

  private ItemCountryCodeSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView codeText,
      @NonNull View headerDivider, @NonNull TextView headerText, @NonNull LinearLayout itemBtn,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.codeText = codeText;
    this.headerDivider = headerDivider;
    this.headerText = headerText;
    this.itemBtn = itemBtn;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryCodeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout parameters during inflation even when attachToParent is false. Passing
   * true with a null parent fails at addView.
   */
  @NonNull
  public static ItemCountryCodeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent
) {
    View root = inflater.inflate(R.layout.item_country_code_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryCodeSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.code_text;
      TextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      // Checked second. If code_text exists but header_divider and header_text do not, the
      // exception names header_divider.
      id = R.id.header_divider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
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

      // Fails with ClassCastException if rootView is not a LinearLayout.
      return new ItemCountryCodeSearchBinding((LinearLayout) rootView, codeText, headerDivider,
          headerText, itemBtn, nameText);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
