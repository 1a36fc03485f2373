/*
 * Declares file-private constants: two section labels, a zero price and an empty text value.
 */
package com.valvirex.velmedex.presentation.home.buy.bagstrategy.northstar

private const val PICKUP = "Pickup"
private const val SHIPPING = "Shipping"
private const val NO_PRICE = 0.0
private const val EMPTY_STRING = ""
