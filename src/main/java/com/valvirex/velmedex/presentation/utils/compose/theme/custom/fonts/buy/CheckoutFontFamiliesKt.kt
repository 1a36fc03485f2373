/*
 * Returns checkoutFontFamilies from the buy group of the theme's customVelmedexFontFamily on each
 * access.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.buy

import com.valvirex.velmedex.presentation.utils.compose.theme.custom.CustomVelmedexTheme

val CustomVelmedexTheme.checkoutFontFamilies: CheckoutFontFamilies
    get() = customVelmedexFontFamily.buyCustomFontFamilies.checkoutFontFamilies
