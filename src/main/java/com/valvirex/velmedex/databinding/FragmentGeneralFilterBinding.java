/*
 * Binds the general filter layout, exposing its root ConstraintLayout twice, as rootView and as
 * layout, along with one SelectorComponent child. bind casts the root before any lookup, then
 * finds the selector by id, throwing a NullPointerException with the resource name if it is
 * missing. The inflate overloads build the tree and call bind.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.velmedex.presentation.home.browse.shop.filter.other.general.SelectorComponent;
import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentGeneralFilterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Refers to the same object as rootView, since bind assigns both from the given root.
     */
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final SelectorComponent selectorComponent;

    private FragmentGeneralFilterBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout layout, @NonNull SelectorComponent selectorComponent) {
        this.rootView = rootView;
        this.layout = layout;
        this.selectorComponent = selectorComponent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGeneralFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGeneralFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_general_filter, parent, false);
        // Attaching requires a non-null parent; a null one fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGeneralFilterBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        ConstraintLayout layout = (ConstraintLayout) rootView;

        // The root cast above runs before this block, so a root of another type fails with a
        // ClassCastException even before the selector is checked.
        int id;
        missingId: {
            // Searched among the root's descendants only; if absent, id still holds this value
            // when the block is left, so the message names it.
            id = R.id.selectorComponent;
            SelectorComponent selectorComponent =
                    (SelectorComponent) ViewBindings.findChildViewById(rootView, id);
            if (selectorComponent == null) {
                break missingId;
            }

            return new FragmentGeneralFilterBinding((ConstraintLayout) rootView, layout,
                    selectorComponent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
