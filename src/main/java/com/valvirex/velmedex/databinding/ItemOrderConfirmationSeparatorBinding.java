/*
 * Binds the separator row layout, exposing its top and bottom separator views under a
 * ConstraintLayout root. Inflation builds the hierarchy and hands the root to bind. bind resolves
 * both separators by ID, bottom first, and builds the binding only if both exist; otherwise it
 * throws a NullPointerException that names the first missing one.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class ItemOrderConfirmationSeparatorBinding implements ViewBinding {
    /**
     * Held as a plain View, so callers can set visibility, color or layout on either separator but
     * must cast for anything type-specific.
     */
    @NonNull
    public final View separatorBottom;
    @NonNull
    public final View separatorTop;
    @NonNull
    private final ConstraintLayout rootLayout;

    private ItemOrderConfirmationSeparatorBinding(@NonNull ConstraintLayout rootLayout, @NonNull View separatorBottom, @NonNull View separatorTop) {
        this.rootLayout = rootLayout;
        this.separatorBottom = separatorBottom;
        this.separatorTop = separatorTop;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ItemOrderConfirmationSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes produce no layout params until the
        // caller adds the view to a container.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ItemOrderConfirmationSeparatorBinding inflateWithParent(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; the view is attached by the explicit
        // addView below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_order_confirmation_separator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderConfirmationSeparatorBinding bind(@NonNull View rootView) {
        // Bottom is looked up before top, so if both are absent the error names separator_bottom,
        // not separator_top.
        int id = R.id.separator_bottom;
        View separatorBottom = ViewBindings.findChildViewById(rootView, id);
        if (separatorBottom != null) {
            id = R.id.separator_top;
            View separatorTop = ViewBindings.findChildViewById(rootView, id);
            if (separatorTop != null) {
                // Casting the root means this layout must keep a ConstraintLayout at its top level
                // or binding fails with ClassCastException.
                return new ItemOrderConfirmationSeparatorBinding((ConstraintLayout) rootView, separatorBottom, separatorTop);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
