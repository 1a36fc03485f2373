/*
 * Binds the row_dark_ams layout, whose ConstraintLayout root wraps one required ImageView. inflate
 * and inflateInto inflate it and pass it to bind.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RowDarkAmsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView mainImage;

    private RowDarkAmsBinding(@NonNull ConstraintLayout root, @NonNull ImageView mainImage) {
        this.root = root;
        this.mainImage = mainImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RowDarkAmsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToRoot false, returning a view that has no
        // parent.
        return inflateInto(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static RowDarkAmsBinding inflateInto(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The inflater is told never to attach. The flag below decides whether addView runs, and
        // that call needs a non-null root.
        View view = inflater.inflate(R.layout.row_dark_ams, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RowDarkAmsBinding bind(@NonNull View rootView) {
        // mainImage is the only required child, so a null lookup throws immediately with the ID's
        // resource name. Otherwise the root is cast to ConstraintLayout, which throws
        // ClassCastException if the layout's top element is a different type.
        int id = R.id.mainImage;
        ImageView mainImage = ViewBindings.findChildViewById(rootView, id);
        if (mainImage == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new RowDarkAmsBinding((ConstraintLayout) rootView, mainImage);
    }
}
