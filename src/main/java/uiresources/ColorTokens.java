package uiresources;

/** Theme attributes that callers name here, each the aapt id of the attribute of the same name. */
public final class ColorTokens {
    public static final int selectedTextColor = R.attr.selectedTextColor;
}
