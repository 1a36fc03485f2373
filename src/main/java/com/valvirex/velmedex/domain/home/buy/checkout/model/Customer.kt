/*
 * Checkout customer state; every field is nullable except reasonCode, which defaults to zero when
 * omitted.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.model

data class Customer(val email: String?,
                    val sessionExpired: Boolean?,
                    val loyaltyTier: String? = null,
                    val loyaltyEventType: String? = null,
                    val reasonCode: Int = 0)
