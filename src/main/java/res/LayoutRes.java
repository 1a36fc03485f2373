/*
 * Provides eleven layout resource ids as int constants whose names equal the resource names, for
 * callers that inflate these layouts.
 */
package res;

import com.valvirex.velmedex.R;

/** Layouts that callers name here, each the aapt id of the resource of the same name. */
public final class LayoutRes {
    /**
     * Each constant is only an int id. The layout it names must still exist in the resources, or
     * the reference on the right fails to compile.
     */
    public static final int bottom_sheet_dialog_fragment_header = R.layout.bottom_sheet_dialog_fragment_header;
    public static final int br_loader_dark = R.layout.br_loader_dark;
    public static final int brand_selector_single_brand_label = R.layout.brand_selector_single_brand_label;
    public static final int brand_selector_view = R.layout.brand_selector_view;
    public static final int color_swatch_view = R.layout.color_swatch_view;
    public static final int component_button_loader = R.layout.component_button_loader;
    public static final int component_button_stroke = R.layout.component_button_stroke;
    public static final int component_item_card = R.layout.component_item_card;
    public static final int custom_tooltip = R.layout.custom_tooltip;
    public static final int dialog_fragment_remove = R.layout.dialog_fragment_remove;
    public static final int dropdown_text_write_review = R.layout.dropdown_text_write_review;
}
