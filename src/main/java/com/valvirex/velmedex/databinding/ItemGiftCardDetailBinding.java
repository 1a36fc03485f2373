/*
 * Holds typed references into the gift card detail row: a remove ImageView and four TextViews for
 * balance, balance title, card number and discount, all under a ConstraintLayout root. inflate
 * creates the row and hands it to bind, which resolves every child by ID in a fixed order and
 * stops at the first absent one. The public final fields are assigned once in the private
 * constructor, so a returned binding always points at the same views.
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

public final class ItemGiftCardDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView removeButton;

    @NonNull
    public final TextView balanceText;

    @NonNull
    public final TextView balanceTitleText;

    @NonNull
    public final TextView cardNumberText;

    @NonNull
    public final TextView discountText;

    /**
     * Private so instances come only from bind, which has already confirmed that every argument
     * was found.
     */
    private ItemGiftCardDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView removeButton, @NonNull TextView balanceText,
            @NonNull TextView balanceTitleText, @NonNull TextView cardNumberText,
            @NonNull TextView discountText) {
        this.rootView = rootView;
        this.removeButton = removeButton;
        this.balanceText = balanceText;
        this.balanceTitleText = balanceTitleText;
        this.cardNumberText = cardNumberText;
        this.discountText = discountText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGiftCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so no parent layout parameters are applied and nothing is
        // attached; the caller adds getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGiftCardDetailBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and calling addView afterwards keeps one code path for both flag
        // values; attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.item_gift_card_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGiftCardDetailBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in declaration order, and each one first stores its ID in id. For example,
        // if text_balance is found but text_balance_title is not, the break leaves id at
        // text_balance_title, and that is the name reported; text_card_number and text_discount
        // are never searched.
        missingId: {
            id = R.id.button_remove;
            ImageView removeButton = ViewBindings.findChildViewById(rootView, id);
            if (removeButton == null) {
                break missingId;
            }

            id = R.id.text_balance;
            TextView balanceText = ViewBindings.findChildViewById(rootView, id);
            if (balanceText == null) {
                break missingId;
            }

            id = R.id.text_balance_title;
            TextView balanceTitleText = ViewBindings.findChildViewById(rootView, id);
            if (balanceTitleText == null) {
                break missingId;
            }

            id = R.id.text_card_number;
            TextView cardNumberText = ViewBindings.findChildViewById(rootView, id);
            if (cardNumberText == null) {
                break missingId;
            }

            id = R.id.text_discount;
            TextView discountText = ViewBindings.findChildViewById(rootView, id);
            if (discountText == null) {
                break missingId;
            }

            return new ItemGiftCardDetailBinding((ConstraintLayout) rootView, removeButton,
                    balanceText, balanceTitleText, cardNumberText, discountText);
        }
        // Reached only through a break; getResourceName turns the numeric ID into its
        // package:type/name string for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
