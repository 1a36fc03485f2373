/*
 * Holds the description's typeface key and font size, with a text colour that may be null.
 */
package com.valvirex.velmedex.support.onetrust

data class OtDescription(
    val typeFaceKey: String,
    val fontSize: Int,
    val textColor: String?
)
