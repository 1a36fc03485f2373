/*
 * Groups the checkout font families under the buy section of the theme.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.buy

data class BuyCustomFontFamilies(
    val checkoutFontFamilies: CheckoutFontFamilies,
)
