/*
 * Holds a file-private default CVV length of zero.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.edit

private const val DEFAULT_CVV_LENGTH = 0
