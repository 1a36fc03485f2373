/*
 * Gives typed references to the views of the add-shipping-address bottom sheet, whose
 * CoordinatorLayout root holds a container, a nested scroll view, a frame for the address fragment
 * and a handle view. inflate builds bottom_sheet_add_shipping_address and passes its root to bind.
 * bind finds four child views by id in order and reuses the root itself as sheetCoordinator. It
 * names the first missing id in a NullPointerException.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class BottomSheetAddShippingAddressBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    /**
     * The same object as rootView, since bind fills both from the root view.
     */
    @NonNull
    public final CoordinatorLayout sheetCoordinator;

    @NonNull
    public final FrameLayout fragmentAddress;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final View viewHandler;

    private BottomSheetAddShippingAddressBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ConstraintLayout container, @NonNull CoordinatorLayout sheetCoordinator,
            @NonNull FrameLayout fragmentAddress, @NonNull NestedScrollView nestedScrollView,
            @NonNull View viewHandler) {
        this.rootView = rootView;
        this.container = container;
        this.sheetCoordinator = sheetCoordinator;
        this.fragmentAddress = fragmentAddress;
        this.nestedScrollView = nestedScrollView;
        this.viewHandler = viewHandler;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetAddShippingAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetAddShippingAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation, so inflate returns the layout root rather than the parent
        // for bind; a non-null parent is required when attachToParent is true, or addView throws.
        View root = inflater.inflate(R.layout.bottom_sheet_add_shipping_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetAddShippingAddressBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A failed lookup breaks out here with id still holding the id that was not found.
        missingId: {
            // This id is taken from another package's R class; the search still runs over this
            // layout's tree.
            id = com.paypal.pyplcheckout.R.id.container;
            ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // The root is cast directly instead of looked up, because findChildViewById searches
            // only beneath rootView and would not find the root itself; a root of another type
            // throws a ClassCastException here.
            CoordinatorLayout sheetCoordinator = (CoordinatorLayout) rootView;

            id = R.id.fragment_address;
            FrameLayout fragmentAddress = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (fragmentAddress == null) {
                break missingId;
            }

            id = R.id.nested_scroll_view;
            NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.view_handler;
            View viewHandler = ViewBindings.findChildViewById(rootView, id);
            if (viewHandler == null) {
                break missingId;
            }

            return new BottomSheetAddShippingAddressBinding((CoordinatorLayout) rootView, container,
                    sheetCoordinator, fragmentAddress, nestedScrollView, viewHandler);
        }
        // getResourceName gives the missing id's full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
