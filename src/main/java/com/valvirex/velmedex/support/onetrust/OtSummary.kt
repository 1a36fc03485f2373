/*
 * Pairs a title style with a description style, and data-class equality compares both.
 */
package com.valvirex.velmedex.support.onetrust

data class OtSummary(
    val title: OtTitle,
    val description: OtDescription
)
