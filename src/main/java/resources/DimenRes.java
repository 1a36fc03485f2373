package resources;

/** Dimensions that callers name here, each the aapt id of the resource of the same name. */
public final class DimenRes {
    public static final int messageElevation = R.dimen.messageElevation;
    public static final int radioButtonDefaultSize = R.dimen.radioButtonDefaultSize;
    public static final int radioButtonLargeSize = R.dimen.radioButtonLargeSize;
}
