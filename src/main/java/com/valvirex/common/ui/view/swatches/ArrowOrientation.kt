/*
 * Lists the only two arrow directions this package distinguishes, so a when over it needs just
 * these two branches.
 */
package com.valvirex.common.ui.view.swatches

/**
 * Enum class to represent the orientation of an arrow.
 *
 * This enum is used to specify the direction an arrow is pointing.
 */
enum class ArrowOrientation {
    ARROW_LEFT, // Represents an arrow pointing to the left
    ARROW_RIGHT // Represents an arrow pointing to the right
}
