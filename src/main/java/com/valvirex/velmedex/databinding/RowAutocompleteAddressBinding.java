/*
 * Binds the row_autocomplete_address layout to a ConstraintLayout root with a description
 * TextView, an ImageView and a plain View separator. Inflation goes through inflateInto, which
 * always produces a detached view and optionally attaches it. bind then checks that all three
 * children exist before constructing the holder.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RowAutocompleteAddressBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView description;

    @NonNull
    public final ImageView icon;

    /**
     * Typed only as View, so no widget-specific methods are available on it without a cast.
     */
    @NonNull
    public final View separator;

    private RowAutocompleteAddressBinding(@NonNull ConstraintLayout root, @NonNull TextView description,
            @NonNull ImageView icon, @NonNull View separator) {
        this.root = root;
        this.description = description;
        this.icon = icon;
        this.separator = separator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RowAutocompleteAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateInto(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static RowAutocompleteAddressBinding inflateInto(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.row_autocomplete_address, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RowAutocompleteAddressBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its ID.
        int id;
        // Lookups run description, icon, separator in that order. For example, if description
        // resolves but icon does not, id stays at the icon ID and separator is never looked up.
        missingId: {
            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            // Unlike the other two IDs, this one comes from the R class of the com.appsflyer
            // package rather than the app's own R. The lookup succeeds only if the icon view in
            // the layout carries that integer ID.
            id = com.appsflyer.R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            return new RowAutocompleteAddressBinding((ConstraintLayout) rootView, description, icon,
                    separator);
        }
        // For a missing child, the integer ID is converted to its resource name so the exception
        // message identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
