/*
 * Gives typed access to a layout with a ConstraintLayout root and a single RadioButton. Both
 * inflate overloads end in bind, which returns a holder only when that child is present.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class ExperimentValuesBinding implements ViewBinding {
    public final RadioButton filterRadioButton;
    private final ConstraintLayout rootView;

    private ExperimentValuesBinding(ConstraintLayout rootView, RadioButton filterRadioButton) {
        this.rootView = rootView;
        this.filterRadioButton = filterRadioButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ExperimentValuesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ExperimentValuesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and then calling addView gives the same result as attaching,
        // but leaves the choice to the flag. A null parent is accepted only when the flag is
        // false.
        View root = inflater.inflate(R.layout.experiment_values, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ExperimentValuesBinding bind(View rootView) {
        // The child with ID filterCheckBox is cast to RadioButton, so that view must be a
        // RadioButton or a subclass. Otherwise the cast throws ClassCastException before the null
        // check is reached.
        RadioButton filterRadioButton = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.filterCheckBox);
        if (filterRadioButton != null) {
            // The root cast needs the layout's top element to be a ConstraintLayout; another root
            // type fails here after the child was found.
            return new ExperimentValuesBinding((ConstraintLayout) rootView, filterRadioButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.filterCheckBox)));
    }
}
