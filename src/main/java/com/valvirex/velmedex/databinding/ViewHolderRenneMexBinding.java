/*
 * Binds the standard product recommendation item: a favorite icon, an image with a shimmer
 * container, a rating bar, a rating count, a name, a marketing flag and a price. It looks up the
 * same favorite, image, rating, shimmer and price ids as ViewHolderFeaturedRenneMexBinding. It
 * differs in using txt_product_recommendation for the name and
 * txt_product_recommendation_marketing_flag for the flag. inflate builds
 * view_holder_product_recommendations and passes its root to bind, which returns a complete
 * binding or throws naming the first missing id.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewHolderRenneMexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Must be an AppCompatImageView or a subclass in the layout, or the lookup assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView favoriteButton;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final ShimmerFrameLayout shimmerImage;

  @NonNull
  public final TextView ratingCountText;

  /**
   * Found under txt_product_recommendation, the same id the dark featured binding uses for its
   * only text view.
   */
  @NonNull
  public final TextView productText;

  @NonNull
  public final TextView marketingFlagText;

  @NonNull
  public final TextView productPriceText;

  private ViewHolderRenneMexBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView favoriteButton, @NonNull ImageView productImage,
      @NonNull RatingBar ratingBar, @NonNull ShimmerFrameLayout shimmerImage,
      @NonNull TextView ratingCountText, @NonNull TextView productText,
      @NonNull TextView marketingFlagText, @NonNull TextView productPriceText) {
    this.rootView = rootView;
    this.favoriteButton = favoriteButton;
    this.productImage = productImage;
    this.ratingBar = ratingBar;
    this.shimmerImage = shimmerImage;
    this.ratingCountText = ratingCountText;
    this.productText = productText;
    this.marketingFlagText = marketingFlagText;
    this.productPriceText = productPriceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderRenneMexBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderRenneMexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view as the item root that bind casts. The parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.view_holder_product_recommendations, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderRenneMexBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.favoriteButton;
      // The ids are checked in this order. When several views are missing, only the first in this
      // sequence is reported.
      AppCompatImageView favoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.img_product_recommendation;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.rating_bar_product_recommendation;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.shimmer_img_product_recommendation;
      ShimmerFrameLayout shimmerImage = ViewBindings.findChildViewById(rootView, id);
      if (shimmerImage == null) {
        break missingId;
      }

      id = R.id.tv_rating_count_product_recommendation;
      TextView ratingCountText = ViewBindings.findChildViewById(rootView, id);
      if (ratingCountText == null) {
        break missingId;
      }

      id = R.id.txt_product_recommendation;
      TextView productText = ViewBindings.findChildViewById(rootView, id);
      if (productText == null) {
        break missingId;
      }

      id = R.id.txt_product_recommendation_marketing_flag;
      TextView marketingFlagText = ViewBindings.findChildViewById(rootView, id);
      if (marketingFlagText == null) {
        break missingId;
      }

      id = R.id.txt_product_recommendation_price;
      TextView productPriceText = ViewBindings.findChildViewById(rootView, id);
      if (productPriceText == null) {
        break missingId;
      }

      // All eight views were found. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ViewHolderRenneMexBinding((ConstraintLayout) rootView, favoriteButton,
          productImage, ratingBar, shimmerImage, ratingCountText, productText, marketingFlagText,
          productPriceText);
    }
    // For example, if only the marketing flag is absent, id holds
    // R.id.txt_product_recommendation_marketing_flag and the exception message shows that full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
