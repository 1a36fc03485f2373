/*
 * Private constants for the bag screen's fragment code: wishlist tab positions, a -1 marker for no
 * position, and display values.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

/**
 * These match the tab order in ViewPagerAdapter, where 0 is saved for later and 1 is favorites.
 */
private const val WISHLIST_FAVORITES_POSITION = 1
private const val WISHLIST_SAVED_FOR_LATER_POSITION = 0
private const val ZERO_ITEMS = 0
private const val HORIZONTAL_POSITION = 0
private const val SWIPE_REFRESH_VERTICAL_POSITION = 0
private const val NULL_POSITION = -1
private const val SNACKBAR_DURATION = 6000
private const val NO_SAVINGS_AMOUNT = "0.0"
private const val EMPTY_STRING = ""
private const val QUANTITY_OPTION_FONT_SIZE = 16f
