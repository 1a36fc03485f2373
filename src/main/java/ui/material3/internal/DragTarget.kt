/*
 * Receives each new drag position; callers without a velocity pass nothing and get zero.
 */
package ui.material3.internal

internal interface DragTarget {

    fun dragTo(newOffset: Float, lastKnownVelocity: Float = 0f)
}
