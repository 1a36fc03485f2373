package res;

/** Theme colours that callers name here: the default background is the theme's window background colour. */
public final class ColorTokens {
    public static final int defaultBackground = android.R.attr.colorBackground;
}
