/*
 * Holds resource ids under short names, for callers that cannot or should not reach R directly.
 * Each field stores the id, not the value, so reading the colour, text or image still needs a
 * Resources or Context.
 */
package config.environment;

import com.valvirex.velmedex.R;

/** Colours, drawables, strings that callers name here, each the aapt id of the resource of the same name. */
public final class ResourceIds {
    /**
     * The only colour; the other fields are strings, then drawables.
     */
    public static final int favoritesColor = R.color.favoritesColor;
    public static final int labelAt = R.string.labelAt;
    public static final int labelBr = R.string.labelBr;
    public static final int labelBrFactory = R.string.labelBrFactory;
    public static final int labelGp = R.string.labelGp;
    public static final int labelGpFactory = R.string.labelGpFactory;
    public static final int labelOn = R.string.labelOn;
    public static final int nameAt = R.string.nameAt;
    public static final int nameBr = R.string.nameBr;
    public static final int nameGp = R.string.nameGp;
    public static final int nameOn = R.string.nameOn;
    /**
     * The drawable ids start here and run to the end of the class.
     */
    public static final int resBrFactory = R.drawable.res_br_factory;
    public static final int resDefault = R.drawable.res_default;
    public static final int resGp = R.drawable.res_gp;
    public static final int resOn = R.drawable.res_on;
}
