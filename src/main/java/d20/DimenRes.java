package d20;

import com.valvirex.velmedex.R;

/** Dimensions that callers name here, each the aapt id of the resource of the same name. */
public final class DimenRes {
    public static final int buttonWidth = R.dimen.buttonWidth;
    public static final int horizontalMargin = R.dimen.horizontalMargin;
    public static final int shadowHeight = R.dimen.shadowHeight;
    public static final int toolbarHeight = R.dimen.toolbarHeight;
}
