/*
 * Binds one carousel card built from R.layout.item_order_confirmation_carousel_item. bind fetches
 * a favorite AppCompatImageView, a product ImageView and two TextViews by id and keeps them beside
 * the ConstraintLayout root. inflate creates the tree first and then calls bind. A layout missing
 * any of the four ids therefore fails the same way whichever entry point is used.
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

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemOrderConfirmationCarouselItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as AppCompatImageView rather than ImageView, so the view at this id must be that type
   * or a subclass, or the cast in bind fails.
   */
  @NonNull
  public final AppCompatImageView buttonFavorite;

  @NonNull
  public final ImageView imageProduct;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textTitle;

  private ItemOrderConfirmationCarouselItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView buttonFavorite, @NonNull ImageView imageProduct,
      @NonNull TextView textPrice, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonFavorite = buttonFavorite;
    this.imageProduct = imageProduct;
    this.textPrice = textPrice;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderConfirmationCarouselItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; adding the card to a list or container is up to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderConfirmationCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the card's root view. parent, when given, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.item_order_confirmation_carousel_item, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderConfirmationCarouselItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id set.
    int id;
    missingId: {
      // If only text_title is missing, the first three lookups succeed and id ends as
      // R.id.text_title, so the message names text_title. The earliest missing id in this order is
      // the one reported.
      id = R.id.button_favorite;
      AppCompatImageView buttonFavorite = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (buttonFavorite == null) {
        break missingId;
      }

      id = R.id.image_product;
      ImageView imageProduct = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageProduct == null) {
        break missingId;
      }

      id = R.id.text_price;
      TextView textPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a ConstraintLayout.
      return new ItemOrderConfirmationCarouselItemBinding((ConstraintLayout) rootView,
          buttonFavorite, imageProduct, textPrice, textTitle);
    }
    // getResourceName turns the id kept at the break into its package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
