package app.navigation;

/** Dimensions that callers name here, each the aapt id of the resource of the same name. */
public final class DimenIds {
    public static final int snackbarLineSpacing = R.dimen.snackbarLineSpacing;
}
