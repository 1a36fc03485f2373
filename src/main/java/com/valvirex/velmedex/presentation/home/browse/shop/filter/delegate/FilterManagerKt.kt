/*
 * Holds file-private string constants: a cancellation message, two separators and a key name.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter.delegate

private const val JOB_CANCELLATION_MSG = "Waiting for user finish to choose the price"
private const val COLON = ": "
private const val SPACE = " "
private const val WANTS_SOLD_OUT_KEY = "wantsSoldOut"
