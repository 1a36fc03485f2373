package uiresources;

/** Dimensions that callers name here, each the aapt id of the resource of the same name. */
public final class DimenRes {
    public static final int bannerElevation = R.dimen.bannerElevation;
    public static final int bannerTextSize = R.dimen.bannerTextSize;
}
