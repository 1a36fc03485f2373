/*
 * Wraps the color bottom filter layout so callers get typed references to its filter list, divider
 * view and selection text instead of looking each one up by ID. Both inflate overloads build the
 * view tree and pass its root to bind. bind finds each required child in a fixed order and returns
 * an immutable holder. bind can also be called on its own with a view that was inflated elsewhere.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentColorBottomFilterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView recyclerFilter;
    @NonNull
    public final View separator;
    @NonNull
    public final TextView textSelection;

    /**
     * Private so that bind is the only way to get an instance, and it calls this only after every
     * child lookup has returned non-null.
     */
    private FragmentColorBottomFilterBinding(@NonNull ConstraintLayout constraintLayout, @NonNull RecyclerView recyclerView, @NonNull View view, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.recyclerFilter = recyclerView;
        this.separator = view;
        this.textSelection = textView;
    }

    @Override // ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentColorBottomFilterBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z11) {
        // Passing the parent with attachToRoot false lets the inflater build layout params for the
        // parent while still returning the layout's own root view, which bind needs; attaching, if
        // asked for, is done separately below.
        View inflate = layoutInflater.inflate(R.layout.fragment_color_bottom_filter, viewGroup, false);
        // When true, viewGroup must be non-null, because addView is called on it.
        if (z11) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static FragmentColorBottomFilterBinding bind(@NonNull View view) {
        // i always holds the ID being searched, so a failed lookup leaves it on the missing view;
        // for example, a layout without a separator reaches the throw with i equal to
        // R.id.separator.
        int i = R.id.recycler_filter_color;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
        if (recyclerView != null) {
            i = R.id.separator;
            View findChildView = ViewBindings.findChildViewById(view, i);
            if (findChildView != null) {
                i = R.id.text_selection;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    // The root is cast rather than looked up, so a layout whose top element is not
                    // a ConstraintLayout fails here with a ClassCastException.
                    return new FragmentColorBottomFilterBinding((ConstraintLayout) view, recyclerView, findChildView, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentColorBottomFilterBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
}
