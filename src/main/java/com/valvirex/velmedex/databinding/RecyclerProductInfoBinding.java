/*
 * Inflates the recycler_product_info layout and holds typed references to its ConstraintLayout
 * root and two TextViews. The inflate methods build the view tree and pass it to bind. bind looks
 * up each child by ID and constructs the binding only when every required view is present.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerProductInfoBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which meets the ViewBinding contract. bind casts
     * the inflated root view to ConstraintLayout, so a layout with any other top-level type fails
     * with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView infoContent;

    @NonNull
    public final TextView infoTitle;

    private RecyclerProductInfoBinding(@NonNull ConstraintLayout root, @NonNull TextView infoContent,
            @NonNull TextView infoTitle) {
        this.root = root;
        this.infoContent = infoContent;
        this.infoTitle = infoTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RecyclerProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root gets no layout params from a parent and is returned
        // unattached.
        return inflateInto(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static RecyclerProductInfoBinding inflateInto(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The inflater is always given false so that attaching happens by hand below. When root is
        // non-null it still supplies the layout params for the inflated view.
        View view = inflater.inflate(R.layout.recycler_product_info, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RecyclerProductInfoBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its ID.
        int id;
        missingId: {
            id = R.id.txt_info_content;
            TextView infoContent = ViewBindings.findChildViewById(rootView, id);
            if (infoContent == null) {
                break missingId;
            }

            id = R.id.txt_info_title;
            TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
            if (infoTitle == null) {
                break missingId;
            }

            return new RecyclerProductInfoBinding((ConstraintLayout) rootView, infoContent, infoTitle
                    );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
