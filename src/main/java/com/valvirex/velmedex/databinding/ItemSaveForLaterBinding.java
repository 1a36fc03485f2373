/*
 * Binds the item_save_for_later layout: a ConstraintLayout root plus ten children of mixed widget
 * types, namely image views, text views and a Button. inflate builds the tree, optionally adds it
 * to parent, and hands it to bind. bind finds each child by ID in field order and constructs the
 * binding only when all ten are present. Any missing child aborts with a NullPointerException
 * naming its resource, so callers either get every field non-null or no binding at all.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSaveForLaterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgStockInfo;

  @NonNull
  public final ImageView ivBrandLogo;

  @NonNull
  public final ImageView ivProductImage;

  /**
   * Typed as TextView; bind resolves it from R.id.iv_product_name and assigns it as a TextView.
   */
  @NonNull
  public final TextView ivProductName;

  /**
   * Declared as Button, so the layout element with this ID must be a Button or a subclass of it.
   */
  @NonNull
  public final Button moveToBagButton;

  @NonNull
  public final ImageView removeButton;

  @NonNull
  public final TextView tvColorSize;

  @NonNull
  public final TextView tvPriceStrikethrough;

  @NonNull
  public final TextView tvStockMessage;

  @NonNull
  public final TextView tvTotalPrice;

  private ItemSaveForLaterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgStockInfo, @NonNull ImageView ivBrandLogo,
      @NonNull ImageView ivProductImage, @NonNull TextView ivProductName,
      @NonNull Button moveToBagButton, @NonNull ImageView removeButton,
      @NonNull TextView tvColorSize, @NonNull TextView tvPriceStrikethrough,
      @NonNull TextView tvStockMessage, @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.imgStockInfo = imgStockInfo;
    this.ivBrandLogo = ivBrandLogo;
    this.ivProductImage = ivProductImage;
    this.ivProductName = ivProductName;
    this.moveToBagButton = moveToBagButton;
    this.removeButton = removeButton;
    this.tvColorSize = tvColorSize;
    this.tvPriceStrikethrough = tvPriceStrikethrough;
    this.tvStockMessage = tvStockMessage;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSaveForLaterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSaveForLaterBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false so root stays the layout root. Adding it
    // to parent afterwards requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_save_for_later, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSaveForLaterBinding bind(@NonNull View rootView) {
    int id;
    // The first missing view breaks out with id still holding its ID. For example, if only
    // tv_stock_message is absent, eight lookups succeed and id is R.id.tv_stock_message when the
    // error is built.
    missingId: {
      id = R.id.img_stock_info;
      AppCompatImageView imgStockInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgStockInfo == null) {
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

      id = R.id.move_to_bag_button;
      // The generic lookup casts to the declared type at this assignment. A view with this ID that
      // is not a Button throws ClassCastException rather than taking the missing-ID path.
      Button moveToBagButton = ViewBindings.findChildViewById(rootView, id);
      if (moveToBagButton == null) {
        break missingId;
      }

      id = R.id.remove_button;
      ImageView removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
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

      id = R.id.tv_stock_message;
      TextView tvStockMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvStockMessage == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // The root is cast only after all ten children are found; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ItemSaveForLaterBinding((ConstraintLayout) rootView, imgStockInfo, ivBrandLogo,
          ivProductImage, ivProductName, moveToBagButton, removeButton, tvColorSize,
          tvPriceStrikethrough, tvStockMessage, tvTotalPrice);
    }
    // Reached only through a break. The ID is converted to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
