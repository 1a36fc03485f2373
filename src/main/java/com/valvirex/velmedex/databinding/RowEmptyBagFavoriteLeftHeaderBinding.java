/*
 * Binds the row_empty_bag_favorite_left_header layout, a ConstraintLayout root with subtitle and
 * title TextViews. inflate forwards to inflateInto with no parent. inflateInto inflates detached,
 * attaches only on request, and hands the view to bind, which resolves both children and builds
 * the binding.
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

public final class RowEmptyBagFavoriteLeftHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView textSubtitle;

    @NonNull
    public final TextView textTitle;

    /**
     * Private, so every instance is produced by bind after both lookups have succeeded.
     */
    private RowEmptyBagFavoriteLeftHeaderBinding(@NonNull ConstraintLayout root,
            @NonNull TextView textSubtitle, @NonNull TextView textTitle) {
        this.root = root;
        this.textSubtitle = textSubtitle;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RowEmptyBagFavoriteLeftHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateInto(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static RowEmptyBagFavoriteLeftHeaderBinding inflateInto(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root is passed for layout params, but the third argument is false, so the following
        // addView is the only place the view gets attached. That call requires root to be non-null
        // when attachToRoot is true.
        View view = inflater.inflate(R.layout.row_empty_bag_favorite_left_header, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RowEmptyBagFavoriteLeftHeaderBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its ID.
        int id;
        // Subtitle is looked up before title, so if both are missing only text_subtitle is
        // reported. id is set before each lookup to make that possible.
        missingId: {
            id = R.id.text_subtitle;
            TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (textSubtitle == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            return new RowEmptyBagFavoriteLeftHeaderBinding((ConstraintLayout) rootView, textSubtitle,
                    textTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
