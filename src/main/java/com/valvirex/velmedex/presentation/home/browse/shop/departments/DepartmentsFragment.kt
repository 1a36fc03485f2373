/*
 * File-private constants: a two-column count, source labels, a 15,000 banner delay and a reset
 * index.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments

private const val COLUMN_NUM = 2
private const val CATEGORY = "Category"
private const val SHOP = "Shop"
private const val POOR_INTERNET_BANNER_RUNNABLE_DELAY: Long = 15_000L
private const val RESET_TO_INITIAL_POSITION = 0
