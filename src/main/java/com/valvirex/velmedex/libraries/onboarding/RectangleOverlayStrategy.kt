/*
 * Erases the target's bounds, grown on every side by the overlay padding.
 */
package com.valvirex.velmedex.libraries.onboarding

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point

internal class RectangleOverlayStrategy(
    private val density: Float,
    private val viewHoleWidth: Int,
    private val viewHoleHeight: Int,
    private val paintEraser: Paint,
) : OverlayDrawStrategy {

    override fun draw(canvas: Canvas, overlay: Overlay, position: Point) {
        // The padding is converted to pixels and kept as a Float, so fractional padding is not
        // rounded.
        val padding = overlay.paddingDp * density
        val left = position.x + overlay.holeOffsetStart - padding
        val top = position.y + overlay.holeOffsetTop - padding
        // Example: a 100 by 40 target at (10, 20), no offsets, 8 dp padding at density 2, so 16
        // px. The rect runs from (-6, 4) to (126, 76).
        canvas.drawRect(left, top, left + viewHoleWidth + 2 * padding, top + viewHoleHeight + 2 * padding, paintEraser)
    }
}
