/*
 * Binds the promo code item layout, holding the coupon, discount, error message and title text
 * views and a remove image. Either inflate overload inflates the layout and routes it to bind.
 * bind resolves the five children in a fixed order and throws on the first missing one, so no
 * later id is looked up once one fails. Callers only get a binding when every field is non-null.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPromoCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView promoCodeCoupon;

  @NonNull
  public final TextView promoCodeDiscount;

  @NonNull
  public final TextView promoCodeErrorMessage;

  @NonNull
  public final TextView promoCodeTitle;

  @NonNull
  public final ImageView removeButton;

  private ItemPromoCodeBinding(@NonNull ConstraintLayout root, @NonNull TextView promoCodeCoupon,
      @NonNull TextView promoCodeDiscount, @NonNull TextView promoCodeErrorMessage,
      @NonNull TextView promoCodeTitle, @NonNull ImageView removeButton) {
    this.root = root;
    this.promoCodeCoupon = promoCodeCoupon;
    this.promoCodeDiscount = promoCodeDiscount;
    this.promoCodeErrorMessage = promoCodeErrorMessage;
    this.promoCodeTitle = promoCodeTitle;
    this.removeButton = removeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPromoCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the inflater has no container to derive layout params
    // from, and the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromoCodeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_promo_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromoCodeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.promo_code_coupon;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, so
      // each of these ids must belong to a descendant.
      TextView promoCodeCoupon = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeCoupon == null) {
        break missingId;
      }

      id = R.id.promo_code_discount;
      TextView promoCodeDiscount = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeDiscount == null) {
        break missingId;
      }

      id = R.id.promo_code_error_message;
      TextView promoCodeErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeErrorMessage == null) {
        break missingId;
      }

      id = R.id.promo_code_title;
      TextView promoCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeTitle == null) {
        break missingId;
      }

      id = R.id.remove_button;
      ImageView removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. A different root type would throw
      // ClassCastException here, even after every child was found.
      return new ItemPromoCodeBinding((ConstraintLayout) rootView, promoCodeCoupon,
          promoCodeDiscount, promoCodeErrorMessage, promoCodeTitle, removeButton);
    }
    // id still holds whichever lookup failed. For example, if only the error message view is
    // absent, the lookups break after coupon and discount succeed, and the exception names
    // promo_code_error_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
