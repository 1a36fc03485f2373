/*
 * Defines file-private constants for empty text, zero margin and entire-versus-partial
 * cancellation flags.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.cancel

private const val EMPTY_STRING = ""
private const val ENTIRE_ORDER_CANCELLED = true
private const val NO_MARGIN = 0
private const val PARTIAL_ORDER_CANCELLED = false
