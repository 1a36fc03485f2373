package font

import p2.c0_2
import p2.g0_2

/**
 * A font is identified by its PostScript name, weight and style.
 */
data class FontItem(
    val fontPostscriptName: String,
    val fontWeight: g0_2,
    val fontStyle: c0_2
)
