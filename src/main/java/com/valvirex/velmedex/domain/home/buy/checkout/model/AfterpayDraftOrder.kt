package com.valvirex.velmedex.domain.home.buy.checkout.model

/**
 * Body of the draft order request that places an order paid with Afterpay, identified by the
 * token Afterpay returned.
 */
data class AfterpayDraftOrder(
    val token: String
)
