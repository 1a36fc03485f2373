package resources;

/** Theme attributes that callers name here, each the aapt id of the attribute of the same name. */
public final class ColorTokens {
    public static final int radioButtonDefaultColor = R.attr.radioButtonDefaultColor;
    public static final int radioButtonLargeColor = R.attr.radioButtonLargeColor;
    public static final int radioButtonStroke = R.attr.radioButtonStroke;
    public static final int radioButtonUnselected = R.attr.radioButtonUnselected;
    public static final int radioButtonSelected = R.attr.radioButtonSelected;
}
