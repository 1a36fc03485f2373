/*
 * Groups a typeface key, integer font size and a text colour string that may be null.
 */
package com.valvirex.velmedex.support.onetrust

data class OtConfirmMyChoice(
    val typeFaceKey: String,
    val fontSize: Int,
    val textColor: String?
)
