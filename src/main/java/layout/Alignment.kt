/*
 * Declares how content is positioned within free space: a two-axis align over packed Long size and
 * space values, plus single-axis variants that take Int values, of which only the horizontal one
 * receives a layout direction. The companion supplies ready-made BiasAlignment instances, with
 * biases of -1, 0 and 1 picking start, center and end on each axis.
 */
package layout

import androidx.compose.ui.unit.LayoutDirection

interface Alignment {

    fun align(size: Long, space: Long, layoutDirection: LayoutDirection): Long

    interface HorizontalAlignment {

        /**
         * Takes the layout direction so that an implementation can mirror start and end for
         * right-to-left layouts.
         */
        fun align(size: Int, space: Int, layoutDirection: LayoutDirection): Int
    }

    interface VerticalAlignment {

        fun align(size: Int, space: Int): Int
    }

    companion object {

        val TopStart: Alignment = BiasAlignment(-1.0f, -1.0f)

        val TopCenter: Alignment = BiasAlignment(0.0f, -1.0f)

        val TopEnd: Alignment = BiasAlignment(1.0f, -1.0f)

        val CenterStart: Alignment = BiasAlignment(-1.0f, 0.0f)

        val Center: Alignment = BiasAlignment(0.0f, 0.0f)

        val CenterEnd: Alignment = BiasAlignment(1.0f, 0.0f)

        val BottomStart: Alignment = BiasAlignment(-1.0f, 1.0f)

        val BottomCenter: Alignment = BiasAlignment(0.0f, 1.0f)

        val BottomEnd: Alignment = BiasAlignment(1.0f, 1.0f)

        val HorizontalStart: VerticalAlignment = BiasAlignment.Vertical(-1.0f)

        val HorizontalCenter: VerticalAlignment = BiasAlignment.Vertical(0.0f)

        val HorizontalEnd: VerticalAlignment = BiasAlignment.Vertical(1.0f)

        val VerticalTop: HorizontalAlignment = BiasAlignment.Horizontal(-1.0f)

        val VerticalCenter: HorizontalAlignment = BiasAlignment.Horizontal(0.0f)

        val VerticalBottom: HorizontalAlignment = BiasAlignment.Horizontal(1.0f)
    }
}
