/*
 * Wraps the inflated item_gift_card_accelerated_child layout and exposes its ConstraintLayout root
 * and the text view with ID tv_gift_card as typed fields. Both inflate overloads end in bind,
 * which does the one lookup and either builds the holder or throws an exception naming the missing
 * ID.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class ItemGiftCardAcceleratedChildBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView giftCardText;

    private ItemGiftCardAcceleratedChildBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView giftCardText) {
        this.rootView = rootView;
        this.giftCardText = giftCardText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGiftCardAcceleratedChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGiftCardAcceleratedChildBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets parent supply layout parameters without attaching
        // the view; attaching is left to the flag below, so passing true with a null parent fails
        // at addView.
        View root = inflater.inflate(R.layout.item_gift_card_accelerated_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGiftCardAcceleratedChildBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets the lookup jump to the shared error path; id is set before the
        // lookup, so after a break it names the view that was absent.
        missingId: {
            id = R.id.tv_gift_card;
            AppCompatTextView giftCardText = ViewBindings.findChildViewById(rootView, id);
            if (giftCardText == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new ItemGiftCardAcceleratedChildBinding((ConstraintLayout) rootView, giftCardText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
