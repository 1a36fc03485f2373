/*
 * Binds the item_featured_video_palyer_view layout: a FrameLayout root holding a media3 PlayerView
 * alongside two ImageViews, audio_view and thumbnail_view. bind requires all three children, found
 * in the order audio, player, thumbnail, and reports the first one that is absent. Construction
 * always goes through inflate and then bind, with attachment to a parent done by addView only when
 * requested.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.media3.ui.PlayerView;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemFeaturedVideoPalyerViewBinding implements ViewBinding {
    @NonNull
    public final ImageView audioView;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final PlayerView playerView;
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView thumbnailView;

    private ItemFeaturedVideoPalyerViewBinding(@NonNull FrameLayout frameLayout, @NonNull ImageView imageView, @NonNull FrameLayout frameLayout2, @NonNull PlayerView playerView, @NonNull ImageView imageView2) {
        this.rootView = frameLayout;
        this.audioView = imageView;
        this.container = frameLayout2;
        this.playerView = playerView;
        this.thumbnailView = imageView2;
    }

    @NonNull
    public static ItemFeaturedVideoPalyerViewBinding bind(@NonNull View view) {
        int id = R.id.audio_view;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            // The root is cast only after audio_view is found, so a missing audio view is reported
            // before any check of the root's type.
            FrameLayout frameLayout = (FrameLayout) view;
            id = R.id.player_view;
            PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(view, id);
            if (playerView != null) {
                id = R.id.thumbnail_view;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView2 != null) {
                    // The FrameLayout root fills both the rootView and container parameters, so
                    // container and getRoot return the same object.
                    return new ItemFeaturedVideoPalyerViewBinding(frameLayout, imageView, frameLayout, playerView, imageView2);
                }
            }
        }
        // Example: a layout with audio_view and player_view but no thumbnail_view ends here with
        // id equal to R.id.thumbnail_view, and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemFeaturedVideoPalyerViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemFeaturedVideoPalyerViewBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // With attachToRoot false, inflate returns the FrameLayout root that bind expects, and the
        // optional parent only lends its layout parameters.
        View inflate = layoutInflater.inflate(R.layout.item_featured_video_palyer_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
