/*
 * Gives typed, non-null references to the views of the address bottom sheet: an address list
 * fragment container, add-address buttons and their container, a header, a divider, and two
 * included layouts. inflate builds bottom_sheet_address and passes its root to bind. bind finds
 * eight child views by id in a fixed order, stops at the first one absent, and names it in a
 * NullPointerException. The two included views are wrapped in their own bindings,
 * LayoutShipToUpsButtonBinding and LoaderBinding, rather than kept as raw views.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.common.ui.view.BottomSheetDialogFragmentHeader;
import com.valvirex.mobile.bananarepublic.R;

public final class BottomSheetAddressBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds fragments rather than child views bound here, so its content is not reached through
     * this class.
     */
    @NonNull
    public final FragmentContainerView addressList;

    @NonNull
    public final TextView buttonAddAddress;

    @NonNull
    public final TextView buttonAddAddressPlus;

    @NonNull
    public final ConstraintLayout contentAddAddress;

    /**
     * Nested binding for the included view; its children are reached through its fields, not
     * through this class.
     */
    @NonNull
    public final LayoutShipToUpsButtonBinding contentUpsAccess;

    @NonNull
    public final View divider;

    @NonNull
    public final LoaderBinding loaderLayout;

    @NonNull
    public final BottomSheetDialogFragmentHeader viewHeader;

    private BottomSheetAddressBinding(@NonNull ConstraintLayout rootView,
            @NonNull FragmentContainerView addressList, @NonNull TextView buttonAddAddress,
            @NonNull TextView buttonAddAddressPlus,
            @NonNull ConstraintLayout contentAddAddress,
            @NonNull LayoutShipToUpsButtonBinding contentUpsAccess, @NonNull View divider,
            @NonNull LoaderBinding loaderLayout,
            @NonNull BottomSheetDialogFragmentHeader viewHeader) {
        this.rootView = rootView;
        this.addressList = addressList;
        this.buttonAddAddress = buttonAddAddress;
        this.buttonAddAddressPlus = buttonAddAddressPlus;
        this.contentAddAddress = contentAddAddress;
        this.contentUpsAccess = contentUpsAccess;
        this.divider = divider;
        this.loaderLayout = loaderLayout;
        this.viewHeader = viewHeader;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is unattached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation, because inflate would then return the parent instead of
        // the layout root; when attachToParent is true, the parent must be non-null for addView.
        View root = inflater.inflate(R.layout.bottom_sheet_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetAddressBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Any failed lookup breaks out of this block, leaving id at the id that was not found.
        missingId: {
            id = R.id.address_list;
            FragmentContainerView addressList = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
            if (addressList == null) {
                break missingId;
            }

            id = R.id.button_add_address;
            TextView buttonAddAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (buttonAddAddress == null) {
                break missingId;
            }

            id = R.id.button_add_address_plus;
            TextView buttonAddAddressPlus = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (buttonAddAddressPlus == null) {
                break missingId;
            }

            id = R.id.content_add_address;
            ConstraintLayout contentAddAddress = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentAddAddress == null) {
                break missingId;
            }

            id = R.id.content_ups_access;
            View contentUpsAccess = ViewBindings.findChildViewById(rootView, id);
            if (contentUpsAccess == null) {
                break missingId;
            }
            // The included view is bound right after it is found, before the remaining lookups, so
            // its own lookups run within its subtree first.
            LayoutShipToUpsButtonBinding binding_contentUpsAccess = LayoutShipToUpsButtonBinding.bind(contentUpsAccess);

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.loader_layout;
            View loaderLayout = ViewBindings.findChildViewById(rootView, id);
            if (loaderLayout == null) {
                break missingId;
            }
            LoaderBinding binding_loaderLayout = LoaderBinding.bind(loaderLayout);

            id = R.id.view_header;
            BottomSheetDialogFragmentHeader viewHeader = (BottomSheetDialogFragmentHeader) ViewBindings.findChildViewById(rootView, id);
            if (viewHeader == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeed; the cast requires a ConstraintLayout
            // root.
            return new BottomSheetAddressBinding((ConstraintLayout) rootView, addressList,
                    buttonAddAddress, buttonAddAddressPlus, contentAddAddress, binding_contentUpsAccess,
                    divider, binding_loaderLayout, viewHeader);
        }
        // For example, a layout lacking button_add_address_plus ends here with id equal to
        // R.id.button_add_address_plus, and getResourceName turns it into the full
        // package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
