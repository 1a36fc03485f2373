/*
 * Binds the fragment_splash layout, whose one required child is an included loader layout wrapped
 * in its own LoaderBinding. inflate builds the tree and bind resolves the loader, throwing
 * NullPointerException with the resource name of loader_layout when it is absent.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class FragmentSplashBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final LoaderBinding loader;

    private FragmentSplashBinding(@NonNull ConstraintLayout rootView, @NonNull LoaderBinding loader) {
        this.root = rootView;
        this.loader = loader;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added to parent only on request; attachToParent true with a null
        // parent fails in addView.
        View root = inflater.inflate(R.layout.fragment_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSplashBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            View loader = ViewBindings.findChildViewById(rootView, R.id.loader_layout);
            if (loader != null) {
                // The loader view found by id is handed to LoaderBinding.bind, so callers reach
                // its children through the nested binding.
                LoaderBinding loaderBinding = LoaderBinding.bind(loader);
                return new FragmentSplashBinding((ConstraintLayout) rootView, loaderBinding);
            }
            // Only reached when the loader lookup returned null, so the message always names
            // loader_layout.
            id = R.id.loader_layout;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
