/*
 * Binds one item_my_orders_history_image view tree, whose ConstraintLayout root must contain an
 * ImageView image_product_image and two TextViews, tv_product_count and tv_unavailable_count. bind
 * looks the three ids up in that order and throws before any binding exists, naming the first one
 * that is absent. A returned binding therefore always has all three views.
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

import com.valvirex.mobile.bananarepublic.R;

/**
 * Binding of one product image of an order in item_my_orders_history_image.
 */
public final class ItemMyOrdersHistoryImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageProductImage;

  @NonNull
  public final TextView tvProductCount;

  @NonNull
  public final TextView tvUnavailableCount;

  /**
   * Private. bind passes its arguments in field order, and the two adjacent TextView parameters
   * would accept each other's view without a compile error.
   */
  private ItemMyOrdersHistoryImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageProductImage,
      @NonNull TextView tvProductCount,
      @NonNull TextView tvUnavailableCount) {
    this.rootView = rootView;
    this.imageProductImage = imageProductImage;
    this.tvProductCount = tvProductCount;
    this.tvUnavailableCount = tvUnavailableCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyOrdersHistoryImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyOrdersHistoryImageBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_orders_history_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyOrdersHistoryImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Example: if image_product_image is present but tv_product_count is not, the first lookup
      // passes, the second breaks with id set to R.id.tv_product_count, and tv_unavailable_count
      // is never looked up.
      id = R.id.image_product_image;
      // A view with this id that is not an ImageView throws ClassCastException at this assignment.
      ImageView imageProductImage = ViewBindings.findChildViewById(rootView, id);
      if (imageProductImage == null) {
        break missingId;
      }

      id = R.id.tv_product_count;
      TextView tvProductCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCount == null) {
        break missingId;
      }

      id = R.id.tv_unavailable_count;
      TextView tvUnavailableCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnavailableCount == null) {
        break missingId;
      }

      return new ItemMyOrdersHistoryImageBinding((ConstraintLayout) rootView, imageProductImage,
          tvProductCount, tvUnavailableCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
