/*
 * Binds a ConstraintLayout card item holding an apply button, a card image, and a status title and
 * description. The inflate overloads create the view from the layout resource and delegate to
 * bind. bind looks up the four children by id, then builds the binding or throws, naming the first
 * missing one.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class ItemMembershipCardAcquisitionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as Button, so the view with this id must be a Button or a subclass; a different view
     * type fails with ClassCastException in bind.
     */
    @NonNull
    public final Button buttonCardApply;

    @NonNull
    public final ImageView imageCreditCard;

    @NonNull
    public final AppCompatTextView textCardStatusDesc;

    @NonNull
    public final AppCompatTextView textCardStatusTitle;

    private ItemMembershipCardAcquisitionBinding(
        @NonNull final ConstraintLayout rootView,
        @NonNull final Button buttonCardApply,
        @NonNull final ImageView imageCreditCard,
        @NonNull final AppCompatTextView textCardStatusDesc,
        @NonNull final AppCompatTextView textCardStatusTitle
    ) {
        this.rootView = rootView;
        this.buttonCardApply = buttonCardApply;
        this.imageCreditCard = imageCreditCard;
        this.textCardStatusDesc = textCardStatusDesc;
        this.textCardStatusTitle = textCardStatusTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMembershipCardAcquisitionBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMembershipCardAcquisitionBinding inflate(
        @NonNull final LayoutInflater inflater,
        final ViewGroup parent,
        final boolean attachToParent
    ) {
        // The inflater gets parent for layout params but attach false, so it returns the new root;
        // parent may be null only when attachToParent is false.
        final View root = inflater.inflate(R.layout.item_membership_card_acquisition, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMembershipCardAcquisitionBinding bind(@NonNull final View rootView) {
        int id;
        // The labeled block turns each null lookup into a jump to the throw below, with id
        // recording which view failed; for example, a layout lacking image_credit_card passes the
        // button check and stops there.
        missingId: {
            id = R.id.button_card_apply;
            final Button buttonCardApply = ViewBindings.findChildViewById(rootView, id);
            if (buttonCardApply == null) {
                break missingId;
            }

            id = R.id.image_credit_card;
            final ImageView imageCreditCard = ViewBindings.findChildViewById(rootView, id);
            if (imageCreditCard == null) {
                break missingId;
            }

            id = R.id.text_card_status_desc;
            final AppCompatTextView textCardStatusDesc = ViewBindings.findChildViewById(rootView, id);
            if (textCardStatusDesc == null) {
                break missingId;
            }

            id = R.id.text_card_status_title;
            final AppCompatTextView textCardStatusTitle = ViewBindings.findChildViewById(rootView, id);
            if (textCardStatusTitle == null) {
                break missingId;
            }

            // Description and title share a type, so keeping this argument order in step with the
            // constructor is what ties each field to its view.
            return new ItemMembershipCardAcquisitionBinding(
                (ConstraintLayout) rootView,
                buttonCardApply,
                imageCreditCard,
                textCardStatusDesc,
                textCardStatusTitle
            );
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
