/*
 * Closed set of two border line styles: solid or dashed.
 */
package app.ui.model2

sealed interface BorderStyle {

    object Solid : BorderStyle

    object Dashed : BorderStyle
}
