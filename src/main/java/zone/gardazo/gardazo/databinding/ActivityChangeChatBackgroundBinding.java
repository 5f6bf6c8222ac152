/*
 * Binds the chat-background layout, rooted at a ConstraintLayout and built around a RecyclerView,
 * to typed public fields. Both inflate overloads end in bind, which checks six ids in order. bind
 * builds the binding only when all six are found and otherwise throws with the name of the first
 * missing id. getRoot returns the root for display.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.widget.NetworkErrorView;
import zone.gardazo.gardazo.widget.StatusBarPaddingLayout;

public final class ActivityChangeChatBackgroundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final RecyclerView chatBgRv;

  @NonNull
  public final ImageView moreImg;

  @NonNull
  public final NetworkErrorView networkErrorView;

  /**
   * Shares its class with the root but is resolved by its own id, separately from rootView.
   */
  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final StatusBarPaddingLayout topView;

  /**
   * Stores views that bind has already checked; nothing here validates them again.
   */
  private ActivityChangeChatBackgroundBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImg, @NonNull RecyclerView chatBgRv, @NonNull ImageView moreImg,
      @NonNull NetworkErrorView networkErrorView, @NonNull ConstraintLayout titleLayout,
      @NonNull StatusBarPaddingLayout topView) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.chatBgRv = chatBgRv;
    this.moreImg = moreImg;
    this.networkErrorView = networkErrorView;
    this.titleLayout = titleLayout;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching.
   */
  @NonNull
  public static ActivityChangeChatBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent without attaching gives the root parent-generated LayoutParams.
   * addView runs only when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static ActivityChangeChatBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_chat_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeChatBackgroundBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // For example, if chatBgRv is missing, id is R.id.chatBgRv and the lookups for moreImg,
    // networkErrorView, titleLayout and topView are skipped.
    missingId: {
      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.chatBgRv;
      RecyclerView chatBgRv = ViewBindings.findChildViewById(rootView, id);
      if (chatBgRv == null) {
        break missingId;
      }

      id = R.id.moreImg;
      ImageView moreImg = ViewBindings.findChildViewById(rootView, id);
      if (moreImg == null) {
        break missingId;
      }

      id = R.id.networkErrorView;
      NetworkErrorView networkErrorView = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorView == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.topView;
      StatusBarPaddingLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout, matching getRoot's return
      // type.
      return new ActivityChangeChatBackgroundBinding((ConstraintLayout) rootView, backImg, chatBgRv,
          moreImg, networkErrorView, titleLayout, topView);
    }
    // Reports the first absent view in lookup order, by name, for example
    // zone.gardazo.gardazo:id/backImg.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown from bind, so callers of either inflate overload receive it too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
