package app.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

object ThemeColors {
    /**
     * Computed once at object initialization; the getter returns that stored value as an ARGB number.
     */
    private val accentColor = Color(0xFF757575)
    val ACCENT_COLOR: Long
        get() = accentColor.toArgb().toLong() and 0xFFFFFFFFL
}
