/*
 * Nests the summary, purposes title, always-active status and buttons into one immutable theme
 * value.
 */
package com.valvirex.velmedex.support.onetrust

data class OtPreferenceCenterTheme(
    val summary: OtSummary,
    val purposesTitle: OtPurposesTitle,
    val purposesAlwaysActiveStatus: OtPurposesAlwaysActiveStatus,
    val buttons: OtButtons
)
