/*
 * Groups the four styled sections the serializer places under BackgroundMapper.
 */
package app.onetrust

data class OtPreferenceCenterTheme(
    val summary: OneTrustSummary,
    val purposesTitle: OneTrustPurposesTitle,
    val purposesAlwaysActiveStatus: OtPurposesAlwaysActiveStatus,
    val buttons: OtButtons,
)
