/*
 * Constants used by the favorites row: the blank price text and the zero-price value it replaces.
 */
package com.valvirex.velmedex.presentation.home.buy.bag.recommendations.favorites.viewholder

const val EMPTY_STRING = ""

const val ZERO_PRICE = "$0.00"
