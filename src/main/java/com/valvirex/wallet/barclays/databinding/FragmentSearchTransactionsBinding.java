package com.valvirex.wallet.barclays.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import resources.LayoutIds;
import app.navigation.ViewIds;

/**
 * Binding for the transaction search layout. All six views are required, and bind fails rather
 * than leaving any field null.
 */
public final class FragmentSearchTransactionsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final AppCompatEditText searchInput;

    @NonNull
    public final RecyclerView transactionList;

    @NonNull
    public final AppCompatTextView headerText;

    /**
     * Filled from the total_label id, not from an id named after footer, so the layout must keep
     * that id.
     */
    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final PaymentHistoryShimmerBinding shimmer;

    private FragmentSearchTransactionsBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull AppBarLayout appBar,
                                              @NonNull AppCompatEditText searchInput,
                                              @NonNull RecyclerView transactionList,
                                              @NonNull AppCompatTextView headerText,
                                              @NonNull AppCompatTextView footerText,
                                              @NonNull PaymentHistoryShimmerBinding shimmer) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.searchInput = searchInput;
        this.transactionList = transactionList;
        this.headerText = headerText;
        this.footerText = footerText;
        this.shimmer = shimmer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params from the XML are not applied until something
        // adds it.
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchTransactionsBinding inflateAttached(@NonNull LayoutInflater inflater,
                                                                    ViewGroup parent,
                                                                    boolean attachToParent) {
        // Not attached during inflation, so the returned view is the layout root that bind
        // expects. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(LayoutIds.fragment_search_transactions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchTransactionsBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup, so that the error message after the chain names the
        // view that was not found.
        int id;
        id = ViewIds.app_bar;
        AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
        if (appBar != null) {
            id = ViewIds.search_input;
            AppCompatEditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput != null) {
                id = ViewIds.transaction_list;
                RecyclerView transactionList = ViewBindings.findChildViewById(rootView, id);
                if (transactionList != null) {
                    id = ViewIds.search_header_text;
                    AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
                    if (headerText != null) {
                        id = ViewIds.total_label;
                        AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
                        if (footerText != null) {
                            // The shimmer is an included layout, found by its include id and then
                            // bound through its own class.
                            id = ViewIds.shimmer;
                            View shimmerRoot = ViewBindings.findChildViewById(rootView, id);
                            if (shimmerRoot != null) {
                                PaymentHistoryShimmerBinding shimmer = PaymentHistoryShimmerBinding
                                        .bind(shimmerRoot);
                                // The cast to ConstraintLayout runs only after every lookup has
                                // succeeded.
                                return new FragmentSearchTransactionsBinding((ConstraintLayout) rootView,
                                        appBar,
                                        searchInput,
                                        transactionList,
                                        headerText,
                                        footerText,
                                        shimmer);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup. The message carries the full resource name of that
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
