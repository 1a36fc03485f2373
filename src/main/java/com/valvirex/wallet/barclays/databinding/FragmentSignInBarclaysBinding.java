package com.valvirex.wallet.barclays.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.wallet.barclays.framework.utils.VelmedexSecureWebView;

import resources.LayoutIds;
import app.navigation.ViewIds;

/**
 * Binding for the sign-in layout. The web view is looked up as VelmedexSecureWebView, so the layout
 * must declare exactly that class under web_view.
 */
public final class FragmentSignInBarclaysBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LoaderBinding loader;

    @NonNull
    public final ToolbarBarclaysBinding toolbar;

    @NonNull
    public final VelmedexSecureWebView webView;

    private FragmentSignInBarclaysBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull LoaderBinding loader,
                                          @NonNull ToolbarBarclaysBinding toolbar,
                                          @NonNull VelmedexSecureWebView webView) {
        this.rootView = rootView;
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
    public static FragmentSignInBarclaysBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root's layout_* attributes unapplied until it is added to a
        // container.
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static FragmentSignInBarclaysBinding inflateAttached(@NonNull LayoutInflater inflater,
                                                                ViewGroup parent,
                                                                boolean attachToParent) {
        // Inflated unattached so bind gets the layout root. parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(LayoutIds.fragment_sign_in_barclays, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSignInBarclaysBinding bind(@NonNull View rootView) {
        // Checks loader, then toolbar, then the web view. id names whichever of these is missing
        // first.
        int id;
        id = ViewIds.loader;
        View loaderView = ViewBindings.findChildViewById(rootView, id);
        if (loaderView != null) {
            LoaderBinding loader = LoaderBinding.bind(loaderView);
            id = ViewIds.toolbar;
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView != null) {
                ToolbarBarclaysBinding toolbar = ToolbarBarclaysBinding.bind(toolbarView);
                id = ViewIds.web_view;
                // A view under web_view of a different class throws ClassCastException here, not
                // the missing-view error.
                VelmedexSecureWebView webView = ViewBindings.findChildViewById(rootView, id);
                if (webView != null) {
                    // The root must be a ConstraintLayout, or this cast throws.
                    return new FragmentSignInBarclaysBinding(
                            (ConstraintLayout) rootView,
                            loader,
                            toolbar,
                            webView
                    );
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
