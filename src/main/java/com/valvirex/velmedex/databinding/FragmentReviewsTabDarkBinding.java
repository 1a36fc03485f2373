/*
 * Gives typed access to the views of a reviews tab: two buttons, the overall rating row and bar, a
 * list of rating bars, a separator, a shimmer placeholder and four text views. inflate builds the
 * tree from R.layout.fragment_reviews_tab_dark and passes it to bind. bind searches for each child
 * by id in turn, and the first absent id ends the search and is reported in a
 * NullPointerException. When all are present, the shimmer child is wrapped in its own binding and
 * everything is stored through the private constructor.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentReviewsTabDarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSeeReviews;

  @NonNull
  public final MaterialButton btnWriteReviews;

  @NonNull
  public final LinearLayout linearLayoutOverallRating;

  /**
   * Its lookup uses the id ratingbar_product_overall_dark, not an id spelled like the field, so
   * renaming the field alone does not affect which view is bound.
   */
  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RecyclerView recyclerRatingBarsDark;

  /**
   * Declared as a plain View, so the lookup accepts whatever view type carries the separator id.
   */
  @NonNull
  public final View separator;

  /**
   * Nested binding around the shimmer_product_reviews child, giving typed access to that included
   * layout rather than the raw container.
   */
  @NonNull
  public final ShimmerProductReviewsBinding shimmerProductReviews;

  @NonNull
  public final TextView txtLabelStarRating;

  @NonNull
  public final TextView txtNoReviewsYet;

  @NonNull
  public final TextView txtOverallProductRatingDark;

  @NonNull
  public final TextView txtProductRatingCountDark;

  /**
   * Private, so the only way to get an instance is through bind. The argument order must match the
   * call in bind; with five TextView and two MaterialButton parameters, a swap compiles but binds
   * the wrong views.
   */
  private FragmentReviewsTabDarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSeeReviews, @NonNull MaterialButton btnWriteReviews,
      @NonNull LinearLayout linearLayoutOverallRating, @NonNull RatingBar ratingBar,
      @NonNull RecyclerView recyclerRatingBarsDark, @NonNull View separator,
      @NonNull ShimmerProductReviewsBinding shimmerProductReviews,
      @NonNull TextView txtLabelStarRating, @NonNull TextView txtNoReviewsYet,
      @NonNull TextView txtOverallProductRatingDark,
      @NonNull TextView txtProductRatingCountDark) {
    this.rootView = rootView;
    this.btnSeeReviews = btnSeeReviews;
    this.btnWriteReviews = btnWriteReviews;
    this.linearLayoutOverallRating = linearLayoutOverallRating;
    this.ratingBar = ratingBar;
    this.recyclerRatingBarsDark = recyclerRatingBarsDark;
    this.separator = separator;
    this.shimmerProductReviews = shimmerProductReviews;
    this.txtLabelStarRating = txtLabelStarRating;
    this.txtNoReviewsYet = txtNoReviewsYet;
    this.txtOverallProductRatingDark = txtOverallProductRatingDark;
    this.txtProductRatingCountDark = txtProductRatingCountDark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewsTabDarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root has no container layout params and the caller must attach
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewsTabDarkBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used during inflation only for layout params; attaching is done explicitly,
    // and when attachToParent is true a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_reviews_tab_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewsTabDarkBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_see_reviews;
      // The id is set before each search so a failed search leaves it for the error path. For
      // example, if both buttons are found but linear_layout_overall_rating is not, the break
      // carries R.id.linear_layout_overall_rating and the later lookups are skipped.
      MaterialButton btnSeeReviews = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeReviews == null) {
        break missingId;
      }

      id = R.id.btn_write_reviews;
      MaterialButton btnWriteReviews = ViewBindings.findChildViewById(rootView, id);
      if (btnWriteReviews == null) {
        break missingId;
      }

      id = R.id.linear_layout_overall_rating;
      LinearLayout linearLayoutOverallRating = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutOverallRating == null) {
        break missingId;
      }

      id = R.id.ratingbar_product_overall_dark;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.recycler_rating_bars_dark;
      RecyclerView recyclerRatingBarsDark = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRatingBarsDark == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.shimmer_product_reviews;
      View shimmerProductReviews = ViewBindings.findChildViewById(rootView, id);
      if (shimmerProductReviews == null) {
        break missingId;
      }
      // Wrapping happens only after shimmer_product_reviews was found non-null, so a missing
      // shimmer view is reported by name below instead of reaching the nested bind.
      ShimmerProductReviewsBinding binding_shimmerProductReviews = ShimmerProductReviewsBinding.bind(shimmerProductReviews);

      id = R.id.txt_label_star_rating;
      TextView txtLabelStarRating = ViewBindings.findChildViewById(rootView, id);
      if (txtLabelStarRating == null) {
        break missingId;
      }

      id = R.id.txt_no_reviews_yet;
      TextView txtNoReviewsYet = ViewBindings.findChildViewById(rootView, id);
      if (txtNoReviewsYet == null) {
        break missingId;
      }

      id = R.id.txt_overall_product_rating_dark;
      TextView txtOverallProductRatingDark = ViewBindings.findChildViewById(rootView, id);
      if (txtOverallProductRatingDark == null) {
        break missingId;
      }

      id = R.id.txt_product_rating_count_dark;
      TextView txtProductRatingCountDark = ViewBindings.findChildViewById(rootView, id);
      if (txtProductRatingCountDark == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // here after all eleven children were found.
      return new FragmentReviewsTabDarkBinding((ConstraintLayout) rootView, btnSeeReviews,
          btnWriteReviews, linearLayoutOverallRating, ratingBar, recyclerRatingBarsDark, separator,
          binding_shimmerProductReviews, txtLabelStarRating, txtNoReviewsYet,
          txtOverallProductRatingDark, txtProductRatingCountDark);
    }
    // Only a break reaches this point; getResourceName converts the failing id into its
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
