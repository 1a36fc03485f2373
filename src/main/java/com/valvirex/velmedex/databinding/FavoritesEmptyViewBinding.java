/*
 * Gives typed access to an empty-state layout for favorites: an image, a title and a subtitle
 * inside a ConstraintLayout root. The root is exposed twice, as getRoot and as the public
 * container field, and both refer to the same object. inflate builds the tree and passes it to
 * bind, which requires all three children.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class FavoritesEmptyViewBinding implements ViewBinding {
    /**
     * container is the root view itself, not a separate child, so any change to it also changes
     * what getRoot returns.
     */
    public final ConstraintLayout container;
    public final ImageView image;
    private final ConstraintLayout rootView;
    public final TextView subtitleText;
    public final TextView titleText;

    private FavoritesEmptyViewBinding(ConstraintLayout rootView, ConstraintLayout container, ImageView image, TextView subtitleText, TextView titleText) {
        this.rootView = rootView;
        this.container = container;
        this.image = image;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FavoritesEmptyViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FavoritesEmptyViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.favorites_empty_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FavoritesEmptyViewBinding bind(View rootView) {
        // Here the root is cast before any lookup, so a root of the wrong type fails with
        // ClassCastException even when every child exists.
        ConstraintLayout container = (ConstraintLayout) rootView;
        int id = R.id.image_favorites_empty_state_view;
        ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (image != null) {
            id = R.id.textview_favorites_empty_subtitle_view;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText != null) {
                id = R.id.textview_favorites_empty_title_view;
                TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    // The same container object is passed as both the root and the container
                    // argument, which makes the two fields aliases.
                    return new FavoritesEmptyViewBinding(container, container, image, subtitleText, titleText);
                }
            }
        }
        // id tracks the lookup that stopped. For example, if the image and subtitle are found but
        // the title is not, the message names textview_favorites_empty_title_view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
