/*
 * Holds one file-private constant, NO_THEME, set to zero.
 */
package com.valvirex.velmedex.presentation.home.profile.account.paymentcard.prescannerwarning

private const val NO_THEME = 0
