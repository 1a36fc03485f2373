/*
 * File-private integer constants: an empty count, button tags 0 to 2, and button totals of two and
 * three.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter.size

private const val EMPTY_COUNT = 0
private const val BUTTON_TAG_1 = 0
private const val BUTTON_TAG_2 = 1
private const val BUTTON_TAG_3 = 2
private const val BUTTON_SIZE_2 = 2
private const val BUTTON_SIZE_3 = 3
