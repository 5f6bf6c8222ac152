/*
 * Holds typed references to the views of the widget_love layout, whose root is a FrameLayout. The
 * inflate overloads build the view tree from that layout and pass it to bind. bind looks up every
 * required child by id and builds the binding only when all of them are found; otherwise it throws
 * a NullPointerException that names the missing id. The binding is a fixed snapshot of those
 * views: every field is final, and getRoot returns the same view that was handed to bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;

public final class WidgetLoveBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to FrameLayout and returned by getRoot; it is the same object as
   * the public field root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView anniversaryDayText;

  @NonNull
  public final TextView anniversaryDisplayTypeText;

  @NonNull
  public final LinearLayout anniversaryLayout;

  @NonNull
  public final TextView anniversaryNameText;

  @NonNull
  public final ImageView coupleAvatarImg;

  @NonNull
  public final ImageView coupleAvatarLoveImg;

  @NonNull
  public final ImageView crushImg;

  @NonNull
  public final TextView dayUnitText;

  @NonNull
  public final LinearLayout loveEachOtherDaysLayout;

  @NonNull
  public final TextView loveEachOtherDaysText;

  @NonNull
  public final ImageView loveImg;

  /**
   * Same instance as rootView, because bind passes the cast rootView for both constructor
   * arguments.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView selfAvatarImg;

  @NonNull
  public final ImageView selfAvatarLoveImg;

  @NonNull
  public final ImageView singleAristocratImg;

  @NonNull
  public final ImageView singleImg;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public final ImageView waitToBindImg;

  /**
   * Private, so instances only come from bind, which has already checked that every view is
   * non-null before calling it.
   */
  private WidgetLoveBinding(@NonNull FrameLayout rootView, @NonNull TextView anniversaryDayText,
      @NonNull TextView anniversaryDisplayTypeText, @NonNull LinearLayout anniversaryLayout,
      @NonNull TextView anniversaryNameText, @NonNull ImageView coupleAvatarImg,
      @NonNull ImageView coupleAvatarLoveImg, @NonNull ImageView crushImg,
      @NonNull TextView dayUnitText, @NonNull LinearLayout loveEachOtherDaysLayout,
      @NonNull TextView loveEachOtherDaysText, @NonNull ImageView loveImg,
      @NonNull FrameLayout root, @NonNull ImageView selfAvatarImg,
      @NonNull ImageView selfAvatarLoveImg, @NonNull ImageView singleAristocratImg,
      @NonNull ImageView singleImg, @NonNull TextView tipText, @NonNull FrameLayout topLayout,
      @NonNull ImageView waitToBindImg) {
    this.rootView = rootView;
    this.anniversaryDayText = anniversaryDayText;
    this.anniversaryDisplayTypeText = anniversaryDisplayTypeText;
    this.anniversaryLayout = anniversaryLayout;
    this.anniversaryNameText = anniversaryNameText;
    this.coupleAvatarImg = coupleAvatarImg;
    this.coupleAvatarLoveImg = coupleAvatarLoveImg;
    this.crushImg = crushImg;
    this.dayUnitText = dayUnitText;
    this.loveEachOtherDaysLayout = loveEachOtherDaysLayout;
    this.loveEachOtherDaysText = loveEachOtherDaysText;
    this.loveImg = loveImg;
    this.root = root;
    this.selfAvatarImg = selfAvatarImg;
    this.selfAvatarLoveImg = selfAvatarLoveImg;
    this.singleAristocratImg = singleAristocratImg;
    this.singleImg = singleImg;
    this.tipText = tipText;
    this.topLayout = topLayout;
    this.waitToBindImg = waitToBindImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLoveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and the caller must add it to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand afterwards, so the
    // inflated layout root is what gets bound rather than the parent. Calling with attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.widget_love, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLoveBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // A successful run returns from inside this labeled block; any failed lookup breaks out with
    // id still holding the failing id, so the code after the block runs only when a view is
    // missing.
    missingId: {
      id = R.id.anniversaryDayText;
      // Lookups run in a fixed order and stop at the first miss, so only the earliest missing id
      // is reported. For example, if both loveImg and tipText are absent, the message names
      // loveImg.
      TextView anniversaryDayText = ViewBindings.findChildViewById(rootView, id);
      if (anniversaryDayText == null) {
        break missingId;
      }

      id = R.id.anniversaryDisplayTypeText;
      TextView anniversaryDisplayTypeText = ViewBindings.findChildViewById(rootView, id);
      if (anniversaryDisplayTypeText == null) {
        break missingId;
      }

      id = R.id.anniversaryLayout;
      LinearLayout anniversaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (anniversaryLayout == null) {
        break missingId;
      }

      id = R.id.anniversaryNameText;
      TextView anniversaryNameText = ViewBindings.findChildViewById(rootView, id);
      if (anniversaryNameText == null) {
        break missingId;
      }

      id = R.id.coupleAvatarImg;
      ImageView coupleAvatarImg = ViewBindings.findChildViewById(rootView, id);
      if (coupleAvatarImg == null) {
        break missingId;
      }

      id = R.id.coupleAvatarLoveImg;
      ImageView coupleAvatarLoveImg = ViewBindings.findChildViewById(rootView, id);
      if (coupleAvatarLoveImg == null) {
        break missingId;
      }

      id = R.id.crushImg;
      ImageView crushImg = ViewBindings.findChildViewById(rootView, id);
      if (crushImg == null) {
        break missingId;
      }

      id = R.id.dayUnitText;
      TextView dayUnitText = ViewBindings.findChildViewById(rootView, id);
      if (dayUnitText == null) {
        break missingId;
      }

      id = R.id.loveEachOtherDaysLayout;
      LinearLayout loveEachOtherDaysLayout = ViewBindings.findChildViewById(rootView, id);
      if (loveEachOtherDaysLayout == null) {
        break missingId;
      }

      id = R.id.loveEachOtherDaysText;
      TextView loveEachOtherDaysText = ViewBindings.findChildViewById(rootView, id);
      if (loveEachOtherDaysText == null) {
        break missingId;
      }

      id = R.id.loveImg;
      ImageView loveImg = ViewBindings.findChildViewById(rootView, id);
      if (loveImg == null) {
        break missingId;
      }

      // The root is not looked up: rootView itself becomes the root field, and this cast throws
      // ClassCastException if the layout root is not a FrameLayout.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.selfAvatarImg;
      ImageView selfAvatarImg = ViewBindings.findChildViewById(rootView, id);
      if (selfAvatarImg == null) {
        break missingId;
      }

      id = R.id.selfAvatarLoveImg;
      ImageView selfAvatarLoveImg = ViewBindings.findChildViewById(rootView, id);
      if (selfAvatarLoveImg == null) {
        break missingId;
      }

      id = R.id.singleAristocratImg;
      ImageView singleAristocratImg = ViewBindings.findChildViewById(rootView, id);
      if (singleAristocratImg == null) {
        break missingId;
      }

      id = R.id.singleImg;
      ImageView singleImg = ViewBindings.findChildViewById(rootView, id);
      if (singleImg == null) {
        break missingId;
      }

      id = R.id.tipText;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.topLayout;
      FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.waitToBindImg;
      ImageView waitToBindImg = ViewBindings.findChildViewById(rootView, id);
      if (waitToBindImg == null) {
        break missingId;
      }

      // All required views were found, so the binding is built with rootView supplied both as the
      // private root and as the public root field.
      return new WidgetLoveBinding((FrameLayout) rootView, anniversaryDayText,
          anniversaryDisplayTypeText, anniversaryLayout, anniversaryNameText, coupleAvatarImg,
          coupleAvatarLoveImg, crushImg, dayUnitText, loveEachOtherDaysLayout, loveEachOtherDaysText,
          loveImg, root, selfAvatarImg, selfAvatarLoveImg, singleAristocratImg, singleImg, tipText,
          topLayout, waitToBindImg);
    }
    // getResourceName gives the id in "package:type/entry" form, which keeps the error readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
