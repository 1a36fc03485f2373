package resources;

/** Colours that callers name here, each the aapt id of the resource of the same name. */
public final class ColorResources {
    public static final int brandSystemBar = R.color.brandSystemBar;
    public static final int darkBackground = R.color.darkBackground;
    public static final int lightStatusBar = R.color.lightStatusBar;
    public static final int textOnDark = R.color.textOnDark;
}
