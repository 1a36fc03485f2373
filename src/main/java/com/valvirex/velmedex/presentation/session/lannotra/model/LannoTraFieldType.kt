/*
 * Lists six form field kinds, including name, password, phone and email.
 */
package com.valvirex.velmedex.presentation.session.lannotra.model

enum class LannoTraFieldType {
    FIRST_NAME_FIELD,
    LAST_NAME_FIELD,
    PASSWORD_FIELD,
    PHONE_NUMBER_FIELD,
    PASSWORD_SIGN_IN_FIELD,
    EMAIL_FIELD
}
