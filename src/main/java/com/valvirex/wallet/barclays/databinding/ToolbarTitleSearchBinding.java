/*
 * Wraps a view that is already inflated and returns it from getRoot as a ConstraintLayout. There
 * is no inflate method here, so callers must inflate or include the layout themselves before
 * calling bind.
 */
package com.valvirex.wallet.barclays.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for toolbar_title_search, included in the transactions-by-month screen; it binds only
 * the root.
 */
public final class ToolbarTitleSearchBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ToolbarTitleSearchBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarTitleSearchBinding bind(@NonNull View rootView) {
        // The cast is the only check, so a root of any other type fails here with
        // ClassCastException. No child ids are looked up, so the missing-view error of other
        // bindings cannot happen.
        return new ToolbarTitleSearchBinding((ConstraintLayout) rootView);
    }
}
