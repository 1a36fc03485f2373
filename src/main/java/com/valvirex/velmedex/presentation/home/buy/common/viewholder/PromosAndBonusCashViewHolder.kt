/*
 * Declares file-private layout constants: two margin values and a height marker.
 */
package com.valvirex.velmedex.presentation.home.buy.common.viewholder

private const val MARGIN_16 = 16
private const val ZERO_MARGIN = 0
private const val NO_HEIGHT = -1
