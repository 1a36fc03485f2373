package d20;

import com.valvirex.velmedex.R;

/** Drawables that callers name here, each the aapt id of the resource of the same name. */
public final class IconRes {
    public static final int close = R.drawable.close;
    public static final int defaultLeft = R.drawable.default_left;
    public static final int defaultRight = R.drawable.default_right;
}
