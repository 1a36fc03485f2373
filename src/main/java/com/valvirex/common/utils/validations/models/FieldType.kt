/*
 * Names each validated form input and decides, per type, whether its validation error is
 * displayed.
 */
package com.valvirex.common.utils.validations.models

enum class FieldType {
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
    CANADA_ZIP_CODE,
    DAY_PHONE,
    OPTIONAL_DAY_PHONE,
    PAYMENT_CARD,
    PAYMENT_CARD_SYNCHRONY,
    PAYMENT_CARD_DATE,
    PAYMENT_CARD_CVV,
    PAYMENT_CARD_ADDRESS,
    SMS_CODE;

    /**
     * Only OPTIONAL_DAY_PHONE returns false, and any constant added later falls to the else branch
     * and shows errors.
     */
    fun isDisplayErrorEnable() = when (this) {
        OPTIONAL_DAY_PHONE -> false
        else -> true
    }
}
