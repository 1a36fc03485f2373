package uiresources;

/** Text appearances that callers name here, each the aapt id of the resource of the same name. */
public final class TextAppearance {
    public static final int headerTitle = R.style.headerTitle;
    public static final int navigationLabelRedesign = R.style.navigationLabelRedesign;
}
