/*
 * Buttons section of the preference-center theme, holding only the confirm-choices button style.
 */
package com.valvirex.velmedex.support.onetrust

data class OtButtons(
    val confirmMyChoice: OtConfirmMyChoice,
)
