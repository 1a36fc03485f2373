package uiresources;

/** Styleable arrays and attribute indexes that callers name here, each the aapt value of the same declare-styleable. */
public final class Styleable {
    public static final int[] bannerWithActionView = R.styleable.bannerWithActionView;
    public static final int bannerWithActionViewBackgroundColor = R.styleable.bannerWithActionView_bannerWithActionViewBackgroundColor;
    public static final int bannerWithActionViewTextSize = R.styleable.bannerWithActionView_bannerWithActionViewTextSize;
}
