/*
 * File-private constants: a reload threshold of six, zero rating and count defaults, and two
 * position indices.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

private const val REMAINING_ITEMS_BEFORE_RELOAD = 6
private const val NO_RATING = 0.0f
private const val NO_COUNT = 0
private const val HIGHEST_TO_LOWEST = 3
private const val INITIAL_FILTER_POSITION = 0
