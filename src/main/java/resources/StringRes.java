package resources;

/** Strings that callers name here, each the aapt id of the resource of the same name. */
public final class StringRes {
    public static final int defaultLabel = R.string.defaultLabel;
    public static final int giftCardLabel = R.string.giftCardLabel;
}
