/*
 * Constants for the UI mapper: bullet and newline text, a zero rating, default selection and
 * scroll values, one- and two-position offsets, and -1 meaning no selection or an invalid index.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.drarelor

private const val DASH = "•"

private const val LINE_BREAK = "\n"

private const val NO_RATING = 0f

private const val DEFAULT_SELECTED_COLOR_INDEX = 0

private const val DEFAULT_COLOR_X_SCROLL_POSITION = 0

private const val DEFAULT_SELECTED_FIT = 0

private const val FIRST_INDEX = 1

private const val ONE_POSITION = 1

private const val TWO_POSITIONS = 2

private const val DEFAULT_NO_SIZE_SELECTION = -1

private const val INVALID_INDEX = -1
