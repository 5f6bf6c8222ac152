/*
 * Gives typed access to the views of the activity_pet_prop_strategy layout. The inflate methods
 * build the view tree from that layout and hand its root to bind. bind looks up each required
 * descendant by id and either throws a NullPointerException naming the first one absent or passes
 * them all to the private constructor. A returned instance therefore has every field filled, and
 * getRoot yields the ConstraintLayout at the top. The layout pairs an icon View with a title
 * TextView for nine entries, plus a ScrollView for content and two FrameLayouts for the title
 * area.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;

/**
 * All view fields are final and set once in the constructor, so an instance keeps pointing at the
 * same views for its whole life even if the tree is changed later.
 */
public final class ActivityPetPropStrategyBinding implements ViewBinding {
  /**
   * Only reachable through getRoot. Its type comes from the cast in bind, so a layout whose top
   * element is not a ConstraintLayout fails there with a ClassCastException instead of producing
   * an instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each of the nine entries is an icon typed only as View plus a TextView title, so only View
   * methods are available on the icons without a cast.
   */
  @NonNull
  public final View albumIconView;

  @NonNull
  public final TextView albumTitleText;

  @NonNull
  public final View anniversaryIconView;

  @NonNull
  public final TextView anniversaryTitleText;

  @NonNull
  public final View backlogIconView;

  @NonNull
  public final TextView backlogTitleText;

  @NonNull
  public final View challengeIconView;

  @NonNull
  public final TextView challengeTitleText;

  /**
   * Android allows a ScrollView only one direct child.
   */
  @NonNull
  public final ScrollView contentLayout;

  @NonNull
  public final View desktopImagesIconView;

  @NonNull
  public final TextView desktopImagesTitleText;

  @NonNull
  public final View diaryIconView;

  @NonNull
  public final TextView diaryTitleText;

  @NonNull
  public final View interactionsIconView;

  @NonNull
  public final TextView interactionsTitleText;

  @NonNull
  public final View targetIconView;

  @NonNull
  public final TextView targetTitleText;

  /**
   * Like every other field, both title frames are required: removing either id from the layout
   * makes bind throw for every caller.
   */
  @NonNull
  public final FrameLayout titleGuideline;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final View wishIconView;

  @NonNull
  public final TextView wishTitleText;

  /**
   * Private so that bind is the only way to build an instance. It stores the references unchecked
   * and relies on bind having already rejected any null.
   */
  private ActivityPetPropStrategyBinding(@NonNull ConstraintLayout rootView,
      @NonNull View albumIconView, @NonNull TextView albumTitleText,
      @NonNull View anniversaryIconView, @NonNull TextView anniversaryTitleText,
      @NonNull View backlogIconView, @NonNull TextView backlogTitleText,
      @NonNull View challengeIconView, @NonNull TextView challengeTitleText,
      @NonNull ScrollView contentLayout, @NonNull View desktopImagesIconView,
      @NonNull TextView desktopImagesTitleText, @NonNull View diaryIconView,
      @NonNull TextView diaryTitleText, @NonNull View interactionsIconView,
      @NonNull TextView interactionsTitleText, @NonNull View targetIconView,
      @NonNull TextView targetTitleText, @NonNull FrameLayout titleGuideline,
      @NonNull FrameLayout titleLayout, @NonNull View wishIconView,
      @NonNull TextView wishTitleText) {
    this.rootView = rootView;
    this.albumIconView = albumIconView;
    this.albumTitleText = albumTitleText;
    this.anniversaryIconView = anniversaryIconView;
    this.anniversaryTitleText = anniversaryTitleText;
    this.backlogIconView = backlogIconView;
    this.backlogTitleText = backlogTitleText;
    this.challengeIconView = challengeIconView;
    this.challengeTitleText = challengeTitleText;
    this.contentLayout = contentLayout;
    this.desktopImagesIconView = desktopImagesIconView;
    this.desktopImagesTitleText = desktopImagesTitleText;
    this.diaryIconView = diaryIconView;
    this.diaryTitleText = diaryTitleText;
    this.interactionsIconView = interactionsIconView;
    this.interactionsTitleText = interactionsTitleText;
    this.targetIconView = targetIconView;
    this.targetTitleText = targetTitleText;
    this.titleGuideline = titleGuideline;
    this.titleLayout = titleLayout;
    this.wishIconView = wishIconView;
    this.wishTitleText = wishTitleText;
  }

