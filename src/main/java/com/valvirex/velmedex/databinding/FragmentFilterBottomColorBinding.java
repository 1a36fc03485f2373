/*
 * Wraps a layout whose root is itself the color list, so the binding holds one RecyclerView
 * exposed both as colorRecycler and as getRoot(). bind does no child lookups at all.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentFilterBottomColorBinding implements ViewBinding {
    @NonNull
    public final RecyclerView colorRecycler;
    @NonNull
    private final RecyclerView rootRecycler;

    private FragmentFilterBottomColorBinding(@NonNull RecyclerView rootView,
                                             @NonNull RecyclerView colorRecycler) {
        this.rootRecycler = rootView;
        this.colorRecycler = colorRecycler;
    }

    /**
     * Inflates against parents for layout params and attaches only when asked; parents must be
     * non-null when attachToParent is true.
     */
    @NonNull
    public static FragmentFilterBottomColorBinding inflateWithParent(@NonNull LayoutInflater inflater, ViewGroup parents,
                                                                     boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_filter_bottom_color, parents, false);
        if (attachToParent) {
            parents.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFilterBottomColorBinding bind(@NonNull View rootView) {
        // This explicit check matters because there is no child lookup here that would otherwise
        // fail; a null root throws with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type throws ClassCastException here, and the one cast view becomes
        // both fields.
        RecyclerView colorRecycler = (RecyclerView) rootView;
        return new FragmentFilterBottomColorBinding(colorRecycler, colorRecycler);
    }

    /**
     * Produces a detached root with no parent layout params.
     */
    @NonNull
    public static FragmentFilterBottomColorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    @Override
    public RecyclerView getRoot() {
        return rootRecycler;
    }
}
