package uicomponent

import animation.p_2
import rowcolumn.v_2
import w2.h_2

internal class PaddingToInsetsMapper : (p_2) -> v_2? {
    override fun invoke(it: p_2): v_2? {
        val zero = 0.0f
        // Null is returned only when all four sides match zero under h_2.l. Any other padding
        // keeps its four sides in f, g, h, i order.
        return if (h_2.l(h_2.i(it.f()), h_2.i(zero)) &&
            h_2.l(h_2.i(it.g()), h_2.i(zero)) &&
            h_2.l(h_2.i(it.h()), h_2.i(zero)) &&
            h_2.l(h_2.i(it.i()), h_2.i(zero))
        ) {
            null
        } else {
            androidx.compose.foundation.layout.v_2.d(
                h_2.i(it.f()),
                h_2.i(it.g()),
                h_2.i(it.h()),
                h_2.i(it.i()),
            )
        }
    }

    companion object {
        val TO_INSETS = PaddingToInsetsMapper()
    }
}
