/*
 * Binds the viewholder_product_fit layout: a ConstraintLayout root, also held as rootContainer, a
 * TextView for the fit label and an underline FrameLayout. Its shape matches the dark pill
 * bindings except that the TextView id is txt_product_fit instead of txt_option_name. Both inflate
 * overloads end in bind, which casts the root and then resolves the two children, throwing on the
 * first one missing.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class ViewholderProductFitBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, set by casting the root in bind.
     */
    @NonNull
    public final ConstraintLayout rootContainer;

    @NonNull
    public final TextView txtProductFit;

    @NonNull
    public final FrameLayout underlineTxtProductFit;

    private ViewholderProductFitBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout rootContainer, @NonNull TextView txtProductFit,
            @NonNull FrameLayout underlineTxtProductFit) {
        this.rootView = rootView;
        this.rootContainer = rootContainer;
        this.txtProductFit = txtProductFit;
        this.underlineTxtProductFit = underlineTxtProductFit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewholderProductFitBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the layout params on the root element are ignored by the inflater.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewholderProductFitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params here; attaching is done by addView when
        // requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.viewholder_product_fit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewholderProductFitBinding bind(@NonNull View rootView) {
        // Remembers the id being looked up so a missing view can be reported by name
        int id;
        // A missing child breaks to the throw with id naming it; txt_product_fit is checked first,
        // so it is the one reported if both children are absent.
        missingId: {
            // A non-ConstraintLayout root throws ClassCastException here, before either lookup
            // runs.
            ConstraintLayout rootContainer = (ConstraintLayout) rootView;
            id = R.id.txt_product_fit;
            TextView txtProductFit = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_product_fit);
            if (txtProductFit == null) {
                break missingId;
            }
            id = R.id.underline_txt_product_fit;
            // Uses the same underline_txt_product_fit id as the pill bindings, so one layout id
            // resolves in all three layouts.
            FrameLayout underlineTxtProductFit = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.underline_txt_product_fit);
            if (underlineTxtProductFit == null) {
                break missingId;
            }
            return new ViewholderProductFitBinding((ConstraintLayout) rootView, rootContainer, txtProductFit, underlineTxtProductFit);
        }
        // The message names the id reached when the lookup failed, e.g. ending in
        // id/txt_product_fit.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
