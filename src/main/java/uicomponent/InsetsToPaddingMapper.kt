package uicomponent

import animation.p_2
import rowcolumn.v_2

internal class InsetsToPaddingMapper : (v_2?) -> p_2 {
    /**
     * Null input gives zero on all sides; all four sides take the same it.c() value.
     */
    override fun invoke(it: v_2?): p_2 {
        return p_2(
            it?.c() ?: 0.0f,
            it?.c() ?: 0.0f,
            it?.c() ?: 0.0f,
            it?.c() ?: 0.0f
        )
    }

    companion object {
        val TO_PADDING = InsetsToPaddingMapper()
    }
}
