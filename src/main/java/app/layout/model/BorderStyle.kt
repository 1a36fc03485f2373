/*
 * Closed set of two border line styles, solid or dashed, so a when over them can be exhaustive.
 */
package app.layout.model

sealed interface BorderStyle {
    object Solid : BorderStyle

    object Dashed : BorderStyle
}
