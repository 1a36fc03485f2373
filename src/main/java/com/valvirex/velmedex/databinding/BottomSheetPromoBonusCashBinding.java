/*
 * Inflates or wraps the bottom_sheet_promo_bonus_cash layout, whose root is a NestedScrollView,
 * and exposes 25 required descendants through typed final fields. These include the promo-code
 * input and its layout, two RecyclerViews, a shimmer container, a Lottie loader, several
 * ConstraintLayout sections and a nested ItemBonusCashShimmerBinding. inflate delegates to bind.
 * bind looks the views up in one fixed order inside a labeled block and calls the private
 * constructor only when all of them are found. Otherwise it turns the failing id into its resource
 * name and throws a NullPointerException. No field besides rootView holds the root itself.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.valvirex.common.ui.view.BannerWithActionView;
import com.valvirex.common.ui.view.DropDownMessageView;
import com.valvirex.common.ui.view.TextInputEditTextHintCase;
import com.valvirex.common.ui.view.TextInputLayout;
import com.valvirex.mobile.bananarepublic.R;

public final class BottomSheetPromoBonusCashBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final BannerWithActionView bannerWithAction;

  /**
   * Its id is taken from com.paypal.pyplcheckout.R rather than from the app's R class, so the
   * lookup finds whatever view in this layout carries that id constant.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Button bonusCashApplyButton;

  @NonNull
  public final TextView bonusCashHeader;

  /**
   * Bound from the id velmedex_loader.
   */
  @NonNull
  public final LottieAnimationView velmedexLoader;

  @NonNull
  public final ConstraintLayout contentCarousel;

  @NonNull
  public final ConstraintLayout contentPromoCode;

  @NonNull
  public final DropDownMessageView dropdownMessagePromoCodes;

  @NonNull
  public final FrameLayout enterPromoCodeSection;

  /**
   * A ConstraintLayout Group helper, found by id like any other child of the layout.
   */
  @NonNull
  public final Group groupPromosApplied;

  /**
   * Bound from the id image_promo_drawer_close, so the field name does not match its id; search
   * for the id when tracing it in the layout.
   */
  @NonNull
  public final ImageView imagePeldeToClose;

  /**
   * Typed as a plain View, so any view class may sit under invisible_loader_layout.
   */
  @NonNull
  public final View invisibleLoaderLayout;

  /**
   * Holds a nested binding built from the view with id item_bonus_cash_shimmer_bottom_sheet, so
   * its inner views are reached through this object.
   */
  @NonNull
  public final ItemBonusCashShimmerBinding itemBonusCashShimmer;

  /**
   * Unlike itemBonusCashShimmer, this is the ConstraintLayout itself and not a nested binding.
   */
  @NonNull
  public final ConstraintLayout loaderLayout;

  @NonNull
  public final TextInputEditTextHintCase promoCodeTextFieldEditText;

  @NonNull
  public final TextInputLayout promoCodeTextFieldLayout;

  /**
   * Bound from the id promo_drawer_title; the field name differs from the id.
   */
  @NonNull
  public final TextView peldeToTitle;

  @NonNull
  public final TextView promosAppliedText;

  @NonNull
  public final ConstraintLayout promosApplySection;

  @NonNull
  public final ConstraintLayout promosBonusCashSheet;

  @NonNull
  public final TextView promosValueText;

  @NonNull
  public final RecyclerView recyclerBonusCash;

  @NonNull
  public final RecyclerView recyclerPromoCodes;

  /**
   * Bound from the id shimmer_recycler_bonus_cash_bottom_sheet.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerRecyclerBonusCashBottomSheet;

  @NonNull
  public final View viewSeparatorOne;

  /**
   * Takes 26 arguments by position, and several share a type: five are ConstraintLayout, four
   * TextView, two RecyclerView and two View. An argument swapped between two of these still
   * compiles but binds the wrong view, so keep the call in bind in step with this order.
   */
  private BottomSheetPromoBonusCashBinding(@NonNull NestedScrollView rootView,
      @NonNull BannerWithActionView bannerWithAction, @NonNull Barrier barrier,
      @NonNull Button bonusCashApplyButton, @NonNull TextView bonusCashHeader,
      @NonNull LottieAnimationView velmedexLoader, @NonNull ConstraintLayout contentCarousel,
      @NonNull ConstraintLayout contentPromoCode,
      @NonNull DropDownMessageView dropdownMessagePromoCodes,
      @NonNull FrameLayout enterPromoCodeSection, @NonNull Group groupPromosApplied,
      @NonNull ImageView imagePeldeToClose, @NonNull View invisibleLoaderLayout,
      @NonNull ItemBonusCashShimmerBinding itemBonusCashShimmer,
      @NonNull ConstraintLayout loaderLayout,
      @NonNull TextInputEditTextHintCase promoCodeTextFieldEditText,
      @NonNull TextInputLayout promoCodeTextFieldLayout, @NonNull TextView peldeToTitle,
      @NonNull TextView promosAppliedText, @NonNull ConstraintLayout promosApplySection,
      @NonNull ConstraintLayout promosBonusCashSheet, @NonNull TextView promosValueText,
      @NonNull RecyclerView recyclerBonusCash, @NonNull RecyclerView recyclerPromoCodes,
      @NonNull ShimmerFrameLayout shimmerRecyclerBonusCashBottomSheet,
      @NonNull View viewSeparatorOne) {
    this.rootView = rootView;
    this.bannerWithAction = bannerWithAction;
    this.barrier = barrier;
    this.bonusCashApplyButton = bonusCashApplyButton;
    this.bonusCashHeader = bonusCashHeader;
    this.velmedexLoader = velmedexLoader;
    this.contentCarousel = contentCarousel;
    this.contentPromoCode = contentPromoCode;
    this.dropdownMessagePromoCodes = dropdownMessagePromoCodes;
    this.enterPromoCodeSection = enterPromoCodeSection;
    this.groupPromosApplied = groupPromosApplied;
    this.imagePeldeToClose = imagePeldeToClose;
    this.invisibleLoaderLayout = invisibleLoaderLayout;
    this.itemBonusCashShimmer = itemBonusCashShimmer;
    this.loaderLayout = loaderLayout;
    this.promoCodeTextFieldEditText = promoCodeTextFieldEditText;
    this.promoCodeTextFieldLayout = promoCodeTextFieldLayout;
    this.peldeToTitle = peldeToTitle;
    this.promosAppliedText = promosAppliedText;
    this.promosApplySection = promosApplySection;
    this.promosBonusCashSheet = promosBonusCashSheet;
    this.promosValueText = promosValueText;
    this.recyclerBonusCash = recyclerBonusCash;
    this.recyclerPromoCodes = recyclerPromoCodes;
    this.shimmerRecyclerBonusCashBottomSheet = shimmerRecyclerBonusCashBottomSheet;
    this.viewSeparatorOne = viewSeparatorOne;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPromoBonusCashBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root has no layout params from a container
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPromoBonusCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment always off so that the returned view is the NestedScrollView root
    // that bind expects, not the parent.
    View root = inflater.inflate(R.layout.bottom_sheet_promo_bonus_cash, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPromoBonusCashBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Every lookup first writes its id into id, so a break leaves the failing id there for the
    // message below. For example, if banner_with_action is present and the barrier id is missing,
    // bind stops at the second lookup and the exception names the barrier id, even if later views
    // are missing too.
    missingId: {
      id = R.id.banner_with_action;
      BannerWithActionView bannerWithAction = ViewBindings.findChildViewById(rootView, id);
      if (bannerWithAction == null) {
        break missingId;
      }

      // The only lookup that uses an id from another package's R class; the rest come from the
      // app's R.
      id = com.paypal.pyplcheckout.R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bonus_cash_apply_button;
      // The assignment target fixes the returned type, so a view under this id that is not a
      // Button throws ClassCastException here instead of reaching the missing-view exception.
      Button bonusCashApplyButton = ViewBindings.findChildViewById(rootView, id);
      if (bonusCashApplyButton == null) {
        break missingId;
      }

      id = R.id.bonus_cash_header;
      TextView bonusCashHeader = ViewBindings.findChildViewById(rootView, id);
      if (bonusCashHeader == null) {
        break missingId;
      }

      id = R.id.velmedex_loader;
      LottieAnimationView velmedexLoader = ViewBindings.findChildViewById(rootView, id);
      if (velmedexLoader == null) {
        break missingId;
      }

      id = R.id.content_carousel;
      ConstraintLayout contentCarousel = ViewBindings.findChildViewById(rootView, id);
      if (contentCarousel == null) {
        break missingId;
      }

      id = R.id.content_promo_code;
      ConstraintLayout contentPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (contentPromoCode == null) {
        break missingId;
      }

      id = R.id.dropdown_message_promo_codes;
      DropDownMessageView dropdownMessagePromoCodes = ViewBindings.findChildViewById(rootView, id);
      if (dropdownMessagePromoCodes == null) {
        break missingId;
      }

      id = R.id.enter_promo_code_section;
      FrameLayout enterPromoCodeSection = ViewBindings.findChildViewById(rootView, id);
      if (enterPromoCodeSection == null) {
        break missingId;
      }

      id = R.id.group_promos_applied;
      // Group views are matched by id just like ordinary children; a Group is still a View.
      Group groupPromosApplied = ViewBindings.findChildViewById(rootView, id);
      if (groupPromosApplied == null) {
        break missingId;
      }

      id = R.id.image_promo_drawer_close;
      // Looked up by image_promo_drawer_close and stored as imagePeldeToClose.
      ImageView imagePeldeToClose = ViewBindings.findChildViewById(rootView, id);
      if (imagePeldeToClose == null) {
        break missingId;
      }

      id = R.id.invisible_loader_layout;
      View invisibleLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (invisibleLoaderLayout == null) {
        break missingId;
      }

      id = R.id.item_bonus_cash_shimmer_bottom_sheet;
      // Fetched as a plain View first so that presence can be checked before it is wrapped.
      View itemBonusCashShimmer = ViewBindings.findChildViewById(rootView, id);
      if (itemBonusCashShimmer == null) {
        break missingId;
      }
      // Runs only after the null check, so ItemBonusCashShimmerBinding.bind always receives a
      // non-null view. Any failure inside it comes from its own checks, not from this block.
      ItemBonusCashShimmerBinding binding_itemBonusCashShimmer = ItemBonusCashShimmerBinding.bind(itemBonusCashShimmer);

      id = R.id.loader_layout;
      // Fetched directly as a ConstraintLayout; a different view class under loader_layout fails
      // the implicit cast.
      ConstraintLayout loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }

      id = R.id.promo_code_text_field_edit_text;
      TextInputEditTextHintCase promoCodeTextFieldEditText = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeTextFieldEditText == null) {
        break missingId;
      }

      id = R.id.promo_code_text_field_layout;
      TextInputLayout promoCodeTextFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeTextFieldLayout == null) {
        break missingId;
      }

      id = R.id.promo_drawer_title;
      // Looked up by promo_drawer_title and stored as peldeToTitle.
      TextView peldeToTitle = ViewBindings.findChildViewById(rootView, id);
      if (peldeToTitle == null) {
        break missingId;
      }

      id = R.id.promos_applied_text;
      TextView promosAppliedText = ViewBindings.findChildViewById(rootView, id);
      if (promosAppliedText == null) {
        break missingId;
      }

      id = R.id.promos_apply_section;
      ConstraintLayout promosApplySection = ViewBindings.findChildViewById(rootView, id);
      if (promosApplySection == null) {
        break missingId;
      }

      id = R.id.promos_bonus_cash_sheet;
      ConstraintLayout promosBonusCashSheet = ViewBindings.findChildViewById(rootView, id);
      if (promosBonusCashSheet == null) {
        break missingId;
      }

      id = R.id.promos_value_text;
      TextView promosValueText = ViewBindings.findChildViewById(rootView, id);
      if (promosValueText == null) {
        break missingId;
      }

      id = R.id.recycler_bonus_cash;
      RecyclerView recyclerBonusCash = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBonusCash == null) {
        break missingId;
      }

      id = R.id.recycler_promo_codes;
      RecyclerView recyclerPromoCodes = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPromoCodes == null) {
        break missingId;
      }

      id = R.id.shimmer_recycler_bonus_cash_bottom_sheet;
      // The generic lookup returns the ShimmerFrameLayout type directly, so no explicit cast is
      // written.
      ShimmerFrameLayout shimmerRecyclerBonusCashBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (shimmerRecyclerBonusCashBottomSheet == null) {
        break missingId;
      }

      id = R.id.view_separator_one;
      View viewSeparatorOne = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparatorOne == null) {
        break missingId;
      }

      // The NestedScrollView cast runs only after all 25 lookups have passed, so a wrongly typed
      // root is reported only when every child is present.
      return new BottomSheetPromoBonusCashBinding((NestedScrollView) rootView, bannerWithAction,
          barrier, bonusCashApplyButton, bonusCashHeader, velmedexLoader, contentCarousel,
          contentPromoCode, dropdownMessagePromoCodes, enterPromoCodeSection, groupPromosApplied,
          imagePeldeToClose, invisibleLoaderLayout, binding_itemBonusCashShimmer, loaderLayout,
          promoCodeTextFieldEditText, promoCodeTextFieldLayout, peldeToTitle, promosAppliedText,
          promosApplySection, promosBonusCashSheet, promosValueText, recyclerBonusCash,
          recyclerPromoCodes, shimmerRecyclerBonusCashBottomSheet, viewSeparatorOne);
    }
    // Reached only by a break, when id holds the first missing view's id; getResourceName turns it
    // into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
