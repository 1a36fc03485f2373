/*
 * Pairs a required light-theme URL with an optional dark-theme URL.
 */
package app.ui.model2

data class ThemeUrlUiModel(
    val urlLight: String,
    val urlDark: String?,
)
