/*
 * Gives typed, non-null access to the views of the my-bag promos and bonus cash layout, so callers
 * make no lookups of their own. Either inflate method builds the layout from its resource and
 * passes the root to bind. bind looks up thirteen children by id in a fixed order, wraps the
 * included shimmer placeholder in its own binding, and only then calls the private constructor. A
 * binding exists only with all references set, because bind throws on the first id it cannot find;
 * the object holds no other state.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.button.MaterialButton;

public final class ItemMyBagPromosAndBonusCashBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value of getRoot; bind casts whatever view it is given to
   * ConstraintLayout, so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonEnterPromo;

  @NonNull
  public final View dividerAppliedPromos;

  @NonNull
  public final Group groupAppliedPromos;

  @NonNull
  public final Group groupCardCarousel;

  /**
   * Holds the binding returned by ItemBonusCashShimmerBinding.bind for the view with id
   * item_bonus_cash_shimmer, not that View itself.
   */
  @NonNull
  public final ItemBonusCashShimmerBinding itemBonusCashShimmer;

  @NonNull
  public final AppCompatImageView ivExpandCollapseIcon;

  @NonNull
  public final ConstraintLayout layoutAppliedPromos;

  @NonNull
  public final RecyclerView recyclerBonusCash;

  @NonNull
  public final RecyclerView recyclerPromoCodes;

  @NonNull
  public final ShimmerFrameLayout shimmerRecyclerBonusCash;

  @NonNull
  public final TextView textTotalPromosDiscount;

  @NonNull
  public final AppCompatTextView textViewAppliedPromos;

  @NonNull
  public final AppCompatTextView tvPromos;

  /**
   * Called only from bind, after all lookups have succeeded, so it stores each argument without
   * checking it.
   */
  private ItemMyBagPromosAndBonusCashBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonEnterPromo, @NonNull View dividerAppliedPromos,
      @NonNull Group groupAppliedPromos, @NonNull Group groupCardCarousel,
      @NonNull ItemBonusCashShimmerBinding itemBonusCashShimmer,
      @NonNull AppCompatImageView ivExpandCollapseIcon,
      @NonNull ConstraintLayout layoutAppliedPromos, @NonNull RecyclerView recyclerBonusCash,
      @NonNull RecyclerView recyclerPromoCodes,
      @NonNull ShimmerFrameLayout shimmerRecyclerBonusCash, @NonNull TextView textTotalPromosDiscount,
      @NonNull AppCompatTextView textViewAppliedPromos, @NonNull AppCompatTextView tvPromos) {
    this.rootView = rootView;
    this.buttonEnterPromo = buttonEnterPromo;
    this.dividerAppliedPromos = dividerAppliedPromos;
    this.groupAppliedPromos = groupAppliedPromos;
    this.groupCardCarousel = groupCardCarousel;
    this.itemBonusCashShimmer = itemBonusCashShimmer;
    this.ivExpandCollapseIcon = ivExpandCollapseIcon;
    this.layoutAppliedPromos = layoutAppliedPromos;
    this.recyclerBonusCash = recyclerBonusCash;
    this.recyclerPromoCodes = recyclerPromoCodes;
    this.shimmerRecyclerBonusCash = shimmerRecyclerBonusCash;
    this.textTotalPromosDiscount = textTotalPromosDiscount;
    this.textViewAppliedPromos = textViewAppliedPromos;
    this.tvPromos = tvPromos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater gives the root no LayoutParams from a container and attaches it
   * nowhere; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ItemMyBagPromosAndBonusCashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyBagPromosAndBonusCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the layout root rather than the parent; the
    // parent, when given, still supplies LayoutParams matching its type.
    View root = inflater.inflate(R.layout.item_my_bag_promos_and_bonus_cash, parent, false);
    // A true attachToParent with a null parent reaches parent.addView and throws
    // NullPointerException, so pass a parent whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the root has already been added to parent when attachToParent was true.
    return bind(root);
  }

  /**
   * Use this for a view already inflated elsewhere; it must be the root of this layout, since all
   * ids are searched beneath it.
   */
  @NonNull
  public static ItemMyBagPromosAndBonusCashBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    // Any failed lookup breaks out of this labelled block and skips the return, so control falls
    // to the throw below with id still holding the missing view's id.
    missingId: {
      id = R.id.button_enter_promo;
      // The cast assumes the layout declares this id as a MaterialButton; a view of another type
      // raises ClassCastException here rather than the missing-view error.
      MaterialButton buttonEnterPromo = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonEnterPromo == null) {
        break missingId;
      }

      id = R.id.divider_applied_promos;
      View dividerAppliedPromos = ViewBindings.findChildViewById(rootView, id);
      if (dividerAppliedPromos == null) {
        break missingId;
      }

      id = R.id.group_applied_promos;
      Group groupAppliedPromos = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupAppliedPromos == null) {
        break missingId;
      }

      id = R.id.group_card_carousel;
      Group groupCardCarousel = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupCardCarousel == null) {
        break missingId;
      }

      id = R.id.item_bonus_cash_shimmer;
      View itemBonusCashShimmer = ViewBindings.findChildViewById(rootView, id);
      if (itemBonusCashShimmer == null) {
        break missingId;
      }
      // The included view is first found as a plain View and then handed to its own binding class;
      // that binding, not the View, is what the constructor receives.
      ItemBonusCashShimmerBinding binding_itemBonusCashShimmer = ItemBonusCashShimmerBinding.bind(itemBonusCashShimmer);

      id = R.id.iv_expand_collapse_icon;
      AppCompatImageView ivExpandCollapseIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivExpandCollapseIcon == null) {
        break missingId;
      }

      id = R.id.layout_applied_promos;
      ConstraintLayout layoutAppliedPromos = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutAppliedPromos == null) {
        break missingId;
      }

      id = R.id.recycler_bonus_cash;
      RecyclerView recyclerBonusCash = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerBonusCash == null) {
        break missingId;
      }

      id = R.id.recycler_promo_codes;
      RecyclerView recyclerPromoCodes = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerPromoCodes == null) {
        break missingId;
      }

      id = R.id.shimmer_recycler_bonus_cash;
      ShimmerFrameLayout shimmerRecyclerBonusCash = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerRecyclerBonusCash == null) {
        break missingId;
      }

      id = R.id.text_total_promos_discount;
      TextView textTotalPromosDiscount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTotalPromosDiscount == null) {
        break missingId;
      }

      id = R.id.text_view_applied_promos;
      AppCompatTextView textViewAppliedPromos = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewAppliedPromos == null) {
        break missingId;
      }

      id = R.id.tv_promos;
      AppCompatTextView tvPromos = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPromos == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view.
      return new ItemMyBagPromosAndBonusCashBinding((ConstraintLayout) rootView, buttonEnterPromo,
          dividerAppliedPromos, groupAppliedPromos, groupCardCarousel,
          binding_itemBonusCashShimmer, ivExpandCollapseIcon, layoutAppliedPromos, recyclerBonusCash,
          recyclerPromoCodes, shimmerRecyclerBonusCash, textTotalPromosDiscount,
          textViewAppliedPromos, tvPromos);
    }
    // getResourceName turns the numeric id into a full name of the form package:id/entry, so a
    // missing tv_promos is reported with id/tv_promos at its end.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means no caller receives a partly filled binding; when
    // several views are missing, only the first in lookup order is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
