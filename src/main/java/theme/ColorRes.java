package theme;

import com.valvirex.velmedex.R;

/** Colours that callers name here, each the aapt id of the resource of the same name. */
public final class ColorRes {
    public static final int hintUnfocused = R.color.hintUnfocused;
}
