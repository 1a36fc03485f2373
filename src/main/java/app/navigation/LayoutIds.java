/*
 * Gives layout resource ids names in this package, each copied from R.layout, so a caller reaches
 * a layout through this class rather than through R.
 */
package app.navigation;

/** Layouts that callers name here, each the aapt id of the resource of the same name. */
public final class LayoutIds {
    /**
     * These fields keep the resource's snake_case name unchanged.
     */
    public static final int item_checked_radio_options_dialog = R.layout.item_checked_radio_options_dialog;
    public static final int item_general_list_separator = R.layout.item_general_list_separator;
    public static final int item_make_payment_method = R.layout.item_make_payment_method;
    public static final int item_month = R.layout.item_month;
    public static final int item_month_payment = R.layout.item_month_payment;
    public static final int item_payment_methods = R.layout.item_payment_methods;
    public static final int item_quick_bar = R.layout.item_quick_bar;
    public static final int item_switch_option = R.layout.item_switch_option;
    public static final int item_transaction = R.layout.item_transaction;
    public static final int layout_auto_payment_amount_types = R.layout.layout_auto_payment_amount_types;
    public static final int layout_monthly_payment_date = R.layout.layout_monthly_payment_date;
    /**
     * optionListItem is the only field whose name differs from its resource, option_list_item.
     */
    public static final int optionListItem = R.layout.option_list_item;
}
