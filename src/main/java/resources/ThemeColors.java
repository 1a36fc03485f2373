package resources;

import android.graphics.Color;

/** Theme colours that callers name here: attributes as the aapt id of the attribute of the same name. */
public final class ThemeColors {
    public static final int toolbarTitleColor = R.attr.toolbarTitleColor;
    /** Colour used when no context is left to resolve a theme colour. */
    public static final int defaultColor = Color.BLACK;
}
