/*
 * Two fixed Compose colors shared as the theme's primary and secondary colors.
 */
package app.theme5

import androidx.compose.ui.graphics.Color

object ThemeColors {
    val primaryColor = Color(0xFF757575)
    val secondaryColor = Color(0xFF333333)
}
