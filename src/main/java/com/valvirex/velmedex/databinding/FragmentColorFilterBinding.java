/*
 * Gives typed access to a layout whose whole content is a single RecyclerView. inflate builds the
 * view and passes it to bind, which does no child lookups and wraps that same instance as both the
 * root and the list.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentColorFilterBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;
    @NonNull
    public final RecyclerView recyclerView;

    private FragmentColorFilterBinding(@NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerView2) {
        this.rootView = recyclerView;
        this.recyclerView = recyclerView2;
    }

    @Override // ViewBinding
    @NonNull
    public RecyclerView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentColorFilterBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z11) {
        // attachToRoot is false so that the returned view is the list itself rather than the
        // parent; the optional attach happens on the next lines.
        View inflate = layoutInflater.inflate(R.layout.fragment_color_filter, viewGroup, false);
        if (z11) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static FragmentColorFilterBinding bind(@NonNull View view) {
        // Only a null view reaches the exception below; a non-null view that is not a RecyclerView
        // fails the cast instead.
        if (view != null) {
            RecyclerView recyclerView = (RecyclerView) view;
            // The same object fills both fields, so getRoot() and recyclerView refer to one view.
            return new FragmentColorFilterBinding(recyclerView, recyclerView);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static FragmentColorFilterBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
}
