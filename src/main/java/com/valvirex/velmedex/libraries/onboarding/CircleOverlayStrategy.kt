/*
 * Erases a circle centred on the target. Its radius is the overlay's hole radius when set, else
 * half the target's larger side plus the overlay padding.
 */
package com.valvirex.velmedex.libraries.onboarding

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point

internal class CircleOverlayStrategy(
    private val density: Float,
    private val viewHoleWidth: Int,
    private val viewHoleHeight: Int,
    private val paintEraser: Paint,
) : OverlayDrawStrategy {

    override fun draw(canvas: Canvas, overlay: Overlay, position: Point) {
        val radius = if (overlay.holeRadius != Overlay.NOT_SET) {
            overlay.holeRadius
        } else {
            maxOf(viewHoleWidth, viewHoleHeight) / 2 + (overlay.paddingDp * density).toInt()
        }
        val centerX = position.x + (viewHoleWidth / 2) + overlay.holeOffsetStart
        val centerY = position.y + (viewHoleHeight / 2) + overlay.holeOffsetTop
        canvas.drawCircle(centerX.toFloat(), centerY.toFloat(), radius.toFloat(), paintEraser)
    }
}
