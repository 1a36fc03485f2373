package app.ui.model2

import android.graphics.Rect
import android.view.View
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow

/**
 * The share of this node's area that lies inside the part of [view] visible on screen, from 0 to 1.
 * A detached or empty node, or a view not on screen, gives 0.
 */
internal fun LayoutCoordinates.visibleFraction(view: View): Float {
    val area = size.width.toFloat() * size.height.toFloat()
    if (!isAttached || area <= 0f) return 0f
    val visibleRect = Rect()
    if (!view.getGlobalVisibleRect(visibleRect)) return 0f
    val bounds = boundsInWindow()
    val width = minOf(bounds.right, visibleRect.right.toFloat()) - maxOf(bounds.left, visibleRect.left.toFloat())
    val height = minOf(bounds.bottom, visibleRect.bottom.toFloat()) - maxOf(bounds.top, visibleRect.top.toFloat())
    if (width <= 0f || height <= 0f) return 0f
    return (width * height / area).coerceIn(0f, 1f)
}
