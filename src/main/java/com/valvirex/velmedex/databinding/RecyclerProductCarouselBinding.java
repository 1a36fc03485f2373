/*
 * Binds the recycler_product_carousel layout: a ConstraintLayout root with a favorite button,
 * product image, rating bar, shimmer placeholder, and description, name, price and rating-count
 * text. The inflate overloads inflate the layout and hand the root to bind. bind checks all eight
 * children in declaration order and either builds the binding through the private constructor or
 * throws naming the first missing id. Each field has a concrete widget type, so a view of another
 * class under the same id makes the assignment in bind fail.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.valvirex.mobile.bananarepublic.R;

public final class RecyclerProductCarouselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Requires AppCompatImageView specifically; a plain ImageView under favoriteButton throws
   * ClassCastException in bind.
   */
  @NonNull
  public final AppCompatImageView favoriteButton;

  @NonNull
  public final ImageView imgProduct;

  /**
   * Must be an android.widget.RatingBar, or a subclass of it, for the assignment in bind to
   * succeed.
   */
  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final ShimmerFrameLayout shimmerImg;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtLabelName;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtRatingCount;

  /**
   * Private; only bind calls it, after verifying that all eight views are non-null, and it stores
   * the references without copying them.
   */
  private RecyclerProductCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView favoriteButton, @NonNull ImageView imgProduct,
      @NonNull RatingBar ratingBar, @NonNull ShimmerFrameLayout shimmerImg,
      @NonNull TextView txtDescription, @NonNull TextView txtLabelName, @NonNull TextView txtPrice,
      @NonNull TextView txtRatingCount) {
    this.rootView = rootView;
    this.favoriteButton = favoriteButton;
    this.imgProduct = imgProduct;
    this.ratingBar = ratingBar;
    this.shimmerImg = shimmerImg;
    this.txtDescription = txtDescription;
    this.txtLabelName = txtLabelName;
    this.txtPrice = txtPrice;
    this.txtRatingCount = txtRatingCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerProductCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root's own layout params are not created; the caller
    // must add the view to a parent that supplies params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerProductCarouselBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout params because attachToRoot is false;
    // attaching then happens through the explicit addView call below.
    View root = inflater.inflate(R.layout.recycler_product_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerProductCarouselBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id here is favoriteButton in camelCase, unlike the snake_case ids below; the lookup
      // matches that resource name exactly.
      id = R.id.favoriteButton;
      AppCompatImageView favoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.img_product;
      ImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.shimmer_img;
      ShimmerFrameLayout shimmerImg = ViewBindings.findChildViewById(rootView, id);
      if (shimmerImg == null) {
        break missingId;
      }

      id = R.id.txt_description;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      // txt_labelName mixes cases, and the lookup uses that exact resource name.
      id = R.id.txt_labelName;
      TextView txtLabelName = ViewBindings.findChildViewById(rootView, id);
      if (txtLabelName == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      // The last of the eight checks, so a missing txt_rating_count is reported only when all
      // seven earlier views exist.
      id = R.id.txt_rating_count;
      TextView txtRatingCount = ViewBindings.findChildViewById(rootView, id);
      if (txtRatingCount == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; if the root is not a ConstraintLayout, this
      // cast throws ClassCastException.
      return new RecyclerProductCarouselBinding((ConstraintLayout) rootView, favoriteButton,
          imgProduct, ratingBar, shimmerImg, txtDescription, txtLabelName, txtPrice,
          txtRatingCount);
    }
    // For example, if rating_bar and txt_price are both missing, the block breaks at the third
    // lookup, so id holds rating_bar and only rating_bar is named.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException whose message carries the full resource name of
    // the absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
