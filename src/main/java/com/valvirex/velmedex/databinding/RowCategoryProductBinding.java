/*
 * Binds the row_category_product layout, holding a ConstraintLayout root, a description TextView
 * and a divider typed as a plain View. Creation goes from inflate to inflateInto to bind, or
 * straight to bind for an already inflated view. bind fails with a NullPointerException naming the
 * first absent child.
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

public final class RowCategoryProductBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView description;

    /**
     * Only View methods are available here, since bind assigns the lookup result without a
     * narrower type.
     */
    @NonNull
    public final View divider;

    private RowCategoryProductBinding(@NonNull ConstraintLayout root, @NonNull TextView description,
            @NonNull View divider) {
        this.root = root;
        this.description = description;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RowCategoryProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateInto(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static RowCategoryProductBinding inflateInto(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The inflater never attaches. Attachment happens below only if attachToRoot is set, and
        // then root must not be null.
        View view = inflater.inflate(R.layout.row_category_product, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RowCategoryProductBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its ID.
        int id;
        // Checks description first, then divider. If description exists but divider does not, id
        // ends as R.id.divider and the message names that resource.
        missingId: {
            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            return new RowCategoryProductBinding((ConstraintLayout) rootView, description, divider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
