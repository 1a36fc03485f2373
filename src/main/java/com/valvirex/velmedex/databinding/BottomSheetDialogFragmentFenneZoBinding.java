/*
 * Binds the FenneZo bottom sheet's views, a header, two texts, a FenneZoWebView and the loader
 * include, to typed final fields. inflate builds the tree from the layout and passes it to bind.
 * bind resolves the five views by ID and either returns a complete binding or throws, naming the
 * first missing ID.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.shipping.fennezo.FenneZoWebView;
import com.valvirex.common.ui.view.BottomSheetDialogFragmentHeader;
import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetDialogFragmentFenneZoBinding implements ViewBinding {
    /**
     * bind casts its argument to ConstraintLayout, so the inflated layout's root must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView accessPointDescription;

    @NonNull
    public final TextView accessPointHeader;

    @NonNull
    public final FenneZoWebView fenneZoWebView;

    /**
     * Nested binding made by LoaderBinding.bind from the include's root view, giving access to the
     * loader's children.
     */
    @NonNull
    public final LoaderBinding loaderLayout;

    @NonNull
    public final BottomSheetDialogFragmentHeader viewHeader;

    private BottomSheetDialogFragmentFenneZoBinding(@NonNull ConstraintLayout rootView,
                                                   @NonNull TextView accessPointDescription,
                                                   @NonNull TextView accessPointHeader,
                                                   @NonNull FenneZoWebView fenneZoWebView,
                                                   @NonNull LoaderBinding loaderLayout,
                                                   @NonNull BottomSheetDialogFragmentHeader viewHeader) {
        this.rootView = rootView;
        this.accessPointDescription = accessPointDescription;
        this.accessPointHeader = accessPointHeader;
        this.fenneZoWebView = fenneZoWebView;
        this.loaderLayout = loaderLayout;
        this.viewHeader = viewHeader;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetDialogFragmentFenneZoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetDialogFragmentFenneZoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates bottom_sheet_dialog_fragment_hub_box with attachToRoot false, so root is always
        // the layout's own root; adding it to parent is done explicitly and needs parent to be
        // non-null.
        View root = inflater.inflate(R.layout.bottom_sheet_dialog_fragment_hub_box, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * If the web view's ID is absent, for example, the message names hub_box_webview and
     * loader_layout and view_header are never looked up.
     */
    @NonNull
    public static BottomSheetDialogFragmentFenneZoBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first missing view.
        int id;
        // Every lookup first stores its ID in id, so a break leaves id holding the ID of the view
        // that was not found.
        missingId:
        {
            id = R.id.access_point_description;
            TextView accessPointDescription = ViewBindings.findChildViewById(rootView, id);
            if (accessPointDescription == null) {
                break missingId;
            }

            id = R.id.access_point_header;
            TextView accessPointHeader = ViewBindings.findChildViewById(rootView, id);
            if (accessPointHeader == null) {
                break missingId;
            }

            // The FenneZoWebView field is found under the hub_box_webview ID, so the layout must
            // declare that class with this ID.
            id = R.id.hub_box_webview;
            FenneZoWebView fenneZoWebView = ViewBindings.findChildViewById(rootView, id);
            if (fenneZoWebView == null) {
                break missingId;
            }

            id = R.id.loader_layout;
            View loaderLayout = ViewBindings.findChildViewById(rootView, id);
            if (loaderLayout == null) {
                break missingId;
            }
            LoaderBinding binding_loaderLayout = LoaderBinding.bind(loaderLayout);

            id = R.id.view_header;
            BottomSheetDialogFragmentHeader viewHeader = ViewBindings.findChildViewById(rootView, id);
            if (viewHeader == null) {
                break missingId;
            }

            // Runs only after all five lookups passed; rootView is cast to ConstraintLayout only
            // at this point.
            return new BottomSheetDialogFragmentFenneZoBinding((ConstraintLayout) rootView, accessPointDescription, accessPointHeader, fenneZoWebView, binding_loaderLayout, viewHeader);
        }
        // getResourceName turns the ID into its full resource name, and the unchecked
        // NullPointerException then surfaces the missing view at runtime.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
