/*
 * Light and dark URLs; light is required and dark is optional.
 */
package app.layout.model

data class ThemeUrlModel(
    val light: String,
    val dark: String?
)
