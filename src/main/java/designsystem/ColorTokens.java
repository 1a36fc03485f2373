package designsystem;

/** Theme attributes that callers name here, each the aapt id of the attribute of the same name. */
public final class ColorTokens {
    public static final int toolbarTitleTextAppearance = R.attr.toolbarTitleTextAppearance;
    public static final int toolbarIconColor = R.attr.toolbarIconColor;
}
