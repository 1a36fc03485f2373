package app.theme

import androidx.compose.ui.graphics.Color

object ThemeColors {
    /**
     * Computed once at object initialization; the getter returns that stored value.
     */
    private val accentColor = Color(0xFF757575)
    val ACCENT_COLOR: Long
        get() = accentColor.value.toLong()
}
