/*
 * Binds the gift card list header layout and gives typed access to the header, number-of-cards and
 * total TextViews beneath a ConstraintLayout root. inflate produces the view and delegates to
 * bind. bind checks the three IDs in order and throws NullPointerException naming the first one
 * not found, so a returned instance always has all fields set.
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

public final class ItemGiftCardHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final TextView numberOfCardsText;

    @NonNull
    public final TextView totalText;

    private ItemGiftCardHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView headerText, @NonNull TextView numberOfCardsText,
            @NonNull TextView totalText) {
        this.rootView = rootView;
        this.headerText = headerText;
        this.numberOfCardsText = numberOfCardsText;
        this.totalText = totalText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGiftCardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGiftCardHeaderBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Parent is passed only so its layout parameters shape the root; attaching happens
        // separately below, so the flag decides it, not the inflater.
        View root = inflater.inflate(R.layout.item_gift_card_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGiftCardHeaderBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup, so the code after the block can report which of
        // text_header, text_number_of_cards or text_total was absent.
        missingId: {
            id = R.id.text_header;
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = R.id.text_number_of_cards;
            TextView numberOfCardsText = ViewBindings.findChildViewById(rootView, id);
            if (numberOfCardsText == null) {
                break missingId;
            }

            id = R.id.text_total;
            TextView totalText = ViewBindings.findChildViewById(rootView, id);
            if (totalText == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the layout's root is not a
            // ConstraintLayout.
            return new ItemGiftCardHeaderBinding((ConstraintLayout) rootView, headerText, numberOfCardsText, totalText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
