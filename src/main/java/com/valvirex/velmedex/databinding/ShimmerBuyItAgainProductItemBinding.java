/*
 * Binds the shimmer_buy_it_again_product_item layout to four placeholder views for marketing,
 * price, product image and title, each typed only as View, under a ConstraintLayout root. bind
 * looks them up by their image_shimmer ids in that order and throws a NullPointerException
 * carrying the resource name of the first one missing.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class ShimmerBuyItAgainProductItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view class under image_shimmer_marketing; the same
   * holds for the other three placeholders.
   */
  @NonNull
  public final View shimmerMarketing;

  @NonNull
  public final View shimmerPrice;

  @NonNull
  public final View shimmerProduct;

  @NonNull
  public final View shimmerTitle;

  private ShimmerBuyItAgainProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View shimmerMarketing, @NonNull View shimmerPrice, @NonNull View shimmerProduct,
      @NonNull View shimmerTitle) {
    this.rootView = rootView;
    this.shimmerMarketing = shimmerMarketing;
    this.shimmerPrice = shimmerPrice;
    this.shimmerProduct = shimmerProduct;
    this.shimmerTitle = shimmerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerBuyItAgainProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the row is inflated detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerBuyItAgainProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The flag is applied by the addView call below; a true flag with a null root fails there.
    View view = inflater.inflate(R.layout.shimmer_buy_it_again_product_item, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ShimmerBuyItAgainProductItemBinding bind(@NonNull View rootView) {
    // Each lookup writes its id here first, so after a break it points at the view that was
    // missing.
    int id;
    // Breaking out of this labeled block skips construction and reaches the exception below.
    missingId: {
      id = R.id.image_shimmer_marketing;
      View shimmerMarketing = ViewBindings.findChildViewById(rootView, id);
      if (shimmerMarketing == null) {
        break missingId;
      }

      id = R.id.image_shimmer_price;
      View shimmerPrice = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPrice == null) {
        break missingId;
      }

      id = R.id.image_shimmer_product;
      View shimmerProduct = ViewBindings.findChildViewById(rootView, id);
      if (shimmerProduct == null) {
        break missingId;
      }

      id = R.id.image_shimmer_title;
      View shimmerTitle = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTitle == null) {
        break missingId;
      }

      // Built only after all four lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new ShimmerBuyItAgainProductItemBinding((ConstraintLayout) rootView, shimmerMarketing,
          shimmerPrice, shimmerProduct, shimmerTitle);
    }
    // Example: if image_shimmer_product is absent, marketing and price resolve, id holds that
    // product id, and getResourceName puts its full resource name into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
