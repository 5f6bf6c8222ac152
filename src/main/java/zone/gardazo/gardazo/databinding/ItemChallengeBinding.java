/*
 * Binds a challenge list row whose root is a SwipeMenuLayout. It exposes delete and edit
 * ImageViews, a TextView named getChallengeBtn and a title TextView. inflate creates
 * R.layout.item_challenge and passes the root to bind. bind resolves the four children by ID and
 * only then builds a binding whose fields are final. Because getRoot returns the SwipeMenuLayout
 * type, callers can use that layout's own methods without a cast.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import zone.gardazo.gardazo.R;

public final class ItemChallengeBinding implements ViewBinding {
  /**
   * Declared as SwipeMenuLayout, so bind's cast fails with ClassCastException if the layout's root
   * element is any other type.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ImageView deleteChallengeBtn;

  @NonNull
  public final ImageView editChallengeBtn;

  @NonNull
  public final TextView getChallengeBtn;

  @NonNull
  public final TextView titleText;

  private ItemChallengeBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull ImageView deleteChallengeBtn, @NonNull ImageView editChallengeBtn,
      @NonNull TextView getChallengeBtn, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.deleteChallengeBtn = deleteChallengeBtn;
    this.editChallengeBtn = editChallengeBtn;
    this.getChallengeBtn = getChallengeBtn;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the root afterwards keeps bind working on the row root.
    // Inflating straight into the parent would return the parent instead.
    View root = inflater.inflate(R.layout.item_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChallengeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.deleteChallengeBtn;
      ImageView deleteChallengeBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteChallengeBtn == null) {
        break missingId;
      }

      id = R.id.editChallengeBtn;
      ImageView editChallengeBtn = ViewBindings.findChildViewById(rootView, id);
      if (editChallengeBtn == null) {
        break missingId;
      }

      id = R.id.getChallengeBtn;
      TextView getChallengeBtn = ViewBindings.findChildViewById(rootView, id);
      if (getChallengeBtn == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemChallengeBinding((SwipeMenuLayout) rootView, deleteChallengeBtn,
          editChallengeBtn, getChallengeBtn, titleText);
    }
    // When a lookup fails, id holds the last ID tried, and getResourceName turns that int into a
    // readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
