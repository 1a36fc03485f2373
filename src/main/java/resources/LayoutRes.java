/*
 * Gathers twenty-three layout resource ids as int constants. Callers inflate a layout by passing
 * its constant to a LayoutInflater.
 */
package resources;

/** Layouts that callers name here, each the aapt id of the resource of the same name. */
public final class LayoutRes {
    /**
     * dropDownItem is the only camel case name here and refers to drop_down_item. Every other
     * field repeats its resource name exactly.
     */
    public static final int dropDownItem = R.layout.drop_down_item;
    public static final int item_button_image_list_dialog = R.layout.item_button_image_list_dialog;
    public static final int item_button_list_dialog = R.layout.item_button_list_dialog;
    public static final int item_checked_radio_options_dialog = R.layout.item_checked_radio_options_dialog;
    public static final int item_department_chip = R.layout.item_department_chip;
    public static final int item_department_chip_round = R.layout.item_department_chip_round;
    /**
     * The six item_general_list_ ids differ only in suffix. Each refers to its own layout file, so
     * changing one layout leaves the others untouched.
     */
    public static final int item_general_list_action = R.layout.item_general_list_action;
    public static final int item_general_list_action_header = R.layout.item_general_list_action_header;
    public static final int item_general_list_alert_banner = R.layout.item_general_list_alert_banner;
    public static final int item_general_list_header = R.layout.item_general_list_header;
    public static final int item_general_list_separator = R.layout.item_general_list_separator;
    public static final int item_general_list_text_header = R.layout.item_general_list_text_header;
    public static final int item_product_notification = R.layout.item_product_notification;
    public static final int item_promo_drawer = R.layout.item_promo_drawer;
    public static final int item_single_choice = R.layout.item_single_choice;
    public static final int layout_custom_drop_down_text = R.layout.layout_custom_drop_down_text;
    public static final int loader = R.layout.loader;
    public static final int password_toggle_root = R.layout.password_toggle_root;
    public static final int review_form = R.layout.review_form;
    public static final int toolbar_single_title = R.layout.toolbar_single_title;
    public static final int view_action_banner = R.layout.view_action_banner;
    public static final int view_drop_down_action_message = R.layout.view_drop_down_action_message;
    /**
     * view_dropdown_message and view_drop_down_action_message spell drop down differently, so a
     * search for one spelling misses the other.
     */
    public static final int view_dropdown_message = R.layout.view_dropdown_message;
}
