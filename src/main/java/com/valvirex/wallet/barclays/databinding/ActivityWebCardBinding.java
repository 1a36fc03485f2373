/*
 * Binds the web card activity layout: its root plus a coordinator layout, a drop-down message
 * view, loader and toolbar includes, and a WebView. The inflation helpers all end in bind, which
 * finds each child by id in a fixed order and throws naming the first one absent. The loader and
 * toolbar are found as plain views and then handed to their own binding classes, so those fields
 * expose nested bindings rather than raw views.
 */
package com.valvirex.wallet.barclays.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.wallet.barclays.app.presentation.common.custom.DropDownMessageView;

import resources.LayoutIds;
import app.navigation.ViewIds;

public final class ActivityWebCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final DropDownMessageView dropDownMessageView;

    /**
     * Nested binding built from the view found under the loader id, not the raw view itself.
     */
    @NonNull
    public final LoaderBinding loader;

    /**
     * Nested binding built by the toolbar binding class from the view found under the toolbar id.
     */
    @NonNull
    public final ToolbarBarclaysBinding toolbar;

    @NonNull
    public final WebView webView;

    private ActivityWebCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull DropDownMessageView dropDownMessageView, @NonNull LoaderBinding loader,
            @NonNull ToolbarBarclaysBinding toolbar, @NonNull WebView webView) {
        this.rootView = rootView;
        this.coordinatorLayout = coordinatorLayout;
        this.dropDownMessageView = dropDownMessageView;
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
    public static ActivityWebCardBinding inflateWithParent(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so that bind always receives the layout's own root; attaching
        // to parent happens afterwards and needs a non-null parent.
        View root = inflater.inflate(LayoutIds.layoutActivityWebCard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ActivityWebCardBinding.bind(root);
    }

    @NonNull
    public static ActivityWebCardBinding bind(@NonNull View view) {
        int id;
        // Lookups run in a fixed order; if several views are missing, only the first one in this
        // order is reported, because id keeps the value of the lookup that failed.
        missingId: {
            id = ViewIds.coordinatorLayout;
            CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(view, id);
            if (coordinatorLayout == null) {
                break missingId;
            }

            id = ViewIds.dropDownMessageView;
            DropDownMessageView dropDownMessageView = ViewBindings.findChildViewById(view, id);
            if (dropDownMessageView == null) {
                break missingId;
            }

            id = ViewIds.loader;
            View loader = ViewBindings.findChildViewById(view, id);
            if (loader == null) {
                break missingId;
            }
            // The nested bind runs before the later lookups, so any exception it throws surfaces
            // before the toolbar or WebView are checked.
            LoaderBinding binding_loader = LoaderBinding.bind(loader);

            id = ViewIds.toolbar;
            View toolbar = ViewBindings.findChildViewById(view, id);
            if (toolbar == null) {
                break missingId;
            }
            // Same pattern as the loader: a raw view is found first, then it is wrapped in its own
            // binding.
            ToolbarBarclaysBinding binding_toolbar = ToolbarBarclaysBinding.bind(toolbar);

            id = ViewIds.webView;
            WebView webView = ViewBindings.findChildViewById(view, id);
            if (webView == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the inflated root is not a
            // ConstraintLayout.
            return new ActivityWebCardBinding((ConstraintLayout) view, coordinatorLayout,
                    dropDownMessageView, binding_loader, binding_toolbar, webView);
        }
        // Reached only through a break, when id holds the missing view's id; the message carries
        // its resource name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityWebCardBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives no parent layout parameters and no attaching.
        return inflateWithParent(inflater, null, false);
    }
}
