/*
 * Implements the overlay draw strategy for targets that get no hole: it works out the target's
 * center but erases a circle with zero radius.
 */
package com.valvirex.velmedex.libraries.onboarding

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point

internal class NoHoleOverlayStrategy (
    private val viewHoleWidth: Int,
    private val viewHoleHeight: Int,
    private val paintEraser: Paint,
) : OverlayDrawStrategy {

    override fun draw(canvas: Canvas, overlay: Overlay, position: Point) {
        // A zero radius erases nothing, so no hole is drawn
        val radius = 0f
        // The center is the top-left position plus half the hole size, shifted by the overlay's
        // offsets; x 100, width 61 and offset 0 give 130, since 61 / 2 is 30 in integer math.
        val centerX = position.x + (viewHoleWidth / 2) + overlay.holeOffsetStart
        val centerY = position.y + (viewHoleHeight / 2) + overlay.holeOffsetTop
        canvas.drawCircle(centerX.toFloat(), centerY.toFloat(), radius, paintEraser)
    }
}
