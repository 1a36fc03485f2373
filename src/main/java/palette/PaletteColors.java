package palette;

import designsystem.R;

/** Colours that callers name here, each the aapt id of the resource of the same name. */
public final class PaletteColors {
    public static final int toolbarBackground = R.color.toolbarBackground;
}
