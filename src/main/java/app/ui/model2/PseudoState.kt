/*
 * Holds which interaction states (pressed, focused, hovered or disabled) are active.
 */
package app.ui.model2

internal data class PseudoState constructor(
    val isPressed: Boolean = false,
    val isFocused: Boolean = false,
    val isHovered: Boolean = false,
    val isDisabled: Boolean = false
)
