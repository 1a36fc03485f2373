package resources;

/** Drawables that callers name here, each the aapt id of the resource of the same name. */
public final class CardResources {
    public static final int backIconOnDark = R.drawable.back_icon_on_dark;
    public static final int closeIcon = R.drawable.close_icon;
    public static final int indicatorDot = R.drawable.indicator_dot;
}
