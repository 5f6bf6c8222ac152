/*
 * Binds the view_figure_posture layout: a ConstraintLayout with bgView, closeBtn, a saveBtn text
 * and two posture groups. Each posture group is made of a Layer, an image, a FrameLayout and a
 * text. inflate builds the views, and bind looks up the eleven children by ID in alphabetical
 * order, returning an immutable binding only when every one is present. Callers read the views
 * from the public final fields; the binding holds no other state.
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

public final class ViewFigurePostureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final View closeBtn;

  /**
   * Layer is a ConstraintLayout helper view that groups the views it references, so rotation,
   * scale or translation set on it apply across that group. The field uses the fully qualified
   * type because it is not imported.
   */
  @NonNull
  public final androidx.constraintlayout.helper.widget.Layer posture1Btn;

  @NonNull
  public final ImageView posture1Img;

  @NonNull
  public final FrameLayout posture1SelectedLayout;

  @NonNull
  public final TextView posture1Text;

  /**
   * Second option. The posture2 fields match the posture1 fields one for one, each filled from its
   * posture_2_ ID.
   */
  @NonNull
  public final androidx.constraintlayout.helper.widget.Layer posture2Btn;

  @NonNull
  public final ImageView posture2Img;

  @NonNull
  public final FrameLayout posture2SelectedLayout;

  @NonNull
  public final TextView posture2Text;

  @NonNull
  public final TextView saveBtn;

  /**
   * Twelve arguments in field order. All are Views, so a swapped pair of the same type still
   * compiles.
   */
  private ViewFigurePostureBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull View closeBtn,
      @NonNull androidx.constraintlayout.helper.widget.Layer posture1Btn,
      @NonNull ImageView posture1Img, @NonNull FrameLayout posture1SelectedLayout,
      @NonNull TextView posture1Text,
      @NonNull androidx.constraintlayout.helper.widget.Layer posture2Btn,
      @NonNull ImageView posture2Img, @NonNull FrameLayout posture2SelectedLayout,
      @NonNull TextView posture2Text, @NonNull TextView saveBtn) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.closeBtn = closeBtn;
    this.posture1Btn = posture1Btn;
    this.posture1Img = posture1Img;
    this.posture1SelectedLayout = posture1SelectedLayout;
    this.posture1Text = posture1Text;
    this.posture2Btn = posture2Btn;
    this.posture2Img = posture2Img;
    this.posture2SelectedLayout = posture2SelectedLayout;
    this.posture2Text = posture2Text;
    this.saveBtn = saveBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFigurePostureBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFigurePostureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attaching happens through addView
    // below, so attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.view_figure_posture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFigurePostureBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Each failed lookup breaks out with id naming that view. Only a full set of eleven reaches
    // the constructor.
    missingId: {
      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.close_btn;
      View closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.posture_1_btn;
      // The generic lookup takes Layer from the declared variable type. The element with ID
      // posture_1_btn must therefore be a Layer, or this assignment throws ClassCastException.
      androidx.constraintlayout.helper.widget.Layer posture1Btn = ViewBindings.findChildViewById(rootView, id);
      if (posture1Btn == null) {
        break missingId;
      }

      id = R.id.posture_1_img;
      ImageView posture1Img = ViewBindings.findChildViewById(rootView, id);
      if (posture1Img == null) {
        break missingId;
      }

      id = R.id.posture_1_selected_layout;
      FrameLayout posture1SelectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (posture1SelectedLayout == null) {
        break missingId;
      }

      id = R.id.posture_1_text;
      TextView posture1Text = ViewBindings.findChildViewById(rootView, id);
      if (posture1Text == null) {
        break missingId;
      }

      id = R.id.posture_2_btn;
      androidx.constraintlayout.helper.widget.Layer posture2Btn = ViewBindings.findChildViewById(rootView, id);
      if (posture2Btn == null) {
        break missingId;
      }

      id = R.id.posture_2_img;
      ImageView posture2Img = ViewBindings.findChildViewById(rootView, id);
      if (posture2Img == null) {
        break missingId;
      }

      id = R.id.posture_2_selected_layout;
      FrameLayout posture2SelectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (posture2SelectedLayout == null) {
        break missingId;
      }

      id = R.id.posture_2_text;
      TextView posture2Text = ViewBindings.findChildViewById(rootView, id);
      if (posture2Text == null) {
        break missingId;
      }

      // save_btn is checked last, so if both it and an earlier ID are missing, only the earlier
      // one is reported.
      id = R.id.save_btn;
      TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ViewFigurePostureBinding((ConstraintLayout) rootView, bgView, closeBtn, posture1Btn,
          posture1Img, posture1SelectedLayout, posture1Text, posture2Btn, posture2Img,
          posture2SelectedLayout, posture2Text, saveBtn);
    }
    // getResourceName turns id into its package:type/entry name for the message, for example the
    // full name of close_btn when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
