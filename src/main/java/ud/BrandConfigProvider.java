package ud;

import com.valvirex.velmedex.R;

/** Styles that callers name here, each the aapt id of the style of the same meaning. */
public final class BrandConfigProvider {
    public static final int boldTitleStyle = R.style.TextAppearance_promoBanner_Bold;
    public static final int regularTitleStyle = R.style.TextAppearance_promoBanner_Regular;
}
