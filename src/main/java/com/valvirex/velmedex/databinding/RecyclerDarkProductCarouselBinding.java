/*
 * Binds the recycler_dark_product_carousel layout: a ConstraintLayout root with a product image, a
 * shimmer placeholder, and name and price text, all required. The inflate overloads inflate the
 * layout and pass the root to bind. bind checks the four ids in declaration order and either
 * builds the immutable holder or throws naming the first absent one. The dark-suffixed ids are
 * separate resource entries, so this binding succeeds only on a layout that uses them.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.valvirex.mobile.bananarepublic.R;

public final class RecyclerDarkProductCarouselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgProductDark;

  @NonNull
  public final ShimmerFrameLayout shimmerImgDark;

  @NonNull
  public final TextView txtLabelNameDark;

  @NonNull
  public final TextView txtPriceDark;

  private RecyclerDarkProductCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgProductDark, @NonNull ShimmerFrameLayout shimmerImgDark,
      @NonNull TextView txtLabelNameDark, @NonNull TextView txtPriceDark) {
    this.rootView = rootView;
    this.imgProductDark = imgProductDark;
    this.shimmerImgDark = shimmerImgDark;
    this.txtLabelNameDark = txtLabelNameDark;
    this.txtPriceDark = txtPriceDark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerDarkProductCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerDarkProductCarouselBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning the root itself; a null parent leaves the root without params until it
    // is added somewhere.
    View root = inflater.inflate(R.layout.recycler_dark_product_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerDarkProductCarouselBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_product_dark;
      ImageView imgProductDark = ViewBindings.findChildViewById(rootView, id);
      if (imgProductDark == null) {
        break missingId;
      }

      // Looks up shimmer_img_dark, not shimmer_img, so a layout carrying only the plain shimmer id
      // fails here.
      id = R.id.shimmer_img_dark;
      ShimmerFrameLayout shimmerImgDark = ViewBindings.findChildViewById(rootView, id);
      if (shimmerImgDark == null) {
        break missingId;
      }

      // The id mixes case as txt_labelName_dark, and the lookup matches that R field exactly.
      id = R.id.txt_labelName_dark;
      TextView txtLabelNameDark = ViewBindings.findChildViewById(rootView, id);
      if (txtLabelNameDark == null) {
        break missingId;
      }

      id = R.id.txt_price_dark;
      TextView txtPriceDark = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceDark == null) {
        break missingId;
      }

      // Runs only when all four lookups return non-null, so the constructor never receives null.
      return new RecyclerDarkProductCarouselBinding((ConstraintLayout) rootView, imgProductDark,
          shimmerImgDark, txtLabelNameDark, txtPriceDark);
    }
    // For example, if txt_price_dark is the only missing view, three lookups succeed, id holds
    // txt_price_dark, and the message ends with id/txt_price_dark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
