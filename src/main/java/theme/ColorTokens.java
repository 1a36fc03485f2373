package theme;

import com.valvirex.velmedex.R;

/** Theme attributes that callers name here, each the aapt id of the attribute of the same name. */
public final class ColorTokens {
    public static final int backgroundColor = R.attr.backgroundColor;
    public static final int hintFocused = R.attr.hintFocused;
    public static final int textColor = R.attr.textColor;
}
