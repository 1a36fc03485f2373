package app.scrollable

import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.rememberOverscrollEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.LayoutDirection
import app.scrollable.f_2

object ScrollableDefaults {
    /**
     * Returns the default [f_2] instance.
     */
    fun a(): f_2 {
        return f_2.a.a()
    }

    /**
     * Create a [FlingBehavior] that defines the scroll curves used during flings. This is
     * done by defining a decay animation using [rememberSplineBasedDecay].
     */
    @Composable
    fun flingBehavior(): FlingBehavior {
        val decay = rememberSplineBasedDecay<Float>()
        // Keyed on decay, so the same DefaultFlingBehavior survives recomposition and is rebuilt
        // only when a new decay instance is returned.
        return remember(decay) { DefaultFlingBehavior(decay) }
    }

    /**
     * Create and remember the default [OverscrollEffect] for scrollable contents.
     */
    @Composable
    fun overscrollEffect(): OverscrollEffect {
        return rememberOverscrollEffect()
    }

    /**
     * Horizontal scrolling in RTL keeps [reverseScrolling]; every other case inverts it.
     */
    internal fun reverseDirection(
        layoutDirection: LayoutDirection,
        orientation: Orientation,
        reverseScrolling: Boolean
    ): Boolean {
        val isRtl = layoutDirection == LayoutDirection.Rtl
        val isHorizontal = orientation != Orientation.Vertical
        // Vertical with LTR and reverseScrolling false gives true; horizontal RTL with false stays
        // false.
        val reverseDirection = if (isRtl && isHorizontal) {
            reverseScrolling
        } else {
            !reverseScrolling
        }

        return reverseDirection
    }
}
