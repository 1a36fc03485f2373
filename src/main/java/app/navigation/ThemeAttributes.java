package app.navigation;

/** Theme attributes that callers name here, each the aapt id of the attribute of the same name. */
public final class ThemeAttributes {
    public static final int endIconTint = R.attr.endIconTint;
}
