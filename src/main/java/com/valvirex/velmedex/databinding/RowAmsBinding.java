/*
 * Binds the row_ams layout, whose ConstraintLayout root contains a single required ImageView.
 * inflate and inflateInto create the view and hand it to bind.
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

public final class RowAmsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView mainImage;

    private RowAmsBinding(@NonNull ConstraintLayout root, @NonNull ImageView mainImage) {
        this.root = root;
        this.mainImage = mainImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RowAmsBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment, so the returned root has no
        // parent-derived layout params.
        return inflateInto(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static RowAmsBinding inflateInto(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates detached regardless of attachToRoot. The flag only decides whether addView is
        // called next, and that call requires root to be non-null.
        View view = inflater.inflate(R.layout.row_ams, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RowAmsBinding bind(@NonNull View rootView) {
        // With one child there is no labeled block: a failed lookup throws straight away with the
        // resource name of mainImage. On success, rootView is cast to ConstraintLayout, which
        // fails if the layout's root is another type.
        int id = R.id.mainImage;
        ImageView mainImage = ViewBindings.findChildViewById(rootView, id);
        if (mainImage == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new RowAmsBinding((ConstraintLayout) rootView, mainImage);
    }
}
