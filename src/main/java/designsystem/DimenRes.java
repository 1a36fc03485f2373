package designsystem;

/** Dimensions that callers name here, each the aapt id of the resource of the same name. */
public final class DimenRes {
    public static final int toolbarElevation = R.dimen.toolbarElevation;
}
