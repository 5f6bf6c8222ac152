/*
 * Holds typed references to the ten required child views of the activity_add_address layout and to
 * its root. Four of the ten are ClearEditText inputs: consignee, phone, address and address
 * details. inflate builds the view tree and passes its root to bind. bind checks the ids one by
 * one in a fixed order and throws on the first one missing, so a binding only ever exists with all
 * ten views present.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.widget.ClearEditText;

public final class ActivityAddAddressBinding implements ViewBinding {
  /**
   * The layout's root view. bind casts it to LinearLayout, so a root of any other type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ClearEditText, so the view found under this id must be that class or a subclass.
   * Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ClearEditText addressDetailsEt;

  @NonNull
  public final ClearEditText addressEt;

  /**
   * The area code row. areaCodeText below is looked up separately, so both must exist in the
   * layout.
   */
  @NonNull
  public final LinearLayout areaCodeLayout;

  @NonNull
  public final TextView areaCodeText;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ClearEditText consigneeEt;

  @NonNull
  public final ClearEditText phoneEt;

  @NonNull
  public final TextView saveText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout topLayout;

  private ActivityAddAddressBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText addressDetailsEt, @NonNull ClearEditText addressEt,
      @NonNull LinearLayout areaCodeLayout, @NonNull TextView areaCodeText,
      @NonNull ImageView backBtn, @NonNull ClearEditText consigneeEt,
      @NonNull ClearEditText phoneEt, @NonNull TextView saveText, @NonNull TextView titleText,
      @NonNull FrameLayout topLayout) {
    this.rootView = rootView;
    this.addressDetailsEt = addressDetailsEt;
    this.addressEt = addressEt;
    this.areaCodeLayout = areaCodeLayout;
    this.areaCodeText = areaCodeText;
    this.backBtn = backBtn;
    this.consigneeEt = consigneeEt;
    this.phoneEt = phoneEt;
    this.saveText = saveText;
    this.titleText = titleText;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the root, for example through
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When attachToParent is true the root is added
    // here instead, which needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_add_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The lookup order is alphabetical by id rather than by screen position. If both address
      // fields are missing, address_details_et is the one reported.
      id = R.id.address_details_et;
      ClearEditText addressDetailsEt = ViewBindings.findChildViewById(rootView, id);
      if (addressDetailsEt == null) {
        break missingId;
      }

      id = R.id.address_et;
      ClearEditText addressEt = ViewBindings.findChildViewById(rootView, id);
      if (addressEt == null) {
        break missingId;
      }

      id = R.id.area_code_layout;
      LinearLayout areaCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (areaCodeLayout == null) {
        break missingId;
      }

      id = R.id.area_code_text;
      TextView areaCodeText = ViewBindings.findChildViewById(rootView, id);
      if (areaCodeText == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.consignee_et;
      ClearEditText consigneeEt = ViewBindings.findChildViewById(rootView, id);
      if (consigneeEt == null) {
        break missingId;
      }

      id = R.id.phone_et;
      ClearEditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.save_text;
      TextView saveText = ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // top_layout is checked last, so it is reported only when all nine views before it were
      // found.
      id = R.id.top_layout;
      FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so none of the ten public fields is null.
      return new ActivityAddAddressBinding((LinearLayout) rootView, addressDetailsEt, addressEt,
          areaCodeLayout, areaCodeText, backBtn, consigneeEt, phoneEt, saveText, titleText,
          topLayout);
    }
    // Turns the numeric id into its resource name, so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
