/*
 * Binds the item_received_gift_record layout to four typed child views held under a
 * ConstraintLayout root. An inflate call inflates the layout, attaches it only on request, and
 * delegates to bind. bind resolves consigneeHeadImg, giftImg, periodText and receivedDateText in
 * that order and constructs the binding only if none is missing; otherwise it throws with the
 * absent ID's name.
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

public final class ItemReceivedGiftRecordBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout's top element has to be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView consigneeHeadImg;

  @NonNull
  public final ImageView giftImg;

  @NonNull
  public final TextView periodText;

  @NonNull
  public final TextView receivedDateText;

  private ItemReceivedGiftRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView consigneeHeadImg, @NonNull ImageView giftImg,
      @NonNull TextView periodText, @NonNull TextView receivedDateText) {
    this.rootView = rootView;
    this.consigneeHeadImg = consigneeHeadImg;
    this.giftImg = giftImg;
    this.periodText = periodText;
    this.receivedDateText = receivedDateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceivedGiftRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with a null parent and no attaching; the caller adds getRoot to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceivedGiftRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to derive layout params, never to attach. Attaching
    // happens here only when attachToParent is true, and then the parent must not be null.
    View root = inflater.inflate(R.layout.item_received_gift_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceivedGiftRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // The lookups run in declaration order, so with giftImg and periodText both missing, the
    // exception names giftImg.
    missingId: {
      id = R.id.consigneeHeadImg;
      ImageView consigneeHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (consigneeHeadImg == null) {
        break missingId;
      }

      id = R.id.giftImg;
      ImageView giftImg = ViewBindings.findChildViewById(rootView, id);
      if (giftImg == null) {
        break missingId;
      }

      id = R.id.periodText;
      TextView periodText = ViewBindings.findChildViewById(rootView, id);
      if (periodText == null) {
        break missingId;
      }

      id = R.id.receivedDateText;
      TextView receivedDateText = ViewBindings.findChildViewById(rootView, id);
      if (receivedDateText == null) {
        break missingId;
      }

      // All four views were found; only the root cast can still fail here.
      return new ItemReceivedGiftRecordBinding((ConstraintLayout) rootView, consigneeHeadImg,
          giftImg, periodText, receivedDateText);
    }
    // The ID left in id is resolved to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
