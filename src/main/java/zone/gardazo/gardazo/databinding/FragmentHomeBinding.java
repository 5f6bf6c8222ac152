/*
 * Binds the fragment_home layout to thirty typed views under a FrameLayout root, among them
 * PAGView animations, Layer helpers, custom HomeLayout and SyviNexStoreLayout widgets, and many
 * plain views, image views and text views. Callers get a binding from either inflate overload, or
 * from bind on a view that is already inflated. Every path ends in bind, which resolves the IDs
 * one at a time in a fixed order and only then calls the private constructor. If any ID is absent,
 * no binding is built and a NullPointerException names the first missing ID. All fields are final,
 * so a binding always reflects the view tree it was created from.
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
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.libpag.PAGView;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.widget.HomeLayout;
import zone.gardazo.gardazo.widget.dressupstore.SyviNexStoreLayout;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the inflated root to this type, so fragment_home must have a
   * FrameLayout at its top.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout clockInBtn;

  @NonNull
  public final ImageView clockInImg;

  /**
   * PAGView comes from the libpag library, and clock_in_pag_view, lb_sales_promotion_btn and
   * vip_sales_promotion_btn are all looked up as PAGView, so each must be that class in the
   * layout.
   */
  @NonNull
  public final PAGView clockInPagView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView coupleAvatarImg;

  @NonNull
  public final ImageView coupleAvatarVipImg;

  @NonNull
  public final ImageView dressBtn;

  /**
   * Filled from the dress_up_store_layout ID, so the field name and the ID differ; searching the
   * layout for this field's name will not find it.
   */
  @NonNull
  public final SyviNexStoreLayout syviNexStoreLayout;

  @NonNull
  public final HomeLayout homeLayout;

  /**
   * Declared as plain View, so the layout may use any view class for lb_add_icon_view;
   * lb_icon_view, ranking_add_icon_view, ranking_icon_view and red_randking_view are typed View in
   * the same way.
   */
  @NonNull
  public final View lbAddIconView;

  /**
   * Layer is a ConstraintLayout helper. lb_count_layout and ranking_count_layout must both be
   * Layer elements, because the typed local in bind casts the lookup result.
   */
  @NonNull
  public final Layer lbCountLayout;

  @NonNull
  public final TextView lbCountText;

  @NonNull
  public final View lbIconView;

  @NonNull
  public final PAGView lbSalesPromotionBtn;

  @NonNull
  public final FrameLayout lbSalesPromotionLayout;

  @NonNull
  public final TextView lbSalesPromotionTipText;

  @NonNull
  public final LinearLayout noNetworkLayout;

  @NonNull
  public final ImageView petAdoptBtn;

  @NonNull
  public final ImageView petStoreBtn;

  @NonNull
  public final View rankingAddIconView;

  @NonNull
  public final Layer rankingCountLayout;

  @NonNull
  public final TextView rankingCountText;

  /**
   * Typed TextView even though its ID ends in layout; bind casts the ranking_guide_layout view to
   * TextView, so the layout must declare a TextView there.
   */
  @NonNull
  public final TextView rankingGuideLayout;

  @NonNull
  public final View rankingIconView;

  @NonNull
  public final View redRandkingView;

  @NonNull
  public final ImageView selfAvatarImg;

  @NonNull
  public final ImageView selfAvatarVipImg;

  @NonNull
  public final PAGView vipSalesPromotionBtn;

  @NonNull
  public final FrameLayout vipSalesPromotionLayout;

  @NonNull
  public final TextView vipSalesPromotionTipText;

  /**
   * Takes the views in the same order bind resolves them. Because it is private, no binding with
   * null fields can be made from outside.
   */
  private FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout clockInBtn,
      @NonNull ImageView clockInImg, @NonNull PAGView clockInPagView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView coupleAvatarImg,
      @NonNull ImageView coupleAvatarVipImg, @NonNull ImageView dressBtn,
      @NonNull SyviNexStoreLayout syviNexStoreLayout, @NonNull HomeLayout homeLayout,
      @NonNull View lbAddIconView, @NonNull Layer lbCountLayout, @NonNull TextView lbCountText,
      @NonNull View lbIconView, @NonNull PAGView lbSalesPromotionBtn,
      @NonNull FrameLayout lbSalesPromotionLayout, @NonNull TextView lbSalesPromotionTipText,
      @NonNull LinearLayout noNetworkLayout, @NonNull ImageView petAdoptBtn,
      @NonNull ImageView petStoreBtn, @NonNull View rankingAddIconView,
      @NonNull Layer rankingCountLayout, @NonNull TextView rankingCountText,
      @NonNull TextView rankingGuideLayout, @NonNull View rankingIconView,
      @NonNull View redRandkingView, @NonNull ImageView selfAvatarImg,
      @NonNull ImageView selfAvatarVipImg, @NonNull PAGView vipSalesPromotionBtn,
      @NonNull FrameLayout vipSalesPromotionLayout, @NonNull TextView vipSalesPromotionTipText) {
    this.rootView = rootView;
    this.clockInBtn = clockInBtn;
    this.clockInImg = clockInImg;
    this.clockInPagView = clockInPagView;
    this.contentLayout = contentLayout;
    this.coupleAvatarImg = coupleAvatarImg;
    this.coupleAvatarVipImg = coupleAvatarVipImg;
    this.dressBtn = dressBtn;
    this.syviNexStoreLayout = syviNexStoreLayout;
    this.homeLayout = homeLayout;
    this.lbAddIconView = lbAddIconView;
    this.lbCountLayout = lbCountLayout;
    this.lbCountText = lbCountText;
    this.lbIconView = lbIconView;
    this.lbSalesPromotionBtn = lbSalesPromotionBtn;
    this.lbSalesPromotionLayout = lbSalesPromotionLayout;
    this.lbSalesPromotionTipText = lbSalesPromotionTipText;
    this.noNetworkLayout = noNetworkLayout;
    this.petAdoptBtn = petAdoptBtn;
    this.petStoreBtn = petStoreBtn;
    this.rankingAddIconView = rankingAddIconView;
    this.rankingCountLayout = rankingCountLayout;
    this.rankingCountText = rankingCountText;
    this.rankingGuideLayout = rankingGuideLayout;
    this.rankingIconView = rankingIconView;
    this.redRandkingView = redRandkingView;
    this.selfAvatarImg = selfAvatarImg;
    this.selfAvatarVipImg = selfAvatarVipImg;
    this.vipSalesPromotionBtn = vipSalesPromotionBtn;
    this.vipSalesPromotionLayout = vipSalesPromotionLayout;
    this.vipSalesPromotionTipText = vipSalesPromotionTipText;
  }

  /**
   * Returns the concrete FrameLayout rather than View, so callers can use FrameLayout methods
   * without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout params declared on the root of fragment_home are not
   * applied until the view is added to a container.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params for the
    // root. The returned view is then the layout root, which bind needs, rather than parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // addView is called on parent here, so attachToParent true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in ID order, from clock_in_btn to vip_sales_promotion_tip_text. The first null
    // stops the block, so later IDs are never checked and each call reports only one missing ID,
    // even when several are absent.
    missingId: {
      // findChildViewById searches beneath rootView but never rootView itself, so none of these
      // IDs may sit on the root FrameLayout.
      id = R.id.clock_in_btn;
      FrameLayout clockInBtn = ViewBindings.findChildViewById(rootView, id);
      if (clockInBtn == null) {
        break missingId;
      }

      id = R.id.clock_in_img;
      ImageView clockInImg = ViewBindings.findChildViewById(rootView, id);
      if (clockInImg == null) {
        break missingId;
      }

      id = R.id.clock_in_pag_view;
      // The result is assigned to a PAGView local, which inserts a cast. A view of another class
      // under this ID fails with ClassCastException rather than with the NullPointerException
      // below.
      PAGView clockInPagView = ViewBindings.findChildViewById(rootView, id);
      if (clockInPagView == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.couple_avatar_img;
      ImageView coupleAvatarImg = ViewBindings.findChildViewById(rootView, id);
      if (coupleAvatarImg == null) {
        break missingId;
      }

      id = R.id.couple_avatar_vip_img;
      ImageView coupleAvatarVipImg = ViewBindings.findChildViewById(rootView, id);
      if (coupleAvatarVipImg == null) {
        break missingId;
      }

      id = R.id.dress_btn;
      ImageView dressBtn = ViewBindings.findChildViewById(rootView, id);
      if (dressBtn == null) {
        break missingId;
      }

      id = R.id.dress_up_store_layout;
      SyviNexStoreLayout syviNexStoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (syviNexStoreLayout == null) {
        break missingId;
      }

      id = R.id.home_layout;
      HomeLayout homeLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeLayout == null) {
        break missingId;
      }

      id = R.id.lb_add_icon_view;
      View lbAddIconView = ViewBindings.findChildViewById(rootView, id);
      if (lbAddIconView == null) {
        break missingId;
      }

      id = R.id.lb_count_layout;
      Layer lbCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (lbCountLayout == null) {
        break missingId;
      }

      id = R.id.lb_count_text;
      TextView lbCountText = ViewBindings.findChildViewById(rootView, id);
      if (lbCountText == null) {
        break missingId;
      }

      id = R.id.lb_icon_view;
      View lbIconView = ViewBindings.findChildViewById(rootView, id);
      if (lbIconView == null) {
        break missingId;
      }

      id = R.id.lb_sales_promotion_btn;
      PAGView lbSalesPromotionBtn = ViewBindings.findChildViewById(rootView, id);
      if (lbSalesPromotionBtn == null) {
        break missingId;
      }

      id = R.id.lb_sales_promotion_layout;
      FrameLayout lbSalesPromotionLayout = ViewBindings.findChildViewById(rootView, id);
      if (lbSalesPromotionLayout == null) {
        break missingId;
      }

      id = R.id.lb_sales_promotion_tip_text;
      TextView lbSalesPromotionTipText = ViewBindings.findChildViewById(rootView, id);
      if (lbSalesPromotionTipText == null) {
        break missingId;
      }

      // Required like every other view: the no-network LinearLayout must be present in
      // fragment_home whatever its visibility, and leaving it out aborts the whole bind.
      id = R.id.no_network_layout;
      LinearLayout noNetworkLayout = ViewBindings.findChildViewById(rootView, id);
      if (noNetworkLayout == null) {
        break missingId;
      }

      id = R.id.pet_adopt_btn;
      ImageView petAdoptBtn = ViewBindings.findChildViewById(rootView, id);
      if (petAdoptBtn == null) {
        break missingId;
      }

      id = R.id.pet_store_btn;
      ImageView petStoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (petStoreBtn == null) {
        break missingId;
      }

      id = R.id.ranking_add_icon_view;
      View rankingAddIconView = ViewBindings.findChildViewById(rootView, id);
      if (rankingAddIconView == null) {
        break missingId;
      }

      id = R.id.ranking_count_layout;
      Layer rankingCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (rankingCountLayout == null) {
        break missingId;
      }

      id = R.id.ranking_count_text;
      TextView rankingCountText = ViewBindings.findChildViewById(rootView, id);
      if (rankingCountText == null) {
        break missingId;
      }

      id = R.id.ranking_guide_layout;
      TextView rankingGuideLayout = ViewBindings.findChildViewById(rootView, id);
      if (rankingGuideLayout == null) {
        break missingId;
      }

      id = R.id.ranking_icon_view;
      View rankingIconView = ViewBindings.findChildViewById(rootView, id);
      if (rankingIconView == null) {
        break missingId;
      }

      // The ID is spelled red_randking_view and must match the layout exactly; renaming it in only
      // one place makes this lookup return null.
      id = R.id.red_randking_view;
      View redRandkingView = ViewBindings.findChildViewById(rootView, id);
      if (redRandkingView == null) {
        break missingId;
      }

      id = R.id.self_avatar_img;
      ImageView selfAvatarImg = ViewBindings.findChildViewById(rootView, id);
      if (selfAvatarImg == null) {
        break missingId;
      }

      id = R.id.self_avatar_vip_img;
      ImageView selfAvatarVipImg = ViewBindings.findChildViewById(rootView, id);
      if (selfAvatarVipImg == null) {
        break missingId;
      }

      // Like lb_sales_promotion_btn, this button is a PAGView while its matching promotion layout
      // is a FrameLayout. Changing either type in the layout breaks the cast at its assignment.
      id = R.id.vip_sales_promotion_btn;
      PAGView vipSalesPromotionBtn = ViewBindings.findChildViewById(rootView, id);
      if (vipSalesPromotionBtn == null) {
        break missingId;
      }

      id = R.id.vip_sales_promotion_layout;
      FrameLayout vipSalesPromotionLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipSalesPromotionLayout == null) {
        break missingId;
      }

      id = R.id.vip_sales_promotion_tip_text;
      TextView vipSalesPromotionTipText = ViewBindings.findChildViewById(rootView, id);
      if (vipSalesPromotionTipText == null) {
        break missingId;
      }

      // Reached only when all thirty lookups returned non-null. The root cast adds one more
      // requirement: the top of fragment_home must be a FrameLayout.
      return new FragmentHomeBinding((FrameLayout) rootView, clockInBtn, clockInImg,
          clockInPagView, contentLayout, coupleAvatarImg, coupleAvatarVipImg, dressBtn,
          syviNexStoreLayout, homeLayout, lbAddIconView, lbCountLayout, lbCountText, lbIconView,
          lbSalesPromotionBtn, lbSalesPromotionLayout, lbSalesPromotionTipText, noNetworkLayout,
          petAdoptBtn, petStoreBtn, rankingAddIconView, rankingCountLayout, rankingCountText,
          rankingGuideLayout, rankingIconView, redRandkingView, selfAvatarImg, selfAvatarVipImg,
          vipSalesPromotionBtn, vipSalesPromotionLayout, vipSalesPromotionTipText);
    }
    // getResourceName gives the full "package:type/entry" form. If the first lookup fails, the
    // message reads "Missing required view with ID: zone.gardazo.gardazo:id/clock_in_btn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
