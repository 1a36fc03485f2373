package app.ui.extensions

/**
 * Multiplies the Int by 2.
 */
fun Int.timesTwo(): Int = this * 2

/**
 * Divides the Int by 2.
 */
fun Int.halve(): Int = this / 2
