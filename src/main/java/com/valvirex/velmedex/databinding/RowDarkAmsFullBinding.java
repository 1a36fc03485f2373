/*
 * Binds the row_dark_ams_full layout: a ConstraintLayout root and a single required ImageView,
 * both reachable as fields once bind succeeds.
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

public final class RowDarkAmsFullBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView mainImage;

    /**
     * Private, so instances come only from bind, which ensures both references are non-null.
     */
    private RowDarkAmsFullBinding(@NonNull ConstraintLayout root, @NonNull ImageView mainImage) {
        this.root = root;
        this.mainImage = mainImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RowDarkAmsFullBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateInto(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static RowDarkAmsFullBinding inflateInto(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflated without attaching even when attachToRoot is true. Attachment is done separately
        // below and requires root to be non-null in that case.
        View view = inflater.inflate(R.layout.row_dark_ams_full, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RowDarkAmsFullBinding bind(@NonNull View rootView) {
        // One lookup only: if mainImage is not found, its resource name goes into the exception.
        // Otherwise the cast of rootView assumes a ConstraintLayout root.
        int id = R.id.mainImage;
        ImageView mainImage = ViewBindings.findChildViewById(rootView, id);
        if (mainImage == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new RowDarkAmsFullBinding((ConstraintLayout) rootView, mainImage);
    }
}
