/*
 * Turns a hex string, with or without a leading hash, into a fully opaque Compose Color.
 */
package app.price

import androidx.compose.ui.graphics.Color

fun parseColor(colorString: String): Color {
    val color = colorString.removePrefix("#").lowercase()
    return Color("FF$color".toLong(16))
}
