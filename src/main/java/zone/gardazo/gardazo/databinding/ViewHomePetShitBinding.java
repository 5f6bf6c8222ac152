/*
 * Binds the view_home_pet_shit layout: a FrameLayout root with one PAGView, eight numbered
 * ImageViews from shit_0_img to shit_7_img, and a shit_tip ImageView. The numbered images are
 * separate fields rather than an array, so any code choosing one by number must map that number to
 * a field itself. bind checks all ten ids in a fixed order before constructing the object and
 * reports the first absent one in a NullPointerException. Both inflate overloads route through
 * bind.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.libpag.PAGView;

import zone.gardazo.gardazo.R;

public final class ViewHomePetShitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed with libpag's PAGView; a view of another class under clearShitPagView would make the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final PAGView clearShitPagView;

  /**
   * shit0Img through shit7Img match the ids shit_0_img through shit_7_img one to one, so each
   * field number equals the number in its id.
   */
  @NonNull
  public final ImageView shit0Img;

  @NonNull
  public final ImageView shit1Img;

  @NonNull
  public final ImageView shit2Img;

  @NonNull
  public final ImageView shit3Img;

  @NonNull
  public final ImageView shit4Img;

  @NonNull
  public final ImageView shit5Img;

  @NonNull
  public final ImageView shit6Img;

  @NonNull
  public final ImageView shit7Img;

  @NonNull
  public final ImageView shitTip;

  private ViewHomePetShitBinding(@NonNull FrameLayout rootView,
      @NonNull PAGView clearShitPagView, @NonNull ImageView shit0Img,
      @NonNull ImageView shit1Img, @NonNull ImageView shit2Img, @NonNull ImageView shit3Img,
      @NonNull ImageView shit4Img, @NonNull ImageView shit5Img, @NonNull ImageView shit6Img,
      @NonNull ImageView shit7Img, @NonNull ImageView shitTip) {
    this.rootView = rootView;
    this.clearShitPagView = clearShitPagView;
    this.shit0Img = shit0Img;
    this.shit1Img = shit1Img;
    this.shit2Img = shit2Img;
    this.shit3Img = shit3Img;
    this.shit4Img = shit4Img;
    this.shit5Img = shit5Img;
    this.shit6Img = shit6Img;
    this.shit7Img = shit7Img;
    this.shitTip = shitTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomePetShitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the result is never attached and the root's layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomePetShitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout's root. Attaching, when requested, happens through
    // addView on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.view_home_pet_shit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomePetShitBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in declared order, clearShitPagView first and shit_tip last. For example, if
    // shit_3_img and shit_tip were both absent, the exception names shit_3_img, because the block
    // exits at the first null.
    missingId: {
      id = R.id.clearShitPagView;
      PAGView clearShitPagView = ViewBindings.findChildViewById(rootView, id);
      if (clearShitPagView == null) {
        break missingId;
      }

      id = R.id.shit_0_img;
      ImageView shit0Img = ViewBindings.findChildViewById(rootView, id);
      if (shit0Img == null) {
        break missingId;
      }

      id = R.id.shit_1_img;
      ImageView shit1Img = ViewBindings.findChildViewById(rootView, id);
      if (shit1Img == null) {
        break missingId;
      }

      id = R.id.shit_2_img;
      ImageView shit2Img = ViewBindings.findChildViewById(rootView, id);
      if (shit2Img == null) {
        break missingId;
      }

      id = R.id.shit_3_img;
      ImageView shit3Img = ViewBindings.findChildViewById(rootView, id);
      if (shit3Img == null) {
        break missingId;
      }

      id = R.id.shit_4_img;
      ImageView shit4Img = ViewBindings.findChildViewById(rootView, id);
      if (shit4Img == null) {
        break missingId;
      }

      id = R.id.shit_5_img;
      ImageView shit5Img = ViewBindings.findChildViewById(rootView, id);
      if (shit5Img == null) {
        break missingId;
      }

      id = R.id.shit_6_img;
      ImageView shit6Img = ViewBindings.findChildViewById(rootView, id);
      if (shit6Img == null) {
        break missingId;
      }

      id = R.id.shit_7_img;
      ImageView shit7Img = ViewBindings.findChildViewById(rootView, id);
      if (shit7Img == null) {
        break missingId;
      }

      id = R.id.shit_tip;
      ImageView shitTip = ViewBindings.findChildViewById(rootView, id);
      if (shitTip == null) {
        break missingId;
      }

      // Constructed only after every lookup succeeded; rootView must be a FrameLayout for the
      // cast.
      return new ViewHomePetShitBinding((FrameLayout) rootView, clearShitPagView, shit0Img,
          shit1Img, shit2Img, shit3Img, shit4Img, shit5Img, shit6Img, shit7Img, shitTip);
    }
    // Example message: Missing required view with ID: zone.gardazo.gardazo:id/shit_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
