/*
 * Wraps the item_product_card_accelerated layout, binding its three child views to final fields.
 * Each inflate overload inflates the layout and hands the result to bind. bind resolves the three
 * ids in order and creates an instance only when none is missing, so all fields are non-null.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Class that represents the binding layout for {@link R.layout#item_product_card_accelerated}.
 */
public final class ItemProductCardAcceleratedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Both image fields are plain ImageView references; no image is loaded or assigned here.
   */
  @NonNull
  public final ImageView imageProductReview;

  @NonNull
  public final ImageView ivBrandLogo;

  @NonNull
  public final AppCompatTextView textItemQuantity;

  private ItemProductCardAcceleratedBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView imageProductReview, @NonNull ImageView ivBrandLogo,
      @NonNull AppCompatTextView textItemQuantity) {
    this.root = root;
    this.imageProductReview = imageProductReview;
    this.ivBrandLogo = ivBrandLogo;
    this.textItemQuantity = textItemQuantity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemProductCardAcceleratedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductCardAcceleratedBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to inflate is always false; attaching happens through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_product_card_accelerated, parent, false);
    if(attachToParent) {
      parent.addView(root);
    }
    return ItemProductCardAcceleratedBinding.bind(root);
  }

  @NonNull
  public static ItemProductCardAcceleratedBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block with id still set to the failed id.
    missingId: {
      id = R.id.image_product_review;
      ImageView imageProductReview = ViewBindings.findChildViewById(rootView, id);
      if (imageProductReview == null) {
        break missingId;
      }

      id = R.id.iv_brand_logo;
      ImageView ivBrandLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBrandLogo == null) {
        break missingId;
      }

      id = R.id.text_item_quantity;
      AppCompatTextView textItemQuantity = ViewBindings.findChildViewById(rootView, id);
      if (textItemQuantity == null) {
        break missingId;
      }

      // The root is cast only after all three lookups, so a missing child is reported first.
      return new ItemProductCardAcceleratedBinding((ConstraintLayout) rootView, imageProductReview,
          ivBrandLogo, textItemQuantity);
    }
    // If iv_brand_logo is absent, the message names iv_brand_logo, and text_item_quantity is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
