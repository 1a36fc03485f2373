/*
 * Inflates the item_favorite_oos_product_item layout and binds eight views inside its
 * ConstraintLayout root: two image views, three text views, a nested ConstraintLayout container,
 * an AppCompatImageView and a MaterialButton. inflate leads to bind, which resolves the ids in a
 * fixed order and builds the binding only after all eight are found. The public final fields then
 * give callers direct access to each view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.button.MaterialButton;

public final class ItemFavoriteOosProductItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView brandPicture;

  @NonNull
  public final TextView colorText;

  /**
   * itemContainer has the same type as the root but is a separate view found by its own id among
   * the root's descendants. It is not the object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final ImageView itemPicture;

  @NonNull
  public final TextView normalPriceText;

  @NonNull
  public final TextView productTitle;

  /**
   * Although named as a button, this field is typed AppCompatImageView. Code that expects a Button
   * or MaterialButton here would need to use this type instead.
   */
  @NonNull
  public final AppCompatImageView favoriteButton;

  @NonNull
  public final MaterialButton shopSimilarButton;

  private ItemFavoriteOosProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView brandPicture, @NonNull TextView colorText,
      @NonNull ConstraintLayout itemContainer, @NonNull ImageView itemPicture,
      @NonNull TextView normalPriceText, @NonNull TextView productTitle,
      @NonNull AppCompatImageView favoriteButton, @NonNull MaterialButton shopSimilarButton) {
    this.rootView = rootView;
    this.brandPicture = brandPicture;
    this.colorText = colorText;
    this.itemContainer = itemContainer;
    this.itemPicture = itemPicture;
    this.normalPriceText = normalPriceText;
    this.productTitle = productTitle;
    this.favoriteButton = favoriteButton;
    this.shopSimilarButton = shopSimilarButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoriteOosProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteOosProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_favorite_oos_product_item, parent, false);
    // When attachToParent is true, addView(View) appends the root as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteOosProductItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.fav_oos_brand_picture;
      ImageView brandPicture = ViewBindings.findChildViewById(rootView, id);
      if (brandPicture == null) {
        break missingId;
      }

      id = R.id.fav_oos_color_text;
      TextView colorText = ViewBindings.findChildViewById(rootView, id);
      if (colorText == null) {
        break missingId;
      }

      id = R.id.fav_oos_item_container;
      ConstraintLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.fav_oos_item_picture;
      ImageView itemPicture = ViewBindings.findChildViewById(rootView, id);
      if (itemPicture == null) {
        break missingId;
      }

      id = R.id.fav_oos_normal_price_text;
      TextView normalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (normalPriceText == null) {
        break missingId;
      }

      id = R.id.fav_oos_product_title;
      TextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      // This id lacks the fav_oos_ prefix shared by most ids here. Lookups go by id alone, so the
      // first view under the root that carries it is the one bound.
      id = R.id.favoriteButton;
      AppCompatImageView favoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.favorite_oos_shop_similar_button;
      MaterialButton shopSimilarButton = ViewBindings.findChildViewById(rootView, id);
      if (shopSimilarButton == null) {
        break missingId;
      }

      return new ItemFavoriteOosProductItemBinding((ConstraintLayout) rootView, brandPicture,
          colorText, itemContainer, itemPicture, normalPriceText, productTitle, favoriteButton,
          shopSimilarButton);
    }
    // For example, if fav_oos_item_picture is missing, three lookups succeed and the fourth breaks
    // out, so the message names that id. The four ids after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
