/*
 * Groups the buy flow's font weights, currently only the checkout set.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.buy

data class BuyCustomFontWeights(
    val checkoutFontWeights: CheckoutFontWeights
)
