package com.valvirex.velmedex.presentation.home.buy.bag.model

import com.braintreepayments.api.PayPalAccountNonce
import com.valvirex.velmedex.domain.home.buy.model.BagType

/**
 * Data class to hold parameters for draft order creation
 */
data class DraftOrderParameters(
    val nonce: PayPalAccountNonce,
    val bagType: BagType,
    val isDralatix: Boolean = false
)
