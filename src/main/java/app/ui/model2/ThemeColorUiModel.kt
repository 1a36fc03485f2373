/*
 * Holds optional light and dark color strings, both null by default.
 */
package app.ui.model2

data class ThemeColorUiModel(
    val light: String? = null,
    val dark: String? = null,
)
