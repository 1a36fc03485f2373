/*
 * Maps the item_truncated_savings_calculator layout, a ConstraintLayout root, to typed fields for
 * its apply-now text, card image, promotion description, discount number and offer details text.
 * bind looks the children up one at a time and stops at the first absent one, reporting its
 * resource name in a NullPointerException. inflate creates the layout and then runs bind on it.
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

public final class ItemTruncatedSavingsCalculatorBinding implements ViewBinding {
    @NonNull
    public final TextView applyNowButton;
    @NonNull
    public final ImageView cardImage;
    @NonNull
    public final TextView cardPromotionDescription;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView discountNumber;
    @NonNull
    public final TextView offerDetailsText;
    @NonNull
    private final ConstraintLayout root;

    /**
     * root and contentLayout are filled from the same cast root view, so both fields point at one
     * ConstraintLayout.
     */
    private ItemTruncatedSavingsCalculatorBinding(@NonNull ConstraintLayout root, @NonNull TextView applyNowButton, @NonNull ImageView cardImage, @NonNull TextView cardPromotionDescription, @NonNull ConstraintLayout contentLayout, @NonNull TextView discountNumber, @NonNull TextView offerDetailsText) {
        this.root = root;
        this.applyNowButton = applyNowButton;
        this.cardImage = cardImage;
        this.cardPromotionDescription = cardPromotionDescription;
        this.contentLayout = contentLayout;
        this.discountNumber = discountNumber;
        this.offerDetailsText = offerDetailsText;
    }

    @NonNull
    public static ItemTruncatedSavingsCalculatorBinding bind(@NonNull View rootView) {
        // id always holds the last id searched for, so when a lookup returns null the message
        // below names exactly that view.
        int id = R.id.button_saving_calculator_apply_now;
        // findChildViewById searches the descendants of rootView, so an id placed on the root
        // itself would not be found.
        TextView applyNowButton = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (applyNowButton != null) {
            id = R.id.card_image;
            ImageView cardImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (cardImage != null) {
                id = R.id.card_promotion_description;
                TextView cardPromotionDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (cardPromotionDescription != null) {
                    // The root cast happens only after three children were found. A root that is
                    // not a ConstraintLayout throws ClassCastException rather than the
                    // missing-view error.
                    ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                    id = R.id.discount_number;
                    TextView discountNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (discountNumber != null) {
                        id = R.id.text_offer_details;
                        TextView offerDetailsText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (offerDetailsText != null) {
                            return new ItemTruncatedSavingsCalculatorBinding(constraintLayout, applyNowButton, cardImage, cardPromotionDescription, constraintLayout, discountNumber, offerDetailsText);
                        }
                    }
                }
            }
        }
        // For example, if discount_number is absent, id still holds R.id.discount_number and the
        // message ends with that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemTruncatedSavingsCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ItemTruncatedSavingsCalculatorBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_truncated_savings_calculator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
