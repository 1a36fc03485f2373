/*
 * Defines file-private constants for a default button ID, position zero and margin sizes.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter.adapter.viewholder

private const val DEFAULT_BUTTON_ID = -1
private const val POSITION_ZERO = 0
private const val MARGIN_16 = 16
private const val MARGIN_4 = 4
private const val MARGIN_0 = 0
