/*
 * Binds the viewholder_dark_product_selection_pill_inseam layout: the ConstraintLayout root, kept
 * as rootView and again as rootContainer, the option-name TextView and an underline FrameLayout.
 * The fields and lookup order match the plain dark pill binding; only the inflated layout differs.
 * Callers use either inflate overload, both of which end in bind, or call bind directly on an
 * existing view. The first missing child aborts with a NullPointerException that names its id.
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

public final class ViewholderDarkProductSelectionPillInseamBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout rootContainer;

    @NonNull
    public final TextView txtOptionName;

    @NonNull
    public final FrameLayout underlineTxtProductFit;

    private ViewholderDarkProductSelectionPillInseamBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout rootContainer, @NonNull TextView txtOptionName,
            @NonNull FrameLayout underlineTxtProductFit) {
        this.rootView = rootView;
        this.rootContainer = rootContainer;
        this.txtOptionName = txtOptionName;
        this.underlineTxtProductFit = underlineTxtProductFit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewholderDarkProductSelectionPillInseamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewholderDarkProductSelectionPillInseamBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used here only to build layout params, and addView attaches the view only
        // when asked; a null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.viewholder_dark_product_selection_pill_inseam, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewholderDarkProductSelectionPillInseamBinding bind(@NonNull View rootView) {
        // Remembers the id being looked up so a missing view can be reported by name
        int id;
        // Each failed lookup jumps past the return to the throw below, with id still holding the
        // missing child. txt_option_name is looked up first, so if both children are absent that
        // is the id reported.
        missingId: {
            ConstraintLayout rootContainer = (ConstraintLayout) rootView;
            id = R.id.txt_option_name;
            // The cast assumes the view carrying this id is a TextView; a different widget type
            // throws ClassCastException instead of the missing-view error.
            TextView txtOptionName = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_option_name);
            if (txtOptionName == null) {
                break missingId;
            }
            id = R.id.underline_txt_product_fit;
            FrameLayout underlineTxtProductFit = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.underline_txt_product_fit);
            if (underlineTxtProductFit == null) {
                break missingId;
            }
            return new ViewholderDarkProductSelectionPillInseamBinding((ConstraintLayout) rootView, rootContainer, txtOptionName, underlineTxtProductFit);
        }
        // getResourceName turns the int id into its package:id/entry form, for example ending in
        // id/underline_txt_product_fit when the underline is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
