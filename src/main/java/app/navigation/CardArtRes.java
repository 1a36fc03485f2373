/*
 * Gives card-art drawable ids fixed names in this package. Each field copies its value from
 * R.drawable, so renaming or deleting a drawable breaks compilation here rather than at the
 * caller. Nothing here chooses among them; callers pick the field they need.
 */
package app.navigation;

/** Drawables that callers name here, each the aapt id of the resource of the same name. */
public final class CardArtRes {
    /**
     * The at, br, gap and on groups each hold four fields: Mastercard and Plcc, each numbered One
     * and Two.
     */
    public static final int atMastercardOne = R.drawable.at_mastercard_one;
    public static final int atMastercardTwo = R.drawable.at_mastercard_two;
    public static final int atPlccOne = R.drawable.at_plcc_one;
    public static final int atPlccTwo = R.drawable.at_plcc_two;
    public static final int brMastercardOne = R.drawable.br_mastercard_one;
    public static final int brMastercardTwo = R.drawable.br_mastercard_two;
    public static final int brPlccOne = R.drawable.br_plcc_one;
    public static final int brPlccTwo = R.drawable.br_plcc_two;
    /**
     * defaultCard is the only field outside those four groups.
     */
    public static final int defaultCard = R.drawable.default_card;
    public static final int gapMastercardOne = R.drawable.gap_mastercard_one;
    public static final int gapMastercardTwo = R.drawable.gap_mastercard_two;
    public static final int gapPlccOne = R.drawable.gap_plcc_one;
    public static final int gapPlccTwo = R.drawable.gap_plcc_two;
    public static final int onMastercardOne = R.drawable.on_mastercard_one;
    public static final int onMastercardTwo = R.drawable.on_mastercard_two;
    public static final int onPlccOne = R.drawable.on_plcc_one;
    public static final int onPlccTwo = R.drawable.on_plcc_two;
}
