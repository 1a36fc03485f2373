/*
 * Linear interpolation; lerp(2f, 6f, 0.25f) = 0.75 * 2 + 0.25 * 6 = 3.
 */
package app.text

fun lerp(
    start: Float,
    stop: Float,
    fraction: Float
): Float {
    return (1f - fraction) * start + fraction * stop
}
