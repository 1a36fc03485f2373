/*
 * Holds typed references to the in-store product detail layout's views so callers don't have to
 * look them up again. Callers either inflate the layout through one of the two inflate methods,
 * which pass the new root to bind, or call bind directly on a root that is already inflated. bind
 * resolves each required child by id in a fixed order and wraps the shimmer include in its own
 * binding. It builds the instance only after every view is found, and otherwise throws a
 * NullPointerException naming the first id it could not find.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.valvirex.velmedex.presentation.home.browse.pdps.view.ProductDetailOutOfStock;
import com.valvirex.common.ui.toolbar.GapToolbar;
import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentInStoreProductDetailBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. It must be a ConstraintLayout because bind
   * casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintProductDetail;

  @NonNull
  public final NestedScrollView inStoreProductDetailScrollContainer;

  @NonNull
  public final ProductDetailOutOfStock productDetailOutOfStock;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerView recyclerProductReviews;

  /**
   * Binding of the included shimmer placeholder layout rather than a bare View, so the include's
   * children are reached through this object.
   */
  @NonNull
  public final ShimmerProductDetailBinding shimmerProductDetail;

  @NonNull
  public final TextView soldOutBanner;

  @NonNull
  public final GapToolbar toolbar;

  /**
   * Private, so instances come only from bind, which passes a constructor argument only after its
   * lookup returned non-null.
   */
  private FragmentInStoreProductDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintProductDetail,
      @NonNull NestedScrollView inStoreProductDetailScrollContainer,
      @NonNull ProductDetailOutOfStock productDetailOutOfStock, @NonNull RecyclerView recycler,
      @NonNull RecyclerView recyclerProductReviews,
      @NonNull ShimmerProductDetailBinding shimmerProductDetail, @NonNull TextView soldOutBanner,
      @NonNull GapToolbar toolbar) {
    this.rootView = rootView;
    this.constraintProductDetail = constraintProductDetail;
    this.inStoreProductDetailScrollContainer = inStoreProductDetailScrollContainer;
    this.productDetailOutOfStock = productDetailOutOfStock;
    this.recycler = recycler;
    this.recyclerProductReviews = recyclerProductReviews;
    this.shimmerProductDetail = shimmerProductDetail;
    this.soldOutBanner = soldOutBanner;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInStoreProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the case with no parent: the inflated root is not attached and gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInStoreProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the layout root rather than the parent.
    // The parent, when given, still supplies layout params. Attaching happens in the next step, so
    // attachToParent may be true only when a parent is given.
    View root = inflater.inflate(R.layout.fragment_in_store_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInStoreProductDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Lookups run in field order and stop at the first miss. If recycler and sold_out_banner were
    // both absent, the message would name recycler, and sold_out_banner would never be looked up.
    missingId: {
      id = R.id.constraint_product_detail;
      ConstraintLayout constraintProductDetail = ViewBindings.findChildViewById(rootView, id);
      if (constraintProductDetail == null) {
        break missingId;
      }

      id = R.id.in_store_product_detail_scroll_container;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // id. The result type is inferred from the variable, so a view of another class under this
      // id fails with a ClassCastException instead of a null.
      NestedScrollView inStoreProductDetailScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (inStoreProductDetailScrollContainer == null) {
        break missingId;
      }

      id = R.id.product_detail_out_of_stock;
      ProductDetailOutOfStock productDetailOutOfStock = ViewBindings.findChildViewById(rootView, id);
      if (productDetailOutOfStock == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.recycler_product_reviews;
      RecyclerView recyclerProductReviews = ViewBindings.findChildViewById(rootView, id);
      if (recyclerProductReviews == null) {
        break missingId;
      }

      id = R.id.shimmer_product_detail;
      View shimmerProductDetail = ViewBindings.findChildViewById(rootView, id);
      if (shimmerProductDetail == null) {
        break missingId;
      }
      // The include is found as a plain View and then given to the include's own bind, which
      // resolves its children. Anything that call throws propagates before any later id is
      // checked.
      ShimmerProductDetailBinding binding_shimmerProductDetail = ShimmerProductDetailBinding.bind(shimmerProductDetail);

      id = R.id.sold_out_banner;
      TextView soldOutBanner = ViewBindings.findChildViewById(rootView, id);
      if (soldOutBanner == null) {
        break missingId;
      }

      id = com.paypal.pyplcheckout.R.id.toolbar;
      GapToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a ConstraintLayout. Any other root type
      // throws a ClassCastException here even when every child was found.
      return new FragmentInStoreProductDetailBinding((ConstraintLayout) rootView,
          constraintProductDetail, inStoreProductDetailScrollContainer, productDetailOutOfStock,
          recycler, recyclerProductReviews, binding_shimmerProductDetail, soldOutBanner, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
