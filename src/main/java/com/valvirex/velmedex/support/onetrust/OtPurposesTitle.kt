/*
 * Holds the purposes title's typeface key and font size, with a text colour that may be null.
 */
package com.valvirex.velmedex.support.onetrust

data class OtPurposesTitle(
    val typeFaceKey: String,
    val fontSize: Int,
    val textColor: String?
)
