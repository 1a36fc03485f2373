/*
 * Each axis takes half of the leftover space and scales it by one plus the bias, so a bias of -1
 * yields 0 and a bias of 1 yields the whole leftover. The horizontal bias is negated for
 * right-to-left layouts, but the vertical bias never is.
 */
package layout

import mathutil.a_2
import w2.o_2
import w2.r_2
import androidx.compose.ui.unit.LayoutDirection

// A bias of -1 places the content at the start of the free space, 0 in the middle and 1 at the end.
data class BiasAlignment(
    private val horizontalBias: Float,
    private val verticalBias: Float
) : Alignment {
    override fun align(size: Long, space: Long, layoutDirection: LayoutDirection): Long {
        // This is half of the leftover space along the axis read with r_2.g. It goes negative when
        // size exceeds space, which shifts the content backwards.
        val centerX = (r_2.g(space) - r_2.g(size)) / 2f
        val centerY = (r_2.f(space) - r_2.f(size)) / 2f
        val resultBiasX = if (layoutDirection == LayoutDirection.Ltr) {
            horizontalBias
        } else {
            -1 * horizontalBias
        }
        // Both offsets pass through a_2.d and are then combined by o_2.a into a single Long
        // result.
        return o_2.a(
            a_2.d(centerX * (1 + resultBiasX)),
            a_2.d(centerY * (1 + verticalBias))
        )
    }

    override fun toString(): String {
        return "BiasAlignment(horizontalBias=$horizontalBias, verticalBias=$verticalBias)"
    }

    data class Horizontal(private val bias: Float) : Alignment.HorizontalAlignment {
        override fun align(size: Int, space: Int, layoutDirection: LayoutDirection): Int {
            val resultBias = if (layoutDirection == LayoutDirection.Ltr) bias else -1 * bias
            // Example: with space 100, size 40 and bias 1, Ltr gives 30 * 2 = 60. In Rtl the bias
            // becomes -1, so the result is 0.
            return a_2.d((space - size) / 2f * (1 + resultBias))
        }

        override fun toString(): String {
            return "Horizontal(bias=$bias)"
        }
    }

    data class Vertical(private val bias: Float) : Alignment.VerticalAlignment {
        override fun align(size: Int, space: Int): Int {
            return a_2.d((space - size) / 2f * (1 + bias))
        }

        override fun toString(): String {
            return "Vertical(bias=$bias)"
        }
    }
}
