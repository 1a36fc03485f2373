/*
 * Exposes a fixed, inclusive integer range from 8 through 17 through a read-only getter.
 */
package com.valvirex.velmedex.presentation.store.selector

private val javaVersionRange = 8..17

fun getJavaVersionRange(): IntRange = javaVersionRange
