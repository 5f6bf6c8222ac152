/*
 * Binds the top-three ranking layout, a ConstraintLayout holding three parallel groups of views,
 * one each for first, second and third place. Each group has a layout, an image view, two avatar
 * images with their crown images, two name texts beside a name layout, a GrabTheSofa text, and a
 * SweetNum text with its own layout. inflate creates the tree and passes it to bind. bind resolves
 * all 36 child views by ID and returns a binding only when every one is present. The binding keeps
 * no state beyond these view references.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;

public final class ItemRankingTopThreeBinding implements ViewBinding {
  /**
   * This is the root of the tree given to bind, and getRoot returns it unchanged on every call.
   * bind casts it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields come in three blocks of twelve, first, second and then third place, each block ordered
   * by its ID name. All of them are final and set once by the constructor.
   */
  @NonNull
  public final ImageView topFirstAvatar1CrownImg;

  @NonNull
  public final ImageView topFirstAvatar1Img;

  @NonNull
  public final ImageView topFirstAvatar2CrownImg;

  @NonNull
  public final ImageView topFirstAvatar2Img;

  @NonNull
  public final TextView topFirstGrabTheSofaText;

  /**
   * Typed as plain View, so the layout may use any view class for this ID, and this lookup can
   * fail only when the view is absent.
   */
  @NonNull
  public final View topFirstImg;

  /**
   * This is the container for the first-place group. The other views of the group are looked up
   * from the root rather than from this layout, so the binding does not require them to be its
   * children.
   */
  @NonNull
  public final ConstraintLayout topFirstLayout;

  @NonNull
  public final TextView topFirstName1Text;

  @NonNull
  public final TextView topFirstName2Text;

  @NonNull
  public final LinearLayout topFirstNameLayout;

  @NonNull
  public final LinearLayout topFirstSweetNumLayout;

  @NonNull
  public final TextView topFirstSweetNumText;

  @NonNull
  public final ImageView topSecondAvatar1CrownImg;

  @NonNull
  public final ImageView topSecondAvatar1Img;

  @NonNull
  public final ImageView topSecondAvatar2CrownImg;

  @NonNull
  public final ImageView topSecondAvatar2Img;

  @NonNull
  public final TextView topSecondGrabTheSofaText;

  @NonNull
  public final View topSecondImg;

  @NonNull
  public final ConstraintLayout topSecondLayout;

  @NonNull
  public final TextView topSecondName1Text;

  @NonNull
  public final TextView topSecondName2Text;

  @NonNull
  public final LinearLayout topSecondNameLayout;

  @NonNull
  public final LinearLayout topSecondSweetNumLayout;

  @NonNull
  public final TextView topSecondSweetNumText;

  @NonNull
  public final ImageView topThirdAvatar1CrownImg;

  @NonNull
  public final ImageView topThirdAvatar1Img;

  @NonNull
  public final ImageView topThirdAvatar2CrownImg;

  @NonNull
  public final ImageView topThirdAvatar2Img;

  @NonNull
  public final TextView topThirdGrabTheSofaText;

  @NonNull
  public final View topThirdImg;

  @NonNull
  public final ConstraintLayout topThirdLayout;

  @NonNull
  public final TextView topThirdName1Text;

  @NonNull
  public final TextView topThirdName2Text;

  @NonNull
  public final LinearLayout topThirdNameLayout;

  @NonNull
  public final LinearLayout topThirdSweetNumLayout;

  @NonNull
  public final TextView topThirdSweetNumText;

  /**
   * Takes the root plus 36 views in the same order as the field declarations. Many neighbouring
   * parameters share a type, so swapping two of them still compiles; keep this order aligned with
   * the call in bind.
   */
  private ItemRankingTopThreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView topFirstAvatar1CrownImg, @NonNull ImageView topFirstAvatar1Img,
      @NonNull ImageView topFirstAvatar2CrownImg, @NonNull ImageView topFirstAvatar2Img,
      @NonNull TextView topFirstGrabTheSofaText, @NonNull View topFirstImg,
      @NonNull ConstraintLayout topFirstLayout, @NonNull TextView topFirstName1Text,
      @NonNull TextView topFirstName2Text, @NonNull LinearLayout topFirstNameLayout,
      @NonNull LinearLayout topFirstSweetNumLayout, @NonNull TextView topFirstSweetNumText,
      @NonNull ImageView topSecondAvatar1CrownImg, @NonNull ImageView topSecondAvatar1Img,
      @NonNull ImageView topSecondAvatar2CrownImg, @NonNull ImageView topSecondAvatar2Img,
      @NonNull TextView topSecondGrabTheSofaText, @NonNull View topSecondImg,
      @NonNull ConstraintLayout topSecondLayout, @NonNull TextView topSecondName1Text,
      @NonNull TextView topSecondName2Text, @NonNull LinearLayout topSecondNameLayout,
      @NonNull LinearLayout topSecondSweetNumLayout, @NonNull TextView topSecondSweetNumText,
      @NonNull ImageView topThirdAvatar1CrownImg, @NonNull ImageView topThirdAvatar1Img,
      @NonNull ImageView topThirdAvatar2CrownImg, @NonNull ImageView topThirdAvatar2Img,
      @NonNull TextView topThirdGrabTheSofaText, @NonNull View topThirdImg,
      @NonNull ConstraintLayout topThirdLayout, @NonNull TextView topThirdName1Text,
      @NonNull TextView topThirdName2Text, @NonNull LinearLayout topThirdNameLayout,
      @NonNull LinearLayout topThirdSweetNumLayout, @NonNull TextView topThirdSweetNumText) {
    this.rootView = rootView;
    this.topFirstAvatar1CrownImg = topFirstAvatar1CrownImg;
    this.topFirstAvatar1Img = topFirstAvatar1Img;
    this.topFirstAvatar2CrownImg = topFirstAvatar2CrownImg;
    this.topFirstAvatar2Img = topFirstAvatar2Img;
    this.topFirstGrabTheSofaText = topFirstGrabTheSofaText;
    this.topFirstImg = topFirstImg;
    this.topFirstLayout = topFirstLayout;
    this.topFirstName1Text = topFirstName1Text;
    this.topFirstName2Text = topFirstName2Text;
    this.topFirstNameLayout = topFirstNameLayout;
    this.topFirstSweetNumLayout = topFirstSweetNumLayout;
    this.topFirstSweetNumText = topFirstSweetNumText;
    this.topSecondAvatar1CrownImg = topSecondAvatar1CrownImg;
    this.topSecondAvatar1Img = topSecondAvatar1Img;
    this.topSecondAvatar2CrownImg = topSecondAvatar2CrownImg;
    this.topSecondAvatar2Img = topSecondAvatar2Img;
    this.topSecondGrabTheSofaText = topSecondGrabTheSofaText;
    this.topSecondImg = topSecondImg;
    this.topSecondLayout = topSecondLayout;
    this.topSecondName1Text = topSecondName1Text;
    this.topSecondName2Text = topSecondName2Text;
    this.topSecondNameLayout = topSecondNameLayout;
    this.topSecondSweetNumLayout = topSecondSweetNumLayout;
    this.topSecondSweetNumText = topSecondSweetNumText;
    this.topThirdAvatar1CrownImg = topThirdAvatar1CrownImg;
    this.topThirdAvatar1Img = topThirdAvatar1Img;
    this.topThirdAvatar2CrownImg = topThirdAvatar2CrownImg;
    this.topThirdAvatar2Img = topThirdAvatar2Img;
    this.topThirdGrabTheSofaText = topThirdGrabTheSofaText;
    this.topThirdImg = topThirdImg;
    this.topThirdLayout = topThirdLayout;
    this.topThirdName1Text = topThirdName1Text;
    this.topThirdName2Text = topThirdName2Text;
    this.topThirdNameLayout = topThirdNameLayout;
    this.topThirdSweetNumLayout = topThirdSweetNumLayout;
    this.topThirdSweetNumText = topThirdSweetNumText;
  }

  /**
   * Returns the stored root already narrowed to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankingTopThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment, which leaves the root without
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankingTopThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView afterwards keeps the return value as the inflated
    // root. Inflating with true would return the parent instead, and bind could not cast that to
    // this layout's root.
    View root = inflater.inflate(R.layout.item_ranking_top_three, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    // The binding is built from the root even when it is attached, so the returned object refers
    // to the same views that now sit inside parent.
    return bind(root);
  }

  @NonNull
  public static ItemRankingTopThreeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id already set to that lookup's ID,
    // so the code after the block reports exactly which view was missing. The 36 checks run in
    // declaration order, and the first absent ID wins. For example, if only top_second_img were
    // missing, the first seventeen lookups succeed, the eighteenth breaks, and id stays
    // R.id.top_second_img.
    missingId: {
      id = R.id.top_first_avatar_1_crown_img;
      // findChildViewById searches below rootView, and its generic result is cast to the declared
      // type at this assignment. A view with this ID but another class therefore throws
      // ClassCastException instead of breaking out.
      ImageView topFirstAvatar1CrownImg = ViewBindings.findChildViewById(rootView, id);
      if (topFirstAvatar1CrownImg == null) {
        break missingId;
      }

      id = R.id.top_first_avatar_1_img;
      ImageView topFirstAvatar1Img = ViewBindings.findChildViewById(rootView, id);
      if (topFirstAvatar1Img == null) {
        break missingId;
      }

      id = R.id.top_first_avatar_2_crown_img;
      ImageView topFirstAvatar2CrownImg = ViewBindings.findChildViewById(rootView, id);
      if (topFirstAvatar2CrownImg == null) {
        break missingId;
      }

      id = R.id.top_first_avatar_2_img;
      ImageView topFirstAvatar2Img = ViewBindings.findChildViewById(rootView, id);
      if (topFirstAvatar2Img == null) {
        break missingId;
      }

      id = R.id.top_first_grab_the_sofa_text;
      TextView topFirstGrabTheSofaText = ViewBindings.findChildViewById(rootView, id);
      if (topFirstGrabTheSofaText == null) {
        break missingId;
      }

      id = R.id.top_first_img;
      View topFirstImg = ViewBindings.findChildViewById(rootView, id);
      if (topFirstImg == null) {
        break missingId;
      }

      id = R.id.top_first_layout;
      ConstraintLayout topFirstLayout = ViewBindings.findChildViewById(rootView, id);
      if (topFirstLayout == null) {
        break missingId;
      }

      id = R.id.top_first_name_1_text;
      TextView topFirstName1Text = ViewBindings.findChildViewById(rootView, id);
      if (topFirstName1Text == null) {
        break missingId;
      }

      id = R.id.top_first_name_2_text;
      TextView topFirstName2Text = ViewBindings.findChildViewById(rootView, id);
      if (topFirstName2Text == null) {
        break missingId;
      }

      id = R.id.top_first_name_layout;
      // The name layout and both name texts are looked up separately from the root; bind never
      // checks that the texts sit inside this layout.
      LinearLayout topFirstNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (topFirstNameLayout == null) {
        break missingId;
      }

      id = R.id.top_first_sweet_num_layout;
      LinearLayout topFirstSweetNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (topFirstSweetNumLayout == null) {
        break missingId;
      }

      id = R.id.top_first_sweet_num_text;
      TextView topFirstSweetNumText = ViewBindings.findChildViewById(rootView, id);
      if (topFirstSweetNumText == null) {
        break missingId;
      }

      // The second-place block repeats the twelve lookups of the first block with top_second_ IDs.
      // Changing one block means changing its IDs, local names and constructor arguments together.
      id = R.id.top_second_avatar_1_crown_img;
      ImageView topSecondAvatar1CrownImg = ViewBindings.findChildViewById(rootView, id);
      if (topSecondAvatar1CrownImg == null) {
        break missingId;
      }

      id = R.id.top_second_avatar_1_img;
      ImageView topSecondAvatar1Img = ViewBindings.findChildViewById(rootView, id);
      if (topSecondAvatar1Img == null) {
        break missingId;
      }

      id = R.id.top_second_avatar_2_crown_img;
      ImageView topSecondAvatar2CrownImg = ViewBindings.findChildViewById(rootView, id);
      if (topSecondAvatar2CrownImg == null) {
        break missingId;
      }

      id = R.id.top_second_avatar_2_img;
      ImageView topSecondAvatar2Img = ViewBindings.findChildViewById(rootView, id);
      if (topSecondAvatar2Img == null) {
        break missingId;
      }

      id = R.id.top_second_grab_the_sofa_text;
      TextView topSecondGrabTheSofaText = ViewBindings.findChildViewById(rootView, id);
      if (topSecondGrabTheSofaText == null) {
        break missingId;
      }

      id = R.id.top_second_img;
      View topSecondImg = ViewBindings.findChildViewById(rootView, id);
      if (topSecondImg == null) {
        break missingId;
      }

      id = R.id.top_second_layout;
      ConstraintLayout topSecondLayout = ViewBindings.findChildViewById(rootView, id);
      if (topSecondLayout == null) {
        break missingId;
      }

      id = R.id.top_second_name_1_text;
      TextView topSecondName1Text = ViewBindings.findChildViewById(rootView, id);
      if (topSecondName1Text == null) {
        break missingId;
      }

      id = R.id.top_second_name_2_text;
      TextView topSecondName2Text = ViewBindings.findChildViewById(rootView, id);
      if (topSecondName2Text == null) {
        break missingId;
      }

      id = R.id.top_second_name_layout;
      LinearLayout topSecondNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (topSecondNameLayout == null) {
        break missingId;
      }

      id = R.id.top_second_sweet_num_layout;
      LinearLayout topSecondSweetNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (topSecondSweetNumLayout == null) {
        break missingId;
      }

      id = R.id.top_second_sweet_num_text;
      TextView topSecondSweetNumText = ViewBindings.findChildViewById(rootView, id);
      if (topSecondSweetNumText == null) {
        break missingId;
      }

      // The third-place block makes the last twelve of the 36 lookups; reaching the return after
      // it means no view was missing.
      id = R.id.top_third_avatar_1_crown_img;
      ImageView topThirdAvatar1CrownImg = ViewBindings.findChildViewById(rootView, id);
      if (topThirdAvatar1CrownImg == null) {
        break missingId;
      }

      id = R.id.top_third_avatar_1_img;
      ImageView topThirdAvatar1Img = ViewBindings.findChildViewById(rootView, id);
      if (topThirdAvatar1Img == null) {
        break missingId;
      }

      id = R.id.top_third_avatar_2_crown_img;
      ImageView topThirdAvatar2CrownImg = ViewBindings.findChildViewById(rootView, id);
      if (topThirdAvatar2CrownImg == null) {
        break missingId;
      }

      id = R.id.top_third_avatar_2_img;
      ImageView topThirdAvatar2Img = ViewBindings.findChildViewById(rootView, id);
      if (topThirdAvatar2Img == null) {
        break missingId;
      }

      id = R.id.top_third_grab_the_sofa_text;
      TextView topThirdGrabTheSofaText = ViewBindings.findChildViewById(rootView, id);
      if (topThirdGrabTheSofaText == null) {
        break missingId;
      }

      id = R.id.top_third_img;
      View topThirdImg = ViewBindings.findChildViewById(rootView, id);
      if (topThirdImg == null) {
        break missingId;
      }

      id = R.id.top_third_layout;
      // All three place layouts are typed as ConstraintLayout, so a layout that uses another
      // container class for these IDs fails at the assignment.
      ConstraintLayout topThirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (topThirdLayout == null) {
        break missingId;
      }

      id = R.id.top_third_name_1_text;
      TextView topThirdName1Text = ViewBindings.findChildViewById(rootView, id);
      if (topThirdName1Text == null) {
        break missingId;
      }

      id = R.id.top_third_name_2_text;
      TextView topThirdName2Text = ViewBindings.findChildViewById(rootView, id);
      if (topThirdName2Text == null) {
        break missingId;
      }

      id = R.id.top_third_name_layout;
      LinearLayout topThirdNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (topThirdNameLayout == null) {
        break missingId;
      }

      id = R.id.top_third_sweet_num_layout;
      LinearLayout topThirdSweetNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (topThirdSweetNumLayout == null) {
        break missingId;
      }

      id = R.id.top_third_sweet_num_text;
      TextView topThirdSweetNumText = ViewBindings.findChildViewById(rootView, id);
      if (topThirdSweetNumText == null) {
        break missingId;
      }

      // The cast succeeds only if the layout's root is a ConstraintLayout, and the arguments
      // follow the constructor's parameter order exactly.
      return new ItemRankingTopThreeBinding((ConstraintLayout) rootView, topFirstAvatar1CrownImg,
          topFirstAvatar1Img, topFirstAvatar2CrownImg, topFirstAvatar2Img, topFirstGrabTheSofaText,
          topFirstImg, topFirstLayout, topFirstName1Text, topFirstName2Text, topFirstNameLayout,
          topFirstSweetNumLayout, topFirstSweetNumText, topSecondAvatar1CrownImg,
          topSecondAvatar1Img, topSecondAvatar2CrownImg, topSecondAvatar2Img, topSecondGrabTheSofaText,
          topSecondImg, topSecondLayout, topSecondName1Text, topSecondName2Text, topSecondNameLayout,
          topSecondSweetNumLayout, topSecondSweetNumText, topThirdAvatar1CrownImg,
          topThirdAvatar1Img, topThirdAvatar2CrownImg, topThirdAvatar2Img, topThirdGrabTheSofaText,
          topThirdImg, topThirdLayout, topThirdName1Text, topThirdName2Text, topThirdNameLayout,
          topThirdSweetNumLayout, topThirdSweetNumText);
    }
    // Runs only after a break. getResourceName gives the ID in package:type/name form, and the
    // failure surfaces as an unchecked NullPointerException, so callers that want to handle a
    // missing view must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
