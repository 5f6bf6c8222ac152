/*
 * Groups eight views of activity_pet_gift, two of which are containers, behind final fields, with
 * a FrameLayout root. Callers either inflate the layout, which also attaches it to a parent on
 * request, or pass an existing root to bind. bind resolves the ids in a fixed sequence and
 * constructs the object only if every lookup succeeds. Otherwise it throws an exception naming the
 * first absent id, so the fields are never null.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;

public final class ActivityPetGiftBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView butterflyImg;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView gift1Img;

  @NonNull
  public final ImageView gift2Img;

  @NonNull
  public final TextView receiveGiftBtn;

  @NonNull
  public final TextView titleText;

  /**
   * The constructor is private, so the only way in is bind, which has already found each of the
   * eight views.
   */
  private ActivityPetGiftBinding(@NonNull FrameLayout rootView, @NonNull ImageView butterflyImg,
      @NonNull FrameLayout contentLayout, @NonNull ConstraintLayout contentRoot,
      @NonNull TextView descriptionText, @NonNull ImageView gift1Img, @NonNull ImageView gift2Img,
      @NonNull TextView receiveGiftBtn, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.butterflyImg = butterflyImg;
    this.contentLayout = contentLayout;
    this.contentRoot = contentRoot;
    this.descriptionText = descriptionText;
    this.gift1Img = gift1Img;
    this.gift2Img = gift2Img;
    this.receiveGiftBtn = receiveGiftBtn;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPetGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPetGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the explicit addView below so that bind always receives the inflated
    // layout's own root; a true attachToParent with a null parent fails at that call.
    View root = inflater.inflate(R.layout.activity_pet_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPetGiftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // gift1Img and gift2Img are separate ids checked one after the other. If gift1Img exists and
    // gift2Img does not, the search stops there, receive_gift_btn and title_text are never looked
    // up, and the message names gift2Img.
    missingId: {
      id = R.id.butterfly_img;
      ImageView butterflyImg = ViewBindings.findChildViewById(rootView, id);
      if (butterflyImg == null) {
        break missingId;
      }

      id = R.id.content_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.content_root;
      ConstraintLayout contentRoot = ViewBindings.findChildViewById(rootView, id);
      if (contentRoot == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.gift1Img;
      ImageView gift1Img = ViewBindings.findChildViewById(rootView, id);
      if (gift1Img == null) {
        break missingId;
      }

      id = R.id.gift2Img;
      ImageView gift2Img = ViewBindings.findChildViewById(rootView, id);
      if (gift2Img == null) {
        break missingId;
      }

      id = R.id.receive_gift_btn;
      TextView receiveGiftBtn = ViewBindings.findChildViewById(rootView, id);
      if (receiveGiftBtn == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException even
      // after all eight lookups have succeeded.
      return new ActivityPetGiftBinding((FrameLayout) rootView, butterflyImg, contentLayout,
          contentRoot, descriptionText, gift1Img, gift2Img, receiveGiftBtn, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
