/*
 * Binds R.layout.item_north_star_bag_price_corn_product_card, a ConstraintLayout root with sixteen
 * required children. Those children include a Barrier, a nested ConstraintLayout, a RecyclerView,
 * several images and many text views. inflate builds the view tree, optionally adds it to a
 * parent, and passes the root to bind. bind resolves every child by id in a fixed order and stops
 * at the first absent one, throwing with its resource name. On success, each child is exposed
 * through a final field and the root through getRoot. No content, listener or visibility is set
 * here; all of that is left to the caller.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.velmedex.R;

public final class ItemNorthStarBagPriceCornProductCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper that draws nothing. Even so, bind looks it up like any
   * other child, and its absence fails the whole binding.
   */
  @NonNull
  public final Barrier barrierRegularPriceDiscountedPrice;

  @NonNull
  public final ImageView buttonThreeDots;

  @NonNull
  public final AppCompatImageView expandIcon;

  @NonNull
  public final ImageView ivBrandLogo;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final TextView ivProductName;

  @NonNull
  public final RecyclerView recyclerNotifications;

  /**
   * A nested ConstraintLayout found by id; it is a separate view from the root even though both
   * have the same type.
   */
  @NonNull
  public final ConstraintLayout savingsConstraintLayout;

  @NonNull
  public final TextView tvColorSize;

  @NonNull
  public final TextView tvPriceEach;

  @NonNull
  public final TextView tvPriceNormal;

  @NonNull
  public final TextView tvPriceStrikethrough;

  @NonNull
  public final TextView tvProductCount;

  @NonNull
  public final TextView tvSaving;

  @NonNull
  public final TextView tvSeller;

  @NonNull
  public final TextView tvSoldAndShippedBy;

  private ItemNorthStarBagPriceCornProductCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierRegularPriceDiscountedPrice, @NonNull ImageView buttonThreeDots,
      @NonNull AppCompatImageView expandIcon, @NonNull ImageView ivBrandLogo,
      @NonNull ImageView ivProductImage, @NonNull TextView ivProductName,
      @NonNull RecyclerView recyclerNotifications,
      @NonNull ConstraintLayout savingsConstraintLayout, @NonNull TextView tvColorSize,
      @NonNull TextView tvPriceEach, @NonNull TextView tvPriceNormal,
      @NonNull TextView tvPriceStrikethrough, @NonNull TextView tvProductCount,
      @NonNull TextView tvSaving, @NonNull TextView tvSeller, @NonNull TextView tvSoldAndShippedBy) {
    this.rootView = rootView;
    this.barrierRegularPriceDiscountedPrice = barrierRegularPriceDiscountedPrice;
    this.buttonThreeDots = buttonThreeDots;
    this.expandIcon = expandIcon;
    this.ivBrandLogo = ivBrandLogo;
    this.ivProductImage = ivProductImage;
    this.ivProductName = ivProductName;
    this.recyclerNotifications = recyclerNotifications;
    this.savingsConstraintLayout = savingsConstraintLayout;
    this.tvColorSize = tvColorSize;
    this.tvPriceEach = tvPriceEach;
    this.tvPriceNormal = tvPriceNormal;
    this.tvPriceStrikethrough = tvPriceStrikethrough;
    this.tvProductCount = tvProductCount;
    this.tvSaving = tvSaving;
    this.tvSeller = tvSeller;
    this.tvSoldAndShippedBy = tvSoldAndShippedBy;
  }

  /**
   * Returns the root with its ConstraintLayout type, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNorthStarBagPriceCornProductCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root unattached and without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNorthStarBagPriceCornProductCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the inflater returns the layout root itself rather than
    // parent. A non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.item_north_star_bag_price_corn_product_card, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be called on a tree inflated elsewhere. Its root must be a ConstraintLayout, and it must
   * contain all sixteen ids below.
   */
  @NonNull
  public static ItemNorthStarBagPriceCornProductCardBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id to the error below.
    int id;
    // Sixteen lookups run in a fixed order, and the first failure skips all later ones. For
    // example, if the first eight succeed but tv_color_size is absent, id holds R.id.tv_color_size
    // at the throw, and the seven lookups after it never run.
    missingId: {
      id = R.id.barrier_regular_price_discounted_price;
      // findChildViewById searches rootView's descendants and returns null when none has the id. A
      // view of another class under the id throws ClassCastException when it is assigned here.
      Barrier barrierRegularPriceDiscountedPrice = ViewBindings.findChildViewById(rootView, id);
      if (barrierRegularPriceDiscountedPrice == null) {
        break missingId;
      }

      id = R.id.button_three_dots;
      ImageView buttonThreeDots = ViewBindings.findChildViewById(rootView, id);
      if (buttonThreeDots == null) {
        break missingId;
      }

      id = R.id.expand_icon;
      AppCompatImageView expandIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandIcon == null) {
        break missingId;
      }

      id = R.id.iv_brand_logo;
      ImageView ivBrandLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBrandLogo == null) {
        break missingId;
      }

      id = R.id.iv_product_image;
      ImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.iv_product_name;
      TextView ivProductName = ViewBindings.findChildViewById(rootView, id);
      if (ivProductName == null) {
        break missingId;
      }

      id = R.id.recycler_notifications;
      RecyclerView recyclerNotifications = ViewBindings.findChildViewById(rootView, id);
      if (recyclerNotifications == null) {
        break missingId;
      }

      // Looked up as a descendant of the root, so the root itself can never satisfy this id.
      id = R.id.savings_constraint_layout;
      ConstraintLayout savingsConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (savingsConstraintLayout == null) {
        break missingId;
      }

      id = R.id.tv_color_size;
      TextView tvColorSize = ViewBindings.findChildViewById(rootView, id);
      if (tvColorSize == null) {
        break missingId;
      }

      id = R.id.tv_price_each;
      TextView tvPriceEach = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceEach == null) {
        break missingId;
      }

      id = R.id.tv_price_normal;
      TextView tvPriceNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceNormal == null) {
        break missingId;
      }

      id = R.id.tv_price_strikethrough;
      TextView tvPriceStrikethrough = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceStrikethrough == null) {
        break missingId;
      }

      id = R.id.tv_product_count;
      TextView tvProductCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCount == null) {
        break missingId;
      }

      id = R.id.tv_saving;
      TextView tvSaving = ViewBindings.findChildViewById(rootView, id);
      if (tvSaving == null) {
        break missingId;
      }

      id = R.id.tv_seller;
      TextView tvSeller = ViewBindings.findChildViewById(rootView, id);
      if (tvSeller == null) {
        break missingId;
      }

      id = R.id.tv_sold_and_shipped_by;
      TextView tvSoldAndShippedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvSoldAndShippedBy == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ItemNorthStarBagPriceCornProductCardBinding((ConstraintLayout) rootView,
          barrierRegularPriceDiscountedPrice, buttonThreeDots, expandIcon, ivBrandLogo,
          ivProductImage, ivProductName, recyclerNotifications, savingsConstraintLayout,
          tvColorSize, tvPriceEach, tvPriceNormal, tvPriceStrikethrough, tvProductCount, tvSaving,
          tvSeller, tvSoldAndShippedBy);
    }
    // Runs only after a break. id is the one that failed, and getResourceName turns it into its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with that resource name, so the exception identifies
    // exactly which required view was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
