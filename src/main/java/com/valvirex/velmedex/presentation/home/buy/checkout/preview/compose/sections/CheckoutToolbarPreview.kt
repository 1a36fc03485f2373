/*
 * Previews CheckoutToolbar with real string resources and every style group it needs. The custom
 * theme is read once inside VelmedexTheme. Its checkout colors, font weights, font families and
 * sizes are then handed over as separate arguments, matching the toolbar's parameter list.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.preview.compose.sections

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.valvirex.velmedex.R
import com.valvirex.velmedex.presentation.utils.compose.theme.VelmedexTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.LocalCustomTheme as localCustomTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.buy.checkoutColors
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.buy.checkoutFontFamilies
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.buy.checkoutFontSizes
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.buy.checkoutFontWeights

@Preview(showBackground = true)
@Composable
private fun CheckoutToolbarPreview() {
    VelmedexTheme {
        // Read inside VelmedexTheme so every value below comes from the theme it provides.
        val theme = localCustomTheme.current
        val colors = theme.checkoutColors
        val weights = theme.checkoutFontWeights
        val font = theme.checkoutFontFamilies
        val sizes = theme.checkoutFontSizes

        val checkOutTitle: String = stringResource(id = R.string.text_my_bag_checkout)
        val savingsLabel: String = stringResource(id = R.string.text_my_bag_savings)

        // The navigation click is a no-op because a preview has nowhere to navigate.
        CheckoutToolbar(
            title = checkOutTitle,
            colors = colors,
            weights = weights,
            fonts = font,
            fontSizes = sizes,
            subtitle = savingsLabel,
            onCloseClick = {},
        )
    }
}
