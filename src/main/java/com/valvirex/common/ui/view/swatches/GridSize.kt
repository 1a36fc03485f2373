/*
 * Chooses between the two swatch layouts; DOUBLE_GRID is declared first, so ordinal zero is the
 * double grid.
 */
package com.valvirex.common.ui.view.swatches

/**
 * Enum class to represent the grid size of the swatch options.
 *
 * This enum is used to specify whether the swatches should be arranged
 * in a single grid or a double grid layout.
 */
enum class GridSize {
    DOUBLE_GRID, // Represents a double grid layout
    SINGLE_GRID  // Represents a single grid layout
}
