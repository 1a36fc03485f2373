/*
 * Wraps the item_order_confirmation_points_earned layout, binding its single text view. inflate
 * creates the tree and passes its root to bind, which finds the view by ID or throws, then builds
 * the object that getRoot hands back.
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

public final class ItemOrderConfirmationPointsEarnedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView pointsEarnedText;

    private ItemOrderConfirmationPointsEarnedBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView pointsEarnedText) {
        this.rootLayout = rootView;
        this.pointsEarnedText = pointsEarnedText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemOrderConfirmationPointsEarnedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderConfirmationPointsEarnedBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_order_confirmation_points_earned, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderConfirmationPointsEarnedBinding bind(@NonNull View rootView) {
        // The only required child is tv_points_earned_dummy_text, found below the root, so the
        // root's own ID cannot satisfy it.
        int id = R.id.tv_points_earned_dummy_text;
        AppCompatTextView pointsEarnedText = ViewBindings.findChildViewById(rootView, id);
        // With a single lookup there is no nesting; a null result throws at once and the message
        // names this ID.
        if (pointsEarnedText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root is cast to ConstraintLayout only after the child is found, so a wrong root type
        // surfaces here as a ClassCastException.
        return new ItemOrderConfirmationPointsEarnedBinding((ConstraintLayout) rootView, pointsEarnedText);
    }
}
