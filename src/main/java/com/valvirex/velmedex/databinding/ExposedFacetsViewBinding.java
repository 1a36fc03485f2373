/*
 * Gives typed access to a layout with a FrameLayout root holding one RecyclerView, the facets
 * recycler. inflate builds the tree from exposed_facets_view and passes it to bind, which checks
 * that the recycler is present before building the holder.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class ExposedFacetsViewBinding implements ViewBinding {
    public final RecyclerView facetsRecycler;
    private final FrameLayout rootView;

    private ExposedFacetsViewBinding(FrameLayout rootView, RecyclerView facetsRecycler) {
        this.rootView = rootView;
        this.facetsRecycler = facetsRecycler;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ExposedFacetsViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ExposedFacetsViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params during inflation; addView runs when attachToParent
        // is true, and in that case parent must not be null.
        View root = inflater.inflate(R.layout.exposed_facets_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ExposedFacetsViewBinding bind(View rootView) {
        // The field name differs from the ID: the view is looked up as recycler_facets. A missing
        // view gives a NullPointerException naming that ID, and a view of another type fails the
        // cast.
        RecyclerView facetsRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_facets);
        if (facetsRecycler != null) {
            return new ExposedFacetsViewBinding((FrameLayout) rootView, facetsRecycler);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.recycler_facets)));
    }
}
