/*
 * Binds the item_login_record layout, a ConstraintLayout holding headImg and loginText, to a typed
 * holder. bind checks for both children before constructing anything, so a holder that exists
 * always has non-null fields. inflate only adds creating the tree and, on request, attaching it to
 * a parent.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;

public final class ItemLoginRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView headImg;

  @NonNull
  public final TextView loginText;

  private ItemLoginRecordBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView headImg,
      @NonNull TextView loginText) {
    this.rootView = rootView;
    this.headImg = headImg;
    this.loginText = loginText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoginRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoginRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in the call itself so that the returned value is the inflated layout root
    // rather than the parent, which is the view bind expects to cast and search.
    View root = inflater.inflate(R.layout.item_login_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoginRecordBinding bind(@NonNull View rootView) {
    // Every required child view must exist; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.headImg;
      ImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.loginText;
      TextView loginText = ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      // headImg and loginText were both confirmed non-null by the checks above, matching the
      // @NonNull fields.
      return new ItemLoginRecordBinding((ConstraintLayout) rootView, headImg, loginText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
