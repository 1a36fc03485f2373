/*
 * Gathers eight layout resource ids as constants. Each field holds only an int id, and a caller
 * inflates the layout by passing that id to a LayoutInflater or to setContentView.
 */
package res;

import com.valvirex.velmedex.R;

/** Layouts that callers name here, each the aapt id of the resource of the same name. */
public final class LayoutId {
    /**
     * Field names match the resource names exactly here, so renaming a layout file means renaming
     * both sides of its line.
     */
    public static final int fragment_button_image_list_dialog_alert = R.layout.fragment_button_image_list_dialog_alert;
    public static final int fragment_button_list_dialog_alert = R.layout.fragment_button_list_dialog_alert;
    public static final int fragment_dialog_alert = R.layout.fragment_dialog_alert;
    public static final int fragment_dialog_rationale_permissions = R.layout.fragment_dialog_rationale_permissions;
    public static final int fragment_dialog_store_hours = R.layout.fragment_dialog_store_hours;
    public static final int fragment_input_dialog_alert = R.layout.fragment_input_dialog_alert;
    public static final int fragment_list_dialog_alert = R.layout.fragment_list_dialog_alert;
    public static final int generic_bottom_sheet_layout = R.layout.generic_bottom_sheet_layout;
}
