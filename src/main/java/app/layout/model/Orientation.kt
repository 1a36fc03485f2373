/*
 * Sealed pair of singleton objects for horizontal and vertical orientation.
 */
package app.layout.model

sealed interface Orientation {
    object HorizontalOrientation : Orientation
    object VerticalOrientation : Orientation
}
