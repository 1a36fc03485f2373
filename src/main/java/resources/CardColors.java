package resources;

/** Theme colours of the promo cards: attributes as aapt ids. */
public final class CardColors {
    /** The theme's background colour, used when a card names no colour of its own. */
    public static final int BACKGROUND = android.R.attr.colorBackground;
}
