/*
 * Holds typed references to the views of the view_challenged_back layout, whose root is a
 * ShadowLayout. Both inflate methods create the view tree and then pass its root to bind, and a
 * caller that already has an inflated root can call bind directly. bind looks up four required
 * children by id. It returns a binding holding all of them, or it throws and names the first id it
 * could not find.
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
import zone.gardazo.gardazo.widget.UnderLineTextView;

public final class ViewChallengedBackBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final UnderLineTextView contentText;

  @NonNull
  public final View iconView;

  @NonNull
  public final View switchFrontBtn;

  @NonNull
  public final TextView titleText;

  private ViewChallengedBackBinding(@NonNull ShadowLayout rootView,
      @NonNull UnderLineTextView contentText, @NonNull View iconView,
      @NonNull View switchFrontBtn, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.iconView = iconView;
    this.switchFrontBtn = switchFrontBtn;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChallengedBackBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_ attributes are not turned into layout params and
    // nothing is attached, so the caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChallengedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params that suit that container, but attaching
    // is deferred to addView; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_challenged_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChallengedBackBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so breaking out of this block on a null
    // result leaves that id for the error message below. Children are checked in the listed order,
    // so only the first absent one is reported.
    missingId: {
      id = R.id.contentText;
      UnderLineTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.iconView;
      View iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.switchFrontBtn;
      View switchFrontBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchFrontBtn == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to ShadowLayout here, so a root of any other type throws
      // ClassCastException even when every child was found.
      return new ViewChallengedBackBinding((ShadowLayout) rootView, contentText, iconView,
          switchFrontBtn, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
