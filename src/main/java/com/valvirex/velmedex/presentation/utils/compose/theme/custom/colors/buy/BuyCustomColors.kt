/*
 * Groups the buy-flow colour sets and holds only the checkout palette.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.buy

data class BuyCustomColors(
    val checkoutColors: CheckoutColors
)
