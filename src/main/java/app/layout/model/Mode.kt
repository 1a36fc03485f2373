/*
 * Closed set of two singleton modes, so a when over them can be exhaustive.
 */
package app.layout.model

sealed interface Mode {
    object First : Mode

    object Second : Mode
}
