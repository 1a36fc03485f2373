/*
 * Groups the checkout font sizes under the buy section of the theme.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.buy

data class BuyCustomFontSizes(
    val checkoutFontSizes: CheckoutFontSizes,
)
