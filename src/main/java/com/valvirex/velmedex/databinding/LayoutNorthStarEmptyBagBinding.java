/*
 * Gives typed access to the children of the empty-bag layout: guest join and sign-in buttons,
 * section titles and counts, recycler views for several product sections, the wishlist tab layout
 * and pager, and the ConstraintLayout groups, barrier and separator that arrange them. Either
 * inflate overload inflates the layout and delegates to bind. bind resolves each id in a fixed
 * order, stops at the first one missing, and otherwise passes every reference to the private
 * constructor. No field is ever null once an instance exists. The root doubles as contentLayout,
 * so getRoot() and contentLayout are the same object.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutNorthStarEmptyBagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button joinNowGuestButton;

  @NonNull
  public final Button signInGuestButton;

  /**
   * Changing a Group's visibility changes that of every view it references in the layout, so one
   * call can show or hide a whole section. The same holds for the other Group fields.
   */
  @NonNull
  public final Group bestSellersGroup;

  @NonNull
  public final TextView bestSellersTitleText;

  @NonNull
  public final Group favoritesGroup;

  @NonNull
  public final TextView favoritesTitleText;

  @NonNull
  public final ConstraintLayout guestButtonContainer;

  @NonNull
  public final TextView subtitleSavedItemsText;

  /**
   * A Barrier takes its position from the outermost edge of the views it references. Views
   * constrained to it move when those views change size or visibility.
   */
  @NonNull
  public final Barrier topCategoriesBarrier;

  @NonNull
  public final RecyclerView topCategoriesRecycler;

  @NonNull
  public final TextView topCategoriesTitleText;

  /**
   * This is the root itself rather than a separate child, so anything done to it affects the whole
   * empty-bag view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Group topCategoriesGroup;

  @NonNull
  public final RecyclerView favoritesRecycler;

  @NonNull
  public final RecyclerView recommendationsRecycler;

  @NonNull
  public final RecyclerView saveForLaterRecycler;

  @NonNull
  public final RecyclerView specialProductsRecycler;

  @NonNull
  public final Group saveForLaterGroup;

  @NonNull
  public final TextView bagCountText;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView myBagText;

  @NonNull
  public final TextView saveForLaterText;

  @NonNull
  public final TextView shippingMessageText;

  @NonNull
  public final TextView wishlistHeaderText;

  /**
   * Typed as a plain View, so any view class with this id in the layout satisfies the lookup.
   */
  @NonNull
  public final View separatorView;

  @NonNull
  public final ViewPager2 tabsPager;

  @NonNull
  public final Group wishlistGroup;

  @NonNull
  public final TabLayout wishlistTabLayout;

  private LayoutNorthStarEmptyBagBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button joinNowGuestButton, @NonNull Button signInGuestButton,
      @NonNull Group bestSellersGroup, @NonNull TextView bestSellersTitleText,
      @NonNull Group favoritesGroup, @NonNull TextView favoritesTitleText,
      @NonNull ConstraintLayout guestButtonContainer, @NonNull TextView subtitleSavedItemsText,
      @NonNull Barrier topCategoriesBarrier, @NonNull RecyclerView topCategoriesRecycler,
      @NonNull TextView topCategoriesTitleText, @NonNull ConstraintLayout contentLayout,
      @NonNull Group topCategoriesGroup, @NonNull RecyclerView favoritesRecycler,
      @NonNull RecyclerView recommendationsRecycler, @NonNull RecyclerView saveForLaterRecycler,
      @NonNull RecyclerView specialProductsRecycler, @NonNull Group saveForLaterGroup,
      @NonNull TextView bagCountText, @NonNull TextView headerText, @NonNull TextView myBagText,
      @NonNull TextView saveForLaterText, @NonNull TextView shippingMessageText,
      @NonNull TextView wishlistHeaderText, @NonNull View separatorView,
      @NonNull ViewPager2 tabsPager, @NonNull Group wishlistGroup,
      @NonNull TabLayout wishlistTabLayout) {
    this.rootView = rootView;
    this.joinNowGuestButton = joinNowGuestButton;
    this.signInGuestButton = signInGuestButton;
    this.bestSellersGroup = bestSellersGroup;
    this.bestSellersTitleText = bestSellersTitleText;
    this.favoritesGroup = favoritesGroup;
    this.favoritesTitleText = favoritesTitleText;
    this.guestButtonContainer = guestButtonContainer;
    this.subtitleSavedItemsText = subtitleSavedItemsText;
    this.topCategoriesBarrier = topCategoriesBarrier;
    this.topCategoriesRecycler = topCategoriesRecycler;
    this.topCategoriesTitleText = topCategoriesTitleText;
    this.contentLayout = contentLayout;
    this.topCategoriesGroup = topCategoriesGroup;
    this.favoritesRecycler = favoritesRecycler;
    this.recommendationsRecycler = recommendationsRecycler;
    this.saveForLaterRecycler = saveForLaterRecycler;
    this.specialProductsRecycler = specialProductsRecycler;
    this.saveForLaterGroup = saveForLaterGroup;
    this.bagCountText = bagCountText;
    this.headerText = headerText;
    this.myBagText = myBagText;
    this.saveForLaterText = saveForLaterText;
    this.shippingMessageText = shippingMessageText;
    this.wishlistHeaderText = wishlistHeaderText;
    this.separatorView = separatorView;
    this.tabsPager = tabsPager;
    this.wishlistGroup = wishlistGroup;
    this.wishlistTabLayout = wishlistTabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNorthStarEmptyBagBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNorthStarEmptyBagBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build matching layout params, while attaching is left to the
    // addView below. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_north_star_empty_bag, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if a required view is missing, the root is already
      // in the parent when the exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNorthStarEmptyBagBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order and id is set before each one, so the exception names the
      // earliest missing view. For example, if both button_sign_in_guest and text_header are
      // absent, only button_sign_in_guest is reported.
      id = R.id.button_join_now_guest;
      Button joinNowGuestButton = ViewBindings.findChildViewById(rootView, id);
      if (joinNowGuestButton == null) {
        break missingId;
      }

      id = R.id.button_sign_in_guest;
      Button signInGuestButton = ViewBindings.findChildViewById(rootView, id);
      if (signInGuestButton == null) {
        break missingId;
      }

      id = R.id.empty_bag_best_sellers_group;
      Group bestSellersGroup = ViewBindings.findChildViewById(rootView, id);
      if (bestSellersGroup == null) {
        break missingId;
      }

      id = R.id.empty_bag_best_sellers_section_title;
      TextView bestSellersTitleText = ViewBindings.findChildViewById(rootView, id);
      if (bestSellersTitleText == null) {
        break missingId;
      }

      id = R.id.empty_bag_favorites_group;
      Group favoritesGroup = ViewBindings.findChildViewById(rootView, id);
      if (favoritesGroup == null) {
        break missingId;
      }

      id = R.id.empty_bag_favorites_section_title;
      TextView favoritesTitleText = ViewBindings.findChildViewById(rootView, id);
      if (favoritesTitleText == null) {
        break missingId;
      }

      id = R.id.empty_bag_guest_button_container;
      ConstraintLayout guestButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (guestButtonContainer == null) {
        break missingId;
      }

      id = R.id.empty_bag_subtitle_saved_items;
      TextView subtitleSavedItemsText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleSavedItemsText == null) {
        break missingId;
      }

      id = R.id.empty_bag_top_categories_barrier;
      Barrier topCategoriesBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topCategoriesBarrier == null) {
        break missingId;
      }

      id = R.id.empty_bag_top_categories_recycler;
      RecyclerView topCategoriesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (topCategoriesRecycler == null) {
        break missingId;
      }

      id = R.id.empty_bag_top_categories_title;
      TextView topCategoriesTitleText = ViewBindings.findChildViewById(rootView, id);
      if (topCategoriesTitleText == null) {
        break missingId;
      }

      // The root is reused as contentLayout. Because this cast sits after the first eleven
      // lookups, a child missing among those is reported before a root of the wrong type could
      // raise ClassCastException.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // The remaining lookups follow the same pattern: each assigns id first so that a break
      // carries the right resource name out of the block.
      id = R.id.my_bag_empty_state_top_categories_group;
      Group topCategoriesGroup = ViewBindings.findChildViewById(rootView, id);
      if (topCategoriesGroup == null) {
        break missingId;
      }

      id = R.id.recycler_product_favorites_section;
      RecyclerView favoritesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (favoritesRecycler == null) {
        break missingId;
      }

      id = R.id.recycler_product_recommendations_section;
      RecyclerView recommendationsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (recommendationsRecycler == null) {
        break missingId;
      }

      id = R.id.recycler_save_for_later_items;
      RecyclerView saveForLaterRecycler = ViewBindings.findChildViewById(rootView, id);
      if (saveForLaterRecycler == null) {
        break missingId;
      }

      id = R.id.recycler_special_products_section;
      RecyclerView specialProductsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (specialProductsRecycler == null) {
        break missingId;
      }

      id = R.id.save_for_later_group;
      Group saveForLaterGroup = ViewBindings.findChildViewById(rootView, id);
      if (saveForLaterGroup == null) {
        break missingId;
      }

      id = R.id.text_bag_count;
      TextView bagCountText = ViewBindings.findChildViewById(rootView, id);
      if (bagCountText == null) {
        break missingId;
      }

      id = R.id.text_header;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.text_my_bag;
      TextView myBagText = ViewBindings.findChildViewById(rootView, id);
      if (myBagText == null) {
        break missingId;
      }

      id = R.id.text_save_for_later;
      TextView saveForLaterText = ViewBindings.findChildViewById(rootView, id);
      if (saveForLaterText == null) {
        break missingId;
      }

      id = R.id.text_shipping_message;
      TextView shippingMessageText = ViewBindings.findChildViewById(rootView, id);
      if (shippingMessageText == null) {
        break missingId;
      }

      id = R.id.text_wishlist_header_for_empty;
      TextView wishlistHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (wishlistHeaderText == null) {
        break missingId;
      }

      id = R.id.view_line_separator_top_categories;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.view_pager_for_empty;
      ViewPager2 tabsPager = ViewBindings.findChildViewById(rootView, id);
      if (tabsPager == null) {
        break missingId;
      }

      id = R.id.wishlist_group;
      Group wishlistGroup = ViewBindings.findChildViewById(rootView, id);
      if (wishlistGroup == null) {
        break missingId;
      }

      id = R.id.wishlist_tab_layout_for_empty;
      TabLayout wishlistTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (wishlistTabLayout == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many share a type, such as the
      // TextView and RecyclerView fields, so swapping two would still compile but wire the fields
      // to the wrong views.
      return new LayoutNorthStarEmptyBagBinding((ConstraintLayout) rootView, joinNowGuestButton,
          signInGuestButton, bestSellersGroup, bestSellersTitleText, favoritesGroup,
          favoritesTitleText, guestButtonContainer, subtitleSavedItemsText, topCategoriesBarrier,
          topCategoriesRecycler, topCategoriesTitleText, contentLayout, topCategoriesGroup,
          favoritesRecycler, recommendationsRecycler, saveForLaterRecycler, specialProductsRecycler,
          saveForLaterGroup, bagCountText, headerText, myBagText, saveForLaterText,
          shippingMessageText, wishlistHeaderText, separatorView, tabsPager, wishlistGroup,
          wishlistTabLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message reads
    // like "Missing required view with ID: <package>:id/text_header".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
