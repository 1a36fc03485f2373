package res;

import com.valvirex.velmedex.R;

/** Text appearances that callers name here, each the aapt id of the resource of the same name. */
public final class TextAppearance {
    public static final int buttonText = R.style.buttonText;
    public static final int radioLabel = R.style.radioLabel;
    public static final int radioLabelAT = R.style.radioLabelAT;
    public static final int radioLabelHighlighted = R.style.radioLabelHighlighted;
    public static final int radioLabelSelectedAT = R.style.radioLabelSelectedAT;
    public static final int radioTitle = R.style.radioTitle;
}
