/*
 * Binds a product recommendation item layout: a favorite icon, a product image with its shimmer
 * container, a rating bar, a rating count, a marketing flag, a name and a price. inflate creates
 * view_holder_featured_product_recommendations and passes its root to bind. bind checks all eight
 * ids in a fixed order and returns a binding whose fields are all non-null, or throws naming the
 * first missing id. The fields are final, so a binding always points at the same views, while
 * those views themselves stay mutable.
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

public final class ViewHolderFeaturedRenneMexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatImageView, so the layout's view under R.id.favoriteButton must be that class
   * or a subclass.
   */
  @NonNull
  public final AppCompatImageView favoriteButton;

  @NonNull
  public final ImageView imgProductRecommendation;

  @NonNull
  public final RatingBar ratingBarProductRecommendation;

  /**
   * Looked up by its own id, separately from the image; both views must exist for bind to succeed.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerImgProductRecommendation;

  @NonNull
  public final TextView tvRatingCountProductRecommendation;

  /**
   * Found under txt_marketing_flag. ViewHolderRenneMexBinding uses a different id for its
   * marketing flag.
   */
  @NonNull
  public final TextView txtMarketingFlag;

  @NonNull
  public final TextView txtProductRecommendationName;

  @NonNull
  public final TextView txtProductRecommendationPrice;

  private ViewHolderFeaturedRenneMexBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView favoriteButton, @NonNull ImageView imgProductRecommendation,
      @NonNull RatingBar ratingBarProductRecommendation, @NonNull ShimmerFrameLayout shimmerImgProductRecommendation,
      @NonNull TextView tvRatingCountProductRecommendation, @NonNull TextView txtMarketingFlag,
      @NonNull TextView txtProductRecommendationName, @NonNull TextView txtProductRecommendationPrice) {
    this.rootView = rootView;
    this.favoriteButton = favoriteButton;
    this.imgProductRecommendation = imgProductRecommendation;
    this.ratingBarProductRecommendation = ratingBarProductRecommendation;
    this.shimmerImgProductRecommendation = shimmerImgProductRecommendation;
    this.tvRatingCountProductRecommendation = tvRatingCountProductRecommendation;
    this.txtMarketingFlag = txtMarketingFlag;
    this.txtProductRecommendationName = txtProductRecommendationName;
    this.txtProductRecommendationPrice = txtProductRecommendationPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderFeaturedRenneMexBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and no parent-derived layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderFeaturedRenneMexBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so the returned view is always the item's own root, as
    // bind requires. The parent only supplies layout params.
    View root = inflater.inflate(R.layout.view_holder_featured_product_recommendations, parent, false);
    // A null parent with attachToParent set to true throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderFeaturedRenneMexBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.favoriteButton;
      // Each lookup is an unchecked generic cast, so a view of another class under the id throws
      // ClassCastException here rather than returning null.
      AppCompatImageView favoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.img_product_recommendation;
      ImageView imgProductRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (imgProductRecommendation == null) {
        break missingId;
      }

      id = R.id.rating_bar_product_recommendation;
      RatingBar ratingBarProductRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarProductRecommendation == null) {
        break missingId;
      }

      id = R.id.shimmer_img_product_recommendation;
      ShimmerFrameLayout shimmerImgProductRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (shimmerImgProductRecommendation == null) {
        break missingId;
      }

      // The ids are checked in this order. When several are missing, the earliest one here is the
      // one reported.
      id = R.id.tv_rating_count_product_recommendation;
      TextView tvRatingCountProductRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingCountProductRecommendation == null) {
        break missingId;
      }

      id = R.id.txt_marketing_flag;
      TextView txtMarketingFlag = ViewBindings.findChildViewById(rootView, id);
      if (txtMarketingFlag == null) {
        break missingId;
      }

      id = R.id.txt_product_recommendation_name;
      TextView txtProductRecommendationName = ViewBindings.findChildViewById(rootView, id);
      if (txtProductRecommendationName == null) {
        break missingId;
      }

      id = R.id.txt_product_recommendation_price;
      TextView txtProductRecommendationPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtProductRecommendationPrice == null) {
        break missingId;
      }

      // All eight views were found. The root must be a ConstraintLayout or this cast throws.
      return new ViewHolderFeaturedRenneMexBinding((ConstraintLayout) rootView,
          favoriteButton, imgProductRecommendation, ratingBarProductRecommendation, shimmerImgProductRecommendation, tvRatingCountProductRecommendation, txtMarketingFlag,
          txtProductRecommendationName, txtProductRecommendationPrice);
    }
    // For example, if only the price text is absent, id holds
    // R.id.txt_product_recommendation_price and the message shows its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
