/*
 * Binds the left-aligned product card layout to twelve typed child references. These are image
 * views for buttonThreeDots, expandIcon, brand logo and product image, a RecyclerView for
 * notifications, and text views for name, color and size, prices, count, saving and seller.
 * inflate creates the tree from R.layout.item_north_star_left_aligned_product_card and always ends
 * in bind. bind resolves each child by ID in declaration order and only then calls the private
 * constructor. Any absent child aborts with a NullPointerException naming the first unresolved ID,
 * so a returned binding holds no null fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemNorthStarLeftAlignedProductCardBinding implements ViewBinding {
  /**
   * Root of the card, returned by getRoot; its type is fixed by the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonThreeDots;

  /**
   * Declared as AppCompatImageView, unlike the other image fields, so the view under expand_icon
   * must be that class or a subclass.
   */
  @NonNull
  public final AppCompatImageView expandIcon;

  @NonNull
  public final ImageView ivBrandLogo;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final TextView ivProductName;

  /**
   * Only the reference is held; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerNotifications;

  @NonNull
  public final TextView tvColorSize;

  @NonNull
  public final TextView tvPriceStrikethrough;

  @NonNull
  public final TextView tvProductCount;

  @NonNull
  public final TextView tvSaving;

  @NonNull
  public final TextView tvSeller;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Takes the root plus all twelve children in bind's lookup order. bind calls it only after every
   * null check has passed, so each final field is set once and never null.
   */
  private ItemNorthStarLeftAlignedProductCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonThreeDots, @NonNull AppCompatImageView expandIcon,
      @NonNull ImageView ivBrandLogo, @NonNull ImageView ivProductImage,
      @NonNull TextView ivProductName, @NonNull RecyclerView recyclerNotifications,
      @NonNull TextView tvColorSize, @NonNull TextView tvPriceStrikethrough,
      @NonNull TextView tvProductCount, @NonNull TextView tvSaving, @NonNull TextView tvSeller,
      @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.buttonThreeDots = buttonThreeDots;
    this.expandIcon = expandIcon;
    this.ivBrandLogo = ivBrandLogo;
    this.ivProductImage = ivProductImage;
    this.ivProductName = ivProductName;
    this.recyclerNotifications = recyclerNotifications;
    this.tvColorSize = tvColorSize;
    this.tvPriceStrikethrough = tvPriceStrikethrough;
    this.tvProductCount = tvProductCount;
    this.tvSaving = tvSaving;
    this.tvSeller = tvSeller;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNorthStarLeftAlignedProductCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Builds the card without a parent; the caller must attach getRoot where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNorthStarLeftAlignedProductCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params, because attach is always false. addView
    // below does the attaching, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_north_star_left_aligned_product_card, parent,
      false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNorthStarLeftAlignedProductCardBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so the code after this block knows which view failed. For
    // example, if recycler_notifications is absent, the first five lookups succeed, id becomes
    // recycler_notifications, the null check breaks, and the message names it. The remaining six
    // IDs are never checked.
    missingId: {
      id = R.id.button_three_dots;
      ImageView buttonThreeDots = ViewBindings.findChildViewById(rootView, id);
      if (buttonThreeDots == null) {
        break missingId;
      }

      id = R.id.expand_icon;
      // The generic return is checked when assigned to AppCompatImageView. A view of another class
      // with this ID throws ClassCastException here rather than breaking to the missing-ID path.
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

      id = R.id.tv_color_size;
      TextView tvColorSize = ViewBindings.findChildViewById(rootView, id);
      if (tvColorSize == null) {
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

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ItemNorthStarLeftAlignedProductCardBinding((ConstraintLayout) rootView,
          buttonThreeDots, expandIcon, ivBrandLogo, ivProductImage, ivProductName,
          recyclerNotifications, tvColorSize, tvPriceStrikethrough, tvProductCount, tvSaving,
          tvSeller, tvTotalPrice);
    }
    // Reached only after a break. getResourceName needs id to be a resource of this app, which
    // holds because it always comes from R.id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
