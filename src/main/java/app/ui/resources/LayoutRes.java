package app.ui.resources;

import com.valvirex.velmedex.R;

/** Layouts that callers name here, each the aapt id of the resource of the same name. */
public final class LayoutRes {
    public static final int buttonListItem = R.layout.button_list_item;
    public static final int measurementItem = R.layout.measurement_item;
}
