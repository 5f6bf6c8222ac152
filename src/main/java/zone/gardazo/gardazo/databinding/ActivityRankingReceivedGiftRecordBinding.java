/*
 * Binds the activity_ranking_received_gift_record layout, whose root is a LinearLayout, to six
 * typed child references. The inflate overloads build the tree and hand it to bind. bind finds
 * each child in a fixed order and constructs the binding only when all of them are present;
 * otherwise it throws, naming the first absent ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.widget.NetworkErrorView;

public final class ActivityRankingReceivedGiftRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final NetworkErrorView networkErrorLayout;

  @NonNull
  public final LinearLayout notDataLayout;

  @NonNull
  public final RecyclerView recordRv;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout topLayout;

  /**
   * Private, so every instance passes through bind's checks first.
   */
  private ActivityRankingReceivedGiftRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backBtn, @NonNull NetworkErrorView networkErrorLayout,
      @NonNull LinearLayout notDataLayout, @NonNull RecyclerView recordRv,
      @NonNull TextView titleText, @NonNull FrameLayout topLayout) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.networkErrorLayout = networkErrorLayout;
    this.notDataLayout = notDataLayout;
    this.recordRv = recordRv;
    this.titleText = titleText;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankingReceivedGiftRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root is left detached, without parent layout params, for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankingReceivedGiftRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done below, so that bind receives the
    // layout root and not the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.activity_ranking_received_gift_record, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankingReceivedGiftRecordBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // For example, if backBtn and networkErrorLayout are found but notDataLayout is not, id is
      // left at R.id.notDataLayout when the break fires, and the later views are never looked up.
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.networkErrorLayout;
      NetworkErrorView networkErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorLayout == null) {
        break missingId;
      }

      id = R.id.notDataLayout;
      LinearLayout notDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (notDataLayout == null) {
        break missingId;
      }

      id = R.id.recordRv;
      RecyclerView recordRv = ViewBindings.findChildViewById(rootView, id);
      if (recordRv == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.topLayout;
      FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new ActivityRankingReceivedGiftRecordBinding((LinearLayout) rootView, backBtn,
          networkErrorLayout, notDataLayout, recordRv, titleText, topLayout);
    }
    // Reached only through a break, with id still holding the failing ID, which getResourceName
    // turns into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
