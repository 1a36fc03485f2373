package designsystem;

/** Fonts that callers name here, each the aapt id of a font resource. */
public final class Fonts {
    public static final int brTitle = R.font.br_title;
}
