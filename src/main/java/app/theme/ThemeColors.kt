package app.theme

import p1.r1_2

object ThemeColors {
    /**
     * Computed once at object initialization; the getter returns that stored value.
     */
    private val accentColor = r1_2.d(0xFF757575)
    val ACCENT_COLOR: Long
        get() = accentColor
}
