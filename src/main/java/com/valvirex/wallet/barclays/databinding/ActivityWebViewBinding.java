/*
 * Binds the web view activity layout: a ConstraintLayout root holding a Lottie animation view,
 * loader and toolbar includes, and a WebView. inflate and inflateWithParent inflate the layout and
 * then pass its root to bind. bind resolves each child by id in a fixed order, wraps the two
 * includes in their own bindings, and throws with the missing view's resource name as soon as a
 * lookup returns null.
 */
package com.valvirex.wallet.barclays.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import resources.LayoutIds;
import app.navigation.ViewIds;

public final class ActivityWebViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Animation view found directly by id; the other fields are either nested bindings or the
     * WebView.
     */
    @NonNull
    public final LottieAnimationView lottieAnimationView;

    @NonNull
    public final LoaderBinding loader;

    @NonNull
    public final ToolbarBarclaysBinding toolbar;

    @NonNull
    public final WebView webView;

    private ActivityWebViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView lottieAnimationView, @NonNull LoaderBinding loader,
            @NonNull ToolbarBarclaysBinding toolbar, @NonNull WebView webView) {
        this.rootView = rootView;
        this.lottieAnimationView = lottieAnimationView;
        this.loader = loader;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebViewBinding inflateWithParent(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that the return value is the layout root; the optional attach
        // is done by hand and needs a non-null parent.
        View root = inflater.inflate(LayoutIds.layoutActivityWebView, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ActivityWebViewBinding.bind(root);
    }

    @NonNull
    public static ActivityWebViewBinding bind(@NonNull View view) {
        int id;
        // id is overwritten before every lookup, so after a break it holds the id of the first
        // missing view in lookup order.
        missingId: {
            id = ViewIds.lottieAnimationView;
            LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(view, id);
            if (lottieAnimationView == null) {
                break missingId;
            }

            id = ViewIds.loader;
            View loader = ViewBindings.findChildViewById(view, id);
            if (loader == null) {
                break missingId;
            }
            // The loader include is found as a plain View and handed to its binding class; any
            // exception from that call propagates before the toolbar lookup runs.
            LoaderBinding binding_loader = LoaderBinding.bind(loader);

            id = ViewIds.toolbar;
            View toolbar = ViewBindings.findChildViewById(view, id);
            if (toolbar == null) {
                break missingId;
            }
            // The toolbar include is wrapped the same way, so the toolbar field is a binding, not
            // a view.
            ToolbarBarclaysBinding binding_toolbar = ToolbarBarclaysBinding.bind(toolbar);

            id = ViewIds.webView;
            WebView webView = ViewBindings.findChildViewById(view, id);
            if (webView == null) {
                break missingId;
            }

            // Cast of the root throws ClassCastException if the layout's root is not a
            // ConstraintLayout.
            return new ActivityWebViewBinding((ConstraintLayout) view, lottieAnimationView,
                    binding_loader, binding_toolbar, webView);
        }
        // Only reached through a break; the resource name makes the missing view identifiable in
        // the exception.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching.
        return inflateWithParent(inflater, null, false);
    }
}
