package com.valvirex.wallet.barclays.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import resources.LayoutIds;
import app.navigation.ViewIds;

/**
 * Holds typed references to every view the make-payment layout requires. All of them are looked up
 * once in bind, so each field is non-null for the life of the binding.
 */
public final class FragmentMakePaymentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton submitButton;

    @NonNull
    public final MaterialButton cancelButton;

    /**
     * Included layouts are exposed as their own binding class, not as a bare View, so callers
     * reach their children through that binding.
     */
    @NonNull
    public final PaymentEditItemBinding amountItem;

    @NonNull
    public final LoaderBinding loader;

    @NonNull
    public final PaymentEditItemBinding fromAccountItem;

    @NonNull
    public final PaymentEditItemBinding toAccountItem;

    @NonNull
    public final PaymentEditItemBinding referenceItem;

    @NonNull
    public final RecyclerView transactionList;

    /**
     * bind passes the same object here as for rootView, so this field is the layout root itself
     * and not a separate child container.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final PaymentEditItemBinding dateItem;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final AppCompatTextView summaryText;

    @NonNull
    public final AppCompatTextView feeText;

    @NonNull
    public final AppCompatTextView totalText;

    @NonNull
    public final AppCompatTextView noteText;

    @NonNull
    public final ToolbarBarclaysBinding toolbar;

    @NonNull
    public final MaterialCardView summaryCard;

    private FragmentMakePaymentBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull AppCompatButton submitButton,
                                       @NonNull MaterialButton cancelButton,
                                       @NonNull PaymentEditItemBinding amountItem,
                                       @NonNull LoaderBinding loader,
                                       @NonNull PaymentEditItemBinding fromAccountItem,
                                       @NonNull PaymentEditItemBinding toAccountItem,
                                       @NonNull PaymentEditItemBinding referenceItem,
                                       @NonNull RecyclerView transactionList,
                                       @NonNull ConstraintLayout contentLayout,
                                       @NonNull ScrollView scrollView,
                                       @NonNull PaymentEditItemBinding dateItem,
                                       @NonNull TextView titleText,
                                       @NonNull AppCompatTextView summaryText,
                                       @NonNull AppCompatTextView feeText,
                                       @NonNull AppCompatTextView totalText,
                                       @NonNull AppCompatTextView noteText,
                                       @NonNull ToolbarBarclaysBinding toolbar,
                                       @NonNull MaterialCardView summaryCard) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.cancelButton = cancelButton;
        this.amountItem = amountItem;
        this.loader = loader;
        this.fromAccountItem = fromAccountItem;
        this.toAccountItem = toAccountItem;
        this.referenceItem = referenceItem;
        this.transactionList = transactionList;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.dateItem = dateItem;
        this.titleText = titleText;
        this.summaryText = summaryText;
        this.feeText = feeText;
        this.totalText = totalText;
        this.noteText = noteText;
        this.toolbar = toolbar;
        this.summaryCard = summaryCard;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMakePaymentBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params from, so the
        // root's layout_* attributes take effect only once the view is added somewhere.
        return inflateAttached(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null or addView throws.
     */
    @NonNull
    public static FragmentMakePaymentBinding inflateAttached(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, so the returned view is the layout root. Inflating with
        // attach set would return the parent instead, and bind would then search the wrong tree.
        // The root is added to parent afterwards only when asked.
        View root = inflater.inflate(LayoutIds.fragment_make_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required view in a fixed order and stops at the first one missing. id always
     * holds the id just tried, so the exception names the absent view and not the last one in the
     * list.
     */
    @NonNull
    public static FragmentMakePaymentBinding bind(@NonNull View rootView) {
        int id;
        id = ViewIds.submit_button;
        // findChildViewById is generic, so a view found under this id but of another class throws
        // ClassCastException here rather than reporting a missing view.
        AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
        if (submitButton != null) {
            id = ViewIds.cancel_button;
            MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton != null) {
                id = ViewIds.amount_item;
                // An included layout is found by its include id and then handed to that binding's
                // own bind.
                View amountView = ViewBindings.findChildViewById(rootView, id);
                if (amountView != null) {
                    PaymentEditItemBinding amountItem = PaymentEditItemBinding.bind(amountView);
                    id = ViewIds.loader;
                    View loaderView = ViewBindings.findChildViewById(rootView, id);
                    if (loaderView != null) {
                        LoaderBinding loader = LoaderBinding.bind(loaderView);
                        id = ViewIds.from_account_item;
                        View fromAccountView = ViewBindings.findChildViewById(rootView, id);
                        if (fromAccountView != null) {
                            PaymentEditItemBinding fromAccountItem = PaymentEditItemBinding.bind(fromAccountView);
                            id = ViewIds.to_account_item;
                            View toAccountView = ViewBindings.findChildViewById(rootView, id);
                            if (toAccountView != null) {
                                PaymentEditItemBinding toAccountItem = PaymentEditItemBinding.bind(toAccountView);
                                id = ViewIds.reference_item;
                                View referenceView = ViewBindings.findChildViewById(rootView, id);
                                if (referenceView != null) {
                                    PaymentEditItemBinding referenceItem = PaymentEditItemBinding.bind(referenceView);
                                    // The field is named transactionList but the id looked up is
                                    // payment_list, so the layout and this line must keep that id
                                    // paired.
                                    id = ViewIds.payment_list;
                                    RecyclerView transactionList = ViewBindings.findChildViewById(rootView, id);
                                    if (transactionList != null) {
                                        // The cast sits partway through the lookups. A root that
                                        // is not a ConstraintLayout throws ClassCastException
                                        // here, before any later missing view could be reported.
                                        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                                        id = ViewIds.scroll_view;
                                        ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                                        if (scrollView != null) {
                                            id = ViewIds.date_item;
                                            View dateView = ViewBindings.findChildViewById(rootView, id);
                                            if (dateView != null) {
                                                PaymentEditItemBinding dateItem = PaymentEditItemBinding.bind(dateView);
                                                id = ViewIds.payment_title_text;
                                                TextView titleText = ViewBindings.findChildViewById(rootView, id);
                                                if (titleText != null) {
                                                    id = ViewIds.summary_text;
                                                    AppCompatTextView summaryText = ViewBindings.findChildViewById(rootView, id);
                                                    if (summaryText != null) {
                                                        id = ViewIds.fee_text;
                                                        AppCompatTextView feeText = ViewBindings.findChildViewById(rootView, id);
                                                        if (feeText != null) {
                                                            id = ViewIds.total_text;
                                                            AppCompatTextView totalText = ViewBindings.findChildViewById(rootView, id);
                                                            if (totalText != null) {
                                                                id = ViewIds.note_text;
                                                                AppCompatTextView noteText = ViewBindings.findChildViewById(rootView, id);
                                                                if (noteText != null) {
                                                                    id = ViewIds.toolbar;
                                                                    View toolbarView = ViewBindings.findChildViewById(rootView, id);
                                                                    if (toolbarView != null) {
                                                                        ToolbarBarclaysBinding toolbar = ToolbarBarclaysBinding.bind(toolbarView);
                                                                        id = ViewIds.summary_card;
                                                                        MaterialCardView summaryCard = ViewBindings.findChildViewById(rootView, id);
                                                                        if (summaryCard != null) {
                                                                            // rootLayout is passed twice, as the root and as
                                                                            // contentLayout.
                                                                            return new FragmentMakePaymentBinding(rootLayout, submitButton, cancelButton,
                                                                                    amountItem, loader, fromAccountItem, toAccountItem, referenceItem, transactionList, rootLayout,
                                                                                    scrollView, dateItem, titleText, summaryText, feeText, totalText, noteText, toolbar, summaryCard);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null. getResourceName turns the numeric id into its
        // full resource name for the message, so a missing fee view reports the fee_text entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
