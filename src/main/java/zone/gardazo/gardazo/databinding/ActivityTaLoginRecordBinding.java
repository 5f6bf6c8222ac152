/*
 * Binds the login-record screen's layout to typed fields. inflate loads
 * R.layout.activity_ta_login_record, and bind finds six child views by ID in alphabetical order
 * before building the binding around the LinearLayout root. The two RecyclerViews, the
 * NetworkErrorView and the RelativeLayout are only held; no adapters, listeners or visibility are
 * set here. A missing ID makes bind throw a NullPointerException carrying that ID's resource name,
 * so no instance ever has a null field.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.widget.NetworkErrorView;

public final class ActivityTaLoginRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RecyclerView dateRv;

  /**
   * The view under this ID must be this app's NetworkErrorView. Any other class fails the cast in
   * bind with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final NetworkErrorView networkErrorLayout;

  @NonNull
  public final RelativeLayout notDataLayout;

  @NonNull
  public final RecyclerView recordRv;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Private, so every instance comes from bind after all six lookups succeed. dateRv and recordRv
   * share a type, so their argument order in bind must match this parameter order.
   */
  private ActivityTaLoginRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backBtn, @NonNull RecyclerView dateRv,
      @NonNull NetworkErrorView networkErrorLayout, @NonNull RelativeLayout notDataLayout,
      @NonNull RecyclerView recordRv, @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.dateRv = dateRv;
    this.networkErrorLayout = networkErrorLayout;
    this.notDataLayout = notDataLayout;
    this.recordRv = recordRv;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaLoginRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and returns the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaLoginRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false and handled below, so the view handed to
    // bind is always the layout root.
    View root = inflater.inflate(R.layout.activity_ta_login_record, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaLoginRecordBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one aborts with its resource name.
    int id;
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.date_rv;
      RecyclerView dateRv = ViewBindings.findChildViewById(rootView, id);
      if (dateRv == null) {
        break missingId;
      }

      id = R.id.network_error_layout;
      // A view of the wrong class under this ID throws ClassCastException at this assignment.
      NetworkErrorView networkErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorLayout == null) {
        break missingId;
      }

      id = R.id.not_data_layout;
      RelativeLayout notDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (notDataLayout == null) {
        break missingId;
      }

      id = R.id.record_rv;
      RecyclerView recordRv = ViewBindings.findChildViewById(rootView, id);
      if (recordRv == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The root is cast only after every lookup passed. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityTaLoginRecordBinding((LinearLayout) rootView, backBtn, dateRv,
          networkErrorLayout, notDataLayout, recordRv, topLayout);
    }
    // id holds the last ID tried. Example: if date_rv is missing, back_btn was found, id equals
    // R.id.date_rv, and the message names date_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
