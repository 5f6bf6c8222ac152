/*
 * Connects the activity_ranking_received_gift layout to typed references, so callers can reach its
 * views without repeated lookups. A caller gets an instance from one of the inflate overloads,
 * which build the view tree and pass it to bind, or by calling bind directly on a tree inflated
 * elsewhere. bind resolves every child by ID and only then runs the private constructor, so an
 * instance never exists with a field missing. The result exposes twenty-two child views as public
 * final fields, and the ConstraintLayout root through getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.widget.NetworkErrorView;
import zone.gardazo.gardazo.widget.StatusBarPaddingLayout;

public final class ActivityRankingReceivedGiftBinding implements ViewBinding {
  /**
   * The root of the tree is kept private and exposed only through getRoot, which returns it as its
   * concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is set once in the constructor from a view that bind found under the root.
   * Being final, it keeps pointing at that same view object for the life of this binding.
   */
  @NonNull
  public final TextView addAddressText;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView consigneeText;

  @NonNull
  public final NestedScrollView contentLayout;

  @NonNull
  public final TextView expiredText;

  @NonNull
  public final ImageView giftBgImg;

  @NonNull
  public final ImageView giftImg;

  @NonNull
  public final TextView giftTipText;

  @NonNull
  public final NetworkErrorView networkErrorLayout;

  @NonNull
  public final TextView periodText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final LinearLayout physicalGiftLayout;

  @NonNull
  public final ImageView receiveAvatarImg;

  @NonNull
  public final TextView receiveDateText;

  @NonNull
  public final TextView receiveRuleText;

  @NonNull
  public final TextView receiveSuccessText;

  @NonNull
  public final TextView ruleContentText;

  @NonNull
  public final TextView ruleTitleText;

  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public final StatusBarPaddingLayout topNavLayout;

  /**
   * Private, so instances come only from bind, which has already checked every argument; the
   * constructor does no checks of its own and only stores references.
   */
  private ActivityRankingReceivedGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addAddressText, @NonNull LinearLayout addressLayout,
      @NonNull TextView addressText, @NonNull ImageView backBtn, @NonNull TextView consigneeText,
      @NonNull NestedScrollView contentLayout, @NonNull TextView expiredText,
      @NonNull ImageView giftBgImg, @NonNull ImageView giftImg, @NonNull TextView giftTipText,
      @NonNull NetworkErrorView networkErrorLayout, @NonNull TextView periodText,
      @NonNull TextView phoneText, @NonNull LinearLayout physicalGiftLayout,
      @NonNull ImageView receiveAvatarImg, @NonNull TextView receiveDateText,
      @NonNull TextView receiveRuleText, @NonNull TextView receiveSuccessText,
      @NonNull TextView ruleContentText, @NonNull TextView ruleTitleText,
      @NonNull FrameLayout topLayout, @NonNull StatusBarPaddingLayout topNavLayout) {
    this.rootView = rootView;
    this.addAddressText = addAddressText;
    this.addressLayout = addressLayout;
    this.addressText = addressText;
    this.backBtn = backBtn;
    this.consigneeText = consigneeText;
    this.contentLayout = contentLayout;
    this.expiredText = expiredText;
    this.giftBgImg = giftBgImg;
    this.giftImg = giftImg;
    this.giftTipText = giftTipText;
    this.networkErrorLayout = networkErrorLayout;
    this.periodText = periodText;
    this.phoneText = phoneText;
    this.physicalGiftLayout = physicalGiftLayout;
    this.receiveAvatarImg = receiveAvatarImg;
    this.receiveDateText = receiveDateText;
    this.receiveRuleText = receiveRuleText;
    this.receiveSuccessText = receiveSuccessText;
    this.ruleContentText = ruleContentText;
    this.ruleTitleText = ruleTitleText;
    this.topLayout = topLayout;
    this.topNavLayout = topNavLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankingReceivedGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a container and is
    // not attached; the caller has to place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankingReceivedGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. The parent, if
    // given, only supplies layout params for the root. Attaching is done separately below, because
    // inflate returns the parent rather than the layout's root when it attaches, and bind needs
    // the root.
    View root = inflater.inflate(R.layout.activity_ranking_received_gift, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing the exception is thrown after the
    // root has already been added to the parent.
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent ID, or ClassCastException if a found view
   * or the root is not of the declared class. The lookups search the views beneath rootView.
   */
  @NonNull
  public static ActivityRankingReceivedGiftBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // id is assigned before each lookup so that it still holds the failing ID when a break
      // fires. For example, if addAddressText and addressLayout are found but addressText is not,
      // the break leaves id at R.id.addressText, and no later view is looked up.
      id = R.id.addAddressText;
      TextView addAddressText = ViewBindings.findChildViewById(rootView, id);
      if (addAddressText == null) {
        break missingId;
      }

      id = R.id.addressLayout;
      LinearLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.addressText;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.consigneeText;
      TextView consigneeText = ViewBindings.findChildViewById(rootView, id);
      if (consigneeText == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      NestedScrollView contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.expiredText;
      TextView expiredText = ViewBindings.findChildViewById(rootView, id);
      if (expiredText == null) {
        break missingId;
      }

      id = R.id.giftBgImg;
      ImageView giftBgImg = ViewBindings.findChildViewById(rootView, id);
      if (giftBgImg == null) {
        break missingId;
      }

      id = R.id.giftImg;
      ImageView giftImg = ViewBindings.findChildViewById(rootView, id);
      if (giftImg == null) {
        break missingId;
      }

      id = R.id.giftTipText;
      TextView giftTipText = ViewBindings.findChildViewById(rootView, id);
      if (giftTipText == null) {
        break missingId;
      }

      id = R.id.networkErrorLayout;
      // The generic lookup takes its type from this declaration, so a view with this ID that is
      // not a NetworkErrorView fails with ClassCastException here rather than with the
      // missing-view error.
      NetworkErrorView networkErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorLayout == null) {
        break missingId;
      }

      id = R.id.periodText;
      TextView periodText = ViewBindings.findChildViewById(rootView, id);
      if (periodText == null) {
        break missingId;
      }

      id = R.id.phoneText;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.physicalGiftLayout;
      LinearLayout physicalGiftLayout = ViewBindings.findChildViewById(rootView, id);
      if (physicalGiftLayout == null) {
        break missingId;
      }

      id = R.id.receiveAvatarImg;
      ImageView receiveAvatarImg = ViewBindings.findChildViewById(rootView, id);
      if (receiveAvatarImg == null) {
        break missingId;
      }

      id = R.id.receiveDateText;
      TextView receiveDateText = ViewBindings.findChildViewById(rootView, id);
      if (receiveDateText == null) {
        break missingId;
      }

      id = R.id.receiveRuleText;
      TextView receiveRuleText = ViewBindings.findChildViewById(rootView, id);
      if (receiveRuleText == null) {
        break missingId;
      }

      id = R.id.receiveSuccessText;
      TextView receiveSuccessText = ViewBindings.findChildViewById(rootView, id);
      if (receiveSuccessText == null) {
        break missingId;
      }

      id = R.id.ruleContentText;
      TextView ruleContentText = ViewBindings.findChildViewById(rootView, id);
      if (ruleContentText == null) {
        break missingId;
      }

      id = R.id.ruleTitleText;
      TextView ruleTitleText = ViewBindings.findChildViewById(rootView, id);
      if (ruleTitleText == null) {
        break missingId;
      }

      id = R.id.topLayout;
      FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.topNavLayout;
      StatusBarPaddingLayout topNavLayout = ViewBindings.findChildViewById(rootView, id);
      if (topNavLayout == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeed. The cast requires the layout's root
      // element to be a ConstraintLayout.
      return new ActivityRankingReceivedGiftBinding((ConstraintLayout) rootView, addAddressText,
          addressLayout, addressText, backBtn, consigneeText, contentLayout, expiredText, giftBgImg,
          giftImg, giftTipText, networkErrorLayout, periodText, phoneText, physicalGiftLayout,
          receiveAvatarImg, receiveDateText, receiveRuleText, receiveSuccessText, ruleContentText,
          ruleTitleText, topLayout, topNavLayout);
    }
    // Reached only through a break. getResourceName turns the numeric ID held in id into its full
    // package:type/entry name, so the message names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it also propagates out of both inflate overloads. A layout
    // that lacks a required ID fails here at bind time rather than later, when a field is first
    // used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
