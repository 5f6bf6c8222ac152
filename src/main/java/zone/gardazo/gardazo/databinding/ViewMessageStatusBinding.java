/*
 * Binds the view_message_status layout, inflated directly into a required parent that then serves
 * as the root. bind looks up the four children, three ImageViews and a ProgressBar, once and keeps
 * them as final fields. A missing id ends in a NullPointerException naming it. There is no inflate
 * form without a parent.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;

public final class ViewMessageStatusBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was passed to bind, with no cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView readView;

  @NonNull
  public final ImageView sendFailView;

  @NonNull
  public final ProgressBar sendingView;

  @NonNull
  public final ImageView unreadView;

  private ViewMessageStatusBinding(@NonNull View rootView, @NonNull ImageView readView,
      @NonNull ImageView sendFailView, @NonNull ProgressBar sendingView,
      @NonNull ImageView unreadView) {
    this.rootView = rootView;
    this.readView = readView;
    this.sendFailView = sendFailView;
    this.sendingView = sendingView;
    this.unreadView = unreadView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMessageStatusBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front with the message parent, before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches directly, because a parent is given and attachToRoot is left at its default of true
    // for a non-null root.
    inflater.inflate(R.layout.view_message_status, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMessageStatusBinding bind(@NonNull View rootView) {
    int id;
    // Order is readView, sendFailView, sendingView, unreadView; id keeps the id of the view that
    // stopped the chain.
    missingId: {
      id = R.id.readView;
      ImageView readView = ViewBindings.findChildViewById(rootView, id);
      if (readView == null) {
        break missingId;
      }

      id = R.id.sendFailView;
      ImageView sendFailView = ViewBindings.findChildViewById(rootView, id);
      if (sendFailView == null) {
        break missingId;
      }

      id = R.id.sendingView;
      ProgressBar sendingView = ViewBindings.findChildViewById(rootView, id);
      if (sendingView == null) {
        break missingId;
      }

      id = R.id.unreadView;
      ImageView unreadView = ViewBindings.findChildViewById(rootView, id);
      if (unreadView == null) {
        break missingId;
      }

      // No cast is needed here, since rootView is stored as a plain View.
      return new ViewMessageStatusBinding(rootView, readView, sendFailView, sendingView,
          unreadView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
