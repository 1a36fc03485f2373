package app.ui.model2

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * Draws a dashed rounded rectangle stroke with the specified stroke width, corner radius, and color.
 *
 * @param strokeWidth The width of the stroke in pixels.
 * @param radius The corner radius in pixels, defining how rounded the corners of the rectangle will be.
 * @param color The color of the stroke.
 *
 * @constructor Creates a rounded stroke drawer with the given parameters.
 */
internal class RoundedStrokeDrawer(
    private val strokeWidth: Float,
    private val radius: Float,
    private val color: Color,
) : (ContentDrawScope) -> Unit {

    override fun invoke(scope: ContentDrawScope) {
        // Content is drawn first so the dashed stroke paints over it instead of being hidden.
        scope.drawContent()
        // Dashes are 10px on, 10px off from phase 0. Butt caps keep each dash exactly 10px. The
        // stroke is centred on the bounds, so half its width lies outside.
        scope.drawRoundRect(
            style = Stroke(
                width = strokeWidth,
                cap = StrokeCap.Butt,
                join = StrokeJoin.Miter,
                pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f),
            ),
            color = color,
            cornerRadius = CornerRadius(radius),
        )
    }
}
