package resources;

/** Fonts that callers name here, each the aapt id of the resource of the same name. */
public final class FontRes {
    public static final int buttonStrokeDefault = R.font.button_stroke_default;
}
