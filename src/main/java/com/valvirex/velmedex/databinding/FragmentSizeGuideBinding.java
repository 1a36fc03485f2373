/*
 * Binds the fragment_size_guide layout, exposing an included product-detail action bar, a toolbar,
 * a progress bar and a WebView as non-null fields. inflate builds the tree and delegates to bind,
 * which checks the four children in order and throws NullPointerException naming the first missing
 * id, so a returned instance is fully populated.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class FragmentSizeGuideBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * Binding of the included action bar layout, created in bind from the view found under the
     * action_bar id.
     */
    @NonNull
    public final ActionBarProductDetailBinding actionBar;

    @NonNull
    public final Toolbar parentToolbar;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final WebView webView;

    private FragmentSizeGuideBinding(@NonNull ConstraintLayout rootView, @NonNull ActionBarProductDetailBinding actionBar, @NonNull Toolbar parentToolbar, @NonNull ProgressBar progressBar, @NonNull WebView webView) {
        this.root = rootView;
        this.actionBar = actionBar;
        this.parentToolbar = parentToolbar;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentSizeGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSizeGuideBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, so parent, if given, only supplies layout
        // params; with attachToParent true a null parent makes addView throw.
        View root = inflater.inflate(R.layout.fragment_size_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSizeGuideBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            View actionBar;
            // The action bar and web view ids are read from R classes of other packages, not from
            // this app's R.
            id = com.appsflyer.R.id.action_bar;
            actionBar = ViewBindings.findChildViewById(rootView, com.appsflyer.R.id.action_bar);
            if (actionBar != null) {
                // The included layout is bound before the remaining lookups, so this runs even if
                // a later view turns out to be missing.
                ActionBarProductDetailBinding actionBarBinding = ActionBarProductDetailBinding.bind(actionBar);
                id = R.id.parent_toolbar;
                Toolbar parentToolbar = ViewBindings.findChildViewById(rootView, R.id.parent_toolbar);
                if (parentToolbar != null) {
                    id = R.id.progress_web_view;
                    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_web_view);
                    if (progressBar != null) {
                        id = com.paypal.pyplcheckout.R.id.web_view;
                        WebView webView = ViewBindings.findChildViewById(rootView, com.paypal.pyplcheckout.R.id.web_view);
                        if (webView != null) {
                            return new FragmentSizeGuideBinding((ConstraintLayout) rootView, actionBarBinding, parentToolbar, progressBar, webView);
                        }
                    }
                }
                // Any miss after the action bar lands here, while a missing action bar skips the
                // whole if and falls out with id still at action_bar; for example, a missing
                // progress bar leaves id at R.id.progress_web_view.
                break missingId;
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
