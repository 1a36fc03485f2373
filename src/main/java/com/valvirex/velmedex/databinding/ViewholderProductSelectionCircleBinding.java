/*
 * Binds the viewholder_product_selection_circle layout: a FrameLayout root, also held as
 * rootContainer, and a single option-name TextView. With only one child to find, bind throws
 * directly on a failed lookup instead of using a labeled block. Either inflate overload ends in
 * bind.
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

public final class ViewholderProductSelectionCircleBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Same object as rootView; bind gets it by casting the root.
     */
    @NonNull
    public final FrameLayout rootContainer;

    @NonNull
    public final TextView txtOptionName;

    private ViewholderProductSelectionCircleBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout rootContainer, @NonNull TextView txtOptionName) {
        this.rootView = rootView;
        this.rootContainer = rootContainer;
        this.txtOptionName = txtOptionName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewholderProductSelectionCircleBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the layout params declared on the layout's root element are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewholderProductSelectionCircleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params, and addView attaches the view when asked,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.viewholder_product_selection_circle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewholderProductSelectionCircleBinding bind(@NonNull View rootView) {
        // Cast first, so a root that is not a FrameLayout throws ClassCastException before the
        // lookup.
        FrameLayout rootContainer = (FrameLayout) rootView;
        int id = R.id.txt_option_name;
        TextView txtOptionName = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_option_name);
        // Only one child can be missing, so the message always names txt_option_name.
        if (txtOptionName == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ViewholderProductSelectionCircleBinding((FrameLayout) rootView,
                rootContainer, txtOptionName);
    }
}
