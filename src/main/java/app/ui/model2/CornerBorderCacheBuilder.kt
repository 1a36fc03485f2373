package app.ui.model2

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect

/**
 * Builds a cacheable drawing operation for corner borders with the specified stroke widths, colors,
 * radius, and path effect.
 *
 * @param widths A list of four floats representing the widths of the borders on each side
 * (top, right, bottom, and left).
 * @param color The color of the borders.
 * @param radius The radius of the corners for rounded corners.
 * @param pathEffect A path effect to apply to the borders (e.g., dashing).
 *
 * @constructor Creates a function that can be invoked on a [CacheDrawScope] to build a [DrawResult].
 */
internal class CornerBorderCacheBuilder(
    private val widths: List<Float>,
    private val color: Color,
    private val radius: Float,
    private val pathEffect: PathEffect,
) : (CacheDrawScope) -> DrawResult {

    /**
     * Compose calls this again when size or state read here changes, building a fresh drawer.
     * Between calls, the same drawer is reused for each draw.
     */
    override fun invoke(scope: CacheDrawScope): DrawResult =
        scope.onDrawWithContent(CornerBorderDrawer(widths, color, radius, pathEffect))
}
