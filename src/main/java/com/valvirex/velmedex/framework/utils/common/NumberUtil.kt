/*
 * Int arithmetic shortcuts, plus sign tests that compare any Number, as a Double, with zero.
 */
package com.valvirex.velmedex.framework.utils.common

fun Int.doubling() = this * TWO

fun Int.nextInt(increase: Int = ONE) = this + increase

/**
 * Integer division truncates, so 7 gives 3.
 */
fun Int.inHalf() = this / TWO

fun Int.isEven() = (this % TWO).isZero()

fun Number.isZero() = toDouble() == ZERO

fun Number.isPositive() = toDouble() > ZERO

fun Number.isNegative() = toDouble() < ZERO

private const val TWO = 2

private const val ONE = 1

private const val ZERO = 0.0
