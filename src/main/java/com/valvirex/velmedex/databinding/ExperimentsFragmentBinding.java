/*
 * Gives typed access to a layout with a ConstraintLayout root that holds one ExpandableListView.
 * inflate creates the tree from experiments_fragment and passes it to bind. bind returns a holder
 * only when that list view is present.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class ExperimentsFragmentBinding implements ViewBinding {
    public final ExpandableListView expandableListView;
    private final ConstraintLayout rootView;

    private ExperimentsFragmentBinding(ConstraintLayout rootView, ExpandableListView expandableListView) {
        this.rootView = rootView;
        this.expandableListView = expandableListView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ExperimentsFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ExperimentsFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated against the parent but added to it only when attachToParent is
        // true, so a caller can get a laid-out tree without attaching it yet.
        View root = inflater.inflate(R.layout.experiments_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ExperimentsFragmentBinding bind(View rootView) {
        // A null result means the layout has no child with this ID. Control then skips
        // construction and reaches the exception below, whose message carries the full resource
        // name of expandableListView.
        ExpandableListView expandableListView = (ExpandableListView) ViewBindings.findChildViewById(rootView, R.id.expandableListView);
        if (expandableListView != null) {
            return new ExperimentsFragmentBinding((ConstraintLayout) rootView, expandableListView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.expandableListView)));
    }
}
