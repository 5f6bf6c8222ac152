/*
 * Collects typed references to the 22 required children of the view_dress_up_store layout, whose
 * root is a ConstraintLayout. The inflate overloads create the tree and pass its root to bind.
 * bind can also wrap a root inflated elsewhere. bind looks up each child in a fixed order, stops
 * at the first id it cannot find and throws with that id's resource name. Only when every lookup
 * succeeds does it build the binding through the private constructor, so every public field of a
 * returned binding has been set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.widget.ShadowLayout;

public final class ViewSyviNexStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Four fields are typed as ShadowLayout: background1Layout, background2Layout, syviNexForMeBg
   * and syviNexForTaBg. Each lookup result must be of that class.
   */
  @NonNull
  public final ShadowLayout background1Layout;

  @NonNull
  public final ShadowLayout background2Layout;

  @NonNull
  public final ImageView checkBoxOwned;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ImageView clothesBtn;

  @NonNull
  public final TextView coinCountText;

  @NonNull
  public final FrameLayout coinLayout;

  /**
   * deckOutStoreLayout is found as a child beneath the root, so it is a separate nested
   * ConstraintLayout, not the root itself.
   */
  @NonNull
  public final ConstraintLayout deckOutStoreLayout;

  @NonNull
  public final ShadowLayout syviNexForMeBg;

  /**
   * syviNexForMeBtn and syviNexForTaBtn are FrameLayout containers. Their state is tracked through
   * the matching ShadowLayout fields declared just before each of them.
   */
  @NonNull
  public final FrameLayout syviNexForMeBtn;

  @NonNull
  public final ShadowLayout syviNexForTaBg;

  @NonNull
  public final FrameLayout syviNexForTaBtn;

  @NonNull
  public final View syviNexLayoutMask;

  @NonNull
  public final ImageView furnitureBtn;

  @NonNull
  public final ImageView ornamentBtn;

  /**
   * ownedBtn, replaceTargetLayout and resetBtn are LinearLayout containers, so they are reached
   * through container methods rather than button methods.
   */
  @NonNull
  public final LinearLayout ownedBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout replaceTargetLayout;

  @NonNull
  public final LinearLayout resetBtn;

  /**
   * saveBtn is held as a TextView, so its label can be set directly through this field.
   */
  @NonNull
  public final TextView saveBtn;

  /**
   * view and syviNexLayoutMask are typed only as View, so only plain View methods are reachable on
   * them without a cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameters are assigned purely by position, and several neighbours share a type.
   * checkBoxOwned, closeBtn and clothesBtn are all ImageViews, and ownedBtn, replaceTargetLayout
   * and resetBtn are all LinearLayouts. Swapping two arguments of the same type in the call below
   * would still compile but would store the wrong views.
   */
  private ViewSyviNexStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout background1Layout, @NonNull ShadowLayout background2Layout,
      @NonNull ImageView checkBoxOwned, @NonNull ImageView closeBtn, @NonNull ImageView clothesBtn,
      @NonNull TextView coinCountText, @NonNull FrameLayout coinLayout,
      @NonNull ConstraintLayout deckOutStoreLayout, @NonNull ShadowLayout syviNexForMeBg,
      @NonNull FrameLayout syviNexForMeBtn, @NonNull ShadowLayout syviNexForTaBg,
      @NonNull FrameLayout syviNexForTaBtn, @NonNull View syviNexLayoutMask,
      @NonNull ImageView furnitureBtn, @NonNull ImageView ornamentBtn, @NonNull LinearLayout ownedBtn,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout replaceTargetLayout,
      @NonNull LinearLayout resetBtn, @NonNull TextView saveBtn, @NonNull View view,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.background1Layout = background1Layout;
    this.background2Layout = background2Layout;
    this.checkBoxOwned = checkBoxOwned;
    this.closeBtn = closeBtn;
    this.clothesBtn = clothesBtn;
    this.coinCountText = coinCountText;
    this.coinLayout = coinLayout;
    this.deckOutStoreLayout = deckOutStoreLayout;
    this.syviNexForMeBg = syviNexForMeBg;
    this.syviNexForMeBtn = syviNexForMeBtn;
    this.syviNexForTaBg = syviNexForTaBg;
    this.syviNexForTaBtn = syviNexForTaBtn;
    this.syviNexLayoutMask = syviNexLayoutMask;
    this.furnitureBtn = furnitureBtn;
    this.ornamentBtn = ornamentBtn;
    this.ownedBtn = ownedBtn;
    this.recyclerView = recyclerView;
    this.replaceTargetLayout = replaceTargetLayout;
    this.resetBtn = resetBtn;
    this.saveBtn = saveBtn;
    this.view = view;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSyviNexStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and false, so the returned root is not attached and its
    // layout_ attributes are not resolved through any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSyviNexStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource inflated here is view_dress_up_store. The parent is given so the root
    // gets layout params for that container, and addView attaches it only on request, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.view_dress_up_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSyviNexStoreBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten just before each lookup, so a null result followed by the break leaves
    // that id for the message below. Because lookups run in the listed order, only the first
    // absent child is reported.
    missingId: {
      id = R.id.background1Layout;
      ShadowLayout background1Layout = ViewBindings.findChildViewById(rootView, id);
      if (background1Layout == null) {
        break missingId;
      }

      id = R.id.background2Layout;
      ShadowLayout background2Layout = ViewBindings.findChildViewById(rootView, id);
      if (background2Layout == null) {
        break missingId;
      }

      id = R.id.checkBoxOwned;
      ImageView checkBoxOwned = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxOwned == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.clothesBtn;
      ImageView clothesBtn = ViewBindings.findChildViewById(rootView, id);
      if (clothesBtn == null) {
        break missingId;
      }

      id = R.id.coinCountText;
      TextView coinCountText = ViewBindings.findChildViewById(rootView, id);
      if (coinCountText == null) {
        break missingId;
      }

      id = R.id.coinLayout;
      FrameLayout coinLayout = ViewBindings.findChildViewById(rootView, id);
      if (coinLayout == null) {
        break missingId;
      }

      id = R.id.deckOutStoreLayout;
      // This lookup requires the class found under the id to be a ConstraintLayout; a view of
      // another class there fails on assignment.
      ConstraintLayout deckOutStoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (deckOutStoreLayout == null) {
        break missingId;
      }

      id = R.id.syviNexForMeBg;
      ShadowLayout syviNexForMeBg = ViewBindings.findChildViewById(rootView, id);
      if (syviNexForMeBg == null) {
        break missingId;
      }

      id = R.id.syviNexForMeBtn;
      FrameLayout syviNexForMeBtn = ViewBindings.findChildViewById(rootView, id);
      if (syviNexForMeBtn == null) {
        break missingId;
      }

      id = R.id.syviNexForTaBg;
      ShadowLayout syviNexForTaBg = ViewBindings.findChildViewById(rootView, id);
      if (syviNexForTaBg == null) {
        break missingId;
      }

      id = R.id.syviNexForTaBtn;
      FrameLayout syviNexForTaBtn = ViewBindings.findChildViewById(rootView, id);
      if (syviNexForTaBtn == null) {
        break missingId;
      }

      id = R.id.syviNexLayoutMask;
      View syviNexLayoutMask = ViewBindings.findChildViewById(rootView, id);
      if (syviNexLayoutMask == null) {
        break missingId;
      }

      id = R.id.furnitureBtn;
      ImageView furnitureBtn = ViewBindings.findChildViewById(rootView, id);
      if (furnitureBtn == null) {
        break missingId;
      }

      id = R.id.ornamentBtn;
      ImageView ornamentBtn = ViewBindings.findChildViewById(rootView, id);
      if (ornamentBtn == null) {
        break missingId;
      }

      id = R.id.ownedBtn;
      LinearLayout ownedBtn = ViewBindings.findChildViewById(rootView, id);
      if (ownedBtn == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.replaceTargetLayout;
      LinearLayout replaceTargetLayout = ViewBindings.findChildViewById(rootView, id);
      if (replaceTargetLayout == null) {
        break missingId;
      }

      id = R.id.resetBtn;
      LinearLayout resetBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetBtn == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // This is the last of the 22 lookups. Reaching the return below means every earlier one
      // found a view.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another class throws ClassCastException
      // here even after all 22 children were found.
      return new ViewSyviNexStoreBinding((ConstraintLayout) rootView, background1Layout,
          background2Layout, checkBoxOwned, closeBtn, clothesBtn, coinCountText, coinLayout,
          deckOutStoreLayout, syviNexForMeBg, syviNexForMeBtn, syviNexForTaBg, syviNexForTaBtn,
          syviNexLayoutMask, furnitureBtn, ornamentBtn, ownedBtn, recyclerView, replaceTargetLayout,
          resetBtn, saveBtn, view, viewPager);
    }
    // getResourceName converts the numeric id into its full package:id/entry name. For example, if
    // resetBtn is the first absent child, the message names resetBtn, and saveBtn, view and
    // viewPager are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
