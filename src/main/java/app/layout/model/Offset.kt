package app.layout.model

/**
 * Shift of an element in whole dp along x and y.
 */
data class Offset(
    val x: Int,
    val y: Int
)
