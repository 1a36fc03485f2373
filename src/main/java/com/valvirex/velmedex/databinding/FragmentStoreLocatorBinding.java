/*
 * Binds the fragment_store_locator layout, exposing eight required children plus the root repeated
 * as container: a store-list frame, a guideline, an included brands view, two fragment containers
 * for the map and the user's location, a toolbar and two separators. inflate builds the tree and
 * bind looks each child up in a fixed order, stopping at the first missing one. A returned binding
 * has every field set; otherwise a NullPointerException names the id that was not found.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.common.ui.toolbar.GapToolbar;
import com.valvirex.mobile.bananarepublic.R;

public final class FragmentStoreLocatorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final FrameLayout containerStoreList;

    @NonNull
    public final Guideline guideline;

    /**
     * Nested binding built from the view with id item_store_locator_brands; the field name and the
     * id differ.
     */
    @NonNull
    public final ViewStoreLocatorBrandsBinding storeLocatorBrands;

    /**
     * FragmentContainerView slots; this binding only holds them and places no fragments in them.
     */
    @NonNull
    public final FragmentContainerView mapStoreLocator;

    @NonNull
    public final FragmentContainerView myLocationFragmentContainer;

    /**
     * Same object as root; bind takes it from rootView rather than by an id lookup.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final GapToolbar toolbar;

    @NonNull
    public final View viewSeparatorBrands;

    @NonNull
    public final View viewSeparatorMap;

    /**
     * Private, so only bind creates instances, after it has checked every looked-up argument for
     * null.
     */
    private FragmentStoreLocatorBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout containerStoreList, @NonNull Guideline guideline,
            @NonNull ViewStoreLocatorBrandsBinding storeLocatorBrands,
            @NonNull FragmentContainerView mapStoreLocator,
            @NonNull FragmentContainerView myLocationFragmentContainer, @NonNull ConstraintLayout container, @NonNull GapToolbar toolbar, @NonNull View viewSeparatorBrands, @NonNull View viewSeparatorMap) {
        this.root = rootView;
        this.containerStoreList = containerStoreList;
        this.guideline = guideline;
        this.storeLocatorBrands = storeLocatorBrands;
        this.mapStoreLocator = mapStoreLocator;
        this.myLocationFragmentContainer = myLocationFragmentContainer;
        this.container = container;
        this.toolbar = toolbar;
        this.viewSeparatorBrands = viewSeparatorBrands;
        this.viewSeparatorMap = viewSeparatorMap;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentStoreLocatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStoreLocatorBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Root inflated unattached and attached here only on request; a null parent with
        // attachToParent true throws from addView.
        View root = inflater.inflate(R.layout.fragment_store_locator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStoreLocatorBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is updated before each lookup, so on a null result the exception reports that
            // view.
            id = R.id.container_store_list;
            FrameLayout containerStoreList = ViewBindings.findChildViewById(rootView, R.id.container_store_list);
            if (containerStoreList != null) {
                // The guideline and toolbar ids come from another package's R class rather than
                // this app's R.
                id = com.paypal.pyplcheckout.R.id.guideline;
                Guideline guideline = ViewBindings.findChildViewById(rootView, com.paypal.pyplcheckout.R.id.guideline);
                if (guideline != null) {
                    id = R.id.item_store_locator_brands;
                    View itemStoreLocatorBrands = ViewBindings.findChildViewById(rootView, R.id.item_store_locator_brands);
                    if (itemStoreLocatorBrands != null) {
                        ViewStoreLocatorBrandsBinding viewStoreLocatorBrandsBinding = ViewStoreLocatorBrandsBinding.bind(itemStoreLocatorBrands);
                        id = R.id.map_store_locator;
                        FragmentContainerView mapStoreLocator = ViewBindings.findChildViewById(rootView, R.id.map_store_locator);
                        if (mapStoreLocator != null) {
                            id = R.id.my_location_fragment_container;
                            FragmentContainerView myLocationFragmentContainer = ViewBindings.findChildViewById(rootView, R.id.my_location_fragment_container);
                            if (myLocationFragmentContainer != null) {
                                // The container needs no lookup because it is the root, cast to
                                // ConstraintLayout, which throws ClassCastException for any other
                                // root type.
                                ConstraintLayout container = (ConstraintLayout) rootView;
                                id = com.paypal.pyplcheckout.R.id.toolbar;
                                GapToolbar toolbar = ViewBindings.findChildViewById(rootView, com.paypal.pyplcheckout.R.id.toolbar);
                                if (toolbar != null) {
                                    id = R.id.view_separator_brands;
                                    View viewSeparatorBrands = ViewBindings.findChildViewById(rootView, R.id.view_separator_brands);
                                    if (viewSeparatorBrands != null) {
                                        id = R.id.view_separator_map;
                                        View viewSeparatorMap = ViewBindings.findChildViewById(rootView, R.id.view_separator_map);
                                        if (viewSeparatorMap != null) {
                                            return new FragmentStoreLocatorBinding((ConstraintLayout) rootView, containerStoreList, guideline, viewStoreLocatorBrandsBinding, mapStoreLocator, myLocationFragmentContainer, container, toolbar, viewSeparatorBrands, viewSeparatorMap);
                                        }
                                    }
                                }
                                // Only a missing toolbar or separator reaches this break; earlier
                                // misses leave the nested if chain and fall out of the labeled
                                // block directly. Example: if view_separator_map is absent, id was
                                // last set to R.id.view_separator_map and that name is reported.
                                break missingId;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
