/*
 * Binds the recycler_full_width_product_carousel layout: a ConstraintLayout root holding a product
 * image and a ShimmerFrameLayout. The inflate overloads inflate the layout and delegate to bind,
 * which requires both views and throws a NullPointerException naming the first missing id. The
 * view fields are final and set once by the private constructor.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.valvirex.mobile.bananarepublic.R;

public final class RecyclerFullWidthProductCarouselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageProduct;

  @NonNull
  public final ShimmerFrameLayout shimmerImg;

  private RecyclerFullWidthProductCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageProduct, @NonNull ShimmerFrameLayout shimmerImg) {
    this.rootView = rootView;
    this.imageProduct = imageProduct;
    this.shimmerImg = shimmerImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerFullWidthProductCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerFullWidthProductCarouselBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, parent may be null; when it is true, parent must be non-null,
    // because addView is then called on it directly.
    View root = inflater.inflate(R.layout.recycler_full_width_product_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerFullWidthProductCarouselBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // image_product is checked before shimmer_img, so if neither view exists, image_product is
      // the id reported.
      id = R.id.image_product;
      ImageView imageProduct = ViewBindings.findChildViewById(rootView, id);
      if (imageProduct == null) {
        break missingId;
      }

      id = R.id.shimmer_img;
      ShimmerFrameLayout shimmerImg = ViewBindings.findChildViewById(rootView, id);
      if (shimmerImg == null) {
        break missingId;
      }

      // The ConstraintLayout cast is applied only after both views are found, so a wrong root type
      // surfaces as ClassCastException, not as a missing-view error.
      return new RecyclerFullWidthProductCarouselBinding((ConstraintLayout) rootView, imageProduct,
          shimmerImg);
    }
    // getResourceName resolves the numeric id to its package:type/entry name, giving a readable
    // message instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
