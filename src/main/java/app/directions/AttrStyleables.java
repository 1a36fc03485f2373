package app.directions;

import com.valvirex.velmedex.R;

/** Styleable arrays that callers name here, each the aapt value of the declare-styleable of the same purpose. */
public final class AttrStyleables {
    /** Index 0: selected background, index 1: unselected background. */
    public static final int[] threeButtonToggleAttrs = R.styleable.ThreeButtonToggle;
}
