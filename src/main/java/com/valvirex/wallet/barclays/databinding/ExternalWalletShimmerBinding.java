/*
 * Wraps the external wallet shimmer layout, whose root is itself a ShimmerFrameLayout and which
 * exposes no child views. bind only checks and casts the root, so unlike the other bindings it
 * never fails on a missing id. The inflation helpers inflate the layout and pass its root to bind.
 */
package com.valvirex.wallet.barclays.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import resources.LayoutIds;

public final class ExternalWalletShimmerBinding implements ViewBinding {
    @NonNull
    private final ShimmerFrameLayout rootView;

    /**
     * Same object as rootView; bind passes the cast root for both parameters.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerFrameLayout;

    private ExternalWalletShimmerBinding(@NonNull ShimmerFrameLayout rootView,
            @NonNull ShimmerFrameLayout shimmerFrameLayout) {
        this.rootView = rootView;
        this.shimmerFrameLayout = shimmerFrameLayout;
    }

    @Override
    @NonNull
    public ShimmerFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExternalWalletShimmerBinding inflateWithParent(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so that bind gets the shimmer root; a true attachToParent needs a
        // non-null parent.
        View root = inflater.inflate(LayoutIds.layoutExternalWalletShimmer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ExternalWalletShimmerBinding.bind(root);
    }

    @NonNull
    public static ExternalWalletShimmerBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at runtime, so this explicit check gives a named error instead
        // of a failure at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the given root is not a ShimmerFrameLayout; no id
        // lookup is needed.
        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) rootView;

        return new ExternalWalletShimmerBinding((ShimmerFrameLayout) rootView,
                shimmerFrameLayout);
    }

    @NonNull
    public static ExternalWalletShimmerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }
}
