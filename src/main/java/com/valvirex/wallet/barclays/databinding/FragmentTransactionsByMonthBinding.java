package com.valvirex.wallet.barclays.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.navigation.ViewIds;

/**
 * Binding for the transactions-by-month layout. All seven views are required and non-null after
 * bind.
 */
public final class FragmentTransactionsByMonthBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView transactionList;

    @NonNull
    public final AppCompatTextView monthLabel;

    @NonNull
    public final AppCompatTextView totalLabel;

    /**
     * A plain Toolbar found directly, unlike toolbarSearch, which is an included layout with its
     * own binding. Both must be present.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ToolbarTitleSearchBinding toolbarSearch;

    @NonNull
    public final PaymentHistoryShimmerBinding shimmer;

    /**
     * Typed as plain View, so any view class under the divider id satisfies it.
     */
    @NonNull
    public final View divider;

    private FragmentTransactionsByMonthBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView transactionList,
            @NonNull AppCompatTextView monthLabel, @NonNull AppCompatTextView totalLabel, @NonNull Toolbar toolbar,
            @NonNull ToolbarTitleSearchBinding toolbarSearch, @NonNull PaymentHistoryShimmerBinding shimmer,
            @NonNull View divider) {
        this.rootView = rootView;
        this.transactionList = transactionList;
        this.monthLabel = monthLabel;
        this.totalLabel = totalLabel;
        this.toolbar = toolbar;
        this.toolbarSearch = toolbarSearch;
        this.shimmer = shimmer;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTransactionsByMonthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static FragmentTransactionsByMonthBinding inflateAttached(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Not attached during inflation, so the layout root is what gets bound. parent must be
        // non-null when attachToParent is true.
        View layoutView = inflater.inflate(LayoutIds.fragment_transactions_by_month, parent, false);
        if (attachToParent) {
            parent.addView(layoutView);
        }

        return bind(layoutView);
    }

    @NonNull
    public static FragmentTransactionsByMonthBinding bind(@NonNull View rootView) {
        // Lookups run in field order from here, and id always names the one being tried, so the
        // error reports the first absent view.
        int id = ViewIds.transaction_list;
        RecyclerView transactionList;
        AppCompatTextView monthLabel;
        AppCompatTextView totalLabel;
        Toolbar toolbar;
        ToolbarTitleSearchBinding toolbarSearch;
        View shimmerView;
        PaymentHistoryShimmerBinding shimmer;
        View divider;
        transactionList = ViewBindings.findChildViewById(rootView, id);
        if (transactionList != null) {
            id = ViewIds.month_label;
            monthLabel = ViewBindings.findChildViewById(rootView, id);
            if (monthLabel != null) {
                // The same total_label id appears in the search layout binding, under a field
                // named footerText.
                id = ViewIds.total_label;
                totalLabel = ViewBindings.findChildViewById(rootView, id);
                if (totalLabel != null) {
                    id = ViewIds.toolbar;
                    toolbar = ViewBindings.findChildViewById(rootView, id);
                    if (toolbar != null) {
                        id = ViewIds.toolbar_search;
                        View toolbarSearchView = ViewBindings.findChildViewById(rootView, id);
                        if (toolbarSearchView != null) {
                            toolbarSearch = ToolbarTitleSearchBinding.bind(toolbarSearchView);
                            id = ViewIds.shimmer;
                            shimmerView = ViewBindings.findChildViewById(rootView, id);
                            if (shimmerView != null) {
                                shimmer = PaymentHistoryShimmerBinding.bind(shimmerView);
                                id = ViewIds.divider;
                                divider = ViewBindings.findChildViewById(rootView, id);
                                if (divider != null) {
                                    // The cast runs only after all lookups succeed. A
                                    // non-ConstraintLayout root then throws ClassCastException.
                                    return new FragmentTransactionsByMonthBinding((ConstraintLayout) rootView,
                                            transactionList, monthLabel, totalLabel, toolbar, toolbarSearch, shimmer,
                                            divider);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only after a lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
