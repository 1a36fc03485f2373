package uiresources;

/** Colours that callers name here, each the aapt id of the resource of the same name. */
public final class ColorRes {
    public static final int bannerBackground = R.color.bannerBackground;
    public static final int brandUnselectedText = R.color.brandUnselectedText;
    public static final int navigationIconTintAlt = R.color.navigationIconTintAlt;
    public static final int navigationIconTintRedesign = R.color.navigationIconTintRedesign;
}
