/*
 * Binds the views of the dialog_main_box layout to typed final fields, so callers can reach each
 * view without looking it up again. Both inflate overloads end in bind, and a caller that already
 * has an inflated root can call bind directly. bind resolves each required child id in a fixed
 * order. It then either builds a binding holding all of them or throws, naming the first id it
 * could not find. Each call returns a new instance that holds only view references.
 */
package zone.lovebook.lovebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.lovebook.lovebook.R;
import zone.gardazo.gardazo.widget.BadgeView;

public final class DialogMainBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView anniversaryImg;

  @NonNull
  public final ConstraintLayout anniversaryLayout;

  @NonNull
  public final ImageView desktopImageImg;

  @NonNull
  public final ConstraintLayout desktopImageLayout;

  /**
   * The four talroLin fields are filled from the love_circle ids in bind, so those layout ids
   * decide what they hold.
   */
  @NonNull
  public final ImageView talroLinImg;

  @NonNull
  public final ConstraintLayout talroLinLayout;

  @NonNull
  public final TextView talroLinText;

  /**
   * Typed as BadgeView, unlike photoAlbumUnreadView, which is a plain View; findChildViewById is
   * generic, so a view of another type at that id fails with a ClassCastException when assigned.
   */
  @NonNull
  public final BadgeView talroLinUnreadView;

  @NonNull
  public final ImageView mensesImg;

  @NonNull
  public final ConstraintLayout mensesLayout;

  @NonNull
  public final TextView mensesText;

  @NonNull
  public final ImageView photoAlbumImg;

  @NonNull
  public final ConstraintLayout photoAlbumLayout;

  @NonNull
  public final View photoAlbumUnreadView;

  @NonNull
  public final ImageView tabImg;

  @NonNull
  public final ImageView titleImg;

  @NonNull
  public final ImageView wishImg;

  @NonNull
  public final ConstraintLayout wishLayout;

  private DialogMainBoxBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView anniversaryImg,
      @NonNull ConstraintLayout anniversaryLayout, @NonNull ImageView desktopImageImg,
      @NonNull ConstraintLayout desktopImageLayout, @NonNull ImageView talroLinImg,
      @NonNull ConstraintLayout talroLinLayout, @NonNull TextView talroLinText,
      @NonNull BadgeView talroLinUnreadView, @NonNull ImageView mensesImg,
      @NonNull ConstraintLayout mensesLayout, @NonNull TextView mensesText,
      @NonNull ImageView photoAlbumImg, @NonNull ConstraintLayout photoAlbumLayout,
      @NonNull View photoAlbumUnreadView, @NonNull ImageView tabImg, @NonNull ImageView titleImg,
      @NonNull ImageView wishImg, @NonNull ConstraintLayout wishLayout) {
    this.rootView = rootView;
    this.anniversaryImg = anniversaryImg;
    this.anniversaryLayout = anniversaryLayout;
    this.desktopImageImg = desktopImageImg;
    this.desktopImageLayout = desktopImageLayout;
    this.talroLinImg = talroLinImg;
    this.talroLinLayout = talroLinLayout;
    this.talroLinText = talroLinText;
    this.talroLinUnreadView = talroLinUnreadView;
    this.mensesImg = mensesImg;
    this.mensesLayout = mensesLayout;
    this.mensesText = mensesText;
    this.photoAlbumImg = photoAlbumImg;
    this.photoAlbumLayout = photoAlbumLayout;
    this.photoAlbumUnreadView = photoAlbumUnreadView;
    this.tabImg = tabImg;
    this.titleImg = titleImg;
    this.wishImg = wishImg;
    this.wishLayout = wishLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no parent LayoutParams and the
   * caller must attach the root itself.
   */
  @NonNull
  public static DialogMainBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call throws a NullPointerException.
   */
  @NonNull
  public static DialogMainBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take LayoutParams from parent while still
    // returning the inflated root itself; with true the inflater would return parent, and bind
    // would search the wrong view.
    View root = inflater.inflate(R.layout.dialog_main_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout that contains every listed id among its descendants.
   */
  @NonNull
  public static DialogMainBoxBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookups run top to bottom and stop at the first null. For example, if menses_text and
    // wish_layout are both absent, the break happens at menses_text and only that id reaches the
    // error.
    missingId: {
      id = R.id.anniversary_img;
      ImageView anniversaryImg = ViewBindings.findChildViewById(rootView, id);
      if (anniversaryImg == null) {
        break missingId;
      }

      id = R.id.anniversary_layout;
      ConstraintLayout anniversaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (anniversaryLayout == null) {
        break missingId;
      }

      id = R.id.desktop_image_img;
      ImageView desktopImageImg = ViewBindings.findChildViewById(rootView, id);
      if (desktopImageImg == null) {
        break missingId;
      }

      id = R.id.desktop_image_layout;
      ConstraintLayout desktopImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (desktopImageLayout == null) {
        break missingId;
      }

      id = R.id.love_circle_img;
      ImageView talroLinImg = ViewBindings.findChildViewById(rootView, id);
      if (talroLinImg == null) {
        break missingId;
      }

      id = R.id.love_circle_layout;
      ConstraintLayout talroLinLayout = ViewBindings.findChildViewById(rootView, id);
      if (talroLinLayout == null) {
        break missingId;
      }

      id = R.id.love_circle_text;
      TextView talroLinText = ViewBindings.findChildViewById(rootView, id);
      if (talroLinText == null) {
        break missingId;
      }

      id = R.id.love_circle_unread_view;
      BadgeView talroLinUnreadView = ViewBindings.findChildViewById(rootView, id);
      if (talroLinUnreadView == null) {
        break missingId;
      }

      id = R.id.menses_img;
      ImageView mensesImg = ViewBindings.findChildViewById(rootView, id);
      if (mensesImg == null) {
        break missingId;
      }

      id = R.id.menses_layout;
      ConstraintLayout mensesLayout = ViewBindings.findChildViewById(rootView, id);
      if (mensesLayout == null) {
        break missingId;
      }

      id = R.id.menses_text;
      TextView mensesText = ViewBindings.findChildViewById(rootView, id);
      if (mensesText == null) {
        break missingId;
      }

      id = R.id.photo_album_img;
      ImageView photoAlbumImg = ViewBindings.findChildViewById(rootView, id);
      if (photoAlbumImg == null) {
        break missingId;
      }

      id = R.id.photo_album_layout;
      ConstraintLayout photoAlbumLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoAlbumLayout == null) {
        break missingId;
      }

      id = R.id.photo_album_unread_view;
      View photoAlbumUnreadView = ViewBindings.findChildViewById(rootView, id);
      if (photoAlbumUnreadView == null) {
        break missingId;
      }

      id = R.id.tab_img;
      ImageView tabImg = ViewBindings.findChildViewById(rootView, id);
      if (tabImg == null) {
        break missingId;
      }

      id = R.id.title_img;
      ImageView titleImg = ViewBindings.findChildViewById(rootView, id);
      if (titleImg == null) {
        break missingId;
      }

      id = R.id.wish_img;
      ImageView wishImg = ViewBindings.findChildViewById(rootView, id);
      if (wishImg == null) {
        break missingId;
      }

      id = R.id.wish_layout;
      ConstraintLayout wishLayout = ViewBindings.findChildViewById(rootView, id);
      if (wishLayout == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root of another type passes all the
      // checks and then fails here with a ClassCastException.
      return new DialogMainBoxBinding((ConstraintLayout) rootView, anniversaryImg, anniversaryLayout,
          desktopImageImg, desktopImageLayout, talroLinImg, talroLinLayout, talroLinText,
          talroLinUnreadView, mensesImg, mensesLayout, mensesText, photoAlbumImg,
          photoAlbumLayout, photoAlbumUnreadView, tabImg, titleImg, wishImg, wishLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
