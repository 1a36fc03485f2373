package design;

import com.valvirex.velmedex.R;

/** Colours that callers name here, each the aapt id of the resource of the same name. */
public final class ColorRes {
    public static final int passwordToggleTint = R.color.passwordToggleTint;
}
