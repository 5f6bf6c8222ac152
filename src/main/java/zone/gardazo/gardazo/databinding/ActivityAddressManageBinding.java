/*
 * Holds typed references to the seven required child views of the activity_address_manage layout
 * and to its root. These are the address list, the add button, the back button, the title, the top
 * bar and two alternate state views. inflate builds the view tree and passes its root to bind.
 * bind checks each id in a fixed order and throws on the first one missing, so a binding only
 * exists when all seven are present.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.widget.NetworkErrorView;

public final class ActivityAddressManageBinding implements ViewBinding {
  /**
   * The layout's root view. bind casts it to LinearLayout, so a root of any other type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addAddressBtn;

  /**
   * Only found here. No adapter or layout manager is set on it in this class.
   */
  @NonNull
  public final RecyclerView addressRv;

  @NonNull
  public final ImageView backBtn;

  /**
   * 网络异常布局
   */
  @NonNull
  public final NetworkErrorView networkErrorLayout;

  /**
   * 无收货地址布局
   */
  @NonNull
  public final LinearLayout notAddressLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout topLayout;

  private ActivityAddressManageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addAddressBtn, @NonNull RecyclerView addressRv, @NonNull ImageView backBtn,
      @NonNull NetworkErrorView networkErrorLayout, @NonNull LinearLayout notAddressLayout,
      @NonNull TextView titleText, @NonNull FrameLayout topLayout) {
    this.rootView = rootView;
    this.addAddressBtn = addAddressBtn;
    this.addressRv = addressRv;
    this.backBtn = backBtn;
    this.networkErrorLayout = networkErrorLayout;
    this.notAddressLayout = notAddressLayout;
    this.titleText = titleText;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the root, for example through
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When attachToParent is true the root is added
    // here instead, which needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_address_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressManageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the error names
      // add_address_btn first.
      id = R.id.add_address_btn;
      TextView addAddressBtn = ViewBindings.findChildViewById(rootView, id);
      if (addAddressBtn == null) {
        break missingId;
      }

      id = R.id.address_rv;
      RecyclerView addressRv = ViewBindings.findChildViewById(rootView, id);
      if (addressRv == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      // The view under this id must be a NetworkErrorView or a subclass. Otherwise the assignment
      // throws ClassCastException instead of the missing-view error.
      id = R.id.network_error_layout;
      NetworkErrorView networkErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorLayout == null) {
        break missingId;
      }

      // This view and networkErrorLayout are only found here. Nothing in this class sets their
      // visibility.
      id = R.id.not_address_layout;
      LinearLayout notAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (notAddressLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.top_layout;
      FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded, so every public field of the result is
      // non-null.
      return new ActivityAddressManageBinding((LinearLayout) rootView, addAddressBtn, addressRv,
          backBtn, networkErrorLayout, notAddressLayout, titleText, topLayout);
    }
    // Turns the numeric id into its resource name, so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
