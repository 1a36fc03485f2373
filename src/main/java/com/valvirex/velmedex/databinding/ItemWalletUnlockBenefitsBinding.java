/*
 * Binds the item_wallet_unlock_benefits layout, whose only looked-up child is a lock image found
 * under iv_lock. inflate builds the tree and passes its root to bind, which throws if that image
 * is missing and otherwise wraps the root and image in a new instance.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class ItemWalletUnlockBenefitsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageLock;

    private ItemWalletUnlockBenefitsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageLock) {
        this.rootView = rootView;
        this.imageLock = imageLock;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWalletUnlockBenefitsBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {

        // Inflated without attaching so a given parent supplies layout params; the root is added
        // to it afterwards when attachToParent is true.
        View root = inflater.inflate(R.layout.item_wallet_unlock_benefits, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWalletUnlockBenefitsBinding bind(@NonNull View rootView) {
        int id;
        // With one lookup, breaking out of the block can only mean iv_lock was not found, so the
        // message always names that id.
        missingId: {
            id = R.id.iv_lock;
            ImageView imageLock = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageLock == null) {
                break missingId;
            }

            // Fails with ClassCastException if the layout root is not a ConstraintLayout.
            return new ItemWalletUnlockBenefitsBinding((ConstraintLayout) rootView, imageLock);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemWalletUnlockBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
