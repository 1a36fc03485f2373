/*
 * Holds the title's typeface key and font size, with a text colour that may be null.
 */
package com.valvirex.velmedex.support.onetrust

data class OtTitle(
    val typeFaceKey: String,
    val fontSize: Int,
    val textColor: String?
)
