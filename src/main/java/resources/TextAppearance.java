package resources;

/** Text appearances that callers name here, each the aapt id of the resource of the same name. */
public final class TextAppearance {
    public static final int dropDownStyledText = R.style.dropDownStyledText;
}
