/*
 * File-private constants: six numeric promo error codes, plus minus-sign and empty-string text.
 * Code outside this file cannot see any of them.
 */
package com.valvirex.velmedex.presentation.home.buy.rewards

private const val INVALID_PROMO_ERROR_CODE = 1008

private const val ITEMS_DO_NOT_QUALIFY_ERROR_CODE = 1021

private const val PROMO_NEEDS_GAP_CARD_ERROR_CODE = 1030

private const val CARDHOLDER_PROMO_ERROR_CODE = 1066

private const val PROMO_CONFLICT_ERROR_CODE = 1043

private const val UNABLE_TO_APPLY_ERROR_CODE = 1057

private const val MINUS_SIGN = "-"

private const val EMPTY_STRING = ""
