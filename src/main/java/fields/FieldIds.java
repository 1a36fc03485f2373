package fields;

import com.valvirex.velmedex.R;

/** View ids that callers name here, each the aapt id of the resource of the same name. */
public final class FieldIds {
    public static final int ADDRESS_LINE_1 = R.id.ADDRESS_LINE_1;
    public static final int EMAIL = R.id.EMAIL;
    public static final int FIRST_NAME_REGISTER = R.id.FIRST_NAME_REGISTER;
    public static final int LAST_NAME = R.id.LAST_NAME;
    public static final int MATCH_PASSWORD = R.id.MATCH_PASSWORD;
    public static final int OPTIONAL_DAY_PHONE = R.id.OPTIONAL_DAY_PHONE;
    public static final int PASSWORD = R.id.PASSWORD;
}
