/*
 * Four directions, each with its own branch in PositionCalculator's offset functions.
 */
package obreza

internal enum class Direction {
    LEFT, UP, RIGHT, DOWN
}
