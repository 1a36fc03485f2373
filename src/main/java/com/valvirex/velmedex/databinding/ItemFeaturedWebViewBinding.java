/*
 * Binds item_featured_web_view: a ConstraintLayout root exposed as container, an error image, a
 * WebView, and a nested loader layout wrapped in its own LoaderBinding. bind walks three required
 * IDs in order and delegates the loader subtree to LoaderBinding.bind, so a problem inside that
 * subtree fails there rather than here. inflate creates the tree unattached, optionally adds it to
 * the parent, and routes it through bind.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemFeaturedWebViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final AppCompatImageView imageErrorVideo;
    @NonNull
    public final LoaderBinding loaderLayout;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final WebView webView;

    private ItemFeaturedWebViewBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull AppCompatImageView appCompatImageView, @NonNull LoaderBinding loaderBinding, @NonNull WebView webView) {
        this.rootView = constraintLayout;
        this.container = constraintLayout2;
        this.imageErrorVideo = appCompatImageView;
        this.loaderLayout = loaderBinding;
        this.webView = webView;
    }

    @NonNull
    public static ItemFeaturedWebViewBinding bind(@NonNull View view) {
        // The root is cast before any lookup, so a root of the wrong type fails at once with
        // ClassCastException, before any missing child could be reported.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        int id = R.id.image_error_video;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (appCompatImageView != null) {
            id = R.id.loader_layout;
            View loaderView = ViewBindings.findChildViewById(view, id);
            if (loaderView != null) {
                // The loader_layout view is bound as a layout of its own, giving loaderLayout
                // typed access to its children; any exception from LoaderBinding.bind propagates
                // out of this method unchanged.
                LoaderBinding bind = LoaderBinding.bind(loaderView);
                id = R.id.webView;
                WebView webView = (WebView) ViewBindings.findChildViewById(view, id);
                if (webView != null) {
                    return new ItemFeaturedWebViewBinding(constraintLayout, constraintLayout, appCompatImageView, bind, webView);
                }
            }
        }
        // Example: if image_error_video and loader_layout exist but webView does not, id holds
        // R.id.webView here and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemFeaturedWebViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemFeaturedWebViewBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the ConstraintLayout root that bind
        // casts, not the parent.
        View inflate = layoutInflater.inflate(R.layout.item_featured_web_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
