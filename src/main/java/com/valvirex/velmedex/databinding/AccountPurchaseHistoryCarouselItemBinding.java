/*
 * Binds one purchase-history carousel item: a MaterialCardView root with a product image, an
 * order-details LinearLayout, purchased-date, quantity and status texts, and a track-order text.
 * Inflation goes through inflateAndAttach into bind. bind finds the six children by id in turn and
 * throws a NullPointerException naming the first absent one. Otherwise it returns a binding whose
 * card and rootView are the same view.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AccountPurchaseHistoryCarouselItemBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final LinearLayout orderDetails;
    @NonNull
    public final AppCompatTextView trackOrderButton;
    @NonNull
    public final AppCompatTextView orderStatus;
    @NonNull
    public final AppCompatTextView orderQuantity;
    @NonNull
    public final AppCompatImageView productImage;
    @NonNull
    public final AppCompatTextView orderPurchasedDate;
    /**
     * The inflated root; card refers to the same object.
     */
    @NonNull
    private final MaterialCardView rootView;

    /**
     * Private constructor; only bind creates instances, after every child lookup has succeeded.
     */
    private AccountPurchaseHistoryCarouselItemBinding(
            @NonNull MaterialCardView rootView,
            @NonNull AppCompatTextView trackOrderButton,
            @NonNull LinearLayout orderDetails,
            @NonNull AppCompatTextView orderPurchasedDate,
            @NonNull AppCompatTextView orderQuantity,
            @NonNull AppCompatTextView orderStatus,
            @NonNull AppCompatImageView productImage,
            @NonNull MaterialCardView card
    ) {
        this.rootView = rootView;
        this.trackOrderButton = trackOrderButton;
        this.orderDetails = orderDetails;
        this.orderPurchasedDate = orderPurchasedDate;
        this.orderQuantity = orderQuantity;
        this.orderStatus = orderStatus;
        this.productImage = productImage;
        this.card = card;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountPurchaseHistoryCarouselItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root is neither attached nor given layout params derived from a
        // parent.
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static AccountPurchaseHistoryCarouselItemBinding inflateAndAttach(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing parent with attachToRoot false lets the inflater build layout params for that
        // parent while still returning the item root itself; attachToParent true needs a non-null
        // parent for addView.
        View root = inflater.inflate(R.layout.account_purchase_history_carousel_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountPurchaseHistoryCarouselItemBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a break leaves the failing id for the message below. For
        // example, if order_quantity is absent, the checks for button_track_order, order_details
        // and order_purchased_date pass and the thrown message names order_quantity.
        missingId: {
            id = R.id.button_track_order;
            AppCompatTextView trackOrderButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (trackOrderButton == null) {
                break missingId;
            }

            id = R.id.order_details;
            // Cast to LinearLayout; a view of another type under this id throws ClassCastException
            // instead of reaching the null check.
            LinearLayout orderDetails = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (orderDetails == null) {
                break missingId;
            }

            id = R.id.order_purchased_date;
            AppCompatTextView orderPurchasedDate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (orderPurchasedDate == null) {
                break missingId;
            }

            id = R.id.order_quantity;
            AppCompatTextView orderQuantity = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (orderQuantity == null) {
                break missingId;
            }

            id = R.id.order_status;
            AppCompatTextView orderStatus = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (orderStatus == null) {
                break missingId;
            }

            id = R.id.product_image;
            AppCompatImageView productImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (productImage == null) {
                break missingId;
            }

            // The root cast happens last here, so a root that is not a MaterialCardView fails only
            // once all six children are found.
            MaterialCardView card = (MaterialCardView) rootView;

            // Argument order follows the constructor: root, then the children, then card.
            return new AccountPurchaseHistoryCarouselItemBinding(
                    (MaterialCardView) rootView,
                    trackOrderButton,
                    orderDetails,
                    orderPurchasedDate,
                    orderQuantity,
                    orderStatus,
                    productImage,
                    card
            );
        }
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id)
        );
    }

  @NonNull
  public static AccountPurchaseHistoryCarouselItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToRoot) {
    // Delegates unchanged to inflateAndAttach.
    return inflateAndAttach(inflater, parent, attachToRoot);
  }
}
