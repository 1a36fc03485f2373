package res;

import com.valvirex.velmedex.R;

/** Colours that callers name here, each the aapt id of the resource of the same name. */
public final class ColorRes {
    public static final int defaultColor = R.color.defaultColor;
    public static final int iconTint = R.color.iconTint;
    public static final int radioSliderLineColor = R.color.radioSliderLineColor;
}
