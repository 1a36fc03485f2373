/*
 * Declares a sealed marker type for the entries a layout node lists as rows.
 */
package app.ui.model2

sealed interface LayoutChild
