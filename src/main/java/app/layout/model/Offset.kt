package app.layout.model

/**
 * Shift of a view from its place, in dp.
 */
data class Offset(
    val x: Int = 0,
    val y: Int = 0
)
