/*
 * Binds the sticky price header's root and its three text views, so callers can set the price
 * texts directly. inflate builds the layout and delegates to bind. bind looks up each child by id
 * in a fixed order and builds the binding only when all three are found; otherwise it fails,
 * naming the first id that was not found.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

/**
 * Binding of the viewholder_sticky_price_header header of the colour-by-price list.
 */
public final class ViewholderStickyPriceHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView currentPrice;

  @NonNull
  public final TextView textProductDiscount;

  @NonNull
  public final TextView textProductRegularPrice;

  private ViewholderStickyPriceHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView currentPrice,
      @NonNull TextView textProductDiscount,
      @NonNull TextView textProductRegularPrice) {
    this.rootView = rootView;
    this.currentPrice = currentPrice;
    this.textProductDiscount = textProductDiscount;
    this.textProductRegularPrice = textProductRegularPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderStickyPriceHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderStickyPriceHeaderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_sticky_price_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderStickyPriceHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first missing
    // view's id. The label and the local String below can share a name because Java keeps labels
    // in their own namespace.
    missingId: {
      id = R.id.current_price;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when none of them has the id.
      TextView currentPrice = ViewBindings.findChildViewById(rootView, id);
      if (currentPrice == null) {
        break missingId;
      }

      id = R.id.text_product_discount;
      TextView textProductDiscount = ViewBindings.findChildViewById(rootView, id);
      if (textProductDiscount == null) {
        break missingId;
      }

      id = R.id.text_product_regular_price;
      TextView textProductRegularPrice = ViewBindings.findChildViewById(rootView, id);
      if (textProductRegularPrice == null) {
        break missingId;
      }

      return new ViewholderStickyPriceHeaderBinding((ConstraintLayout) rootView, currentPrice,
          textProductDiscount, textProductRegularPrice);
    }
    // getResourceName turns the numeric id into its package:type/name form, so a missing discount
    // view gives a message ending in id/text_product_discount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
