/*
 * Closed set of nine singleton anchors: start, center, end, top, bottom and the four corners,
 * matched exhaustively.
 */
package app.layout.model

sealed interface Position {
    object StartPosition : Position
    object CenterPosition : Position
    object EndPosition : Position
    object TopPosition : Position
    object BottomPosition : Position
    object TopStartPosition : Position
    object TopEndPosition : Position
    object BottomStartPosition : Position
    object BottomEndPosition : Position
}
