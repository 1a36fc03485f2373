package designsystem;

/** Colours that callers name here, each the aapt id of the resource of the same name. */
public final class ColorRes {
    public static final int iconTint = R.color.iconTint;
    public static final int toolbarAlternateBackground = R.color.toolbarAlternateBackground;
    public static final int toolbarAlternateIcon = R.color.toolbarAlternateIcon;
}
