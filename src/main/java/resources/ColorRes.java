package resources;

/** Colours that callers name here, each the aapt id of the resource of the same name. */
public final class ColorRes {
    public static final int buttonDefault = R.color.buttonDefault;
    public static final int buttonDestroy = R.color.buttonDestroy;
    public static final int buttonSecondary = R.color.buttonSecondary;
    public static final int buttonStrokeTextDefault = R.color.buttonStrokeTextDefault;
    public static final int dropDownBackground = R.color.dropDownBackground;
    public static final int dropDownBorder = R.color.dropDownBorder;
    public static final int dropDownHint = R.color.dropDownHint;
    public static final int dropDownStyledHint = R.color.dropDownStyledHint;
    public static final int textColor = R.color.textColor;
}
