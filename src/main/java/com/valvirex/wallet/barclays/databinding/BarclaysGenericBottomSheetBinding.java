/*
 * Binds the generic bottom sheet layout, whose root is a CoordinatorLayout containing a
 * FrameLayout and a content view. bind casts the root, looks up the two children by id in order,
 * and throws naming the first one that is missing. The coordinatorLayout field refers to the root
 * itself, so it needs no lookup. inflate and inflateWithParent inflate the layout and then pass
 * its root to bind.
 */
package com.valvirex.wallet.barclays.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.navigation.ViewIds;

public final class BarclaysGenericBottomSheetBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Same object as rootView, because bind passes the cast root for both parameters.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final FrameLayout frameLayout;

    /**
     * Kept as a plain View, so any view type may carry this id in the layout.
     */
    @NonNull
    public final View bottomSheetContent;

    private BarclaysGenericBottomSheetBinding(@NonNull CoordinatorLayout rootView,
            @NonNull CoordinatorLayout coordinatorLayout, @NonNull FrameLayout frameLayout,
            @NonNull View bottomSheetContent) {
        this.rootView = rootView;
        this.coordinatorLayout = coordinatorLayout;
        this.frameLayout = frameLayout;
        this.bottomSheetContent = bottomSheetContent;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BarclaysGenericBottomSheetBinding inflateWithParent(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so that bind receives the sheet's own root; attaching
        // afterwards needs a non-null parent.
        View root = inflater.inflate(LayoutIds.layoutBarclaysGenericBottomSheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return BarclaysGenericBottomSheetBinding.bind(root);
    }

    @NonNull
    public static BarclaysGenericBottomSheetBinding bind(@NonNull View view) {
        // The cast happens before the labelled block, so a root of another type fails with
        // ClassCastException before any child lookup.
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
        int id;
        // Each failed lookup breaks out with id still set to the id just tried, so the error names
        // that view.
        missingId: {
            id = ViewIds.frameLayout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(view, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = ViewIds.bottomSheetContent;
            View bottomSheetContent = ViewBindings.findChildViewById(view, id);
            if (bottomSheetContent == null) {
                break missingId;
            }

            return new BarclaysGenericBottomSheetBinding(coordinatorLayout, coordinatorLayout,
                    frameLayout, bottomSheetContent);
        }
        // Resource name of the missing id, used only to build the exception message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static BarclaysGenericBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }
}
