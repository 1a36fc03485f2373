/*
 * Implements DraggableAnchors over a map from each state to its position. A missing state or an
 * empty map yields NaN or null rather than throwing. Both closest-anchor searches scan every
 * entry.
 */
package ui.material3.internal

import kotlin.math.abs

internal class MapDraggableAnchors<T>(private val anchors: Map<T, Float>) : DraggableAnchors<T> {

    override fun positionOf(value: T) = anchors[value] ?: Float.NaN

    override fun hasAnchorFor(value: T) = anchors.containsKey(value)

    /**
     * Example: with A=0 and B=100, position 40 gives A, at distance 40 against 60. Ties go to the
     * first entry in the map's iteration order.
     */
    override fun closestAnchor(position: Float): T? =
        anchors.minByOrNull { abs(position - it.value) }?.key

    override fun minAnchor() = anchors.values.minOrNull() ?: Float.NaN

    override fun maxAnchor() = anchors.values.maxOrNull() ?: Float.NaN

    override fun closestAnchor(
        position: Float,
        searchUpwards: Boolean,
    ): T? {
        // Anchors lying on the other side of the search direction count as infinitely far away
        return anchors.minByOrNull { (_, anchorPosition) ->
            val distance = if (searchUpwards) anchorPosition - position else position - anchorPosition
            // Example: with A=0 and B=100, position 40 searching upwards gives B, since A's
            // distance becomes infinite. If every anchor lies behind, all distances are infinite
            // and the first entry wins.
            if (distance < 0f) Float.POSITIVE_INFINITY else distance
        }?.key
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MapDraggableAnchors<*>) return false
        return anchors == other.anchors
    }

    override fun hashCode(): Int = anchors.hashCode() * 31

    override fun toString(): String = "MapDraggableAnchors($anchors)"
}
