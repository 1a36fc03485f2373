/*
 * Draws the hole of an overlay onto the mask canvas, one strategy per overlay style.
 */
package com.valvirex.velmedex.libraries.onboarding

import android.graphics.Canvas
import android.graphics.Point

internal interface OverlayDrawStrategy {
    /**
     * position is the target's top-left corner on screen.
     */
    fun draw(canvas: Canvas, overlay: Overlay, position: Point)
}
