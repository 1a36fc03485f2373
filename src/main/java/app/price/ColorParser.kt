package app.price

import p1.r1_2

fun parseColor(colorString: String): Long {
    val color = colorString.removePrefix("#").lowercase()
    // The "FF" prefix makes a six-digit color fully opaque, e.g. "#1A2B3C" becomes 0xFF1A2B3C.
    // Non-hex input throws NumberFormatException.
    return r1_2.d("FF$color".toLong(16))
}
