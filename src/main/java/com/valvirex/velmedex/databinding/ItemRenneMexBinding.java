/*
 * Binds the item_product_recommendations layout: a ConstraintLayout root containing a RecyclerView
 * with id recycler and a TextView with id text_title_recommendations. inflateWithParent inflates
 * and optionally attaches the root, then bind looks up recycler first and the title second. The
 * binding is constructed only when both exist. A missing view raises a NullPointerException naming
 * whichever lookup failed first. The three-argument inflate just forwards to inflateWithParent.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRenneMexBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final TextView textTitleRecommendations;

    /**
     * Only bind constructs this binding, so recycler and textTitleRecommendations are always
     * non-null children of rootView.
     */
    private ItemRenneMexBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recycler, @NonNull TextView textTitleRecommendations) {
        this.rootView = rootView;
        this.recycler = recycler;
        this.textTitleRecommendations = textTitleRecommendations;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemRenneMexBinding inflateWithParent(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false means the parent, if given, only supplies layout params at this step.
        View root = inflater.inflate(R.layout.item_product_recommendations, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, since the root is added to it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRenneMexBinding bind(@NonNull View rootView) {
        String missingId;
        // id tracks the view being looked up, for the error message
        int id = R.id.recycler;
        RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler);
        if (recycler != null) {
            // Example: if recycler is missing, id still holds R.id.recycler and the title is never
            // searched; if only the title is missing, id was advanced here, so the message names
            // text_title_recommendations.
            id = R.id.text_title_recommendations;
            TextView textTitleRecommendations = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_title_recommendations);
            if (textTitleRecommendations != null) {
                // Both children were found; the root must also be a ConstraintLayout, or the cast
                // throws ClassCastException.
                return new ItemRenneMexBinding((ConstraintLayout) rootView, recycler, textTitleRecommendations);
            }
        }
        // getResourceName turns the failing id into package:type/name form so the exception
        // identifies the view by name.
        missingId = "".concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemRenneMexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ItemRenneMexBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Forwards its arguments unchanged, giving the same result as calling inflateWithParent.
        return inflateWithParent(inflater, parent, attachToParent);
    }
}
