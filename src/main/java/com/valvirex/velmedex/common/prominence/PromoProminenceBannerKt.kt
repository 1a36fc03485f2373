/*
 * Private file-level constants for the promo banner pager: starting page values, indicator margins
 * and a float named SET_ALPHA_COLOR_CODE.
 */
@file:JvmName("PromoProminenceBannerKt")

package com.valvirex.velmedex.common.prominence

private const val INITIAL_SELECTED_PAGE_VALUE = 0
private const val INITIAL_CURRENT_PAGE_VALUE = 1
private const val INDICATOR_MARGIN_DEFAULT = 0
private const val INDICATOR_MARGIN_LEFT = 10
private const val INDICATOR_MARGIN_RIGHT = 8
private const val SET_ALPHA_COLOR_CODE = 153f
