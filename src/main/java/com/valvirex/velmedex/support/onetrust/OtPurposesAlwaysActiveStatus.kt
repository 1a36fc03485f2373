/*
 * Holds the typeface key, font size and optional colour for the always-active status text.
 */
package com.valvirex.velmedex.support.onetrust

data class OtPurposesAlwaysActiveStatus(
    val typeFaceKey: String,
    val fontSize: Int,
    val textColor: String?
)
