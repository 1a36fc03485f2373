/*
 * Binds the dark variant of the featured recommendation item: a product image, its shimmer
 * container and one text view. It reuses the image and shimmer ids from the other recommendation
 * bindings, while its text is found under txt_product_recommendation. inflate creates the dark
 * layout and passes its root to bind. bind returns a complete binding or throws naming the first
 * missing id.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewHolderFeaturedRenneMexDarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView productImage;

  /**
   * A ShimmerFrameLayout found under its own id. It is required alongside the image, not derived
   * from it.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerImage;

  @NonNull
  public final TextView productText;

  private ViewHolderFeaturedRenneMexDarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView productImage, @NonNull ShimmerFrameLayout shimmerImage,
      @NonNull TextView productText) {
    this.rootView = rootView;
    this.productImage = productImage;
    this.shimmerImage = shimmerImage;
    this.productText = productText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderFeaturedRenneMexDarkBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderFeaturedRenneMexDarkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call, so bind always receives the layout root. The
    // parent is used only for layout params.
    View root = inflater.inflate(R.layout.view_holder_featured_product_recommendations_dark, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderFeaturedRenneMexDarkBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_product_recommendation;
      // The image is checked first, so its id is reported when it and any later view are missing.
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.shimmer_img_product_recommendation;
      ShimmerFrameLayout shimmerImage = ViewBindings.findChildViewById(rootView, id);
      if (shimmerImage == null) {
        break missingId;
      }

      id = R.id.txt_product_recommendation;
      TextView productText = ViewBindings.findChildViewById(rootView, id);
      if (productText == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new ViewHolderFeaturedRenneMexDarkBinding((ConstraintLayout) rootView,
          productImage, shimmerImage, productText);
    }
    // For example, a missing text view leaves id as R.id.txt_product_recommendation, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
