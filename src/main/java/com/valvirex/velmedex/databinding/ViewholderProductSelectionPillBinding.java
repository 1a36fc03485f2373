/*
 * Binds the viewholder_product_selection_pill layout: a FrameLayout root, also held as
 * rootContainer, a FrameLayout named containerText and the option-name TextView. Unlike the other
 * pill bindings, bind looks up container_text before casting the root. It then finds the TextView
 * and throws on the first id not found. Both inflate overloads end in bind.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class ViewholderProductSelectionPillBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * A FrameLayout child found by id, distinct from the root.
     */
    @NonNull
    public final FrameLayout containerText;

    @NonNull
    public final FrameLayout rootContainer;

    @NonNull
    public final TextView txtOptionName;

    private ViewholderProductSelectionPillBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout containerText, @NonNull FrameLayout rootContainer,
            @NonNull TextView txtOptionName) {
        this.rootView = rootView;
        this.containerText = containerText;
        this.rootContainer = rootContainer;
        this.txtOptionName = txtOptionName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewholderProductSelectionPillBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating without a parent leaves out the layout params on the root element.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewholderProductSelectionPillBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach false with a parent gives the view layout params from that parent, and addView
        // attaches it afterwards; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.viewholder_product_selection_pill, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewholderProductSelectionPillBinding bind(@NonNull View rootView) {
        // Remembers the id being looked up so a missing view can be reported by name
        int id;
        // The container_text lookup comes before the root cast, so a root that is not a ViewGroup
        // reports container_text as missing. A ViewGroup root of the wrong type with
        // container_text present throws ClassCastException at the cast below.
        missingId: {
            id = R.id.container_text;
            FrameLayout containerText = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.container_text);
            if (containerText == null) {
                break missingId;
            }
            FrameLayout rootContainer = (FrameLayout) rootView;
            id = R.id.txt_option_name;
            // The search covers every child's subtree, so the TextView is found whether or not it
            // sits inside containerText.
            TextView txtOptionName = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_option_name);
            if (txtOptionName == null) {
                break missingId;
            }
            return new ViewholderProductSelectionPillBinding((FrameLayout) rootView, containerText, rootContainer, txtOptionName);
        }
        // Converts the recorded id, container_text or txt_option_name, into its full resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
