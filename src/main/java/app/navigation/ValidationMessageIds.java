/*
 * Gives string resource ids names in this package, each field copied from R.string under the
 * resource's own name, so renaming a string breaks compilation here. Besides error messages, the
 * fields include headers, brand labels, status titles, a retry label and strings named as a phone
 * number and URLs.
 */
package app.navigation;

/** Strings that callers name here, each the aapt id of the resource of the same name. */
public final class ValidationMessageIds {
    /**
     * Fields are in ASCII order of name, which puts the three upper-case ones first.
     */
    public static final int ADD_EXTERNAL_ACCOUNT_HEADER = R.string.ADD_EXTERNAL_ACCOUNT_HEADER;
    public static final int MANAGE_EXTERNAL_ACCOUNT_HEADER = R.string.MANAGE_EXTERNAL_ACCOUNT_HEADER;
    public static final int TODAY = R.string.TODAY;
    /**
     * The confirmation title has two body strings, one with an amount and one without; the caller
     * picks which applies.
     */
    public static final int automatic_payments_confirmation_amount = R.string.automatic_payments_confirmation_amount;
    public static final int automatic_payments_confirmation_no_amount = R.string.automatic_payments_confirmation_no_amount;
    public static final int automatic_payments_confirmation_title = R.string.automatic_payments_confirmation_title;
    /**
     * Brand labels exist for At, Br and On; defaultBrandLabel sits apart under d.
     */
    public static final int brandLabelAt = R.string.brandLabelAt;
    public static final int brandLabelBr = R.string.brandLabelBr;
    public static final int brandLabelOn = R.string.brandLabelOn;
    public static final int checkOnlineUrl = R.string.checkOnlineUrl;
    public static final int defaultBrandLabel = R.string.defaultBrandLabel;
    public static final int exceedCurrentBalance = R.string.exceedCurrentBalance;
    public static final int firstNameRequiredError = R.string.firstNameRequiredError;
    public static final int invalidCharactersError = R.string.invalidCharactersError;
    public static final int invalidNameError = R.string.invalidNameError;
    public static final int invalidPhoneError = R.string.invalidPhoneError;
    public static final int invalidZipCodeError = R.string.invalidZipCodeError;
    public static final int lastNameMinLengthError = R.string.lastNameMinLengthError;
    public static final int minimumLengthError = R.string.minimumLengthError;
    public static final int paidStatusTitle = R.string.paidStatusTitle;
    public static final int phoneNumber = R.string.phoneNumber;
    public static final int privacyUrl = R.string.privacyUrl;
    public static final int processingStatusTitle = R.string.processingStatusTitle;
    public static final int requiredFieldError = R.string.requiredFieldError;
    public static final int termsUrl = R.string.termsUrl;
    public static final int tryAgain = R.string.tryAgain;
    public static final int unauthorized = R.string.unauthorized;
}
