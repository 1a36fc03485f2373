/*
 * Holds dimension resource ids as static int constants so other code can refer to them by these
 * names. Nothing here reads a value; a caller resolves each id against the resources to get a
 * size.
 */
package res;

import com.valvirex.velmedex.R;

/** Dimensions that callers name here, each the aapt id of the resource of the same name. */
public final class DimenRes {
    /**
     * Each value is an id, not a size. Pass it to getDimension or getDimensionPixelSize to get the
     * size in pixels for the current display.
     */
    public static final int defaultFontSize = R.dimen.defaultFontSize;
    public static final int dropDownElevation = R.dimen.dropDownElevation;
    public static final int dropDownMarginEnd = R.dimen.dropDownMarginEnd;
    public static final int favoriteButtonPadding = R.dimen.favoriteButtonPadding;
    public static final int radioButtonHeight = R.dimen.radioButtonHeight;
    public static final int radioButtonRadius = R.dimen.radioButtonRadius;
    public static final int radioButtonWidth = R.dimen.radioButtonWidth;
    public static final int radioLabelTopMargin = R.dimen.radioLabelTopMargin;
    public static final int radioSliderGuidelineMargin = R.dimen.radioSliderGuidelineMargin;
    public static final int radioSliderHorizontalMargin = R.dimen.radioSliderHorizontalMargin;
    public static final int radioSliderLineHeight = R.dimen.radioSliderLineHeight;
    public static final int radioTouchAreaSize = R.dimen.radioTouchAreaSize;
}
