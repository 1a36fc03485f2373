/*
 * Light and dark color strings, both optional and defaulting to null.
 */
package app.layout.model

data class ThemeColorModel(
    val light: String? = null,
    val dark: String? = null
)
