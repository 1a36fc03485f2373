/*
 * Wraps a single default value of any type, with no per-state variants.
 */
package app.ui.model2

data class StatelessStyleUiModel<T>(
    val default: T
)
