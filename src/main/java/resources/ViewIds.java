package resources;

/** View ids that callers name here, each the aapt id of the resource of the same name. */
public final class ViewIds {
    public static final int toolbarTitle = R.id.toolbarTitle;
}
