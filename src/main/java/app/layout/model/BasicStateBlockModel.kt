package app.layout.model

/**
 * Block of basic states styling options.
 *
 * Supports these states:
 * - default
 * - pressed
 * - hovered
 * - focussed
 * - disabled
 */
data class BasicStateBlockModel<T>(
    val default: T?,
    val pressed: T? = null,
    val hovered: T? = null,
    val focussed: T? = null,
    val disabled: T? = null
)
