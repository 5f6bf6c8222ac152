/*
 * Binds the item_target layout, whose root is the project's ShadowLayout and which requires eleven
 * typed descendants. These include itemLayout, a nested ConstraintLayout, along with the text,
 * button-like and image views it covers. Both inflate overloads inflate the layout, attach it only
 * when asked, and pass the root to bind. bind resolves the IDs in field order, from completeBtn to
 * titleText, and builds the binding only if all are present; the first absent ID ends the search
 * with a NullPointerException naming it. getRoot returns the ShadowLayout, not itemLayout, so this
 * is the view a caller adds to a container.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.widget.ShadowLayout;

public final class ItemTargetBinding implements ViewBinding {
  /**
   * Typed as ShadowLayout, unlike the ConstraintLayout roots used by the item bindings for other
   * layouts. The cast in bind fails if the layout's top element is not one.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final TextView completeBtn;

  @NonNull
  public final ImageView coupleAvatarImg;

  @NonNull
  public final TextView coupleBtn;

  @NonNull
  public final TextView coupleRateText;

  @NonNull
  public final TextView frequencyText;

  /**
   * A ConstraintLayout found beneath the root by ID. It is kept separate from rootView, which is
   * the ShadowLayout.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView remindTimeText;

  @NonNull
  public final ImageView ringImg;

  @NonNull
  public final ImageView selfAvatarImg;

  @NonNull
  public final TextView selfRateText;

  @NonNull
  public final TextView titleText;

  private ItemTargetBinding(@NonNull ShadowLayout rootView, @NonNull TextView completeBtn,
      @NonNull ImageView coupleAvatarImg, @NonNull TextView coupleBtn,
      @NonNull TextView coupleRateText, @NonNull TextView frequencyText,
      @NonNull ConstraintLayout itemLayout, @NonNull TextView remindTimeText,
      @NonNull ImageView ringImg, @NonNull ImageView selfAvatarImg,
      @NonNull TextView selfRateText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.completeBtn = completeBtn;
    this.coupleAvatarImg = coupleAvatarImg;
    this.coupleBtn = coupleBtn;
    this.coupleRateText = coupleRateText;
    this.frequencyText = frequencyText;
    this.itemLayout = itemLayout;
    this.remindTimeText = remindTimeText;
    this.ringImg = ringImg;
    this.selfAvatarImg = selfAvatarImg;
    this.selfRateText = selfRateText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTargetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller adds getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; the inflater is never allowed to attach.
    // attachToParent true therefore relies on the addView call below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTargetBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // Eleven lookups run in field order. For example, if coupleRateText and selfRateText are both
    // missing, the exception names coupleRateText, the fourth ID, and selfRateText is never
    // checked.
    missingId: {
      id = R.id.completeBtn;
      TextView completeBtn = ViewBindings.findChildViewById(rootView, id);
      if (completeBtn == null) {
        break missingId;
      }

      id = R.id.coupleAvatarImg;
      ImageView coupleAvatarImg = ViewBindings.findChildViewById(rootView, id);
      if (coupleAvatarImg == null) {
        break missingId;
      }

      id = R.id.coupleBtn;
      TextView coupleBtn = ViewBindings.findChildViewById(rootView, id);
      if (coupleBtn == null) {
        break missingId;
      }

      id = R.id.coupleRateText;
      TextView coupleRateText = ViewBindings.findChildViewById(rootView, id);
      if (coupleRateText == null) {
        break missingId;
      }

      id = R.id.frequencyText;
      TextView frequencyText = ViewBindings.findChildViewById(rootView, id);
      if (frequencyText == null) {
        break missingId;
      }

      // itemLayout is looked up like any child view, so it has to carry this ID and be a
      // ConstraintLayout, or the assignment throws ClassCastException.
      id = R.id.itemLayout;
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.remindTimeText;
      TextView remindTimeText = ViewBindings.findChildViewById(rootView, id);
      if (remindTimeText == null) {
        break missingId;
      }

      id = R.id.ringImg;
      ImageView ringImg = ViewBindings.findChildViewById(rootView, id);
      if (ringImg == null) {
        break missingId;
      }

      id = R.id.selfAvatarImg;
      ImageView selfAvatarImg = ViewBindings.findChildViewById(rootView, id);
      if (selfAvatarImg == null) {
        break missingId;
      }

      id = R.id.selfRateText;
      TextView selfRateText = ViewBindings.findChildViewById(rootView, id);
      if (selfRateText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Every lookup succeeded. The root is cast to ShadowLayout here, and a root of any other
      // type fails with ClassCastException.
      return new ItemTargetBinding((ShadowLayout) rootView, completeBtn, coupleAvatarImg,
          coupleBtn, coupleRateText, frequencyText, itemLayout, remindTimeText, ringImg,
          selfAvatarImg, selfRateText, titleText);
    }
    // The ID that stopped the search is resolved to its resource name and included in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
