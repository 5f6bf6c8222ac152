/*
 * Wraps one inflated ranking row whose root is a LinearLayout holding two avatar images with their
 * crown images, two name texts and a ranking area, so callers reach those views through typed
 * final fields instead of repeated lookups. Both inflate overloads build the view tree and pass it
 * to bind. bind resolves every child by ID and either returns a filled binding or throws on the
 * first view it cannot find. An instance holds only references to views of that one tree and keeps
 * no other state.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import zone.gardazo.gardazo.R;

public final class ItemRankingBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, and getRoot returns it unchanged. bind casts
   * it to LinearLayout, so a root of any other class fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarCrownImg1;

  @NonNull
  public final ImageView avatarCrownImg2;

  @NonNull
  public final ShapeableImageView avatarImg1;

  @NonNull
  public final ShapeableImageView avatarImg2;

  @NonNull
  public final LinearLayout myLocationLayout;

  @NonNull
  public final TextView nameText1;

  @NonNull
  public final TextView nameText2;

  @NonNull
  public final LinearLayout oursRankingLayout;

  @NonNull
  public final TextView oursRankingText;

  @NonNull
  public final TextView oursSweetNumText;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument is present.
   */
  private ItemRankingBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarCrownImg1,
      @NonNull ImageView avatarCrownImg2, @NonNull ShapeableImageView avatarImg1,
      @NonNull ShapeableImageView avatarImg2, @NonNull LinearLayout myLocationLayout,
      @NonNull TextView nameText1, @NonNull TextView nameText2,
      @NonNull LinearLayout oursRankingLayout, @NonNull TextView oursRankingText,
      @NonNull TextView oursSweetNumText) {
    this.rootView = rootView;
    this.avatarCrownImg1 = avatarCrownImg1;
    this.avatarCrownImg2 = avatarCrownImg2;
    this.avatarImg1 = avatarImg1;
    this.avatarImg2 = avatarImg2;
    this.myLocationLayout = myLocationLayout;
    this.nameText1 = nameText1;
    this.nameText2 = nameText2;
    this.oursRankingLayout = oursRankingLayout;
    this.oursRankingText = oursRankingText;
    this.oursSweetNumText = oursSweetNumText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand. Inflating with false still lets parent supply the root's
    // layout params and keeps the return value as the inflated root, and addView then attaches it
    // only when asked.
    View root = inflater.inflate(R.layout.item_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankingBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it holding the first missing ID in this
    // fixed order. For example, if avatar_img_1 and name_text_2 are both absent, only avatar_img_1
    // is reported.
    missingId: {
      id = R.id.avatar_crown_img_1;
      // findChildViewById searches below rootView. A view with the right ID but a different class
      // does not come back as null; it throws ClassCastException at this assignment.
      ImageView avatarCrownImg1 = ViewBindings.findChildViewById(rootView, id);
      if (avatarCrownImg1 == null) {
        break missingId;
      }

      id = R.id.avatar_crown_img_2;
      ImageView avatarCrownImg2 = ViewBindings.findChildViewById(rootView, id);
      if (avatarCrownImg2 == null) {
        break missingId;
      }

      id = R.id.avatar_img_1;
      ShapeableImageView avatarImg1 = ViewBindings.findChildViewById(rootView, id);
      if (avatarImg1 == null) {
        break missingId;
      }

      id = R.id.avatar_img_2;
      ShapeableImageView avatarImg2 = ViewBindings.findChildViewById(rootView, id);
      if (avatarImg2 == null) {
        break missingId;
      }

      id = R.id.my_location_layout;
      LinearLayout myLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (myLocationLayout == null) {
        break missingId;
      }

      id = R.id.name_text_1;
      TextView nameText1 = ViewBindings.findChildViewById(rootView, id);
      if (nameText1 == null) {
        break missingId;
      }

      id = R.id.name_text_2;
      TextView nameText2 = ViewBindings.findChildViewById(rootView, id);
      if (nameText2 == null) {
        break missingId;
      }

      id = R.id.ours_ranking_layout;
      LinearLayout oursRankingLayout = ViewBindings.findChildViewById(rootView, id);
      if (oursRankingLayout == null) {
        break missingId;
      }

      id = R.id.ours_ranking_text;
      TextView oursRankingText = ViewBindings.findChildViewById(rootView, id);
      if (oursRankingText == null) {
        break missingId;
      }

      id = R.id.ours_sweet_num_text;
      TextView oursSweetNumText = ViewBindings.findChildViewById(rootView, id);
      if (oursSweetNumText == null) {
        break missingId;
      }

      return new ItemRankingBinding((LinearLayout) rootView, avatarCrownImg1, avatarCrownImg2,
          avatarImg1, avatarImg2, myLocationLayout, nameText1, nameText2, oursRankingLayout,
          oursRankingText, oursSweetNumText);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
