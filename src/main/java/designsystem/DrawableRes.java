package designsystem;

/** Drawables that callers name here, each the aapt id of the resource of the same name. */
public final class DrawableRes {
    public static final int visibilityOff = R.drawable.visibility_off;
    public static final int visibilityOn = R.drawable.visibility_on;
}
