/*
 * Paints one solid color over whatever area it is given.
 */
package com.valvirex.velmedex.presentation.utils.compose.drawing

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter

class ColorPainter(
    private val color: Color
) : Painter() {

    /**
     * Unspecified size means the painter asks for no size of its own, so layout decides its bounds
     * and drawRect fills all of them.
     */
    override val intrinsicSize: Size = Size.Unspecified

    override fun DrawScope.onDraw() {
        drawRect(color)
    }

}
