package d20;

import com.valvirex.velmedex.R;

/** Text appearances that callers name here, each the aapt id of the resource of the same name. */
public final class TextAppearance {
    public static final int gpStyle = R.style.gpStyle;
    public static final int textRightAT = R.style.textRightAT;
    public static final int textRightDefault = R.style.textRightDefault;
    public static final int textRightDisabled = R.style.textRightDisabled;
    public static final int textRightDisabledAT = R.style.textRightDisabledAT;
    public static final int textRightDisabledGP = R.style.textRightDisabledGP;
    public static final int textRightEnabled = R.style.textRightEnabled;
    public static final int titleAT = R.style.titleAT;
    public static final int titleDefault = R.style.titleDefault;
    public static final int titleTinted = R.style.titleTinted;
}
