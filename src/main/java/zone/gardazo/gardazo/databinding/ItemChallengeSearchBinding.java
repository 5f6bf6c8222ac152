/*
 * Binds a challenge search result row from R.layout.item_challenge_search: a LinearLayout root
 * holding a TextView named getChallengeBtn and a title TextView. inflate creates the tree and
 * passes the root to bind. bind looks the two children up by ID, getChallengeBtn first, and throws
 * NullPointerException naming the first one absent.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;

public final class ItemChallengeSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView getChallengeBtn;

  @NonNull
  public final TextView titleText;

  private ItemChallengeSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView getChallengeBtn, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.getChallengeBtn = getChallengeBtn;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChallengeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result is detached and has no layout parameters
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChallengeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_challenge_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChallengeSearchBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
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

      // Both children are non-null here. The root must be a LinearLayout, or the cast throws
      // ClassCastException.
      return new ItemChallengeSearchBinding((LinearLayout) rootView, getChallengeBtn, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
