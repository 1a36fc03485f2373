/*
 * Binds the row_category_product_dark layout, a ConstraintLayout root with one required
 * description TextView. inflate and inflateInto build the view and bind wraps it.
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

public final class RowCategoryProductDarkBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView description;

    private RowCategoryProductDarkBinding(@NonNull ConstraintLayout root,
            @NonNull TextView description) {
        this.root = root;
        this.description = description;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RowCategoryProductDarkBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the returned root is unattached; the caller adds getRoot
        // to a hierarchy to display it.
        return inflateInto(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static RowCategoryProductDarkBinding inflateInto(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflated detached in every case. When attachToRoot is true the view is added to root
        // next, which assumes root is non-null.
        View view = inflater.inflate(R.layout.row_category_product_dark, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RowCategoryProductDarkBinding bind(@NonNull View rootView) {
        // A single lookup needs no labeled block: when description is absent, the method throws at
        // once with its resource name. Otherwise it casts rootView to ConstraintLayout and builds
        // the binding.
        int id = R.id.description;
        TextView description = ViewBindings.findChildViewById(rootView, id);
        if (description == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new RowCategoryProductDarkBinding((ConstraintLayout) rootView, description);
    }
}
