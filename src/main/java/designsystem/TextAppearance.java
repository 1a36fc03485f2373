package designsystem;

/** Text appearances that callers name here, each the aapt id of the resource of the same name. */
public final class TextAppearance {
    public static final int toolbarCustomTitle = R.style.toolbarCustomTitle;
    public static final int toolbarTitleAlternate = R.style.toolbarTitleAlternate;
}
