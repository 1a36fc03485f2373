/*
 * Holds nineteen layout resource ids as int constants. Some fields use camel case names that
 * rename their resources; others use snake case names that repeat them exactly.
 */
package resources;

/** Layouts that callers name here, each the aapt id of the resource of the same name. */
public final class LayoutIds {
    /**
     * fragmentCreditCardSummary refers to fragment_credit_card_summary. For camel case fields,
     * search by the snake case name on the right to find the layout file.
     */
    public static final int fragmentCreditCardSummary = R.layout.fragment_credit_card_summary;
    public static final int fragmentDialogAlertBarclays = R.layout.fragment_dialog_alert_barclays;
    public static final int fragmentLannoTra = R.layout.fragment_lanno_tra;
    public static final int fragmentListDialogAlert = R.layout.fragment_list_dialog_alert;
    /**
     * From fragment_make_payment to item_automatic_payments_state the field name is the resource
     * name, so both sides change together on a rename.
     */
    public static final int fragment_make_payment = R.layout.fragment_make_payment;
    public static final int fragment_payment_confirmation = R.layout.fragment_payment_confirmation;
    public static final int fragment_search_transactions = R.layout.fragment_search_transactions;
    public static final int fragment_sign_in_barclays = R.layout.fragment_sign_in_barclays;
    public static final int fragment_transactions_by_month = R.layout.fragment_transactions_by_month;
    public static final int item_add_a_payment = R.layout.item_add_a_payment;
    public static final int item_automatic_payments_state = R.layout.item_automatic_payments_state;
    /**
     * The layoutActivity fields refer to layout_activity_ files. Only the case and the underscores
     * differ between field and resource.
     */
    public static final int layoutActivityMain = R.layout.layout_activity_main;
    public static final int layoutActivityWebCard = R.layout.layout_activity_web_card;
    public static final int layoutActivityWebView = R.layout.layout_activity_web_view;
    public static final int layoutBarclaysGenericBottomSheet = R.layout.layout_barclays_generic_bottom_sheet;
    public static final int layoutDialogButton = R.layout.layout_dialog_button;
    public static final int layoutDialogTitle = R.layout.layout_dialog_title;
    public static final int layoutExternalWalletShimmer = R.layout.layout_external_wallet_shimmer;
    public static final int layoutFragmentAutoPayments = R.layout.layout_fragment_auto_payments;
}
