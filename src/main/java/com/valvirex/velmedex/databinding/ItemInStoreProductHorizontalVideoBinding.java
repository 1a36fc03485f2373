/*
 * Binds a FrameLayout item layout holding a progress bar and a VideoPlayerView, so callers get
 * typed references instead of repeated id lookups. The inflate overloads create the view tree and
 * delegate to bind, which resolves both children by id and fails fast if either is absent.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.velmedex.libraries.videoplayer.ui.VideoPlayerView;
import com.valvirex.mobile.bananarepublic.R;

public final class ItemInStoreProductHorizontalVideoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ProgressBar progressVideo;

    @NonNull
    public final VideoPlayerView videoPlayer;

    private ItemInStoreProductHorizontalVideoBinding(
        @NonNull final FrameLayout rootView,
        @NonNull final ProgressBar progressVideo,
        @NonNull final VideoPlayerView videoPlayer
    ) {
        this.rootView = rootView;
        this.progressVideo = progressVideo;
        this.videoPlayer = videoPlayer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInStoreProductHorizontalVideoBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInStoreProductHorizontalVideoBinding inflate(
        @NonNull final LayoutInflater inflater,
        final ViewGroup parent,
        final boolean attachToParent
    ) {
        // Passing parent with attach false lets the inflater size the root from the parent while
        // still returning the inflated root for bind.
        final View root = inflater.inflate(R.layout.item_in_store_product_horizontal_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInStoreProductHorizontalVideoBinding bind(@NonNull final View rootView) {
        // Holds the id of the lookup in progress so that, on a break out of the labeled block, the
        // error can name exactly the view that was not found.
        int id;
        missingId: {
            id = R.id.progress_video;
            final ProgressBar progressVideo = ViewBindings.findChildViewById(rootView, id);
            if (progressVideo == null) {
                break missingId;
            }

            id = R.id.video_player;
            final VideoPlayerView videoPlayer = ViewBindings.findChildViewById(rootView, id);
            if (videoPlayer == null) {
                break missingId;
            }

            // Reached only when both lookups succeed; the cast throws ClassCastException if the
            // root is not a FrameLayout.
            return new ItemInStoreProductHorizontalVideoBinding(
                (FrameLayout) rootView,
                progressVideo,
                videoPlayer
            );
        }
        // For example, if progress_video is found but video_player is not, id still holds
        // R.id.video_player and the message ends with its full resource name.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
