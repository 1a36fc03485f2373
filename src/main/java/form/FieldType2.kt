/*
 * Lists the kinds of form field and says whether a field may show a validation error.
 */
package form

enum class FieldType2 {
    FIRST_NAME_REGISTER,
    FIRST_NAME,
    LAST_NAME,
    PASSWORD,
    MATCH_PASSWORD,
    EMAIL,
    ADDRESS_LINE_1,
    CITY,
    STATE,
    ZIP_CODE,
    DAY_PHONE,
    OPTIONAL_DAY_PHONE,
    PAYMENT_CARD,
    PAYMENT_CARD_SYNCHRONY,
    PAYMENT_CARD_DATE,
    PAYMENT_CARD_CVV,
    PAYMENT_CARD_ADDRESS,
    SMS_CODE;

    /**
     * Only OPTIONAL_DAY_PHONE returns false. Every other value, through the else branch, returns
     * true.
     */
    fun isDisplayErrorEnable(): Boolean {
        return when (this) {
            FieldType2.OPTIONAL_DAY_PHONE -> false
            else -> true
        }
    }
}
