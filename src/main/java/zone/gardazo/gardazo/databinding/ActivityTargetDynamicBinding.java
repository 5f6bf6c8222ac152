/*
 * Binds the activity_target_dynamic layout to nine final typed fields, among them two
 * RadioButtons, a RadioGroup and a ViewPager2. inflate builds the view tree and hands it to bind,
 * which finds every view by id. bind creates the binding only if all nine are present; otherwise
 * it throws and no binding is returned. getRoot returns the LinearLayout root.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import zone.gardazo.gardazo.R;

public final class ActivityTargetDynamicBinding implements ViewBinding {
  /**
   * Root of the layout, held as LinearLayout because bind casts to it. It is reachable only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RadioButton coupleRb;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Typed as plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View selectBgView;

  @NonNull
  public final RadioButton selfRb;

  @NonNull
  public final ConstraintLayout tabLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Called only from bind once every lookup has succeeded. coupleRb and selfRb share a type, so
   * swapping them in that call would compile but bind each field to the other button.
   */
  private ActivityTargetDynamicBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull RadioButton coupleRb, @NonNull RadioGroup radioGroup, @NonNull View selectBgView,
      @NonNull RadioButton selfRb, @NonNull ConstraintLayout tabLayout,
      @NonNull TextView titleText, @NonNull LinearLayout topLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.coupleRb = coupleRb;
    this.radioGroup = radioGroup;
    this.selectBgView = selectBgView;
    this.selfRb = selfRb;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.topLayout = topLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTargetDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTargetDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. Attachment, when requested, happens through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_target_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up views in field order beneath rootView, and the first one not found is the one
   * reported. For example, with both coupleRb and viewPager gone, only coupleRb is named. A view
   * of the wrong class under an id throws ClassCastException at its assignment.
   */
  @NonNull
  public static ActivityTargetDynamicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.coupleRb;
      RadioButton coupleRb = ViewBindings.findChildViewById(rootView, id);
      if (coupleRb == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.selectBgView;
      View selectBgView = ViewBindings.findChildViewById(rootView, id);
      if (selectBgView == null) {
        break missingId;
      }

      id = R.id.selfRb;
      RadioButton selfRb = ViewBindings.findChildViewById(rootView, id);
      if (selfRb == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      ConstraintLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all nine views were found. The cast requires the layout's root to be a
      // LinearLayout.
      return new ActivityTargetDynamicBinding((LinearLayout) rootView, backBtn, coupleRb,
          radioGroup, selectBgView, selfRb, tabLayout, titleText, topLayout, viewPager);
    }
    // Converts the failing id into its resource name, so the message reads like
    // package:id/viewPager instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
