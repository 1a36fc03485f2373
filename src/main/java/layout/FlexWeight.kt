package layout

import hk0.g_2

interface FlexWeight : g_2.b_2 {
    /**
     * All implementations report the companion Key, so they share one key.
     */
    override val key: g_2.c_2<*>
        get() = FlexWeight

    val weight: Float

    companion object Key : g_2.c_2<FlexWeight>
}
