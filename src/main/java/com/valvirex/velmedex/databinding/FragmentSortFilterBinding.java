/*
 * Binds the fragment_sort_filter layout, whose only required child is a RecyclerView exposed as
 * recyclerReview. inflate creates the views and hands them to bind, which returns a binding or
 * throws NullPointerException naming the missing id.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class FragmentSortFilterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final RecyclerView recyclerReview;

    private FragmentSortFilterBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerReview) {
        this.root = rootView;
        this.recyclerReview = recyclerReview;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentSortFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSortFilterBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added to parent only when attachToParent is true,
        // which then requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_sort_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSortFilterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            RecyclerView recyclerReview = ViewBindings.findChildViewById(rootView, R.id.recycler_review);
            // Here id is assigned only on the miss path; the else branch returns, so id is always
            // set when control reaches the throw.
            if (recyclerReview == null) {
                id = R.id.recycler_review;
            } else {
                // The cast fails with ClassCastException if the layout root is not a
                // ConstraintLayout.
                return new FragmentSortFilterBinding((ConstraintLayout) rootView, recyclerReview);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
