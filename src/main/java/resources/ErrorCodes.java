/*
 * Each field holds a string resource id, not the text. The message is looked up in the current
 * locale where it is shown, through getString or a view's setText.
 */
package resources;

/** Error messages the form validators name here, each the aapt id of the string of the same name. */
public final class ErrorCodes {
    public static final int cardNumberFormat = R.string.cardNumberFormat;
    public static final int cardNumberInvalid = R.string.cardNumberInvalid;
    public static final int cardNumberRejected = R.string.cardNumberRejected;
    public static final int cvvLengthFour = R.string.cvvLengthFour;
    public static final int firstNameRequired = R.string.firstNameRequired;
    public static final int invalidEmail = R.string.invalidEmail;
    public static final int invalidNameError = R.string.invalidNameError;
    public static final int invalidZipCodeError = R.string.invalidZipCodeError;
    public static final int lastNameTooShort = R.string.lastNameTooShort;
    public static final int letterAndDigit = R.string.letterAndDigit;
    public static final int minimumLength = R.string.minimumLength;
    public static final int noSpecialCharacters = R.string.noSpecialCharacters;
    public static final int phoneNumber = R.string.phoneNumber;
    /**
     * required is a generic message whose name carries no field, while firstNameRequired and
     * zipCodeRequired name their field. Both kinds sit side by side here.
     */
    public static final int required = R.string.required;
    public static final int zipCodeInvalid = R.string.zipCodeInvalid;
    public static final int zipCodeRequired = R.string.zipCodeRequired;
}
