package app.ui.model2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import kotlin.math.min

/**
 * Responsible for drawing the borders on each side of a component, joined by rounded corners.
 *
 * This class handles the drawing of straight lines and rounded corners with arcs on specified widths and radii.
 *
 * @param widths A list of four floats representing the widths of the borders on each side
 * (top, right, bottom, and left).
 * @param color The color of the borders.
 * @param radius The radius of the corners for the rounded corners.
 * @param pathEffect A path effect to apply to the borders (e.g., dashing).
 *
 * @constructor Creates a CornerBorderDrawer with the given parameters.
 */
internal class CornerBorderDrawer(
    private val widths: List<Float>,
    private val color: Color,
    private val radius: Float,
    private val pathEffect: PathEffect,
): (ContentDrawScope) -> Unit  {

    /**
     * widths needs at least four entries ordered top, right, bottom, left; fewer throws
     * IndexOutOfBoundsException during drawing.
     */
    override fun invoke(scope: ContentDrawScope) {
        drawCorner(scope)
    }

    /**
     * Draws all parts for the corners.
     */
    private fun drawCorner(scope: ContentDrawScope) {
        // Each stroke is inset by half its own width so it stays inside the bounds, and straight
        // lines stop short by radius to leave room for the arcs. Example: width 100, radius 8, all
        // widths 2: the top line runs x 9 to 91 at y 1. The top-right arc box starts at x 83, y 1,
        // size 16, so its top meets the line at x 91.
        val width = scope.size.width
        // Side lines with width 0 are drawn transparent. Arcs always use color, stroked with the
        // thinner of their two adjoining side widths.
        val height = scope.size.height
        // Content goes first so the border paints on top of it.
        scope.drawContent()

        // Top
        scope.drawLine(
            color = if (widths[0] > 0f) { color } else { Color.Transparent },
            start = Offset(radius + widths[3] / 2, widths[0] / 2),
            end = Offset(width - radius - widths[1] / 2, widths[0] / 2),
            strokeWidth = widths[0],
            cap = StrokeCap.Butt,
            pathEffect = pathEffect,
        )
        // Top-right
        scope.drawArc(
            color = color,
            startAngle = 270f,
            sweepAngle = 90f,
            useCenter = false,
            topLeft = Offset(width - radius * 2 - widths[1] / 2, widths[0] / 2),
            size = Size(radius * 2, radius * 2),
            style = Stroke(
                width = min(widths[0], widths[1]),
                cap = StrokeCap.Butt,
                join = StrokeJoin.Miter,
                pathEffect = pathEffect,
            ),
        )

        // Right
        scope.drawLine(
            color = if (widths[1] > 0f) { color } else { Color.Transparent },
            start = Offset(width - widths[1] / 2, radius),
            end = Offset(width - widths[1] / 2, height - radius),
            strokeWidth = widths[1],
            cap = StrokeCap.Butt,
            pathEffect = pathEffect,
        )
        // Bottom-right
        scope.drawArc(
            color = color,
            startAngle = 0f,
            sweepAngle = 90f,
            useCenter = false,
            topLeft = Offset(width - radius * 2 - widths[1] / 2, height - radius * 2 - widths[2] / 2),
            size = Size(radius * 2, radius * 2),
            style = Stroke(
                width = min(widths[1], widths[2]),
                cap = StrokeCap.Butt,
                join = StrokeJoin.Miter,
                pathEffect = pathEffect,
            ),
        )

        // Bottom
        scope.drawLine(
            color = if (widths[2] > 0f) { color } else { Color.Transparent },
            start = Offset(width - radius - widths[1] / 2, height - widths[2] / 2),
            end = Offset(radius + widths[3] / 2, height - widths[2] / 2),
            strokeWidth = widths[2],
            cap = StrokeCap.Butt,
            pathEffect = pathEffect,
        )
        // Bottom-left
        scope.drawArc(
            color = color,
            startAngle = 90f,
            sweepAngle = 90f,
            useCenter = false,
            topLeft = Offset(widths[3] / 2, height - radius * 2 - widths[2] / 2),
            size = Size(radius * 2, radius * 2),
            style = Stroke(
                width = min(widths[2], widths[3]),
                cap = StrokeCap.Butt,
                join = StrokeJoin.Miter,
                pathEffect = pathEffect,
            ),
        )

        // Left
        scope.drawLine(
            color = if (widths[3] > 0f) { color } else { Color.Transparent },
            start = Offset(widths[3] / 2, height - radius),
            end = Offset(widths[3] / 2, radius),
            strokeWidth = widths[3],
            cap = StrokeCap.Butt,
            pathEffect = pathEffect,
        )
        // Top-left
        scope.drawArc(
            color = color,
            startAngle = 180f,
            sweepAngle = 90f,
            useCenter = false,
            topLeft = Offset(widths[3] / 2, widths[0] / 2),
            size = Size(radius * 2, radius * 2),
            style = Stroke(
                width = min(widths[3], widths[0]),
                cap = StrokeCap.Butt,
                join = StrokeJoin.Miter,
                pathEffect = pathEffect,
            ),
        )
    }
}
