/*
 * File-private constants for the shop screen: two pager pages, a zero first tab, and sign-in and
 * rewards defaults.
 */
package com.valvirex.velmedex.presentation.home.browse.shop

private const val NUM_PAGES = 2
private const val FIRST_TAB = 0

private const val REQUEST_CODE_SIGN_IN = 5880
private const val NO_TIER_INFO = ""
private const val DEFAULT_REWARDS = 0.0

private const val FAVOURITES_LOCATION = "Shop"

private const val FIRST_INDEX = 0
