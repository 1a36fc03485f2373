/*
 * Private constants for the product card mapper: text markers, separators, zero and no-discount
 * defaults, and a 56-character seller name cap with its ellipsis suffix.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.mapper

private const val PARTY_EMOJI_CODE = "&#127881;"
private const val EMPTY = ""
private const val ZERO = 0
private const val NEGATIVE = "-"
private const val SPACE = " "
private const val MAX_SELLER_NAME_LENGTH = 56
private const val ONE_ITEM = 1
private const val NO_ADJUSTMENTS = 0
private const val NO_DISCOUNT = 0.0
private const val END_LINE_SELLER_NAME = "..."
private const val EMPLOYEE = "Employee"
