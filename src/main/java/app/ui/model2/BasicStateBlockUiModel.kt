/*
 * Holds one value per interaction state, requiring only the default.
 */
package app.ui.model2

data class BasicStateBlockUiModel<T>(
    val default: T,
    val pressed: T? = null,
    val hovered: T? = null,
    val focussed: T? = null,
    val disabled: T? = null
)
