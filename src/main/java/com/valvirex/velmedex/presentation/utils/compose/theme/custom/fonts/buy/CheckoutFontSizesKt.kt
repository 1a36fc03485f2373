/*
 * Returns checkoutFontSizes from the buy group of the theme's customVelmedexFontSize on each access.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.buy

import com.valvirex.velmedex.presentation.utils.compose.theme.custom.CustomVelmedexTheme

val CustomVelmedexTheme.checkoutFontSizes: CheckoutFontSizes
    get() = customVelmedexFontSize.buyCustomFontSizes.checkoutFontSizes
