/*
 * Binds the out-of-stock product item layout to thirteen typed children. These are a constraint
 * Barrier, image views for buttonThreeDots, brand logo and product image, a RecyclerView for
 * notifications, and text views that include btnShopSimilar, textSaveForLater and three price
 * fields. inflate builds R.layout.item_north_star_out_of_stock and always finishes in bind. bind
 * resolves every child by ID, in declaration order, before calling the private constructor. An
 * absent child ends construction with a NullPointerException naming the first unresolved ID, so
 * every public field of a returned binding is non-null.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemNorthStarOutOfStockBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind's cast guarantees it is a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper placed from the views it references. It is still looked
   * up and null-checked like any child, so the layout must give it this ID.
   */
  @NonNull
  public final Barrier barrierRegularPriceDiscountedPrice;

  /**
   * Typed as TextView, so any TextView subclass under btn_shop_similar satisfies the lookup.
   */
  @NonNull
  public final TextView btnShopSimilar;

  @NonNull
  public final ImageView buttonThreeDots;

  @NonNull
  public final ImageView ivBrandLogo;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final TextView ivProductName;

  /**
   * Held as a reference only; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView recyclerNotifications;

  @NonNull
  public final TextView textSaveForLater;

  @NonNull
  public final TextView tvColorSize;

  @NonNull
  public final TextView tvPriceNormal;

  @NonNull
  public final TextView tvPriceStrikethrough;

  @NonNull
  public final TextView tvSeller;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Parameters match bind's lookup order. Only bind calls this, after all thirteen checks pass, so
   * the final fields are set once and never null.
   */
  private ItemNorthStarOutOfStockBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierRegularPriceDiscountedPrice, @NonNull TextView btnShopSimilar,
      @NonNull ImageView buttonThreeDots, @NonNull ImageView ivBrandLogo,
      @NonNull ImageView ivProductImage, @NonNull TextView ivProductName,
      @NonNull RecyclerView recyclerNotifications, @NonNull TextView textSaveForLater,
      @NonNull TextView tvColorSize, @NonNull TextView tvPriceNormal,
      @NonNull TextView tvPriceStrikethrough, @NonNull TextView tvSeller,
      @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.barrierRegularPriceDiscountedPrice = barrierRegularPriceDiscountedPrice;
    this.btnShopSimilar = btnShopSimilar;
    this.buttonThreeDots = buttonThreeDots;
    this.ivBrandLogo = ivBrandLogo;
    this.ivProductImage = ivProductImage;
    this.ivProductName = ivProductName;
    this.recyclerNotifications = recyclerNotifications;
    this.textSaveForLater = textSaveForLater;
    this.tvColorSize = tvColorSize;
    this.tvPriceNormal = tvPriceNormal;
    this.tvPriceStrikethrough = tvPriceStrikethrough;
    this.tvSeller = tvSeller;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNorthStarOutOfStockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNorthStarOutOfStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, and attaching is done by addView below. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_north_star_out_of_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNorthStarOutOfStockBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so the code after this block can report which view
    // failed. For example, if the barrier is absent, the very first check breaks with id still on
    // barrier_regular_price_discounted_price, and none of the other twelve views are looked up.
    missingId: {
      id = R.id.barrier_regular_price_discounted_price;
      // The generic result is checked when assigned. A non-Barrier view with this ID throws
      // ClassCastException instead of taking the missing-ID path.
      Barrier barrierRegularPriceDiscountedPrice = ViewBindings.findChildViewById(rootView, id);
      if (barrierRegularPriceDiscountedPrice == null) {
        break missingId;
      }

      id = R.id.btn_shop_similar;
      TextView btnShopSimilar = ViewBindings.findChildViewById(rootView, id);
      if (btnShopSimilar == null) {
        break missingId;
      }

      id = R.id.button_three_dots;
      ImageView buttonThreeDots = ViewBindings.findChildViewById(rootView, id);
      if (buttonThreeDots == null) {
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

      id = R.id.text_save_for_later;
      TextView textSaveForLater = ViewBindings.findChildViewById(rootView, id);
      if (textSaveForLater == null) {
        break missingId;
      }

      id = R.id.tv_color_size;
      TextView tvColorSize = ViewBindings.findChildViewById(rootView, id);
      if (tvColorSize == null) {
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

      id = R.id.tv_seller;
      TextView tvSeller = ViewBindings.findChildViewById(rootView, id);
      if (tvSeller == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // Argument order must match the constructor. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ItemNorthStarOutOfStockBinding((ConstraintLayout) rootView,
          barrierRegularPriceDiscountedPrice, btnShopSimilar, buttonThreeDots, ivBrandLogo,
          ivProductImage, ivProductName, recyclerNotifications, textSaveForLater, tvColorSize,
          tvPriceNormal, tvPriceStrikethrough, tvSeller, tvTotalPrice);
    }
    // Only a break reaches this point. The failing id is turned into its resource name so the
    // exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
