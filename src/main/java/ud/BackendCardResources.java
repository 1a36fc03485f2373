/*
 * Holds fifteen card icon drawable ids and one string id as int constants.
 */
package ud;

import com.valvirex.velmedex.R;

/** Drawables, strings that callers name here, each the aapt id of the resource of the same name. */
public final class BackendCardResources {
    /**
     * The upper case field names are the resource names in capitals. To find the file, lower the
     * case of everything after ICON_ and prefix icon_.
     */
    public static final int ICON_AMEX = R.drawable.icon_amex;
    public static final int ICON_ATHLETA_CBCC = R.drawable.icon_athleta_cbcc;
    public static final int ICON_ATHLETA_PLCC = R.drawable.icon_athleta_plcc;
    public static final int ICON_BR_CBCC = R.drawable.icon_br_cbcc;
    public static final int ICON_BR_PLCC = R.drawable.icon_br_plcc;
    public static final int ICON_DEFAULT = R.drawable.icon_default;
    public static final int ICON_DINERS = R.drawable.icon_diners;
    public static final int ICON_DISCOVER = R.drawable.icon_discover;
    public static final int ICON_GAP_CBCC = R.drawable.icon_gap_cbcc;
    public static final int ICON_GAP_PLCC = R.drawable.icon_gap_plcc;
    public static final int ICON_JCB = R.drawable.icon_jcb;
    public static final int ICON_MASTERCARD = R.drawable.icon_mastercard;
    public static final int ICON_ON_CBCC = R.drawable.icon_on_cbcc;
    public static final int ICON_ON_PLCC = R.drawable.icon_on_plcc;
    public static final int ICON_VISA = R.drawable.icon_visa;
    /**
     * promoDetailText is a string id, not a drawable. It is read with getString, while the ICON_
     * constants go to drawable loaders.
     */
    public static final int promoDetailText = R.string.promoDetailText;
}
