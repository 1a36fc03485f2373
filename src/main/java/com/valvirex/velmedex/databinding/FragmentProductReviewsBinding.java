/*
 * Binds the product reviews fragment layout to typed fields: scroll container, two RecyclerViews,
 * toolbar, sort controls, separators, an empty-state view and two included layouts. Both inflate
 * overloads end in bind, which looks up thirteen children by id in field order. It wraps the two
 * included layouts in their own bindings and hands everything to the private constructor. A
 * missing id stops bind at that point and is reported in a NullPointerException, so a returned
 * binding has no null field.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.valvirex.common.ui.toolbar.ToolbarSingleTitle;
import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentProductReviewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerSort;

  /**
   * Typed as plain View because bind looks it up as View. Callers that need a subclass's methods
   * must cast it.
   */
  @NonNull
  public final View emptyReviewsView;

  @NonNull
  public final ImageView imgSortExpand2;

  /**
   * Holds the binding of an included layout. Its own children were checked by
   * LayoutOverallProductRatingBinding.bind during bind.
   */
  @NonNull
  public final LayoutOverallProductRatingBinding layoutOverallRating;

  @NonNull
  public final NestedScrollView productReviewsScrollContainer;

  @NonNull
  public final RecyclerView recyclerProductReviews;

  @NonNull
  public final RecyclerView recyclerRatingBars;

  @NonNull
  public final ToolbarSingleTitle reviewsToolbar;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  /**
   * Also an included-layout binding, created from the view found under shimmer_product_reviews.
   */
  @NonNull
  public final ShimmerProductReviewsBinding shimmerProductReviews;

  @NonNull
  public final TextView txtReviewCount;

  @NonNull
  public final TextView txtSortReviews2;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private FragmentProductReviewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerSort, @NonNull View emptyReviewsView,
      @NonNull ImageView imgSortExpand2, @NonNull LayoutOverallProductRatingBinding layoutOverallRating,
      @NonNull NestedScrollView productReviewsScrollContainer,
      @NonNull RecyclerView recyclerProductReviews, @NonNull RecyclerView recyclerRatingBars,
      @NonNull ToolbarSingleTitle reviewsToolbar, @NonNull View separator1, @NonNull View separator2,
      @NonNull ShimmerProductReviewsBinding shimmerProductReviews, @NonNull TextView txtReviewCount,
      @NonNull TextView txtSortReviews2) {
    this.rootView = rootView;
    this.containerSort = containerSort;
    this.emptyReviewsView = emptyReviewsView;
    this.imgSortExpand2 = imgSortExpand2;
    this.layoutOverallRating = layoutOverallRating;
    this.productReviewsScrollContainer = productReviewsScrollContainer;
    this.recyclerProductReviews = recyclerProductReviews;
    this.recyclerRatingBars = recyclerRatingBars;
    this.reviewsToolbar = reviewsToolbar;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.shimmerProductReviews = shimmerProductReviews;
    this.txtReviewCount = txtReviewCount;
    this.txtSortReviews2 = txtSortReviews2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with no parent means the root's layout attributes have no container to produce
   * layout params for.
   */
  @NonNull
  public static FragmentProductReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductReviewsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is this layout's root. Attaching it by hand
    // afterwards keeps bind searching inside the right view.
    View root = inflater.inflate(R.layout.fragment_product_reviews, parent, false);
    // Requires a non-null parent when true; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductReviewsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each null result jumps past the return to the throw. With two views missing, only the
    // earlier one in this order is named.
    missingId: {
      id = R.id.container_sort;
      ConstraintLayout containerSort = ViewBindings.findChildViewById(rootView, id);
      if (containerSort == null) {
        break missingId;
      }

      id = R.id.empty_reviews_view;
      View emptyReviewsView = ViewBindings.findChildViewById(rootView, id);
      if (emptyReviewsView == null) {
        break missingId;
      }

      id = R.id.img_sort_expand2;
      ImageView imgSortExpand2 = ViewBindings.findChildViewById(rootView, id);
      if (imgSortExpand2 == null) {
        break missingId;
      }

      id = R.id.layout_overall_rating;
      View layoutOverallRating = ViewBindings.findChildViewById(rootView, id);
      if (layoutOverallRating == null) {
        break missingId;
      }
      // Binding right away means a missing child inside the included rating layout surfaces here,
      // before later ids such as product_reviews_scroll_container are checked.
      LayoutOverallProductRatingBinding binding_layoutOverallRating = LayoutOverallProductRatingBinding.bind(layoutOverallRating);

      id = R.id.product_reviews_scroll_container;
      NestedScrollView productReviewsScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (productReviewsScrollContainer == null) {
        break missingId;
      }

      id = R.id.recycler_product_reviews;
      RecyclerView recyclerProductReviews = ViewBindings.findChildViewById(rootView, id);
      if (recyclerProductReviews == null) {
        break missingId;
      }

      id = R.id.recycler_rating_bars;
      RecyclerView recyclerRatingBars = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRatingBars == null) {
        break missingId;
      }

      id = R.id.reviews_toolbar;
      ToolbarSingleTitle reviewsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (reviewsToolbar == null) {
        break missingId;
      }

      id = R.id.separator_1;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.separator_2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.shimmer_product_reviews;
      View shimmerProductReviews = ViewBindings.findChildViewById(rootView, id);
      if (shimmerProductReviews == null) {
        break missingId;
      }
      ShimmerProductReviewsBinding binding_shimmerProductReviews = ShimmerProductReviewsBinding.bind(shimmerProductReviews);

      id = R.id.txt_review_count;
      TextView txtReviewCount = ViewBindings.findChildViewById(rootView, id);
      if (txtReviewCount == null) {
        break missingId;
      }

      id = R.id.txt_sort_reviews2;
      TextView txtSortReviews2 = ViewBindings.findChildViewById(rootView, id);
      if (txtSortReviews2 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a root of another type throws
      // ClassCastException only after all lookups have passed.
      return new FragmentProductReviewsBinding((ConstraintLayout) rootView, containerSort,
          emptyReviewsView, imgSortExpand2, binding_layoutOverallRating, productReviewsScrollContainer,
          recyclerProductReviews, recyclerRatingBars, reviewsToolbar, separator1, separator2,
          binding_shimmerProductReviews, txtReviewCount, txtSortReviews2);
    }
    // id still holds the failed lookup's value. A missing separator_2, for example, gives a
    // message naming that entry through getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
