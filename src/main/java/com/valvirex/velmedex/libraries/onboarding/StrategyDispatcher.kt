/*
 * Picks the overlay draw strategy for a style and hands it the target size, the screen density
 * and the paint that erases the hole.
 */
package com.valvirex.velmedex.libraries.onboarding

import android.graphics.Paint

internal class StrategyDispatcher(
    private val density: Float,
    private val viewHoleWidth: Int,
    private val viewHoleHeight: Int,
    private val paintEraser: Paint,
) {

    fun getStrategy(style: Overlay.Style): OverlayDrawStrategy {
        return when (style) {
            Overlay.Style.CIRCLE -> CircleOverlayStrategy(density, viewHoleWidth, viewHoleHeight, paintEraser)
            Overlay.Style.RECTANGLE -> RectangleOverlayStrategy(density, viewHoleWidth, viewHoleHeight, paintEraser)
            Overlay.Style.NO_HOLE -> NoHoleOverlayStrategy(viewHoleWidth, viewHoleHeight, paintEraser)
        }
    }
}
