/*
 * Binds the dialog_region_picker layout to typed fields: a CornersFrameLayout root and sixteen
 * children, including the RecyclerViews recyclerView and hotRegionRecyclerView, a ConstraintLayout
 * tabLayout, and Layer, indicator and text views named for province, city, district and street.
 * Both inflate overloads end in bind, which resolves each child by id and throws on the first one
 * missing. The constructor is private, so every instance comes from bind with all sixteen
 * references set. Callers reach the container through getRoot and the children through the public
 * final fields.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.widget.CornersFrameLayout;

public final class DialogRegionPickerBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot, typed as the app's CornersFrameLayout, not as a
   * plain FrameLayout.
   */
  @NonNull
  private final CornersFrameLayout rootView;

  /**
   * Layer is a ConstraintLayout helper but still a View, so it is looked up by id like the other
   * children.
   */
  @NonNull
  public final Layer areaBtn;

  @NonNull
  public final Layer cityBtn;

  /**
   * Declared as plain View, so this lookup accepts a view of any class with this id; only the
   * typed fields require a specific class.
   */
  @NonNull
  public final View cityIndicator;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final View districtIndicator;

  @NonNull
  public final TextView districtText;

  @NonNull
  public final LinearLayout hotRegionLayout;

  /**
   * This and recyclerView are two separate RecyclerViews with their own ids; swapping the ids in
   * the layout would swap which field each one fills without any error.
   */
  @NonNull
  public final RecyclerView hotRegionRecyclerView;

  @NonNull
  public final Layer provinceBtn;

  @NonNull
  public final View provinceIndicator;

  @NonNull
  public final TextView provinceText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Layer streetBtn;

  @NonNull
  public final View streetIndicator;

  @NonNull
  public final TextView streetText;

  @NonNull
  public final ConstraintLayout tabLayout;

  private DialogRegionPickerBinding(@NonNull CornersFrameLayout rootView, @NonNull Layer areaBtn,
      @NonNull Layer cityBtn, @NonNull View cityIndicator, @NonNull TextView cityText,
      @NonNull View districtIndicator, @NonNull TextView districtText,
      @NonNull LinearLayout hotRegionLayout, @NonNull RecyclerView hotRegionRecyclerView,
      @NonNull Layer provinceBtn, @NonNull View provinceIndicator, @NonNull TextView provinceText,
      @NonNull RecyclerView recyclerView, @NonNull Layer streetBtn, @NonNull View streetIndicator,
      @NonNull TextView streetText, @NonNull ConstraintLayout tabLayout) {
    this.rootView = rootView;
    this.areaBtn = areaBtn;
    this.cityBtn = cityBtn;
    this.cityIndicator = cityIndicator;
    this.cityText = cityText;
    this.districtIndicator = districtIndicator;
    this.districtText = districtText;
    this.hotRegionLayout = hotRegionLayout;
    this.hotRegionRecyclerView = hotRegionRecyclerView;
    this.provinceBtn = provinceBtn;
    this.provinceIndicator = provinceIndicator;
    this.provinceText = provinceText;
    this.recyclerView = recyclerView;
    this.streetBtn = streetBtn;
    this.streetIndicator = streetIndicator;
    this.streetText = streetText;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public CornersFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRegionPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRegionPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and adds the root by hand, so bind always gets the inflated
    // root itself and not the parent.
    View root = inflater.inflate(R.layout.dialog_region_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRegionPickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The sixteen lookups run alphabetically by id name, from areaBtn to tabLayout; if both
      // districtText and streetText are missing, the message names districtText.
      id = R.id.areaBtn;
      Layer areaBtn = ViewBindings.findChildViewById(rootView, id);
      if (areaBtn == null) {
        break missingId;
      }

      id = R.id.cityBtn;
      Layer cityBtn = ViewBindings.findChildViewById(rootView, id);
      if (cityBtn == null) {
        break missingId;
      }

      id = R.id.cityIndicator;
      View cityIndicator = ViewBindings.findChildViewById(rootView, id);
      if (cityIndicator == null) {
        break missingId;
      }

      id = R.id.cityText;
      TextView cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.districtIndicator;
      View districtIndicator = ViewBindings.findChildViewById(rootView, id);
      if (districtIndicator == null) {
        break missingId;
      }

      id = R.id.districtText;
      TextView districtText = ViewBindings.findChildViewById(rootView, id);
      if (districtText == null) {
        break missingId;
      }

      id = R.id.hotRegionLayout;
      LinearLayout hotRegionLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotRegionLayout == null) {
        break missingId;
      }

      id = R.id.hotRegionRecyclerView;
      RecyclerView hotRegionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (hotRegionRecyclerView == null) {
        break missingId;
      }

      id = R.id.provinceBtn;
      Layer provinceBtn = ViewBindings.findChildViewById(rootView, id);
      if (provinceBtn == null) {
        break missingId;
      }

      id = R.id.provinceIndicator;
      View provinceIndicator = ViewBindings.findChildViewById(rootView, id);
      if (provinceIndicator == null) {
        break missingId;
      }

      id = R.id.provinceText;
      TextView provinceText = ViewBindings.findChildViewById(rootView, id);
      if (provinceText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.streetBtn;
      Layer streetBtn = ViewBindings.findChildViewById(rootView, id);
      if (streetBtn == null) {
        break missingId;
      }

      id = R.id.streetIndicator;
      View streetIndicator = ViewBindings.findChildViewById(rootView, id);
      if (streetIndicator == null) {
        break missingId;
      }

      id = R.id.streetText;
      TextView streetText = ViewBindings.findChildViewById(rootView, id);
      if (streetText == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      ConstraintLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups find a view; the cast throws ClassCastException if
      // the layout's root is not a CornersFrameLayout.
      return new DialogRegionPickerBinding((CornersFrameLayout) rootView, areaBtn, cityBtn,
          cityIndicator, cityText, districtIndicator, districtText, hotRegionLayout,
          hotRegionRecyclerView, provinceBtn, provinceIndicator, provinceText, recyclerView,
          streetBtn, streetIndicator, streetText, tabLayout);
    }
    // id holds the value set just before the failed lookup, and getResourceName expands it into
    // the full resource name shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
