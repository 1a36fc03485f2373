package app.navigation;

/** Colours that callers name here, each the aapt id of the resource of the same name. */
public final class ColorIds {
    public static final int errorBackground = R.color.errorBackground;
}
