/*
 * Binds one product item row: a nested info container, brand and item images, and text views for
 * color, item id, name, quantity, size and price. inflate builds the tree from the layout and
 * passes it to bind. bind looks up each child in a fixed order and throws on the first missing id.
 * Otherwise it builds an instance whose fields are all non-null. Unlike the other bindings here,
 * the root is not exposed as a field, and callers reach it only through getRoot().
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutProductItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a child found by id, not the root, so it can be styled or hidden separately from the
   * row that contains it.
   */
  @NonNull
  public final ConstraintLayout infoContainer;

  @NonNull
  public final AppCompatImageView brandImage;

  @NonNull
  public final AppCompatImageView itemImage;

  @NonNull
  public final TextView colorText;

  @NonNull
  public final TextView itemIdText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView priceText;

  /**
   * Called only from bind, after every lookup has succeeded, so none of these references is null.
   */
  private LayoutProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout infoContainer, @NonNull AppCompatImageView brandImage,
      @NonNull AppCompatImageView itemImage, @NonNull TextView colorText,
      @NonNull TextView itemIdText, @NonNull TextView nameText, @NonNull TextView quantityText,
      @NonNull TextView sizeText, @NonNull TextView priceText) {
    this.rootView = rootView;
    this.infoContainer = infoContainer;
    this.brandImage = brandImage;
    this.itemImage = itemImage;
    this.colorText = colorText;
    this.itemIdText = itemIdText;
    this.nameText = nameText;
    this.quantityText = quantityText;
    this.sizeText = sizeText;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create the right layout params even though attaching is
    // deferred to addView below. For a list row this usually means attachToParent stays false.
    View root = inflater.inflate(R.layout.layout_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast of the root happens only at the constructor call below, so a root of the wrong
      // type is detected only after all nine lookups pass.
      id = R.id.cl_item_info_container;
      ConstraintLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.image_brand;
      AppCompatImageView brandImage = ViewBindings.findChildViewById(rootView, id);
      if (brandImage == null) {
        break missingId;
      }

      id = R.id.image_item;
      AppCompatImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.tv_item_color;
      TextView colorText = ViewBindings.findChildViewById(rootView, id);
      if (colorText == null) {
        break missingId;
      }

      id = R.id.tv_item_id;
      TextView itemIdText = ViewBindings.findChildViewById(rootView, id);
      if (itemIdText == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_item_quantity;
      TextView quantityText = ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      id = R.id.tv_item_size;
      TextView sizeText = ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.tv_order_price;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // Seven of these arguments are TextViews in a row, so their order must match the constructor
      // exactly. A swap would compile but place, for example, size text in the quantity field.
      return new LayoutProductItemBinding((ConstraintLayout) rootView, infoContainer, brandImage,
          itemImage, colorText, itemIdText, nameText, quantityText, sizeText, priceText);
    }
    // id is whatever lookup last ran before the break. For example, if tv_item_color is found but
    // tv_item_id is not, the message names tv_item_id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
