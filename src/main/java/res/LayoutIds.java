/*
 * Publishes layout resource ids as int constants for inflation elsewhere. The fragment fields
 * repeat their resource names. From layoutLoader on, the fields use camel case names that differ
 * from their snake case resource names, so a search by file name must check the right-hand side.
 */
package res;

import com.valvirex.velmedex.R;

/** Layouts that callers name here, each the aapt id of the resource of the same name. */
public final class LayoutIds {
    public static final int fragment_automatic_payments_confirmation = R.layout.fragment_automatic_payments_confirmation;
    public static final int fragment_card_menu = R.layout.fragment_card_menu;
    public static final int fragment_confirmation = R.layout.fragment_confirmation;
    public static final int fragment_credit_card_details = R.layout.fragment_credit_card_details;
    public static final int fragment_credit_card_payment_history = R.layout.fragment_credit_card_payment_history;
    /**
     * layoutLoader refers to layout_loader. Callers use the name on the left, so renaming the
     * resource changes only the right-hand side.
     */
    public static final int layoutLoader = R.layout.layout_loader;
    public static final int layoutLottieLoaderDialog = R.layout.layout_lottie_loader_dialog;
    public static final int layoutPasswordToggleRoot = R.layout.layout_password_toggle_root;
    public static final int layoutPaymentEditItem = R.layout.layout_payment_edit_item;
    public static final int layoutPaymentHistoryShimmer = R.layout.layout_payment_history_shimmer;
    public static final int layoutPaymentMethod = R.layout.layout_payment_method;
    public static final int layoutRecentTransactions = R.layout.layout_recent_transactions;
    public static final int layoutShimmerItemTransaction = R.layout.layout_shimmer_item_transaction;
    public static final int layoutToolbarBarclays = R.layout.layout_toolbar_barclays;
    public static final int layoutToolbarBarclaysCard = R.layout.layout_toolbar_barclays_card;
}
