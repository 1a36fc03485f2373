package app.ui.model2

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.Color

/**
 * Builds a cacheable drawing operation for a rounded stroke border with the specified stroke width,
 * radius, and color.
 *
 * @param strokeWidth The width of the stroke in pixels.
 * @param radius The corner radius in pixels, determining the roundness of the corners.
 * @param color The color of the stroke.
 *
 * @constructor Creates a function that can be invoked on a [CacheDrawScope] to build a [DrawResult].
 */
internal class RoundedStrokeCacheBuilder(
    private val strokeWidth: Float,
    private val radius: Float,
    private val color: Color,
) : (CacheDrawScope) -> DrawResult {

    /**
     * Compose calls this again when size or state read here changes; otherwise the same drawer is
     * reused across draws without rebuilding.
     */
    override fun invoke(scope: CacheDrawScope): DrawResult =
        scope.onDrawWithContent(RoundedStrokeDrawer(strokeWidth, radius, color))
}
