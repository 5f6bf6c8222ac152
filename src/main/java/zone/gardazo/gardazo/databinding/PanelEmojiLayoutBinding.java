/*
 * Binds a check box container, a NetworkErrorView and a ViewPager2 that are inflated into a
 * caller's parent. inflate attaches the layout's content to parent and binds parent as the root.
 * bind looks up the three children by ID and fails with a NullPointerException on the first one it
 * cannot find.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import zone.gardazo.gardazo.widget.NetworkErrorView;

import zone.gardazo.gardazo.R;

/** View binding of panel_emoji_layout.xml. */
public final class PanelEmojiLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout checkBoxContainer;

  @NonNull
  public final NetworkErrorView networkErrorView;

  @NonNull
  public final ViewPager2 viewPager;

  private PanelEmojiLayoutBinding(@NonNull View rootView, @NonNull LinearLayout checkBoxContainer, @NonNull NetworkErrorView networkErrorView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.checkBoxContainer = checkBoxContainer;
    this.networkErrorView = networkErrorView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null and is checked explicitly. Because the inflater adds the content to
   * parent, the root reported by getRoot is parent itself.
   */
  @NonNull
  public static PanelEmojiLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.panel_emoji_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static PanelEmojiLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a miss leaves that ID for the message. For example, if
    // networkErrorView is missing after check_box_container was found, the message names
    // networkErrorView and viewPager is skipped.
    missingId: {
      id = R.id.check_box_container;
      LinearLayout checkBoxContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxContainer == null) {
        break missingId;
      }

      id = R.id.networkErrorView;
      NetworkErrorView networkErrorView = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is stored uncast, so any View type is accepted as root.
      return new PanelEmojiLayoutBinding(rootView, checkBoxContainer, networkErrorView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
