package app.ui.resources;

import com.valvirex.velmedex.R;

/** Colours that callers name here, each the aapt id of the resource of the same name. */
public final class ColorRes {
    public static final int brBackground = R.color.brBackground;
    public static final int brRedesignBackground = R.color.brRedesignBackground;
}
