/*
 * Confirm-my-choice button style: typeface key, font size, resolved color string.
 */
package app.onetrust

data class OtConfirmMyChoice(
    val typeFaceKey: String,
    val fontSize: Int,
    val textColor: String?,
)
