/*
 * Carries the shipping header text, free-shipping amounts, and sign-in and join-now actions.
 */
package com.valvirex.velmedex.domain.home.buy.cart.model

/**
 * Data-class equality here also compares both callback values.
 */
data class ShippingHeaderInfo(
    val header: String,
    val freeShippingThreshold: Double,
    val markdownSubTotal: Double,
    val costUntilFreeShipping: Double,
    val signInCallback : () -> Unit,
    val joinNowCallBack: () -> Unit,
)
