/*
 * Holds typed references to the root and two required child views of the main activity layout.
 * Callers either inflate the layout through inflate or inflateWithParent, which both end in bind,
 * or pass an already inflated root straight to bind. bind looks up each child by id and throws as
 * soon as one is absent, so a binding that is returned always has non-null fields.
 */
package com.valvirex.wallet.barclays.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.wallet.barclays.app.presentation.common.custom.DropDownMessageView;

import resources.LayoutIds;
import app.navigation.ViewIds;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final DropDownMessageView dropDownMessageView;

    private ActivityMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull DropDownMessageView dropDownMessageView) {
        this.rootView = rootView;
        this.coordinatorLayout = coordinatorLayout;
        this.dropDownMessageView = dropDownMessageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflateWithParent(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent while attachToRoot is false lets the parent supply layout parameters
        // without attaching; attaching is done by hand so the inflated root, not the parent,
        // reaches bind. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(LayoutIds.layoutActivityMain, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ActivityMainBinding.bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        int id;
        // The labelled block sends every failed lookup to one error path; id always holds the last
        // id tried, so the message names exactly the view that was missing.
        missingId: {
            id = ViewIds.coordinatorLayout;
            CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(view, id);
            if (coordinatorLayout == null) {
                break missingId;
            }

            id = ViewIds.dropDownMessageView;
            DropDownMessageView dropDownMessageView = ViewBindings.findChildViewById(view, id);
            if (dropDownMessageView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the given root is not a ConstraintLayout.
            return new ActivityMainBinding((ConstraintLayout) view, coordinatorLayout,
                    dropDownMessageView);
        }
        // getResourceName turns the numeric id into its package:type/name form for the error
        // message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout parameters from a parent and is not attached
        // anywhere.
        return inflateWithParent(inflater, null, false);
    }
}
