/*
 * Holds private formatting constants: two date patterns, punctuation, an address separator, and a
 * zero start index as both a string and an Int.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.neworder.mapper.placeorder

private const val SIMPLE_DATE_FORMAT = "MM/dd/yyyy"
private const val START_INDEX_STRING = "0"
private const val START_INDEX = 0

private const val COMMA = ","
private const val DOT = "."
private const val BLANK = ""
private const val EXCLAMATION = "!"
private const val ADDRESS_SEPARATOR = ", "
private const val SHIPPING_DATE_FORMAT = "EEEE, MMM d"
