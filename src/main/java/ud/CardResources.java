/*
 * Holds twenty string ids for card names as int constants whose field names match the resource
 * names exactly.
 */
package ud;

import com.valvirex.velmedex.R;

/** Strings that callers name here, each the aapt id of the resource of the same name. */
public final class CardResources {
    /**
     * Each value is an id. getString turns it into text in the current locale, so these constants
     * carry no text themselves.
     */
    public static final int NAME_AMEX = R.string.NAME_AMEX;
    public static final int NAME_AT_CBCC = R.string.NAME_AT_CBCC;
    /**
     * The PLCC names come in two sets of four, one per infix, each covering AT, BR, GAP and ON. A
     * caller choosing a name must pick the set as well as the suffix.
     */
    public static final int NAME_BARCLAYS_AT_PLCC = R.string.NAME_BARCLAYS_AT_PLCC;
    public static final int NAME_BARCLAYS_BR_PLCC = R.string.NAME_BARCLAYS_BR_PLCC;
    public static final int NAME_BARCLAYS_GAP_PLCC = R.string.NAME_BARCLAYS_GAP_PLCC;
    public static final int NAME_BARCLAYS_ON_PLCC = R.string.NAME_BARCLAYS_ON_PLCC;
    public static final int NAME_BR_CBCC = R.string.NAME_BR_CBCC;
    public static final int NAME_DINERS = R.string.NAME_DINERS;
    public static final int NAME_DISCOVER = R.string.NAME_DISCOVER;
    public static final int NAME_GAP_CBCC = R.string.NAME_GAP_CBCC;
    public static final int NAME_JCB = R.string.NAME_JCB;
    public static final int NAME_MASTERCARD = R.string.NAME_MASTERCARD;
    public static final int NAME_ON_CBCC = R.string.NAME_ON_CBCC;
    public static final int NAME_SYPI_AT_PLCC = R.string.NAME_SYPI_AT_PLCC;
    public static final int NAME_SYPI_BR_PLCC = R.string.NAME_SYPI_BR_PLCC;
    public static final int NAME_SYPI_GAP_PLCC = R.string.NAME_SYPI_GAP_PLCC;
    public static final int NAME_SYPI_ON_PLCC = R.string.NAME_SYPI_ON_PLCC;
    public static final int NAME_UNION_PAY = R.string.NAME_UNION_PAY;
    public static final int NAME_UNKNOWN = R.string.NAME_UNKNOWN;
    public static final int NAME_VISA = R.string.NAME_VISA;
}
