/*
 * Top-level wrappers that delegate to NumberMath: the sign functions return -1, 0 or 1, and the
 * rounding extensions throw on NaN.
 */
package mathutil

fun intSign(x: Int): Int = NumberMath.intSign(x)

fun longSign(x: Long): Int = NumberMath.longSign(x)

fun Double.roundToInt(): Int = NumberMath.doubleToIntRounded(this)

fun Float.roundToInt(): Int = NumberMath.floatToIntRounded(this)

fun Double.roundToLong(): Long = NumberMath.doubleToLongRounded(this)

fun Float.roundToLong(): Long = NumberMath.floatToLongRounded(this)
