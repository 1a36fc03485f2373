/*
 * Wraps one token string, which may be null.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.model

data class PayPalToken(val token: String?)
