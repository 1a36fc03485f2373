/*
 * Defines private string keys "0" and "1" for a card number and a PIN.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.payment.gift

private const val CARD_NUMBER_INDEX = "0"

private const val PIN_INDEX = "1"
