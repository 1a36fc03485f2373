package app.navigation;

/** View ids that callers name here, each the aapt id of the resource of the same name. */
public final class NavigationIds {
    public static final int resourceId = R.id.resourceId;
}
