/*
 * Gives typed access to a layout whose root is a LinearLayout holding one required TextView,
 * listTitle. inflate creates the tree and passes it to bind, which builds the holder or throws.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class ExperimentKeyBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView listTitle;

    private ExperimentKeyBinding(LinearLayout rootView, TextView listTitle) {
        this.rootView = rootView;
        this.listTitle = listTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ExperimentKeyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ExperimentKeyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params while inflating; the view is added to it
        // afterwards, and only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.experiment_key, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ExperimentKeyBinding bind(View rootView) {
        TextView listTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.listTitle);
        if (listTitle != null) {
            return new ExperimentKeyBinding((LinearLayout) rootView, listTitle);
        }
        // With only one child to find, the ID is named directly instead of being tracked in a
        // variable. The resource name comes from the root's own Resources.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.listTitle)));
    }
}
