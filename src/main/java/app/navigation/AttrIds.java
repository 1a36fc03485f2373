package app.navigation;

/** Theme attributes that callers name here, each the aapt id of the resource of the same name. */
public final class AttrIds {
    public static final int snackbarFont = R.attr.snackbarFont;
}
