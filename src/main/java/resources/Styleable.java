/*
 * Exposes two declare-styleable arrays, buttonPrimaryLoader and buttonStroke, with the attribute
 * indexes for each. The button views read their XML attributes by passing an array to
 * obtainStyledAttributes.
 */
package resources;

/** Styleable arrays and attribute indexes that callers name here, each the aapt value of the same declare-styleable. */
public final class Styleable {
    public static final int[] buttonPrimaryLoader = R.styleable.buttonPrimaryLoader;
    /**
     * buttonPrimaryLoaderText and buttonPrimaryLoaderTextSize index the array declared just above
     * them.
     */
    public static final int buttonPrimaryLoaderText = R.styleable.buttonPrimaryLoader_buttonPrimaryLoaderText;
    public static final int buttonPrimaryLoaderTextSize = R.styleable.buttonPrimaryLoader_buttonPrimaryLoaderTextSize;
    public static final int[] buttonStroke = R.styleable.buttonStroke;
    /**
     * The buttonStroke indexes from here down are only valid in a TypedArray obtained with the
     * buttonStroke array, not with buttonPrimaryLoader.
     */
    public static final int buttonStrokeText = R.styleable.buttonStroke_buttonStrokeText;
    public static final int buttonStrokeTextColor = R.styleable.buttonStroke_buttonStrokeTextColor;
    public static final int buttonStrokeTextStyle = R.styleable.buttonStroke_buttonStrokeTextStyle;
    /**
     * buttonStrokeFont is the index of an attribute, not a font id. The font id comes from reading
     * that attribute.
     */
    public static final int buttonStrokeFont = R.styleable.buttonStroke_buttonStrokeFont;
    public static final int buttonStrokeCornerRadius = R.styleable.buttonStroke_buttonStrokeCornerRadius;
    public static final int buttonStrokePaddingVertical = R.styleable.buttonStroke_buttonStrokePaddingVertical;
    public static final int buttonStrokeStrokeWidth = R.styleable.buttonStroke_buttonStrokeStrokeWidth;
    public static final int buttonStrokeStartIcon = R.styleable.buttonStroke_buttonStrokeStartIcon;
    public static final int buttonStrokeType = R.styleable.buttonStroke_buttonStrokeType;
}
