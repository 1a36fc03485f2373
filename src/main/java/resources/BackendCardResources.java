package resources;

/** Strings that callers name here, each the aapt id of the resource of the same name. */
public final class BackendCardResources {
    public static final int backContentDescription = R.string.backContentDescription;
    public static final int closeContentDescription = R.string.closeContentDescription;
}