  /**
   * Returns the view handed to bind. After inflate this is the freshly inflated root, still
   * detached unless attachToParent was true.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout parameters declared on the XML root are not resolved against any
   * container, and the result stays detached until the caller attaches it.
   */
  @NonNull
  public static ActivityPetPropStrategyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to LayoutInflater only so the root gets layout parameters suited to it.
   * Attaching is left false there and done with addView afterwards, because inflating with attach
   * set to true would return the parent rather than the layout root that bind needs. When
   * attachToParent is true the parent must not be null, since addView is called on it.
   */
  @NonNull
  public static ActivityPetPropStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pet_prop_strategy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a ConstraintLayout holding all twenty-one ids below it, not
   * only one produced by inflate.
   */
  @NonNull
  public static ActivityPetPropStrategyBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. Lookups run in
    // field order, and id always holds the id tried last. If album_icon_view is found but
    // album_title_text is not, the break leaves id at R.id.album_title_text and the later ids are
    // never checked.
    missingId: {
      id = R.id.album_icon_view;
      View albumIconView = ViewBindings.findChildViewById(rootView, id);
      if (albumIconView == null) {
        break missingId;
      }

      id = R.id.album_title_text;
      TextView albumTitleText = ViewBindings.findChildViewById(rootView, id);
      if (albumTitleText == null) {
        break missingId;
      }

      id = R.id.anniversary_icon_view;
      View anniversaryIconView = ViewBindings.findChildViewById(rootView, id);
      if (anniversaryIconView == null) {
        break missingId;
      }

      id = R.id.anniversary_title_text;
      TextView anniversaryTitleText = ViewBindings.findChildViewById(rootView, id);
      if (anniversaryTitleText == null) {
        break missingId;
      }

      id = R.id.backlog_icon_view;
      View backlogIconView = ViewBindings.findChildViewById(rootView, id);
      if (backlogIconView == null) {
        break missingId;
      }

      id = R.id.backlog_title_text;
      TextView backlogTitleText = ViewBindings.findChildViewById(rootView, id);
      if (backlogTitleText == null) {
        break missingId;
      }

      id = R.id.challenge_icon_view;
      View challengeIconView = ViewBindings.findChildViewById(rootView, id);
      if (challengeIconView == null) {
        break missingId;
      }

      id = R.id.challenge_title_text;
      TextView challengeTitleText = ViewBindings.findChildViewById(rootView, id);
      if (challengeTitleText == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ScrollView contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.desktop_images_icon_view;
      View desktopImagesIconView = ViewBindings.findChildViewById(rootView, id);
      if (desktopImagesIconView == null) {
        break missingId;
      }

      id = R.id.desktop_images_title_text;
      TextView desktopImagesTitleText = ViewBindings.findChildViewById(rootView, id);
      if (desktopImagesTitleText == null) {
        break missingId;
      }

      id = R.id.diary_icon_view;
      View diaryIconView = ViewBindings.findChildViewById(rootView, id);
      if (diaryIconView == null) {
        break missingId;
      }

      id = R.id.diary_title_text;
      TextView diaryTitleText = ViewBindings.findChildViewById(rootView, id);
      if (diaryTitleText == null) {
        break missingId;
      }

      id = R.id.interactions_icon_view;
      View interactionsIconView = ViewBindings.findChildViewById(rootView, id);
      if (interactionsIconView == null) {
        break missingId;
      }

      id = R.id.interactions_title_text;
      TextView interactionsTitleText = ViewBindings.findChildViewById(rootView, id);
      if (interactionsTitleText == null) {
        break missingId;
      }

      id = R.id.target_icon_view;
      View targetIconView = ViewBindings.findChildViewById(rootView, id);
      if (targetIconView == null) {
        break missingId;
      }

      id = R.id.target_title_text;
      TextView targetTitleText = ViewBindings.findChildViewById(rootView, id);
      if (targetTitleText == null) {
        break missingId;
      }

      id = R.id.title_guideline;
      FrameLayout titleGuideline = ViewBindings.findChildViewById(rootView, id);
      if (titleGuideline == null) {
        break missingId;
      }

      id = R.id.title_layout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.wish_icon_view;
      View wishIconView = ViewBindings.findChildViewById(rootView, id);
      if (wishIconView == null) {
        break missingId;
      }

      id = R.id.wish_title_text;
      TextView wishTitleText = ViewBindings.findChildViewById(rootView, id);
      if (wishTitleText == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned a view. The cast does not depend on the
      // children, but it fails on a root of another type.
      return new ActivityPetPropStrategyBinding((ConstraintLayout) rootView, albumIconView,
          albumTitleText, anniversaryIconView, anniversaryTitleText, backlogIconView,
          backlogTitleText, challengeIconView, challengeTitleText, contentLayout,
          desktopImagesIconView, desktopImagesTitleText, diaryIconView, diaryTitleText,
          interactionsIconView, interactionsTitleText, targetIconView, targetTitleText,
          titleGuideline, titleLayout, wishIconView, wishTitleText);
    }
    // getResourceName yields the full package:type/entry form, so the message ends in id/ followed
    // by the entry name, for example id/album_title_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
