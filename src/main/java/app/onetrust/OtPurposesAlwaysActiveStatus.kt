/*
 * Style for the purposes always-active status label: typeface, size, color.
 */
package app.onetrust

data class OtPurposesAlwaysActiveStatus(
    val typeFaceKey: String,
    val fontSize: Int,
    val textColor: String?
)
