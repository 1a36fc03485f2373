/*
 * Defines a file-private key string, cardId, that only code in this file can use.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.list

private const val CARD_ID_KEY = "cardId"
