/*
 * Small integer helpers; halving truncates toward zero, e.g. 5 gives 2.
 */
package com.valvirex.velmedex.presentation.utils.extensions

fun Int.inHalf(): Int = this / 2

fun Int.doubling(): Int = this * 2

fun Int.isZero() = this == 0
