/*
 * Binds an inflated item_chat_background layout with a ConstraintLayout root. It exposes nine
 * children: an ImageFilterView, a LinearLayout, and a mix of TextViews and ImageViews. Instances
 * come only from bind, optionally reached through inflate. bind requires every child to be present
 * before it builds the binding, and throws a NullPointerException naming the first missing ID.
 * Callers can therefore use any field without null checks.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;

public final class ItemChatBackgroundBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView backgroundImg;

  @NonNull
  public final LinearLayout buyLayout;

  @NonNull
  public final ImageView discountImg;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final ImageView lcoinSmallImg;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView useText;

  @NonNull
  public final ImageView usedBackgroundImg;

  private ItemChatBackgroundBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView backgroundImg, @NonNull LinearLayout buyLayout,
      @NonNull ImageView discountImg, @NonNull TextView discountText,
      @NonNull ImageView lcoinSmallImg, @NonNull TextView nameText, @NonNull TextView priceText,
      @NonNull TextView useText, @NonNull ImageView usedBackgroundImg) {
    this.rootView = rootView;
    this.backgroundImg = backgroundImg;
    this.buyLayout = buyLayout;
    this.discountImg = discountImg;
    this.discountText = discountText;
    this.lcoinSmallImg = lcoinSmallImg;
    this.nameText = nameText;
    this.priceText = priceText;
    this.useText = useText;
    this.usedBackgroundImg = usedBackgroundImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of attachToParent, so root is always the inflated item
    // and not the container. That is the view bind needs.
    View root = inflater.inflate(R.layout.item_chat_background, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatBackgroundBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works as an early exit: each failed lookup breaks out with id set to the
    // view just searched. Only the first missing view in this order is reported.
    missingId: {
      id = R.id.backgroundImg;
      // findChildViewById's result is cast to the variable's type, so a view with this ID that is
      // not an ImageFilterView causes a ClassCastException here instead of a null.
      ImageFilterView backgroundImg = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImg == null) {
        break missingId;
      }

      id = R.id.buyLayout;
      LinearLayout buyLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyLayout == null) {
        break missingId;
      }

      id = R.id.discountImg;
      ImageView discountImg = ViewBindings.findChildViewById(rootView, id);
      if (discountImg == null) {
        break missingId;
      }

      id = R.id.discountText;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.lcoinSmallImg;
      ImageView lcoinSmallImg = ViewBindings.findChildViewById(rootView, id);
      if (lcoinSmallImg == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.useText;
      TextView useText = ViewBindings.findChildViewById(rootView, id);
      if (useText == null) {
        break missingId;
      }

      id = R.id.usedBackgroundImg;
      ImageView usedBackgroundImg = ViewBindings.findChildViewById(rootView, id);
      if (usedBackgroundImg == null) {
        break missingId;
      }

      // Runs only if all nine lookups succeeded. The root must really be a ConstraintLayout, or
      // the cast throws.
      return new ItemChatBackgroundBinding((ConstraintLayout) rootView, backgroundImg, buyLayout,
          discountImg, discountText, lcoinSmallImg, nameText, priceText, useText,
          usedBackgroundImg);
    }
    // Only a break leads here, so id always holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
