/*
 * Lists the form field kinds that validation handles, and gives for each kind the icon shown when
 * the field is valid and whether its error text may be displayed.
 */
package com.valvirex.wallet.barclays.app.presentation.common.forms.validations

import androidx.annotation.Keep
import navigation.DrawableIds

@Keep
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
    DAY_PHONE,
    OPTIONAL_DAY_PHONE,
    PAYMENT_CARD,
    PAYMENT_CARD_DATE,
    PAYMENT_CARD_CVV,
    PAYMENT_CARD_ADDRESS;

    val validFieldIcon: Int
        get() =
            when (this) {
                // Only PASSWORD and EMAIL get an icon; 0 stands for no icon.
                PASSWORD, EMAIL -> DrawableIds.validFieldIcon
                else -> 0
            }

    val isDisplayErrorEnable: Boolean
        get() =
            when (this) {
                // OPTIONAL_DAY_PHONE is the one kind whose errors stay hidden.
                OPTIONAL_DAY_PHONE -> false
                else -> true
            }
}
