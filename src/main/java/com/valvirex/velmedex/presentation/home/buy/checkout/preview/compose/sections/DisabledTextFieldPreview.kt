/*
 * Previews DisabledTextField with a payment-method string resource, the theme's checkout colors
 * and the shared corner radius.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.preview.compose.sections

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.valvirex.velmedex.R
import com.valvirex.velmedex.presentation.utils.compose.theme.VelmedexTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.LocalCustomTheme as localCustomTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.buy.checkoutColors
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.corners.shared.appCornerRadius

@Preview
@Composable
private fun DisabledTextFieldPreview() {
    VelmedexTheme {
        val theme = localCustomTheme.current

        // The arguments are positional, so they must follow the DisabledTextField signature order:
        // string resource id, colors, then corner radius.
        DisabledTextField(
            R.string.text_checkout_preview_payment_savings_payment_method,
            theme.checkoutColors,
            theme.appCornerRadius,
        )
    }
}
