/*
 * Two layout choices, double grid and single grid, as enum constants.
 */
package app.ui.model

enum class GridLayout{ DOUBLE_GRID, SINGLE_GRID }
