/*
 * Gives typed access to the seven required child views of the view_home_figure layout, whose root
 * is a ConstraintLayout. Callers either inflate that layout through one of the inflate overloads
 * or wrap an existing view with bind. Both paths end in bind, which resolves every id before
 * constructing the binding. Two of the fields use libpag's PAGView.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.libpag.PAGView;

import zone.gardazo.gardazo.R;

public final class ViewHomeFigureBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is typed as ConstraintLayout to match the cast in
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bubbleBottomImg;

  @NonNull
  public final FrameLayout bubbleBtn;

  @NonNull
  public final ImageView bubbleImg;

  @NonNull
  public final PAGView bubblePagView;

  @NonNull
  public final ImageView bubbleTopImg;

  /**
   * Typed as plain View, so any view class carrying the click_btn id satisfies the lookup.
   */
  @NonNull
  public final View clickBtn;

  @NonNull
  public final FrameLayout layerLayout;

  private ViewHomeFigureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bubbleBottomImg, @NonNull FrameLayout bubbleBtn,
      @NonNull ImageView bubbleImg, @NonNull PAGView bubblePagView,
      @NonNull ImageView bubbleTopImg, @NonNull View clickBtn,
      @NonNull FrameLayout layerLayout) {
    this.rootView = rootView;
    this.bubbleBottomImg = bubbleBottomImg;
    this.bubbleBtn = bubbleBtn;
    this.bubbleImg = bubbleImg;
    this.bubblePagView = bubblePagView;
    this.bubbleTopImg = bubbleTopImg;
    this.clickBtn = clickBtn;
    this.layerLayout = layerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeFigureBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent: no layout params come from a container, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeFigureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's root; with true, inflate would return parent,
    // and bind would be handed the parent instead.
    View root = inflater.inflate(R.layout.view_home_figure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeFigureBinding bind(@NonNull View rootView) {
    int id;
    // If any lookup returns null, the block is left early with id still naming that view. For
    // example, a missing bubbleImg stops the chain before bubblePagView is looked up.
    missingId: {
      id = R.id.bubbleBottomImg;
      ImageView bubbleBottomImg = ViewBindings.findChildViewById(rootView, id);
      if (bubbleBottomImg == null) {
        break missingId;
      }

      id = R.id.bubbleBtn;
      FrameLayout bubbleBtn = ViewBindings.findChildViewById(rootView, id);
      if (bubbleBtn == null) {
        break missingId;
      }

      id = R.id.bubbleImg;
      ImageView bubbleImg = ViewBindings.findChildViewById(rootView, id);
      if (bubbleImg == null) {
        break missingId;
      }

      id = R.id.bubblePagView;
      PAGView bubblePagView = ViewBindings.findChildViewById(rootView, id);
      if (bubblePagView == null) {
        break missingId;
      }

      id = R.id.bubbleTopImg;
      ImageView bubbleTopImg = ViewBindings.findChildViewById(rootView, id);
      if (bubbleTopImg == null) {
        break missingId;
      }

      id = R.id.click_btn;
      View clickBtn = ViewBindings.findChildViewById(rootView, id);
      if (clickBtn == null) {
        break missingId;
      }

      id = R.id.layer_layout;
      FrameLayout layerLayout = ViewBindings.findChildViewById(rootView, id);
      if (layerLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is another view type.
      return new ViewHomeFigureBinding((ConstraintLayout) rootView, bubbleBottomImg, bubbleBtn,
          bubbleImg, bubblePagView, bubbleTopImg, clickBtn, layerLayout);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
