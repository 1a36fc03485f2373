package designsystem;

/** Styleable arrays and attribute indexes that callers name here, each the aapt value of the same declare-styleable. */
public final class Styleable {
    public static final int[] GapToolbar = R.styleable.GapToolbar;
    public static final int GapToolbar_customTitle = R.styleable.GapToolbar_gapToolbarCustomTitle;
    public static final int GapToolbar_hideTitle = R.styleable.GapToolbar_gapToolbarHideTitle;
}
