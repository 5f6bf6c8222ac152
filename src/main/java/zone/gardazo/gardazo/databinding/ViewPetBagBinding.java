/*
 * Holds typed references to the root ConstraintLayout of the view_pet_bag layout and eleven views
 * beneath it. Both inflate overloads produce a root view and pass it to bind. bind resolves the
 * eleven ids in a fixed order and stops at the first one that is missing. The private constructor
 * only stores what bind found, so every public field is non-null once a binding exists. Callers
 * read the fields directly and use getRoot to place the whole panel in a hierarchy.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;

public final class ViewPetBagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImg;

  /**
   * Typed as plain View, so the layout may use any view class for it. Without a cast, only View
   * methods such as click listeners are available.
   */
  @NonNull
  public final View bagCloseBtn;

  /**
   * drugBtn, foodBtn and toyBtn are CheckedTextViews, so each keeps its own checked state; nothing
   * in this class links those states to each other.
   */
  @NonNull
  public final CheckedTextView drugBtn;

  @NonNull
  public final CheckedTextView foodBtn;

  @NonNull
  public final ImageView freeClockInCloseBtn;

  @NonNull
  public final FrameLayout freeClockInContentLayout;

  @NonNull
  public final TextView freeClockInJoinBtn;

  /**
   * A second ConstraintLayout below the root. Being a descendant, it is found by id, while the
   * root itself is only cast.
   */
  @NonNull
  public final ConstraintLayout freeClockInLayout;

  @NonNull
  public final TextView propStrategyBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CheckedTextView toyBtn;

  private ViewPetBagBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backgroundImg,
      @NonNull View bagCloseBtn, @NonNull CheckedTextView drugBtn, @NonNull CheckedTextView foodBtn,
      @NonNull ImageView freeClockInCloseBtn, @NonNull FrameLayout freeClockInContentLayout,
      @NonNull TextView freeClockInJoinBtn, @NonNull ConstraintLayout freeClockInLayout,
      @NonNull TextView propStrategyBtn, @NonNull RecyclerView recyclerView,
      @NonNull CheckedTextView toyBtn) {
    this.rootView = rootView;
    this.backgroundImg = backgroundImg;
    this.bagCloseBtn = bagCloseBtn;
    this.drugBtn = drugBtn;
    this.foodBtn = foodBtn;
    this.freeClockInCloseBtn = freeClockInCloseBtn;
    this.freeClockInContentLayout = freeClockInContentLayout;
    this.freeClockInJoinBtn = freeClockInJoinBtn;
    this.freeClockInLayout = freeClockInLayout;
    this.propStrategyBtn = propStrategyBtn;
    this.recyclerView = recyclerView;
    this.toyBtn = toyBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPetBagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPetBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters because attachToRoot is false. When
    // attachToParent is true, the next line adds the view and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_pet_bag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPetBagBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup leave through break and skip the constructor, while
    // id still holds the id that was not found. Lookups run in the order below, so if both
    // drug_btn and toy_btn are missing, drug_btn is the one reported.
    missingId: {
      id = R.id.background_img;
      ImageView backgroundImg = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImg == null) {
        break missingId;
      }

      id = R.id.bag_close_btn;
      View bagCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (bagCloseBtn == null) {
        break missingId;
      }

      id = R.id.drug_btn;
      CheckedTextView drugBtn = ViewBindings.findChildViewById(rootView, id);
      if (drugBtn == null) {
        break missingId;
      }

      id = R.id.food_btn;
      CheckedTextView foodBtn = ViewBindings.findChildViewById(rootView, id);
      if (foodBtn == null) {
        break missingId;
      }

      id = R.id.free_clock_in_close_btn;
      ImageView freeClockInCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (freeClockInCloseBtn == null) {
        break missingId;
      }

      id = R.id.free_clock_in_content_layout;
      FrameLayout freeClockInContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (freeClockInContentLayout == null) {
        break missingId;
      }

      id = R.id.free_clock_in_join_btn;
      TextView freeClockInJoinBtn = ViewBindings.findChildViewById(rootView, id);
      if (freeClockInJoinBtn == null) {
        break missingId;
      }

      id = R.id.free_clock_in_layout;
      ConstraintLayout freeClockInLayout = ViewBindings.findChildViewById(rootView, id);
      if (freeClockInLayout == null) {
        break missingId;
      }

      id = R.id.prop_strategy_btn;
      TextView propStrategyBtn = ViewBindings.findChildViewById(rootView, id);
      if (propStrategyBtn == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toy_btn;
      CheckedTextView toyBtn = ViewBindings.findChildViewById(rootView, id);
      if (toyBtn == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; another root type throws
      // ClassCastException even after every child was found.
      return new ViewPetBagBinding((ConstraintLayout) rootView, backgroundImg, bagCloseBtn, drugBtn,
          foodBtn, freeClockInCloseBtn, freeClockInContentLayout, freeClockInJoinBtn,
          freeClockInLayout, propStrategyBtn, recyclerView, toyBtn);
    }
    // getResourceName turns the numeric id into a package:type/entry name. For example, if the toy
    // button is the only missing view, the message ends in id/toy_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
